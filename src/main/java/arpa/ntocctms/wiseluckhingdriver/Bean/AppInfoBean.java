/*
 * Carries version-check data: a status number, a message and a DataBean with a version string,
 * update text, two int update flags and a link. The accessors only store and return values, and no
 * versions are compared here.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

/**
 * 司机端最新版本信息：版本号、更新内容、是否强制更新、是否走应用市场（下载地址）
 */
public class AppInfoBean {

    private String msg;
    /**
     * Unlike the other beans here, this field starts as an empty DataBean, so getData() is
     * non-null unless setData(null) is called; its Strings then read null and its flags read 0.
     */
    private DataBean data = new DataBean();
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

        private String appType;
        private String version;
        private String content;
        /**
         * Both flags are ints that default to 0, and this class gives no value a meaning, so
         * callers decide which numbers turn each one on.
         */
        private int forceUpdate;
        private int openUpdate;
        private String link;

        public String getAppType() {
            return appType;
        }

        public void setAppType(String appType) {
            this.appType = appType;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(int forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public int getOpenUpdate() {
            return openUpdate;
        }

        public void setOpenUpdate(int openUpdate) {
            this.openUpdate = openUpdate;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
