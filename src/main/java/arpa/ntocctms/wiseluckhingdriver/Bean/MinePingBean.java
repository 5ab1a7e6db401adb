/*
 * Models a paged list of comments received by the driver, each with a numeric grade, text,
 * optional images and the commenting party's name and avatar. The outer class is the
 * msg/status/data envelope, DataBean holds the page counters and the records list, and RecordsBean
 * is one comment. All members are plain fields with getters and setters and no checks, so unset
 * objects read as null and unset numbers as zero.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

import java.util.List;

/**
 * 我的评价（分页）：货主对本司机运单的评价
 */
public class MinePingBean {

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

        private int total;
        private int pageNum;
        private int pageSize;
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that adds or removes entries
         * changes this bean's contents.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * 一条评价
         */
        public static class RecordsBean {

            /**
             * Two separate identifiers, code and orderCode; nothing here checks that either is
             * present or unique.
             */
            private String code;
            private String orderCode;
            /**
             * Held as float, so a fractional score such as 4.5 survives; when never set it reads
             * as 0.0f, which cannot be told apart from a real zero grade.
             */
            private float shipmentGrade;
            private String commentContent;
            /**
             * Image links are kept by reference as given; the list is null when never set and may
             * also be empty, so callers should check both before indexing.
             */
            private List<String> imageUrlList;
            private String shipperName;
            /**
             * Avatar kept as a plain string; nothing here checks that it is a usable address.
             */
            private String shipperHeadImg;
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

            public float getShipmentGrade() {
                return shipmentGrade;
            }

            public void setShipmentGrade(float shipmentGrade) {
                this.shipmentGrade = shipmentGrade;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            public List<String> getImageUrlList() {
                return imageUrlList;
            }

            public void setImageUrlList(List<String> imageUrlList) {
                this.imageUrlList = imageUrlList;
            }

            public String getShipperName() {
                return shipperName;
            }

            public void setShipperName(String shipperName) {
                this.shipperName = shipperName;
            }

            public String getShipperHeadImg() {
                return shipperHeadImg;
            }

            public void setShipperHeadImg(String shipperHeadImg) {
                this.shipperHeadImg = shipperHeadImg;
            }

            public String getGmtCreated() {
                return gmtCreated;
            }

            public void setGmtCreated(String gmtCreated) {
                this.gmtCreated = gmtCreated;
            }
        }
    }
}
