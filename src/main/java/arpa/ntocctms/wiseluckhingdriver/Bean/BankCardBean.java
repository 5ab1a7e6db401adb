/*
 * Holds one page of bank cards: a status number, a message and a DataBean with paging counts and a
 * list of card records. Each record keeps the holder name, bank name, card number, a default flag
 * and a creation time, all set and read through plain accessors. No field is derived from another,
 * so total, pageNum and pageSize are never checked against the size of records.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

import java.util.List;

/**
 * 银行卡列表：持卡人、开户行、卡号，isDefault 为 1 时是默认卡
 */
public class BankCardBean {

    private String msg;
    private DataBean data;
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
         * All three counts read 0 when never set.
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
         * Returns the stored list itself rather than a copy, so a caller that adds or removes
         * cards changes this bean's records; it is null until setRecords runs.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String code;
            private String accountName;
            private String bankName;
            /**
             * Kept as a String, so leading zeros and the full digit count survive; nothing here
             * masks or checks it.
             */
            private String cardNumber;
            /**
             * As a primitive int this reads 0 when never set, which is not the value 1 that marks
             * the default card.
             */
            private int isDefault;
            /**
             * A timestamp kept as text, with no parsing here.
             */
            private String gmtCreated;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getAccountName() {
                return accountName;
            }

            public void setAccountName(String accountName) {
                this.accountName = accountName;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getCardNumber() {
                return cardNumber;
            }

            public void setCardNumber(String cardNumber) {
                this.cardNumber = cardNumber;
            }

            public int getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(int isDefault) {
                this.isDefault = isDefault;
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
