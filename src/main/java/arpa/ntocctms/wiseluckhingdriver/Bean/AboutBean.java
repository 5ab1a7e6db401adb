/*
 * Holds a status number, a message and one DataBean of company profile and contact text, each read
 * and written through a matching get/set pair. Nothing is computed or checked: every setter stores
 * its argument as given and every getter returns the stored value, so data stays null and status
 * stays 0 until they are set.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

/**
 * 关于我们：机构信息和客服电话
 */
public class AboutBean {

    private String msg;
    /**
     * Starts null, so readers of getData() must handle a bean whose data was never set.
     */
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

    /**
     * All seven fields are plain Strings with no format checks; email, website and mobilePhone are
     * stored exactly as set and are null until set.
     */
    public static class DataBean {

        private String code;
        private String companyName;
        private String introduction;
        private String address;
        private String email;
        private String website;
        private String mobilePhone;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getWebsite() {
            return website;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }
    }
}
