/*
 * Holds the detail response for one complaint in the msg, status and data envelope, with a single
 * data object rather than a list. The data keeps text fields, three int flags and a list of image
 * URLs, each behind a plain getter and setter with no checks or copies. Values are kept exactly as
 * set, so display rules for the flags live with the caller.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

import java.util.List;

/**
 * 运单投诉详情：货主、地址、时间、运单号、投诉内容、处理意见、照片；isHandle 1 已处理，satisfy 1 满意 2 不满意
 */
public class WayDetailBean {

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

        private String orderCode;
        private String shipmentName;
        private String address;
        private String gmtCreated;
        private String abnormalRemark;
        /**
         * handleIdea has no link to isHandle in this class, so a record may hold opinion text
         * while isHandle is still 0, or the reverse.
         */
        private String handleIdea;
        /**
         * When never set, isHandle and satisfy read 0, a value outside those listed above, so code
         * showing them needs a case for 0.
         */
        private int isHandle;
        private int satisfy;
        /**
         * abnormalFrom is an int whose values are not defined here; when unset it reads 0.
         */
        private int abnormalFrom;
        /**
         * The image list is null until set and returned by reference, so a photo section should
         * handle both null and an empty list.
         */
        private List<String> abnormalImageList;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getShipmentName() {
            return shipmentName;
        }

        public void setShipmentName(String shipmentName) {
            this.shipmentName = shipmentName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public void setGmtCreated(String gmtCreated) {
            this.gmtCreated = gmtCreated;
        }

        public String getAbnormalRemark() {
            return abnormalRemark;
        }

        public void setAbnormalRemark(String abnormalRemark) {
            this.abnormalRemark = abnormalRemark;
        }

        public String getHandleIdea() {
            return handleIdea;
        }

        public void setHandleIdea(String handleIdea) {
            this.handleIdea = handleIdea;
        }

        public int getIsHandle() {
            return isHandle;
        }

        public void setIsHandle(int isHandle) {
            this.isHandle = isHandle;
        }

        public int getSatisfy() {
            return satisfy;
        }

        public void setSatisfy(int satisfy) {
            this.satisfy = satisfy;
        }

        public int getAbnormalFrom() {
            return abnormalFrom;
        }

        public void setAbnormalFrom(int abnormalFrom) {
            this.abnormalFrom = abnormalFrom;
        }

        public List<String> getAbnormalImageList() {
            return abnormalImageList;
        }

        public void setAbnormalImageList(List<String> abnormalImageList) {
            this.abnormalImageList = abnormalImageList;
        }
    }
}
