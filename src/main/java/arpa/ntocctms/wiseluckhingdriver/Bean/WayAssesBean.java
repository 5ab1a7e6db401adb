/*
 * Holds a list of complaint records in the msg, status and data envelope. Unlike the other paged
 * beans here, the data object has no total or page fields, only records, so a caller that needs
 * paging must track it itself. Each record mixes strings with two int flags, and every method only
 * stores or returns its field.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

import java.util.List;

/**
 * 投诉记录分页列表
 */
public class WayAssesBean {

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

        /**
         * records is null until set, so callers should check it before iterating.
         */
        private List<RecordsBean> records;

        /**
         * The list comes back by reference, so removing an item through it changes this object.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String code;
            private String orderCode;
            private String shipmentName;
            private String abnormalRemark;
            /**
             * gmtCreated is text and is not parsed or formatted here.
             */
            private String gmtCreated;
            /**
             * isHandle and satisfy are plain ints with no range check; both read 0 when never set,
             * so 0 is what a record without those flags reports.
             */
            private int isHandle;
            private int satisfy;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getShipmentName() {
                return shipmentName;
            }

            public void setShipmentName(String shipmentName) {
                this.shipmentName = shipmentName;
            }

            public String getAbnormalRemark() {
                return abnormalRemark;
            }

            public void setAbnormalRemark(String abnormalRemark) {
                this.abnormalRemark = abnormalRemark;
            }

            public String getGmtCreated() {
                return gmtCreated;
            }

            public void setGmtCreated(String gmtCreated) {
                this.gmtCreated = gmtCreated;
            }

            public int getIsHandle() {
                return isHandle;
            }

            public void setIsHandle(int isHandle) {
                this.isHandle = isHandle;
            }

            public int getSatisfy() {
                return satisfy;
            }

            public void setSatisfy(int satisfy) {
                this.satisfy = satisfy;
            }
        }
    }
}
