/*
 * Holds one page of extra fees for a waybill as a plain value tree. The outer object carries msg,
 * status and data, data carries a total and a list of fee records, and each record is a set of
 * strings. Each method only stores or returns its field, so no value is checked, converted or
 * copied, and the setters may be called in any order.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

import java.util.List;

/**
 * 运单的其他费用，分页
 */
public class OtherBean {

    private String msg;
    private DataBean data;
    /**
     * Status is a primitive int, so it reads 0 when never set, while msg and data read null; data
     * must be checked before reaching into it.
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
         * Total is stored apart from records and nothing ties the two together, so the list size
         * may differ from total.
         */
        private int total;
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String code;
            private String orderCode;
            private String feeName;
            /**
             * Amount stays text and is never parsed here, so any sum or comparison needs the
             * caller to convert it first, e.g. "12.50" into a decimal.
             */
            private String amount;
            private String remark;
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

            public String getFeeName() {
                return feeName;
            }

            public void setFeeName(String feeName) {
                this.feeName = feeName;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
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
