/*
 * Holds one page of waybills in the msg, status and data envelope. The data object pairs the
 * paging numbers and the record list with a separate counts object that is filled independently of
 * the records. Every count and every waybill field is a String, and the accessors only store and
 * return. No value is parsed, checked or kept consistent across the objects, so the counts, the
 * page and the records each hold whatever was set.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

import java.util.List;

/**
 * 运单列表（分页）：按状态或已取消筛选的运单，sumObject 为各状态的运单数
 */
public class YundanBean {

    private String msg;
    /**
     * This int status belongs to the response; each record has its own String status, and the two
     * fields are unrelated in this class.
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

        /**
         * These ints read 0 when unset; if pages start at 1, pageNum 2 with pageSize 10 covers
         * items 11 to 20 of total, but nothing here computes or checks that.
         */
        private int total;
        private int pageNum;
        private int pageSize;
        /**
         * sumObject is null until set, and its counts are independent of records, so
         * records.size() need not match any of them.
         */
        private SumObjectBean sumObject;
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

        public SumObjectBean getSumObject() {
            return sumObject;
        }

        public void setSumObject(SumObjectBean sumObject) {
            this.sumObject = sumObject;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class SumObjectBean {

            /**
             * Counts are strings, so adding waitTrans, onTrans and the rest to compare with
             * allTrans needs each parsed; nothing here checks that they add up.
             */
            private String allTrans;
            private String waitTrans;
            private String onTrans;
            private String waitSettle;
            private String waitPay;
            private String finishedTrans;
            /**
             * cancelTrans sits beside the state counts; whether allTrans includes it is not
             * decided in this class.
             */
            private String cancelTrans;

            public String getAllTrans() {
                return allTrans;
            }

            public void setAllTrans(String allTrans) {
                this.allTrans = allTrans;
            }

            public String getWaitTrans() {
                return waitTrans;
            }

            public void setWaitTrans(String waitTrans) {
                this.waitTrans = waitTrans;
            }

            public String getOnTrans() {
                return onTrans;
            }

            public void setOnTrans(String onTrans) {
                this.onTrans = onTrans;
            }

            public String getWaitSettle() {
                return waitSettle;
            }

            public void setWaitSettle(String waitSettle) {
                this.waitSettle = waitSettle;
            }

            public String getWaitPay() {
                return waitPay;
            }

            public void setWaitPay(String waitPay) {
                this.waitPay = waitPay;
            }

            public String getFinishedTrans() {
                return finishedTrans;
            }

            public void setFinishedTrans(String finishedTrans) {
                this.finishedTrans = finishedTrans;
            }

            public String getCancelTrans() {
                return cancelTrans;
            }

            public void setCancelTrans(String cancelTrans) {
                this.cancelTrans = cancelTrans;
            }
        }

        public static class RecordsBean {

            private String code;
            private String orderCode;
            /**
             * status and isCancel are separate strings, so a record can carry any state together
             * with a cancel flag, and a filter on one does not look at the other.
             */
            private String status;
            private String isCancel;
            private String driverCode;
            /**
             * The is-prefixed fields are strings, not booleans, so tests must compare text;
             * putting the constant on the left yields false for a null field instead of a
             * NullPointerException.
             */
            private String isLoadingConfirm;
            private String isDriverComment;
            private String isShipmentComment;
            private String coalTypeName;
            /**
             * coalUnitName and coalUnit are stored separately, and nothing keeps them in step.
             */
            private String coalUnitName;
            private String coalUnit;
            private String isTrunkName;
            private String shipperAddress;
            private String consigneeAddress;
            /**
             * loadWeight, price and weight are text, so any arithmetic, e.g. multiplying price
             * "50" by weight "30" to get 1500, needs both parsed first; this class neither parses
             * nor multiplies them.
             */
            private String loadWeight;
            private String price;
            private String weight;
            /**
             * driverApplyRemark is stored as given and reads null when never set.
             */
            private String driverApplyRemark;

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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getIsCancel() {
                return isCancel;
            }

            public void setIsCancel(String isCancel) {
                this.isCancel = isCancel;
            }

            public String getDriverCode() {
                return driverCode;
            }

            public void setDriverCode(String driverCode) {
                this.driverCode = driverCode;
            }

            public String getIsLoadingConfirm() {
                return isLoadingConfirm;
            }

            public void setIsLoadingConfirm(String isLoadingConfirm) {
                this.isLoadingConfirm = isLoadingConfirm;
            }

            public String getIsDriverComment() {
                return isDriverComment;
            }

            public void setIsDriverComment(String isDriverComment) {
                this.isDriverComment = isDriverComment;
            }

            public String getIsShipmentComment() {
                return isShipmentComment;
            }

            public void setIsShipmentComment(String isShipmentComment) {
                this.isShipmentComment = isShipmentComment;
            }

            public String getCoalTypeName() {
                return coalTypeName;
            }

            public void setCoalTypeName(String coalTypeName) {
                this.coalTypeName = coalTypeName;
            }

            public String getCoalUnitName() {
                return coalUnitName;
            }

            public void setCoalUnitName(String coalUnitName) {
                this.coalUnitName = coalUnitName;
            }

            public String getCoalUnit() {
                return coalUnit;
            }

            public void setCoalUnit(String coalUnit) {
                this.coalUnit = coalUnit;
            }

            public String getIsTrunkName() {
                return isTrunkName;
            }

            public void setIsTrunkName(String isTrunkName) {
                this.isTrunkName = isTrunkName;
            }

            public String getShipperAddress() {
                return shipperAddress;
            }

            public void setShipperAddress(String shipperAddress) {
                this.shipperAddress = shipperAddress;
            }

            public String getConsigneeAddress() {
                return consigneeAddress;
            }

            public void setConsigneeAddress(String consigneeAddress) {
                this.consigneeAddress = consigneeAddress;
            }

            public String getLoadWeight() {
                return loadWeight;
            }

            public void setLoadWeight(String loadWeight) {
                this.loadWeight = loadWeight;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getDriverApplyRemark() {
                return driverApplyRemark;
            }

            public void setDriverApplyRemark(String driverApplyRemark) {
                this.driverApplyRemark = driverApplyRemark;
            }
        }
    }
}
