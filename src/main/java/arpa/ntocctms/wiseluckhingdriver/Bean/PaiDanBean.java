/*
 * Holds a paged server reply as plain fields: a top-level msg and status, and a DataBean with
 * paging counts, a separate SumObjectBean total and a list of RecordsBean rows. Each row carries
 * account, identity, licence, vehicle and auth values. Every member is a private field behind a
 * getter and setter with no checks, conversion or copying, so values are exactly what the filler
 * put in. Unset fields keep Java defaults: null for String, List and nested beans, 0 for numbers
 * and false for the boolean. Readers must therefore null-check data, sumObject and records before
 * reaching a row.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

import java.util.List;

public class PaiDanBean {

    /**
     * Message text from the reply; stays null when nothing sets it, so check for null before
     * showing it.
     */
    private String msg;
    /**
     * Nested payload; null when absent, so getData().getRecords() throws NullPointerException
     * unless data is checked first.
     */
    private DataBean data;
    /**
     * Result code as an int with no meaning enforced here; an unset value reads as 0, which cannot
     * be told apart from a real 0.
     */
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

    /**
     * Paging envelope: total, pageNum and pageSize are independent ints, and nothing here ties
     * records.size() to pageSize or total. Work out page counts from the numbers yourself; for
     * example, total 45 with pageSize 20 gives three pages, and the last one holds 5 rows.
     */
    public static class DataBean {

        private int total;
        /**
         * Second count carried in its own object; its total is separate from DataBean.total, and
         * neither is derived from the other.
         */
        private SumObjectBean sumObject;
        private int pageNum;
        private int pageSize;
        /**
         * Rows for the current page, kept as whatever list the filler supplied; null when never
         * set.
         */
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public SumObjectBean getSumObject() {
            return sumObject;
        }

        public void setSumObject(SumObjectBean sumObject) {
            this.sumObject = sumObject;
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

        /**
         * Stores the caller's list reference itself, so later changes made through the caller's
         * list show up here, and the other way round.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Wrapper with a single int total, read as getSumObject().getTotal() after checking
         * getSumObject() for null.
         */
        public static class SumObjectBean {
            private int total;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }

        /**
         * One row of the records list. Paired fields such as vehicleLoadStatus and
         * vehicleLoadStatusName, or vehicleClassificationCode and vehicleClassificationName, are
         * stored independently, and nothing here keeps them consistent.
         */
        public static class RecordsBean {

            /**
             * balance, oilCard, etc and freezingAmount are doubles, so format them before display;
             * for example, 0.1 plus 0.2 yields 0.30000000000000004 rather than 0.3.
             */
            private double balance;
            private String branchCode;
            private String partyCode;
            private String code;
            private String name;
            private String phone;
            /**
             * driverType is an int code with no range check; an unset value reads as 0.
             */
            private int driverType;
            private String identificationNumber;
            /**
             * Image fields such as identificationImg, identificationBackImg, driverLicenseImg,
             * driverImg and headImg hold Strings as given; this class neither loads nor checks
             * them.
             */
            private String identificationImg;
            private String identificationBackImg;
            private String driverLicense;
            private String driverLicenseImg;
            /**
             * Date and time values (driverLicenseDueDate, gmtCreated, authTime) are raw Strings
             * with no parsing or format check here, so parse them before comparing or sorting.
             */
            private String driverLicenseDueDate;
            private String driverImg;
            private String vehicleClassificationCode;
            private String vehicleClassificationName;
            private String vehicleSelfRespectCode;
            private String vehicleLoadWeightCode;
            private String vehicleLoadWeightName;
            /**
             * An int code whose display text lives in vehicleLoadStatusName; set both when editing
             * a row by hand.
             */
            private int vehicleLoadStatus;
            private String vehicleLoadStatusName;
            private String vehicleCode;
            private String vehicleLicenseNumber;
            private double oilCard;
            private double etc;
            private int workStatus;
            /**
             * isFreeze is an int, not a boolean, so callers compare it with a number; its getter
             * is getIsFreeze rather than an is-prefixed boolean getter.
             */
            private int isFreeze;
            private double freezingAmount;
            private String gmtCreated;
            private int authStatus;
            private int authType;
            private String authTime;
            /**
             * A float, unlike the double amounts, so it keeps only about seven significant decimal
             * digits.
             */
            private float avgBasicGrade;
            /**
             * The getter is isIsdricercheck because the field name already starts with "is";
             * Gson maps the key from the field name only, so renaming the field changes it.
             */
            private boolean isdricercheck;
            /**
             * bindStatus is a String while the other status fields are ints, so compare it with
             * equals, not ==.
             */
            private String bindStatus;
            private String headImg;

            public double getBalance() {
                return balance;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public String getBranchCode() {
                return branchCode;
            }

            public void setBranchCode(String branchCode) {
                this.branchCode = branchCode;
            }

            public String getPartyCode() {
                return partyCode;
            }

            public void setPartyCode(String partyCode) {
                this.partyCode = partyCode;
            }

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

            public int getDriverType() {
                return driverType;
            }

            public void setDriverType(int driverType) {
                this.driverType = driverType;
            }

            public String getIdentificationNumber() {
                return identificationNumber;
            }

            public void setIdentificationNumber(String identificationNumber) {
                this.identificationNumber = identificationNumber;
            }

            public String getIdentificationImg() {
                return identificationImg;
            }

            public void setIdentificationImg(String identificationImg) {
                this.identificationImg = identificationImg;
            }

            public String getIdentificationBackImg() {
                return identificationBackImg;
            }

            public void setIdentificationBackImg(String identificationBackImg) {
                this.identificationBackImg = identificationBackImg;
            }

            public String getDriverLicense() {
                return driverLicense;
            }

            public void setDriverLicense(String driverLicense) {
                this.driverLicense = driverLicense;
            }

            public String getDriverLicenseImg() {
                return driverLicenseImg;
            }

            public void setDriverLicenseImg(String driverLicenseImg) {
                this.driverLicenseImg = driverLicenseImg;
            }

            public String getDriverLicenseDueDate() {
                return driverLicenseDueDate;
            }

            public void setDriverLicenseDueDate(String driverLicenseDueDate) {
                this.driverLicenseDueDate = driverLicenseDueDate;
            }

            public String getDriverImg() {
                return driverImg;
            }

            public void setDriverImg(String driverImg) {
                this.driverImg = driverImg;
            }

            public String getVehicleClassificationCode() {
                return vehicleClassificationCode;
            }

            public void setVehicleClassificationCode(String vehicleClassificationCode) {
                this.vehicleClassificationCode = vehicleClassificationCode;
            }

            public String getVehicleClassificationName() {
                return vehicleClassificationName;
            }

            public void setVehicleClassificationName(String vehicleClassificationName) {
                this.vehicleClassificationName = vehicleClassificationName;
            }

            public String getVehicleSelfRespectCode() {
                return vehicleSelfRespectCode;
            }

            public void setVehicleSelfRespectCode(String vehicleSelfRespectCode) {
                this.vehicleSelfRespectCode = vehicleSelfRespectCode;
            }

            public String getVehicleLoadWeightCode() {
                return vehicleLoadWeightCode;
            }

            public void setVehicleLoadWeightCode(String vehicleLoadWeightCode) {
                this.vehicleLoadWeightCode = vehicleLoadWeightCode;
            }

            public String getVehicleLoadWeightName() {
                return vehicleLoadWeightName;
            }

            public void setVehicleLoadWeightName(String vehicleLoadWeightName) {
                this.vehicleLoadWeightName = vehicleLoadWeightName;
            }

            public int getVehicleLoadStatus() {
                return vehicleLoadStatus;
            }

            public void setVehicleLoadStatus(int vehicleLoadStatus) {
                this.vehicleLoadStatus = vehicleLoadStatus;
            }

            public String getVehicleLoadStatusName() {
                return vehicleLoadStatusName;
            }

            public void setVehicleLoadStatusName(String vehicleLoadStatusName) {
                this.vehicleLoadStatusName = vehicleLoadStatusName;
            }

            public String getVehicleCode() {
                return vehicleCode;
            }

            public void setVehicleCode(String vehicleCode) {
                this.vehicleCode = vehicleCode;
            }

            public String getVehicleLicenseNumber() {
                return vehicleLicenseNumber;
            }

            public void setVehicleLicenseNumber(String vehicleLicenseNumber) {
                this.vehicleLicenseNumber = vehicleLicenseNumber;
            }

            public double getOilCard() {
                return oilCard;
            }

            public void setOilCard(double oilCard) {
                this.oilCard = oilCard;
            }

            public double getEtc() {
                return etc;
            }

            public void setEtc(double etc) {
                this.etc = etc;
            }

            public int getWorkStatus() {
                return workStatus;
            }

            public void setWorkStatus(int workStatus) {
                this.workStatus = workStatus;
            }

            public int getIsFreeze() {
                return isFreeze;
            }

            public void setIsFreeze(int isFreeze) {
                this.isFreeze = isFreeze;
            }

            public double getFreezingAmount() {
                return freezingAmount;
            }

            public void setFreezingAmount(double freezingAmount) {
                this.freezingAmount = freezingAmount;
            }

            /**
             * Returned exactly as stored, with no time zone handling here.
             */
            public String getGmtCreated() {
                return gmtCreated;
            }

            public void setGmtCreated(String gmtCreated) {
                this.gmtCreated = gmtCreated;
            }

            public int getAuthStatus() {
                return authStatus;
            }

            public void setAuthStatus(int authStatus) {
                this.authStatus = authStatus;
            }

            public int getAuthType() {
                return authType;
            }

            public void setAuthType(int authType) {
                this.authType = authType;
            }

            public String getAuthTime() {
                return authTime;
            }

            public void setAuthTime(String authTime) {
                this.authTime = authTime;
            }

            public float getAvgBasicGrade() {
                return avgBasicGrade;
            }

            public void setAvgBasicGrade(float avgBasicGrade) {
                this.avgBasicGrade = avgBasicGrade;
            }

            /**
             * Returns the primitive boolean, so an unset value reads as false and cannot be told
             * apart from an explicit false.
             */
            public boolean isIsdricercheck() {
                return isdricercheck;
            }

            public void setIsdricercheck(boolean isdricercheck) {
                this.isdricercheck = isdricercheck;
            }

            public String getBindStatus() {
                return bindStatus;
            }

            public void setBindStatus(String bindStatus) {
                this.bindStatus = bindStatus;
            }

            /**
             * Returns null when headImg was never set; check before use.
             */
            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }
        }
    }
}
