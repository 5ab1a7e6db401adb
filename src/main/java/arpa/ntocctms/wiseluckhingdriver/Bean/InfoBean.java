/*
 * Models the certification profile response shared by driver and fleet certification: msg and an
 * int status wrap one DataBean. The DataBean flattens personal data, licence and permit details,
 * business licence data, address codes and names, and vehicle classification names, and nests the
 * driver's vehicle as a VehicleVOBean. Apart from the int fields status, authStatus and
 * isHasTrailer, every value is a String kept as received, with no parsing or validation.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

/**
 * 认证资料（司机认证、车队认证）：authStatus 0 未审核 1 审核中 2 审核未通过 3 审核通过，
 * 司机的车辆在 vehicleVO 中
 */
public class InfoBean {

    private String msg;
    /**
     * Reads 0 when the response omits it, as any unset int field does.
     */
    private int status;
    /**
     * Null when the response carries no data; check it before reading any profile field.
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
     * One record type serves both kinds of certification, and any field the response omits stays
     * null, so a screen should read only the fields that belong to its kind and check them for
     * null.
     */
    public static class DataBean {
        /**
         * As an int it reads 0 when the response omits it, which the class comment maps to not
         * reviewed, so absence and a sent 0 look the same; values outside 0 to 3 are stored
         * unchanged.
         */
        private int authStatus;
        /**
         * The head image reference is text and is null when none was returned.
         */
        private String headImg;
        /**
         * name, identificationNumber and phone are unvalidated Strings; format checks belong to
         * the form that edits them.
         */
        private String name;
        private String identificationNumber;
        private String phone;
        /**
         * linkMan is a separate String from name; nothing here copies one into the other.
         */
        private String linkMan;
        /**
         * The work licence comes as three independent Strings, number, due date and image; each
         * may be null on its own.
         */
        private String workLicense;
        private String workLicenseDueDate;
        private String workLicenseImg;
        /**
         * Licence dates are text; text order matches time order only when both values use the same
         * zero-padded pattern, since a month written as 9 sorts after 10.
         */
        private String driverLicense;
        private String driverLicenseDueDate;
        private String driverLicenseFromDate;
        private String driverLicenseImg;
        /**
         * The ID card front, back and driver photo are separate image Strings, each checked for
         * null before loading.
         */
        private String identificationImg;
        private String identificationBackImg;
        private String driverImg;
        /**
         * A single String despite the plural name.
         */
        private String issuingOrganizations;
        private String vehicleClass;
        /**
         * The road permit number and its image are stored apart; nothing requires one when the
         * other is present.
         */
        private String roadPermitNumber;
        private String roadPermitNumberImg;
        /**
         * The business licence number, its image and legalPerson are separate Strings; nothing
         * here requires them for either certification kind.
         */
        private String businessLicenseNumber;
        private String businessLicenseImg;
        private String legalPerson;
        /**
         * Free-text remark kept exactly as received.
         */
        private String remark;
        private String workCompany;
        private String homeAddress;
        /**
         * Province, city and county each come as a code and a name; nothing checks that they
         * match, so changing one should set the other from the same picker entry.
         */
        private String provinceCode;
        private String provinceName;
        private String cityCode;
        private String cityName;
        private String countyCode;
        private String countyName;
        /**
         * Each of these three vehicle attributes has a code field and a name field; setting one
         * without the other leaves them out of step.
         */
        private String vehicleClassificationCode;
        private String vehicleClassificationName;
        private String vehicleLoadWeightCode;
        private String vehicleLoadWeightName;
        private String vehicleSelfRespectCode;
        private String vehicleSelfRespectName;
        /**
         * The next six attributes have only a name field and no code here, so a form can refill
         * their text but has no code to preselect with.
         */
        private String vehicleTotalWeightName;
        private String vehicleLicenseColorName;
        private String vehicleEnergyTypeName;
        private String vehicleHeightName;
        private String vehicleLengthName;
        private String vehicleWidthName;
        /**
         * The nested vehicle record is null when the response has none; check it before reading
         * vehicle fields.
         */
        private VehicleVOBean vehicleVO;

        /**
         * Returns the raw int; mapping it to a label is left to callers, and an unexpected value
         * passes through as is.
         */
        public int getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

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

        public String getLinkMan() {
            return linkMan;
        }

        public void setLinkMan(String linkMan) {
            this.linkMan = linkMan;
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

        public String getWorkLicenseImg() {
            return workLicenseImg;
        }

        public void setWorkLicenseImg(String workLicenseImg) {
            this.workLicenseImg = workLicenseImg;
        }

        public String getDriverLicense() {
            return driverLicense;
        }

        public void setDriverLicense(String driverLicense) {
            this.driverLicense = driverLicense;
        }

        public String getDriverLicenseDueDate() {
            return driverLicenseDueDate;
        }

        public void setDriverLicenseDueDate(String driverLicenseDueDate) {
            this.driverLicenseDueDate = driverLicenseDueDate;
        }

        public String getDriverLicenseFromDate() {
            return driverLicenseFromDate;
        }

        public void setDriverLicenseFromDate(String driverLicenseFromDate) {
            this.driverLicenseFromDate = driverLicenseFromDate;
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

        public String getRoadPermitNumber() {
            return roadPermitNumber;
        }

        public void setRoadPermitNumber(String roadPermitNumber) {
            this.roadPermitNumber = roadPermitNumber;
        }

        public String getRoadPermitNumberImg() {
            return roadPermitNumberImg;
        }

        public void setRoadPermitNumberImg(String roadPermitNumberImg) {
            this.roadPermitNumberImg = roadPermitNumberImg;
        }

        public String getBusinessLicenseNumber() {
            return businessLicenseNumber;
        }

        public void setBusinessLicenseNumber(String businessLicenseNumber) {
            this.businessLicenseNumber = businessLicenseNumber;
        }

        public String getBusinessLicenseImg() {
            return businessLicenseImg;
        }

        public void setBusinessLicenseImg(String businessLicenseImg) {
            this.businessLicenseImg = businessLicenseImg;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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

        public String getVehicleSelfRespectCode() {
            return vehicleSelfRespectCode;
        }

        public void setVehicleSelfRespectCode(String vehicleSelfRespectCode) {
            this.vehicleSelfRespectCode = vehicleSelfRespectCode;
        }

        public String getVehicleSelfRespectName() {
            return vehicleSelfRespectName;
        }

        public void setVehicleSelfRespectName(String vehicleSelfRespectName) {
            this.vehicleSelfRespectName = vehicleSelfRespectName;
        }

        public String getVehicleTotalWeightName() {
            return vehicleTotalWeightName;
        }

        public void setVehicleTotalWeightName(String vehicleTotalWeightName) {
            this.vehicleTotalWeightName = vehicleTotalWeightName;
        }

        public String getVehicleLicenseColorName() {
            return vehicleLicenseColorName;
        }

        public void setVehicleLicenseColorName(String vehicleLicenseColorName) {
            this.vehicleLicenseColorName = vehicleLicenseColorName;
        }

        public String getVehicleEnergyTypeName() {
            return vehicleEnergyTypeName;
        }

        public void setVehicleEnergyTypeName(String vehicleEnergyTypeName) {
            this.vehicleEnergyTypeName = vehicleEnergyTypeName;
        }

        public String getVehicleHeightName() {
            return vehicleHeightName;
        }

        public void setVehicleHeightName(String vehicleHeightName) {
            this.vehicleHeightName = vehicleHeightName;
        }

        public String getVehicleLengthName() {
            return vehicleLengthName;
        }

        public void setVehicleLengthName(String vehicleLengthName) {
            this.vehicleLengthName = vehicleLengthName;
        }

        public String getVehicleWidthName() {
            return vehicleWidthName;
        }

        public void setVehicleWidthName(String vehicleWidthName) {
            this.vehicleWidthName = vehicleWidthName;
        }

        /**
         * Returns the nested object itself, so setters called on it change this profile's vehicle
         * data.
         */
        public VehicleVOBean getVehicleVO() {
            return vehicleVO;
        }

        public void setVehicleVO(VehicleVOBean vehicleVO) {
            this.vehicleVO = vehicleVO;
        }

        /**
         * Vehicle and optional trailer details. Every field is a String except isHasTrailer, and
         * no link is enforced between that flag and the trailer fields.
         */
        public static class VehicleVOBean {
            /**
             * The vehicle record's code, kept as text and null when omitted.
             */
            private String code;
            /**
             * The plate number, the vehicle licence number and its due date are independent
             * Strings with no format or expiry check here.
             */
            private String licenseNumber;
            private String vehicleLicense;
            private String vehicleLicenseDueDate;
            /**
             * Separate from DataBean.vehicleLicenseColorName; both may be filled, and nothing
             * keeps them in step.
             */
            private String vehicleLicenseColor;
            /**
             * The road transport certificate number and its date are text; the date needs parsing
             * before any expiry comparison.
             */
            private String roadTransportCertificateNumber;
            private String roadTransportCertificateDate;
            /**
             * Weight and dimensions are text with no unit attached; parse them before comparing,
             * because "10".compareTo("9") is negative.
             */
            private String totalWeight;
            /**
             * The energy type is text here, while DataBean holds a separate vehicleEnergyTypeName;
             * the two are not synchronized.
             */
            private String vehicleEnergyType;
            private String height;
            private String length;
            private String width;
            /**
             * owner and useCharacter are free text with no allowed set enforced here.
             */
            private String owner;
            private String useCharacter;
            /**
             * The vin is returned as stored, with no length or character check.
             */
            private String vin;
            private String issuingOrganizations;
            /**
             * The register and issue dates are text with no check that one precedes the other.
             */
            private String registerDate;
            private String issueDate;
            /**
             * An int that reads 0 when the response omits it, so absence looks the same as a sent
             * 0; the trailer fields below are stored whatever its value.
             */
            private int isHasTrailer;
            /**
             * The trailer number and trailer road transport fields stay null when the response
             * omits them.
             */
            private String trailerNum;
            private String trailerRoadTransport;
            /**
             * Each of the six image fields below is an independent String, null when that photo is
             * absent, so check each one before loading it.
             */
            private String vehicleLicenseImg;
            private String roadTransportCertificateImg;
            private String vehicleImg;
            private String trailerVehicleLicenseImg;
            private String trailerVehicleImg;
            private String trailerRoadTransportCertificateImg;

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

            public String getVehicleLicense() {
                return vehicleLicense;
            }

            public void setVehicleLicense(String vehicleLicense) {
                this.vehicleLicense = vehicleLicense;
            }

            public String getVehicleLicenseDueDate() {
                return vehicleLicenseDueDate;
            }

            public void setVehicleLicenseDueDate(String vehicleLicenseDueDate) {
                this.vehicleLicenseDueDate = vehicleLicenseDueDate;
            }

            public String getVehicleLicenseColor() {
                return vehicleLicenseColor;
            }

            public void setVehicleLicenseColor(String vehicleLicenseColor) {
                this.vehicleLicenseColor = vehicleLicenseColor;
            }

            public String getRoadTransportCertificateNumber() {
                return roadTransportCertificateNumber;
            }

            public void setRoadTransportCertificateNumber(String roadTransportCertificateNumber) {
                this.roadTransportCertificateNumber = roadTransportCertificateNumber;
            }

            public String getRoadTransportCertificateDate() {
                return roadTransportCertificateDate;
            }

            public void setRoadTransportCertificateDate(String roadTransportCertificateDate) {
                this.roadTransportCertificateDate = roadTransportCertificateDate;
            }

            public String getTotalWeight() {
                return totalWeight;
            }

            public void setTotalWeight(String totalWeight) {
                this.totalWeight = totalWeight;
            }

            public String getVehicleEnergyType() {
                return vehicleEnergyType;
            }

            public void setVehicleEnergyType(String vehicleEnergyType) {
                this.vehicleEnergyType = vehicleEnergyType;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getLength() {
                return length;
            }

            public void setLength(String length) {
                this.length = length;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getOwner() {
                return owner;
            }

            public void setOwner(String owner) {
                this.owner = owner;
            }

            public String getUseCharacter() {
                return useCharacter;
            }

            public void setUseCharacter(String useCharacter) {
                this.useCharacter = useCharacter;
            }

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public String getIssuingOrganizations() {
                return issuingOrganizations;
            }

            public void setIssuingOrganizations(String issuingOrganizations) {
                this.issuingOrganizations = issuingOrganizations;
            }

            public String getRegisterDate() {
                return registerDate;
            }

            public void setRegisterDate(String registerDate) {
                this.registerDate = registerDate;
            }

            public String getIssueDate() {
                return issueDate;
            }

            public void setIssueDate(String issueDate) {
                this.issueDate = issueDate;
            }

            /**
             * Returns the raw int flag; callers decide which values mean a trailer is present.
             */
            public int getIsHasTrailer() {
                return isHasTrailer;
            }

            public void setIsHasTrailer(int isHasTrailer) {
                this.isHasTrailer = isHasTrailer;
            }

            public String getTrailerNum() {
                return trailerNum;
            }

            public void setTrailerNum(String trailerNum) {
                this.trailerNum = trailerNum;
            }

            public String getTrailerRoadTransport() {
                return trailerRoadTransport;
            }

            public void setTrailerRoadTransport(String trailerRoadTransport) {
                this.trailerRoadTransport = trailerRoadTransport;
            }

            public String getVehicleLicenseImg() {
                return vehicleLicenseImg;
            }

            public void setVehicleLicenseImg(String vehicleLicenseImg) {
                this.vehicleLicenseImg = vehicleLicenseImg;
            }

            public String getRoadTransportCertificateImg() {
                return roadTransportCertificateImg;
            }

            public void setRoadTransportCertificateImg(String roadTransportCertificateImg) {
                this.roadTransportCertificateImg = roadTransportCertificateImg;
            }

            public String getVehicleImg() {
                return vehicleImg;
            }

            public void setVehicleImg(String vehicleImg) {
                this.vehicleImg = vehicleImg;
            }

            public String getTrailerVehicleLicenseImg() {
                return trailerVehicleLicenseImg;
            }

            public void setTrailerVehicleLicenseImg(String trailerVehicleLicenseImg) {
                this.trailerVehicleLicenseImg = trailerVehicleLicenseImg;
            }

            public String getTrailerVehicleImg() {
                return trailerVehicleImg;
            }

            public void setTrailerVehicleImg(String trailerVehicleImg) {
                this.trailerVehicleImg = trailerVehicleImg;
            }

            public String getTrailerRoadTransportCertificateImg() {
                return trailerRoadTransportCertificateImg;
            }

            public void setTrailerRoadTransportCertificateImg(String trailerRoadTransportCertificateImg) {
                this.trailerRoadTransportCertificateImg = trailerRoadTransportCertificateImg;
            }
        }
    }
}
