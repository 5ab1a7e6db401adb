/*
 * Holds the user-centre response in the msg, status and data envelope. The data object keeps nine
 * strings covering profile, balance, bank card, a code and three amap fields. Each accessor stores
 * or returns its field unchanged, so nothing here masks the card number, parses the balance or
 * checks the identifiers.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

/**
 * 用户中心信息
 */
public class UserInfoBean {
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
        private String headImg;
        private String name;
        private String phone;
        /**
         * Balance is text; to add to it or compare it, parse it first, e.g. "100.00" into a
         * BigDecimal.
         */
        private String balance;
        /**
         * The card number is returned exactly as stored, so any masking for display is up to the
         * caller.
         */
        private String bankCardNum;
        private String code;
        /**
         * The three amap fields are independent strings; nothing here requires them to be set
         * together or in any order.
         */
        private String amapSid;
        private String amapTid;
        private String amapTrid;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getBankCardNum() {
            return bankCardNum;
        }

        public void setBankCardNum(String bankCardNum) {
            this.bankCardNum = bankCardNum;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getAmapSid() {
            return amapSid;
        }

        public void setAmapSid(String amapSid) {
            this.amapSid = amapSid;
        }

        public String getAmapTid() {
            return amapTid;
        }

        public void setAmapTid(String amapTid) {
            this.amapTid = amapTid;
        }

        public String getAmapTrid() {
            return amapTrid;
        }

        public void setAmapTrid(String amapTrid) {
            this.amapTrid = amapTrid;
        }
    }
}
