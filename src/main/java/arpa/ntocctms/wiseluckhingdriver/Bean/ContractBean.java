/*
 * Models a paged contract list response: msg and an int status wrap a DataBean, which holds paging
 * numbers and a list of RecordsBean, one per contract. Every value is stored as received; nothing
 * here parses times, opens contract files or checks paging.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

import java.util.List;

/**
 * 运单合同列表：合同编号、运单号、货主和合同文件地址
 */
public class ContractBean {

    private String msg;
    /**
     * Null until set, so callers must check it before calling getRecords on a response that
     * carries no data.
     */
    private DataBean data;
    /**
     * An int field reads 0 when never set, so a response that omits status cannot be told apart
     * from one that sends 0.
     */
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        /**
         * These paging ints also default to 0 when absent, and no page count or next page number
         * is derived from them here.
         */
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
         * Returns the stored list itself, so changes a caller makes show in this bean; it is null,
         * not empty, when no records were set.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One contract row; all seven fields are Strings that stay null when the response omits
         * them.
         */
        public static class RecordsBean {

            private String code;
            private String contractNumber;
            private String mainOrderNumber;
            private String orderDetailNumber;
            private String shipperName;
            /**
             * The creation time is kept as text, so any sorting or formatting by time requires
             * parsing it first.
             */
            private String gmtCreated;
            /**
             * The contract file address is plain text; nothing here checks or opens it.
             */
            private String contractUrl;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getContractNumber() {
                return contractNumber;
            }

            public void setContractNumber(String contractNumber) {
                this.contractNumber = contractNumber;
            }

            public String getMainOrderNumber() {
                return mainOrderNumber;
            }

            public void setMainOrderNumber(String mainOrderNumber) {
                this.mainOrderNumber = mainOrderNumber;
            }

            public String getOrderDetailNumber() {
                return orderDetailNumber;
            }

            public void setOrderDetailNumber(String orderDetailNumber) {
                this.orderDetailNumber = orderDetailNumber;
            }

            public String getShipperName() {
                return shipperName;
            }

            public void setShipperName(String shipperName) {
                this.shipperName = shipperName;
            }

            public String getGmtCreated() {
                return gmtCreated;
            }

            public void setGmtCreated(String gmtCreated) {
                this.gmtCreated = gmtCreated;
            }

            public String getContractUrl() {
                return contractUrl;
            }

            public void setContractUrl(String contractUrl) {
                this.contractUrl = contractUrl;
            }
        }
    }
}
