/*
 * Holds a personal-info response: msg, status and a data object with name, phone and headImg
 * strings, each set and read unchanged with no format check on the phone.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

/**
 * 个人信息：姓名、手机号、头像
 */
public class UserBean {

    private String msg;
    private DataBean data;
    /**
     * When unset, status reads 0 and data reads null, so data must be checked before its name or
     * phone is read.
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

        private String name;
        private String phone;
        private String headImg;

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

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }
    }
}
