/*
 * Holds a status number, a message and a list of DataBean entries, each pairing a type string with
 * its own list of code/name items. No lookup by type is provided, so readers scan the list and
 * compare each entry's type.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

import java.util.List;

/**
 * 字典列表（车辆类型、车长、车牌颜色等），每种字典一项
 */
public class BusStyleBean {
    private String msg;
    private int status;
    /**
     * A list rather than a single object; it is null until set, and an empty list holds no entries
     * of any type.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String type;
        private List<DictListBean> dictList;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<DictListBean> getDictList() {
            return dictList;
        }

        public void setDictList(List<DictListBean> dictList) {
            this.dictList = dictList;
        }

        public static class DictListBean {
            /**
             * code and name are stored independently; setting one never changes the other.
             */
            private String code;
            private String name;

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
        }
    }
}
