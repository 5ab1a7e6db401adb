/*
 * Holds banner slides: a status number, a message and a DataBean with a total count and a list of
 * slide records, each with a title, an image, a link and an int sort value. Unlike the other paged
 * beans here it keeps no pageNum or pageSize.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

import java.util.List;

/**
 * 首页轮播图，分页
 */
public class BannerBean {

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

        private int total;
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list, not a copy, and null until set.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String code;
            private String title;
            private String img;
            private String link;
            /**
             * Only stored; nothing here orders records by it, so the list stays in whatever order
             * setRecords received.
             */
            private int sort;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * img and link are plain Strings with no URL check.
             */
            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }
    }
}
