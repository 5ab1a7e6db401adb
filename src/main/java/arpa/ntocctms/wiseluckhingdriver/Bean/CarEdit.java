/*
 * Holds one vehicle's full detail: a status number, a message and a DataBean of plate, category,
 * trailer, weight, size, energy, licence, road-transport certificate and image fields. Most coded
 * values come as two fields, the code and its display name, stored separately with no link between
 * them. Inside DataBean every field but isHasTrailer is a String, and every accessor only stores
 * or returns, so no date, weight or size is parsed or checked here.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

/**
 * 车辆详情（编辑车辆时回填）
 */
public class CarEdit {
    private String msg;
    private int status;
    /**
     * Null until set, so reading any detail first needs a non-null check on getData().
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

    public static class DataBean {
        private String licenseNumber;
        /**
         * vehicleLicenseColor and vehicleLicenseColorName are one of nine code/name pairs here,
         * along with classificationCode, totalWeight, loadWeight, selfRespect, vehicleEnergyType,
         * length, width and height; in each pair, setting the code leaves the name unchanged, so a
         * form that changes one must set both.
         */
        private String vehicleLicenseColor;
        private String vehicleLicenseColorName;
        private String classificationCode;
        private String classificationCodeName;
        /**
         * The only int in DataBean, so it reads 0 when never set while the trailer Strings read
         * null; the class does not tie the trailer fields to this flag, so they can be filled
         * whatever its value.
         */
        private int isHasTrailer;
        /**
         * Trailer fields are plain Strings set on their own, and nothing clears them when
         * isHasTrailer changes.
         */
        private String trailerNum;
        /**
         * Weights are text, so any comparison or sum needs a parse first; for example "10" + "5"
         * joins to "105" instead of adding to 15.
         */
        private String totalWeight;
        private String totalWeightName;
        private String loadWeight;
        private String loadWeightName;
        private String selfRespect;
        private String selfRespectName;
        private String vehicleEnergyType;
        private String vehicleEnergyTypeName;
        private String vehicleLicense;
        /**
         * vehicleLicenseDueDate, roadTransportCertificateDate, registerDate and issueDate are text
         * with no format or range check, so a due date earlier than an issue date is stored
         * unchanged.
         */
        private String vehicleLicenseDueDate;
        /**
         * The certificate number is text, so leading zeros are kept.
         */
        private String roadTransportCertificateNumber;
        private String roadTransportCertificateDate;
        private String trailerRoadTransport;
        /**
         * owner, useCharacter and issuingOrganizations are free text, copied straight in and out.
         */
        private String owner;
        private String useCharacter;
        /**
         * Stored as given, with no length or character check.
         */
        private String vin;
        private String issuingOrganizations;
        private String registerDate;
        private String issueDate;
        /**
         * The six image fields each hold one String reference, three of them prefixed trailer;
         * this class does not load, check or resolve any of them.
         */
        private String vehicleLicenseImg;
        private String roadTransportCertificateImg;
        private String vehicleImg;
        private String trailerVehicleLicenseImg;
        private String trailerVehicleImg;
        private String trailerRoadTransportCertificateImg;
        /**
         * length, width and height are text pairs like the weights, so numeric use needs a parse,
         * and a null or empty value makes Double.parseDouble throw.
         */
        private String length;
        private String lengthName;
        private String width;
        private String widthName;
        private String height;
        private String heightName;

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public void setLicenseNumber(String licenseNumber) {
            this.licenseNumber = licenseNumber;
        }

        public String getVehicleLicenseColor() {
            return vehicleLicenseColor;
        }

        public void setVehicleLicenseColor(String vehicleLicenseColor) {
            this.vehicleLicenseColor = vehicleLicenseColor;
        }

        public String getVehicleLicenseColorName() {
            return vehicleLicenseColorName;
        }

        public void setVehicleLicenseColorName(String vehicleLicenseColorName) {
            this.vehicleLicenseColorName = vehicleLicenseColorName;
        }

        public String getClassificationCode() {
            return classificationCode;
        }

        public void setClassificationCode(String classificationCode) {
            this.classificationCode = classificationCode;
        }

        public String getClassificationCodeName() {
            return classificationCodeName;
        }

        public void setClassificationCodeName(String classificationCodeName) {
            this.classificationCodeName = classificationCodeName;
        }

        /**
         * Returns the raw int with no mapping to a boolean; which values mean a trailer is decided
         * outside this class.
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

        public String getTotalWeight() {
            return totalWeight;
        }

        public void setTotalWeight(String totalWeight) {
            this.totalWeight = totalWeight;
        }

        public String getTotalWeightName() {
            return totalWeightName;
        }

        public void setTotalWeightName(String totalWeightName) {
            this.totalWeightName = totalWeightName;
        }

        public String getLoadWeight() {
            return loadWeight;
        }

        public void setLoadWeight(String loadWeight) {
            this.loadWeight = loadWeight;
        }

        public String getLoadWeightName() {
            return loadWeightName;
        }

        public void setLoadWeightName(String loadWeightName) {
            this.loadWeightName = loadWeightName;
        }

        public String getSelfRespect() {
            return selfRespect;
        }

        public void setSelfRespect(String selfRespect) {
            this.selfRespect = selfRespect;
        }

        public String getSelfRespectName() {
            return selfRespectName;
        }

        public void setSelfRespectName(String selfRespectName) {
            this.selfRespectName = selfRespectName;
        }

        public String getVehicleEnergyType() {
            return vehicleEnergyType;
        }

        public void setVehicleEnergyType(String vehicleEnergyType) {
            this.vehicleEnergyType = vehicleEnergyType;
        }

        public String getVehicleEnergyTypeName() {
            return vehicleEnergyTypeName;
        }

        public void setVehicleEnergyTypeName(String vehicleEnergyTypeName) {
            this.vehicleEnergyTypeName = vehicleEnergyTypeName;
        }

        /**
         * getVehicleLicense and getVehicleLicenseImg read different fields, and neither falls back
         * to the other when its own value is null.
         */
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

        public String getTrailerRoadTransport() {
            return trailerRoadTransport;
        }

        public void setTrailerRoadTransport(String trailerRoadTransport) {
            this.trailerRoadTransport = trailerRoadTransport;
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

        /**
         * Stores the argument unchanged, with no trimming or upper-casing, so surrounding spaces
         * are kept.
         */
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

        /**
         * Returns the code side of the length pair; screens that show the text must call
         * getLengthName instead.
         */
        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public String getLengthName() {
            return lengthName;
        }

        public void setLengthName(String lengthName) {
            this.lengthName = lengthName;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getWidthName() {
            return widthName;
        }

        public void setWidthName(String widthName) {
            this.widthName = widthName;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getHeightName() {
            return heightName;
        }

        /**
         * Like every setter here, it writes only its own field and leaves the paired code
         * untouched.
         */
        public void setHeightName(String heightName) {
            this.heightName = heightName;
        }
    }
}
