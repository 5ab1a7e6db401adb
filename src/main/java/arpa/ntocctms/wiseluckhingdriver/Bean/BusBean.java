/*
 * Holds one page of fleet vehicles: a status number, a message and a DataBean with paging counts
 * and vehicle records. Each record joins a plate, a category name, a freeze flag, a binding-status
 * name and a driver's name and phone. All members are plain fields behind get/set pairs with
 * nothing computed, so readers get exactly what was last stored.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

import java.util.List;

/**
 * 车队车辆分页列表（车牌、冻结状态、绑定的司机）
 */
public class BusBean {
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
         * Null until set; getRecords hands back this same list, so changes made through it reach
         * every holder of the DataBean.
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
            private String licenseNumber;
            /**
             * Only the display names are kept for the category and the binding status, with no
             * matching code fields, so a caller can show them but has no code here to match
             * against a dictionary.
             */
            private String classificationCodeName;
            /**
             * An int that reads 0 when never set; this class gives no value a meaning.
             */
            private int isFreeze;
            private String bindStatusName;
            /**
             * driverName and driverPhone are null whenever they were never set, so display code
             * must allow for them.
             */
            private String driverName;
            private String driverPhone;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getLicenseNumber() {
                return licenseNumber;
            }

            public void setLicenseNumber(String licenseNumber) {
                this.licenseNumber = licenseNumber;
            }

            public String getClassificationCodeName() {
                return classificationCodeName;
            }

            public void setClassificationCodeName(String classificationCodeName) {
                this.classificationCodeName = classificationCodeName;
            }

            public int getIsFreeze() {
                return isFreeze;
            }

            public void setIsFreeze(int isFreeze) {
                this.isFreeze = isFreeze;
            }

            public String getBindStatusName() {
                return bindStatusName;
            }

            public void setBindStatusName(String bindStatusName) {
                this.bindStatusName = bindStatusName;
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
        }
    }
}
