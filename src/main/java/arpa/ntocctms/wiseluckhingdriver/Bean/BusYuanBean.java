/*
 * Holds one page of vehicle-source posts: a status number, a message and a DataBean with paging
 * counts and post records. Each record keeps the departure, destination and through points as name
 * and code strings, plus free text, a driver's name and phone, and created and modified times.
 * Only RecordsBean implements Serializable, not the outer bean or DataBean, so a single record can
 * go through Java serialization but the whole page cannot.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * 车源列表（分页）：出发地、目的地、途经地的名称以“/”分隔，编码以“,”分隔
 */
public class BusYuanBean {

    private String msg;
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
         * Null until set; getRecords returns this list itself, not a copy.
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
         * 一条车源，编辑时整条经 Intent 传给发布页
         */
        public static class RecordsBean implements Serializable {

            /**
             * Every field is a String, which is Serializable, so Java serialization writes the
             * whole record; the serial version is derived from the class members, so adding,
             * removing or retyping a field changes it, and a record serialized before such a
             * change fails to deserialize after it.
             */
            private String code;
            private String departure;
            /**
             * departure and departureCode are separate fields; setting one never updates the
             * other, so an edit must set both to keep the name and the code matched.
             */
            private String departureCode;
            private String destination;
            private String destinationCode;
            /**
             * through and throughCode are each stored as one whole String and never split here;
             * splitting on the separators is left to the reader.
             */
            private String through;
            private String throughCode;
            /**
             * Free text, null until set.
             */
            private String content;
            private String driverName;
            private String driverPhone;
            /**
             * Both times are kept as text with no parsing, and nothing here checks that
             * gmtModified is not earlier than gmtCreated.
             */
            private String gmtCreated;
            private String gmtModified;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getDeparture() {
                return departure;
            }

            public void setDeparture(String departure) {
                this.departure = departure;
            }

            public String getDepartureCode() {
                return departureCode;
            }

            public void setDepartureCode(String departureCode) {
                this.departureCode = departureCode;
            }

            public String getDestination() {
                return destination;
            }

            public void setDestination(String destination) {
                this.destination = destination;
            }

            public String getDestinationCode() {
                return destinationCode;
            }

            public void setDestinationCode(String destinationCode) {
                this.destinationCode = destinationCode;
            }

            public String getThrough() {
                return through;
            }

            public void setThrough(String through) {
                this.through = through;
            }

            public String getThroughCode() {
                return throughCode;
            }

            public void setThroughCode(String throughCode) {
                this.throughCode = throughCode;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDriverName() {
                return driverName;
            }

            public void setDriverName(String driverName) {
                this.driverName = driverName;
            }

            public String getDriverPhone() {
                return driverPhone;
            }

            public void setDriverPhone(String driverPhone) {
                this.driverPhone = driverPhone;
            }

            public String getGmtCreated() {
                return gmtCreated;
            }

            public void setGmtCreated(String gmtCreated) {
                this.gmtCreated = gmtCreated;
            }

            public String getGmtModified() {
                return gmtModified;
            }

            public void setGmtModified(String gmtModified) {
                this.gmtModified = gmtModified;
            }
        }
    }
}
