/*
 * Models the response that returns one fleet driver's stored details so an edit form can be
 * refilled: msg and an int status wrap a DataBean. The DataBean groups identity and contact data,
 * the home address with province, city and county each as a code and name pair, work and driving
 * licence details, and photo references. Every DataBean value is a String that stays null when the
 * response omits it, so each refilled field must cope with null.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

/**
 * 车队司机详情（编辑司机时回填）
 */
public class DriverEdit {
    private String msg;
    /**
     * Reads 0 when the response omits it, as any unset int field does.
     */
    private int status;
    /**
     * Null when the response has no data; check it before reading any driver field.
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

    /**
     * A flat holder: each getter returns its field unchanged and each setter overwrites it with no
     * validation or trimming.
     */
    public static class DataBean {
        /**
         * name, identificationNumber and phone are plain Strings; any length or format check
         * belongs to the form that edits them.
         */
        private String name;
        private String identificationNumber;
        private String phone;
        private String password;
        private String workCompany;
        private String homeAddress;
        /**
         * Province, city and county each come as a code field and a name field; nothing here
         * checks that a code matches its name, so changing one should set the other from the same
         * picker entry.
         */
        private String provinceCode;
        private String provinceName;
        private String cityCode;
        private String cityName;
        private String countyCode;
        private String countyName;
        private String workLicense;
        /**
         * The work licence due date is text with no parsing here; an expiry check has to parse it
         * first.
         */
        private String workLicenseDueDate;
        private String driverLicense;
        /**
         * The driving licence from and due dates are separate Strings; nothing here checks that
         * one comes before the other, so that check belongs where they are parsed.
         */
        private String driverLicenseFromDate;
        private String driverLicenseDueDate;
        /**
         * A single String despite the plural name; it holds whatever text the response gives.
         */
        private String issuingOrganizations;
        /**
         * Kept as free text; no list of allowed classes is enforced here.
         */
        private String vehicleClass;
        /**
         * Each of the five image fields below is separate and may be null on its own, so a form
         * showing the photos must check each one before loading it.
         */
        private String driverLicenseImg;
        private String identificationImg;
        private String identificationBackImg;
        private String driverImg;
        private String workLicenseImg;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdentificationNumber() {
            return identificationNumber;
        }

        public void setIdentificationNumber(String identificationNumber) {
            this.identificationNumber = identificationNumber;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getWorkCompany() {
            return workCompany;
        }

        public void setWorkCompany(String workCompany) {
            this.workCompany = workCompany;
        }

        public String getHomeAddress() {
            return homeAddress;
        }

        public void setHomeAddress(String homeAddress) {
            this.homeAddress = homeAddress;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public void setCountyCode(String countyCode) {
            this.countyCode = countyCode;
        }

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        public String getWorkLicense() {
            return workLicense;
        }

        public void setWorkLicense(String workLicense) {
            this.workLicense = workLicense;
        }

        public String getWorkLicenseDueDate() {
            return workLicenseDueDate;
        }

        public void setWorkLicenseDueDate(String workLicenseDueDate) {
            this.workLicenseDueDate = workLicenseDueDate;
        }

        public String getDriverLicense() {
            return driverLicense;
        }

        public void setDriverLicense(String driverLicense) {
            this.driverLicense = driverLicense;
        }

        public String getDriverLicenseFromDate() {
            return driverLicenseFromDate;
        }

        public void setDriverLicenseFromDate(String driverLicenseFromDate) {
            this.driverLicenseFromDate = driverLicenseFromDate;
        }

        public String getDriverLicenseDueDate() {
            return driverLicenseDueDate;
        }

        public void setDriverLicenseDueDate(String driverLicenseDueDate) {
            this.driverLicenseDueDate = driverLicenseDueDate;
        }

        public String getIssuingOrganizations() {
            return issuingOrganizations;
        }

        public void setIssuingOrganizations(String issuingOrganizations) {
            this.issuingOrganizations = issuingOrganizations;
        }

        public String getVehicleClass() {
            return vehicleClass;
        }

        public void setVehicleClass(String vehicleClass) {
            this.vehicleClass = vehicleClass;
        }

        public String getDriverLicenseImg() {
            return driverLicenseImg;
        }

        public void setDriverLicenseImg(String driverLicenseImg) {
            this.driverLicenseImg = driverLicenseImg;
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

        public String getDriverImg() {
            return driverImg;
        }

        public void setDriverImg(String driverImg) {
            this.driverImg = driverImg;
        }

        public String getWorkLicenseImg() {
            return workLicenseImg;
        }

        public void setWorkLicenseImg(String workLicenseImg) {
            this.workLicenseImg = workLicenseImg;
        }
    }
}
