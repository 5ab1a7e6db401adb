/*
 * Models a paged goods type response: msg and an int status wrap a DataBean with paging numbers
 * and RecordsBean entries. Each entry holds a code, a name and the code of the level above it, so
 * one type's code appears as the parentCode of its subtypes.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

import java.util.List;

/**
 * 货物类型（分页），按上级编码查询：大类的上级为 goodsBigType
 */
public class GoodsBean {

    private String msg;
    /**
     * Reads 0 when the response omits it, so absence and a sent 0 look the same.
     */
    private int status;
    /**
     * Null when the response has no data; check it before reading records.
     */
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
         * Paging ints default to 0 when absent; nothing here derives a page count from them.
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
         * Returns the stored list itself, null when no records were set; a caller that edits it
         * changes this bean.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * 一种货物类型
         */
        public static class RecordsBean {

            private String code;
            private String name;
            /**
             * Holds the code of the level above; nothing here checks that it names an existing
             * type.
             */
            private String parentCode;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getParentCode() {
                return parentCode;
            }

            public void setParentCode(String parentCode) {
                this.parentCode = parentCode;
            }
        }
    }
}
