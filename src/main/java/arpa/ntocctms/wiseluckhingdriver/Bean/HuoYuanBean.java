/*
 * Models one cargo listing response: msg and an int status wrap a DataBean of thirty String
 * fields. They cover the order number, shipper and consignee addresses with coordinates, the
 * shipper's contact, the goods and their quantities, prices and fees, loading and unloading
 * deadlines, loss limits and the quote flag. Numbers and flags are Strings too, so callers must
 * parse them before arithmetic, comparison or map use.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

/**
 * 货源详情：路线、货主、货物、数量、运费、时间、报价方式
 */
public class HuoYuanBean {

    private String msg;
    /**
     * Null when the response carries no data; guard it before reading any listing field.
     */
    private DataBean data;
    /**
     * Reads 0 when the response omits it, as any unset int field does.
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

    public static class DataBean {

        /**
         * The order number is text, so it keeps any leading zeros or letters exactly as received.
         */
        private String mainOrderNumber;
        /**
         * Each end has a general address and a detail line in separate fields; a full address has
         * to join both, and either part may be null.
         */
        private String shipperAddress;
        private String shipperDetailAddress;
        private String consigneeAddress;
        private String consigneeDetailAddress;
        /**
         * Coordinates are Strings; Double.parseDouble throws NullPointerException on null and
         * NumberFormatException on an empty or non-numeric string, so both cases need handling
         * before they are used as numbers.
         */
        private String shipperLatitude;
        private String shipperLongitude;
        private String consigneeLatitude;
        private String consigneeLongitude;
        private String shipperName;
        /**
         * The phone is kept as text, so leading zeros and separators survive; nothing here checks
         * its format.
         */
        private String shipperPhone;
        private String coalTypeName;
        /**
         * The quantity and its unit arrive separately, so a display such as 30 followed by a unit
         * has to join coalNumber with coalUnitName.
         */
        private String coalNumber;
        /**
         * A count held as text; compare it only after parsing, because "10".compareTo("9") is
         * negative, so text order puts 10 before 9.
         */
        private String notReceivedCount;
        private String coalUnitName;
        private String coalPrice;
        /**
         * A name for display, not a boolean; read it as text.
         */
        private String isTrunkName;
        /**
         * Prices, weights, distance and fees are text; parse them before adding, since + on two
         * Strings joins them, e.g. "12" + "3" gives "123".
         */
        private String price;
        private String weight;
        private String lastWeight;
        private String distance;
        private String infoFee;
        /**
         * Loading and unloading deadlines are kept as text; comparing them with the current time
         * requires parsing first.
         */
        private String lastLoadingTime;
        private String lastUnloadingTime;
        private String pushVehicleUse;
        /**
         * The loss limit comes as a type name and an amount in separate fields; read them
         * together, since the amount alone does not say which kind of limit it is.
         */
        private String limitWastageTypeName;
        private String limitWastageAmount;
        private String coalName;
        /**
         * The insurance fee is text like the other money fields and needs parsing before it enters
         * any total.
         */
        private String insuranceFee;
        /**
         * A String, not a boolean; compare it with equals against the server's values, because ==
         * tests object identity and can fail for equal text.
         */
        private String isQuote;

        public String getMainOrderNumber() {
            return mainOrderNumber;
        }

        public void setMainOrderNumber(String mainOrderNumber) {
            this.mainOrderNumber = mainOrderNumber;
        }

        public String getShipperAddress() {
            return shipperAddress;
        }

        public void setShipperAddress(String shipperAddress) {
            this.shipperAddress = shipperAddress;
        }

        public String getShipperDetailAddress() {
            return shipperDetailAddress;
        }

        public void setShipperDetailAddress(String shipperDetailAddress) {
            this.shipperDetailAddress = shipperDetailAddress;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }

        public String getConsigneeDetailAddress() {
            return consigneeDetailAddress;
        }

        public void setConsigneeDetailAddress(String consigneeDetailAddress) {
            this.consigneeDetailAddress = consigneeDetailAddress;
        }

        public String getShipperLatitude() {
            return shipperLatitude;
        }

        public void setShipperLatitude(String shipperLatitude) {
            this.shipperLatitude = shipperLatitude;
        }

        public String getShipperLongitude() {
            return shipperLongitude;
        }

        public void setShipperLongitude(String shipperLongitude) {
            this.shipperLongitude = shipperLongitude;
        }

        public String getConsigneeLatitude() {
            return consigneeLatitude;
        }

        public void setConsigneeLatitude(String consigneeLatitude) {
            this.consigneeLatitude = consigneeLatitude;
        }

        public String getConsigneeLongitude() {
            return consigneeLongitude;
        }

        public void setConsigneeLongitude(String consigneeLongitude) {
            this.consigneeLongitude = consigneeLongitude;
        }

        public String getShipperName() {
            return shipperName;
        }

        public void setShipperName(String shipperName) {
            this.shipperName = shipperName;
        }

        public String getShipperPhone() {
            return shipperPhone;
        }

        public void setShipperPhone(String shipperPhone) {
            this.shipperPhone = shipperPhone;
        }

        public String getCoalTypeName() {
            return coalTypeName;
        }

        public void setCoalTypeName(String coalTypeName) {
            this.coalTypeName = coalTypeName;
        }

        public String getCoalNumber() {
            return coalNumber;
        }

        public void setCoalNumber(String coalNumber) {
            this.coalNumber = coalNumber;
        }

        public String getNotReceivedCount() {
            return notReceivedCount;
        }

        public void setNotReceivedCount(String notReceivedCount) {
            this.notReceivedCount = notReceivedCount;
        }

        public String getCoalUnitName() {
            return coalUnitName;
        }

        public void setCoalUnitName(String coalUnitName) {
            this.coalUnitName = coalUnitName;
        }

        public String getCoalPrice() {
            return coalPrice;
        }

        public void setCoalPrice(String coalPrice) {
            this.coalPrice = coalPrice;
        }

        public String getIsTrunkName() {
            return isTrunkName;
        }

        public void setIsTrunkName(String isTrunkName) {
            this.isTrunkName = isTrunkName;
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

        public String getLastWeight() {
            return lastWeight;
        }

        public void setLastWeight(String lastWeight) {
            this.lastWeight = lastWeight;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getInfoFee() {
            return infoFee;
        }

        public void setInfoFee(String infoFee) {
            this.infoFee = infoFee;
        }

        public String getLastLoadingTime() {
            return lastLoadingTime;
        }

        public void setLastLoadingTime(String lastLoadingTime) {
            this.lastLoadingTime = lastLoadingTime;
        }

        public String getLastUnloadingTime() {
            return lastUnloadingTime;
        }

        public void setLastUnloadingTime(String lastUnloadingTime) {
            this.lastUnloadingTime = lastUnloadingTime;
        }

        public String getPushVehicleUse() {
            return pushVehicleUse;
        }

        public void setPushVehicleUse(String pushVehicleUse) {
            this.pushVehicleUse = pushVehicleUse;
        }

        public String getLimitWastageTypeName() {
            return limitWastageTypeName;
        }

        public void setLimitWastageTypeName(String limitWastageTypeName) {
            this.limitWastageTypeName = limitWastageTypeName;
        }

        public String getLimitWastageAmount() {
            return limitWastageAmount;
        }

        public void setLimitWastageAmount(String limitWastageAmount) {
            this.limitWastageAmount = limitWastageAmount;
        }

        public String getCoalName() {
            return coalName;
        }

        public void setCoalName(String coalName) {
            this.coalName = coalName;
        }

        public String getInsuranceFee() {
            return insuranceFee;
        }

        public void setInsuranceFee(String insuranceFee) {
            this.insuranceFee = insuranceFee;
        }

        public String getIsQuote() {
            return isQuote;
        }

        public void setIsQuote(String isQuote) {
            this.isQuote = isQuote;
        }
    }
}
