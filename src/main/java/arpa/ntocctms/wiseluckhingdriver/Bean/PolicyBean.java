/*
 * Holds one page of insurance policies in the msg, status and data envelope. The data object keeps
 * total, pageNum and pageSize beside the list of policy records. Every record field is a String
 * with a plain getter and setter, so no number, amount or URL is parsed or checked in this class.
 * Nothing keeps the paging numbers in step with the list, and any derived value, such as a page
 * count, is left to the caller.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

import java.util.List;

/**
 * 保单列表：投保单号、保单号、运单号、货主和司机信息、保额保费和保单文件地址
 */
public class PolicyBean {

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

        /**
         * These ints read 0 when never set; with total 45 and pageSize 20 a caller needing the
         * page count computes (45 + 20 - 1) / 20 = 3 itself, since no method here does it.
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

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String code;
            /**
             * applyPolicyNo and policyNo are separate fields, so a record may hold either, both or
             * neither; nothing here links them.
             */
            private String applyPolicyNo;
            private String policyNo;
            /**
             * mainOrderNumber and orderDetailNumber are independent strings; nothing checks that
             * one belongs to the other.
             */
            private String mainOrderNumber;
            private String orderDetailNumber;
            private String shipmentInfo;
            private String driverInfo;
            /**
             * insuredAmount and premium are text, so working out a rate such as premium over
             * insured amount needs both parsed first; a null value would make such parsing throw.
             */
            private String insuredAmount;
            private String premium;
            private String gmtCreated;
            /**
             * policyUrl is stored exactly as given; this class does not check that it forms a
             * valid address.
             */
            private String policyUrl;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getApplyPolicyNo() {
                return applyPolicyNo;
            }

            public void setApplyPolicyNo(String applyPolicyNo) {
                this.applyPolicyNo = applyPolicyNo;
            }

            public String getPolicyNo() {
                return policyNo;
            }

            public void setPolicyNo(String policyNo) {
                this.policyNo = policyNo;
            }

            public String getMainOrderNumber() {
                return mainOrderNumber;
            }

            public void setMainOrderNumber(String mainOrderNumber) {
                this.mainOrderNumber = mainOrderNumber;
            }

            public String getOrderDetailNumber() {
                return orderDetailNumber;
            }

            public void setOrderDetailNumber(String orderDetailNumber) {
                this.orderDetailNumber = orderDetailNumber;
            }

            public String getShipmentInfo() {
                return shipmentInfo;
            }

            public void setShipmentInfo(String shipmentInfo) {
                this.shipmentInfo = shipmentInfo;
            }

            public String getDriverInfo() {
                return driverInfo;
            }

            public void setDriverInfo(String driverInfo) {
                this.driverInfo = driverInfo;
            }

            public String getInsuredAmount() {
                return insuredAmount;
            }

            public void setInsuredAmount(String insuredAmount) {
                this.insuredAmount = insuredAmount;
            }

            public String getPremium() {
                return premium;
            }

            public void setPremium(String premium) {
                this.premium = premium;
            }

            public String getGmtCreated() {
                return gmtCreated;
            }

            public void setGmtCreated(String gmtCreated) {
                this.gmtCreated = gmtCreated;
            }

            public String getPolicyUrl() {
                return policyUrl;
            }

            public void setPolicyUrl(String policyUrl) {
                this.policyUrl = policyUrl;
            }
        }
    }
}
