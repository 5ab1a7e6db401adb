/*
 * Holds one page of maintenance and repair requests: a status number, a message and a DataBean
 * with paging counts and request records. Each record carries the vehicle plate, a request type as
 * code and name, the request text, a review status as code and name, a creation time and five
 * report fields describing the completed work. Every member is a plain field with a get/set pair
 * and nothing is validated or derived; for example, statusName does not change when setStatus is
 * called.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

import java.util.List;

/**
 * 维修保养申请（分页）
 */
public class BusRepairBean {

    private String msg;
    /**
     * This outer status is an int, while each record's own status below is a String; they are
     * separate values of different types.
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
         * Null until set; the getter returns the list itself rather than a copy.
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

        /**
         * 一条申请：车辆、类型、内容、审核状态和上报的维修结果
         */
        public static class RecordsBean {

            private String code;
            private String vehicleLicenseNumber;
            /**
             * applyType and applyTypeName are independent fields: changing one leaves the other as
             * it was, so both must be set together to stay in step.
             */
            private String applyType;
            private String applyTypeName;
            private String applyContent;
            /**
             * Shares its name with the outer int status but is a String here, so comparisons must
             * use equals on the text, not ==.
             */
            private String status;
            private String statusName;
            private String gmtCreated;
            /**
             * A String rather than a boolean or int, so a missing value reads null, not false or
             * 0, and callers must decide how to treat null.
             */
            private String isReportComplete;
            /**
             * The fee is text, so arithmetic needs an explicit parse; Double.parseDouble(null)
             * throws NullPointerException and Double.parseDouble("abc") throws
             * NumberFormatException.
             */
            private String reportCompleteFee;
            private String reportCompleteDetails;
            /**
             * All image references sit in one String that this class never splits, so the reader
             * must parse any list of images out of it.
             */
            private String reportCompleteImgs;
            /**
             * Kept as text with no parsing, like gmtCreated.
             */
            private String reportCompleteTime;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getVehicleLicenseNumber() {
                return vehicleLicenseNumber;
            }

            public void setVehicleLicenseNumber(String vehicleLicenseNumber) {
                this.vehicleLicenseNumber = vehicleLicenseNumber;
            }

            public String getApplyType() {
                return applyType;
            }

            public void setApplyType(String applyType) {
                this.applyType = applyType;
            }

            public String getApplyTypeName() {
                return applyTypeName;
            }

            public void setApplyTypeName(String applyTypeName) {
                this.applyTypeName = applyTypeName;
            }

            public String getApplyContent() {
                return applyContent;
            }

            public void setApplyContent(String applyContent) {
                this.applyContent = applyContent;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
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

            public String getIsReportComplete() {
                return isReportComplete;
            }

            public void setIsReportComplete(String isReportComplete) {
                this.isReportComplete = isReportComplete;
            }

            public String getReportCompleteFee() {
                return reportCompleteFee;
            }

            public void setReportCompleteFee(String reportCompleteFee) {
                this.reportCompleteFee = reportCompleteFee;
            }

            public String getReportCompleteDetails() {
                return reportCompleteDetails;
            }

            public void setReportCompleteDetails(String reportCompleteDetails) {
                this.reportCompleteDetails = reportCompleteDetails;
            }

            public String getReportCompleteImgs() {
                return reportCompleteImgs;
            }

            public void setReportCompleteImgs(String reportCompleteImgs) {
                this.reportCompleteImgs = reportCompleteImgs;
            }

            public String getReportCompleteTime() {
                return reportCompleteTime;
            }

            public void setReportCompleteTime(String reportCompleteTime) {
                this.reportCompleteTime = reportCompleteTime;
            }
        }
    }
}
