/*
 * Models a paged list of freight offers inside the usual msg/data/status envelope. DataBean
 * carries only a total and the records, while each RecordsBean describes one offer: the shipper
 * and their contact, origin and destination addresses, the goods with unit and quantity, how much
 * is left, whether it is quoted, its price, distance and creation time. Every record field is a
 * String, including the ones that hold numbers, so any arithmetic or sorting must first parse the
 * text. No class has logic beyond storing and returning values.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

import java.util.List;

/**
 * 货源大厅的货源列表，分页
 */
public class OrderBean {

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
         * Total count only, with no page number or size, so paging state must live in the caller.
         */
        private int total;
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * The list is stored as passed, not copied; later edits to it through either reference
         * show up in both places.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * 一条货源：路线、货物、剩余数量、运费、货主
         */
        public static class RecordsBean {

            private String code;
            private String shipperName;
            private String shipperPhone;
            private String shipperAddress;
            private String consigneeAddress;
            private String coalName;
            private String coalUnitName;
            /**
             * Quantity, remaining count, remaining weight, price and distance are all kept as
             * text; Double.parseDouble throws on non-numeric text and on null, so callers must
             * guard each parse.
             */
            private String coalNumber;
            private String notReceivedCount;
            private String lastWeight;
            /**
             * A flag kept as a string rather than a boolean; any test must compare the exact text,
             * since nothing here normalises it.
             */
            private String isQuote;
            private String price;
            /**
             * Display text only, with no numeric or boolean counterpart in this class.
             */
            private String isTrunkName;
            private String distance;
            /**
             * Creation time as unparsed text, so ordering by it is only correct if the text sorts
             * the same way as the times it represents.
             */
            private String gmtCreated;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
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

            public String getCoalName() {
                return coalName;
            }

            public void setCoalName(String coalName) {
                this.coalName = coalName;
            }

            public String getCoalUnitName() {
                return coalUnitName;
            }

            public void setCoalUnitName(String coalUnitName) {
                this.coalUnitName = coalUnitName;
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

            public String getLastWeight() {
                return lastWeight;
            }

            public void setLastWeight(String lastWeight) {
                this.lastWeight = lastWeight;
            }

            public String getIsQuote() {
                return isQuote;
            }

            public void setIsQuote(String isQuote) {
                this.isQuote = isQuote;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getIsTrunkName() {
                return isTrunkName;
            }

            public void setIsTrunkName(String isTrunkName) {
                this.isTrunkName = isTrunkName;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getGmtCreated() {
                return gmtCreated;
            }

            public void setGmtCreated(String gmtCreated) {
                this.gmtCreated = gmtCreated;
            }
        }
    }
}
