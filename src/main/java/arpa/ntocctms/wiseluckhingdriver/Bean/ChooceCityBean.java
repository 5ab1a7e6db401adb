/*
 * Carries one picked region as a display name and a code, both null until set; no check here ties
 * the name to the code.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

/**
 * 选中的一个地区：省市区名称连写和区县编码
 */
public class ChooceCityBean {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
