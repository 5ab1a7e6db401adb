/*
 * Models a paged list of freight-rate entries inside the usual msg/data/status envelope, with
 * DataBean carrying total, page number, page size and the records. Each RecordsBean is one route
 * between two addresses for a given kind of goods, with a price and a unit name. Unlike the
 * freight offer list, price here is a double, so callers can compare and sort without parsing
 * text. All members are plain fields with getters and setters.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

import java.util.List;

/**
 * 运价指数列表：线路、货物和运价（price 为数值，首页跑马灯按值比较）
 */
public class OrderFreightIndexListBean {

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

        private int total;
        private int pageNum;
        private int pageSize;
        /**
         * Kept by reference and null until set; nothing checks that its size agrees with pageSize
         * or total.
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

        public static class RecordsBean {

            private String code;
            private String shipperAddress;
            private String consigneeAddress;
            private String coalName;
            /**
             * An unset price reads as 0.0, the same as a real zero; decimals such as 0.1 are not
             * exact in binary, so equality checks on computed prices can miss where Double.compare
             * on stored values does not.
             */
            private double price;
            /**
             * The unit is a separate string from price; nothing joins them, so a displayed rate
             * needs both read together.
             */
            private String coalUnitName;
            private String gmtCreated;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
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

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getCoalUnitName() {
                return coalUnitName;
            }

            public void setCoalUnitName(String coalUnitName) {
                this.coalUnitName = coalUnitName;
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
