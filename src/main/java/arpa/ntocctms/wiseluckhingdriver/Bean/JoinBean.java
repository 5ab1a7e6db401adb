/*
 * Carries a paged list of teams or drivers in the same msg/status/data envelope and DataBean
 * paging shape as the invite list, but each RecordsBean row has only a code, one name, one phone
 * and a creation time. The classes are plain holders with no logic, so whether a row describes a
 * team or a driver depends on the request that filled it, not on any field here.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

import java.util.List;

/**
 * 车队或司机分页列表（可申请的车队、可邀请的司机、已加入的车队）
 */
public class JoinBean {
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
        private int total;
        private int pageNum;
        private int pageSize;
        /**
         * total, pageNum and pageSize are independent ints; nothing checks that the size of this
         * list fits pageSize or that total covers it.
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

        public static class RecordsBean {
            private String code;
            /**
             * A single name/phone pair serves both teams and drivers, unlike the invite record,
             * which keeps the two sides apart.
             */
            private String name;
            private String phone;
            private String gmtCreated;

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

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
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
