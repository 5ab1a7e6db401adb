/*
 * Carries four search filter Strings in one EventBus message: start and end codes, a goods type
 * code and danhao.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

/**
 * EventBus 事件：货源搜索条件（出发地、目的地区县编码，货物类型编码，货源单号），空串为不限
 */
public class HuoYuanSearchBean {

    /**
     * Unset fields are null rather than empty, so a reader that checks only equals("") treats an
     * unset filter differently from one set to the empty string.
     */
    private String startCode;
    private String endCode;
    private String goodsCode;
    private String danhao;

    public String getStartCode() {
        return startCode;
    }

    public void setStartCode(String startCode) {
        this.startCode = startCode;
    }

    public String getEndCode() {
        return endCode;
    }

    public void setEndCode(String endCode) {
        this.endCode = endCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getDanhao() {
        return danhao;
    }

    public void setDanhao(String danhao) {
        this.danhao = danhao;
    }
}
