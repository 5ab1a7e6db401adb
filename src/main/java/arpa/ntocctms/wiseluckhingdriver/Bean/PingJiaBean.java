/*
 * Holds the response for one waybill review: msg, status and a single data object rather than a
 * page of records. The data object keeps an int review type, free text, seven float grades, a list
 * of image URLs and a creation time. Each field sits behind a plain getter and setter that neither
 * validates nor copies, so which grades are filled and what ranges they hold is left entirely to
 * whoever sets them.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

import java.util.List;

/**
 * 一条运单评价：货主评司机为安全、满意度、效率、服务质量，司机评货主为信息真实、准时
 */
public class PingJiaBean {

    private String msg;
    private int status;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String code;
        private String orderCode;
        /**
         * commentType has no check on its value here; when never set it reads 0.
         */
        private int commentType;
        private String commentContent;
        /**
         * Every grade is a primitive float, so a grade that was never set reads 0.0f rather than
         * null, and this field alone cannot tell a missing grade from a real zero.
         */
        private float shipmentGrade;
        private float truthGrade;
        private float timeGrade;
        private float safetyGrade;
        private float satisfactionGrade;
        private float speedGrade;
        private float serviceGrade;
        /**
         * The list is stored and returned by reference, so changes made through the getter's
         * result show up in this object; it is null until set.
         */
        private List<String> imageUrlList;
        /**
         * Creation time is kept as text and never parsed or formatted here.
         */
        private String gmtCreated;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public int getCommentType() {
            return commentType;
        }

        public void setCommentType(int commentType) {
            this.commentType = commentType;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public float getShipmentGrade() {
            return shipmentGrade;
        }

        public void setShipmentGrade(float shipmentGrade) {
            this.shipmentGrade = shipmentGrade;
        }

        public float getTruthGrade() {
            return truthGrade;
        }

        public void setTruthGrade(float truthGrade) {
            this.truthGrade = truthGrade;
        }

        public float getTimeGrade() {
            return timeGrade;
        }

        public void setTimeGrade(float timeGrade) {
            this.timeGrade = timeGrade;
        }

        public float getSafetyGrade() {
            return safetyGrade;
        }

        public void setSafetyGrade(float safetyGrade) {
            this.safetyGrade = safetyGrade;
        }

        public float getSatisfactionGrade() {
            return satisfactionGrade;
        }

        public void setSatisfactionGrade(float satisfactionGrade) {
            this.satisfactionGrade = satisfactionGrade;
        }

        public float getSpeedGrade() {
            return speedGrade;
        }

        public void setSpeedGrade(float speedGrade) {
            this.speedGrade = speedGrade;
        }

        public float getServiceGrade() {
            return serviceGrade;
        }

        public void setServiceGrade(float serviceGrade) {
            this.serviceGrade = serviceGrade;
        }

        public List<String> getImageUrlList() {
            return imageUrlList;
        }

        public void setImageUrlList(List<String> imageUrlList) {
            this.imageUrlList = imageUrlList;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public void setGmtCreated(String gmtCreated) {
            this.gmtCreated = gmtCreated;
        }
    }
}
