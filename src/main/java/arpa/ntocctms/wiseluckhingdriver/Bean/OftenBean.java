/*
 * Represents the driver's paged list of frequent routes inside the usual msg/data/status envelope.
 * Unlike the other list beans, DataBean here holds only a total and the records, with no page
 * number or page size. Each RecordsBean is one route given as an origin and a destination, each as
 * a code plus a display name. All classes are plain holders without logic.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

import java.util.List;

/**
 * 司机的常跑线路，分页
 */
public class OftenBean {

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
         * Only the overall count is carried; a caller that pages through routes must track the
         * current page and page size itself.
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
         * Keeps the caller's list by reference; a null argument leaves getRecords returning null.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * 一条常跑线路：出发地和目的地的区县编码与名称
         */
        public static class RecordsBean {

            private String code;
            /**
             * Origin code and name are a parallel pair, as are the destination pair below; nothing
             * keeps a code in step with its name, so setting one without the other leaves them
             * mismatched.
             */
            private String shipperSubdivisionCode;
            private String shipperSubdivisionName;
            private String consigneeSubdivisionCode;
            private String consigneeSubdivisionName;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getShipperSubdivisionCode() {
                return shipperSubdivisionCode;
            }

            public void setShipperSubdivisionCode(String shipperSubdivisionCode) {
                this.shipperSubdivisionCode = shipperSubdivisionCode;
            }

            public String getShipperSubdivisionName() {
                return shipperSubdivisionName;
            }

            public void setShipperSubdivisionName(String shipperSubdivisionName) {
                this.shipperSubdivisionName = shipperSubdivisionName;
            }

            public String getConsigneeSubdivisionCode() {
                return consigneeSubdivisionCode;
            }

            public void setConsigneeSubdivisionCode(String consigneeSubdivisionCode) {
                this.consigneeSubdivisionCode = consigneeSubdivisionCode;
            }

            public String getConsigneeSubdivisionName() {
                return consigneeSubdivisionName;
            }

            public void setConsigneeSubdivisionName(String consigneeSubdivisionName) {
                this.consigneeSubdivisionName = consigneeSubdivisionName;
            }
        }
    }
}
