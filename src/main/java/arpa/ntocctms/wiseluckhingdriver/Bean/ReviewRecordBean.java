/*
 * Holds one page of review records in the msg, status and data envelope. The data object keeps
 * total, pageNum, pageSize and the record list, and each record is made only of strings. The
 * methods only store and return fields, with no checks, copies or defaults beyond Java's null and
 * 0.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

import java.util.List;

/**
 * 审核记录（分页），按业务编号查询
 */
public class ReviewRecordBean {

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

        /**
         * The three paging ints read 0 when never set, so a zero total alone does not show whether
         * the paging data arrived.
         */
        private int total;
        private int pageNum;
        private int pageSize;
        /**
         * records is null until set, not an empty list, so a loop over getRecords() needs a null
         * check first.
         */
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

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * 一条审核记录
         */
        public static class RecordsBean {

            private String code;
            private String businessCode;
            /**
             * Only the status's name is held, with no numeric status field, so a record offers no
             * code to branch on.
             */
            private String reviewStatusName;
            private String reviewContent;
            private String reviewerName;
            /**
             * gmtCreated is text; ordering records by it would need parsing, and nothing here
             * sorts the list.
             */
            private String gmtCreated;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getBusinessCode() {
                return businessCode;
            }

            public void setBusinessCode(String businessCode) {
                this.businessCode = businessCode;
            }

            public String getReviewStatusName() {
                return reviewStatusName;
            }

            public void setReviewStatusName(String reviewStatusName) {
                this.reviewStatusName = reviewStatusName;
            }

            public String getReviewContent() {
                return reviewContent;
            }

            public void setReviewContent(String reviewContent) {
                this.reviewContent = reviewContent;
            }

            public String getReviewerName() {
                return reviewerName;
            }

            public void setReviewerName(String reviewerName) {
                this.reviewerName = reviewerName;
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
