/*
 * Holds one paged invite/application response as plain data: an outer envelope with msg, status
 * and data, a DataBean with paging counters and a records list, and one RecordsBean per row
 * pairing a team with a driver. No class here has logic; each getter returns the field as stored
 * and each setter overwrites it, so a field never set reads as null for objects and 0 for int.
 * Reading a row means walking getData(), then getRecords(), then an index, and any of those links
 * may be null.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

import java.util.List;

/**
 * 邀请、申请记录分页列表（status 0待处理 1已同意 2已拒绝）
 */
public class InviteBean {
    private String msg;
    /**
     * Envelope-level status, a separate field from the per-record status below; both default to 0
     * when never set.
     */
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
         * Stored by reference: setRecords keeps the caller's list and getRecords hands back that
         * same list, so changes made through either side are shared.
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
            private String teamName;
            private String teamPhone;
            private String driverName;
            private String driverPhone;
            /**
             * Numeric state of one record; statusName is a separate string with no code tying the
             * two together, so they can disagree if only one is set.
             */
            private int status;
            private String statusName;
            /**
             * Creation time kept as raw text; nothing here parses or validates it.
             */
            private String gmtCreated;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public String getTeamPhone() {
                return teamPhone;
            }

            public void setTeamPhone(String teamPhone) {
                this.teamPhone = teamPhone;
            }

            public String getDriverName() {
                return driverName;
            }

            public void setDriverName(String driverName) {
                this.driverName = driverName;
            }

            public String getDriverPhone() {
                return driverPhone;
            }

            public void setDriverPhone(String driverPhone) {
                this.driverPhone = driverPhone;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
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
