/*
 * Holds one district of the region picker; its code is stored in countyCode but exposed as
 * getZipcode and setZipcode.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

/**
 * 地区选择器的区县：名称和编码（getZipcode），键名与 provinlist.json 相同。
 */
public class DistrictModel {
    // 区县名称
    private String countyName;
    // 区县编码
    private String countyCode;

    public String getName() {
        return countyName;
    }

    public void setName(String name) {
        this.countyName = name;
    }

    public String getZipcode() {
        return countyCode;
    }

    public void setZipcode(String zipcode) {
        this.countyCode = zipcode;
    }

    @Override
    public String toString() {
        // Labels countyCode as zipcode, e.g. DistrictModel [name=B, zipcode=C].
        return "DistrictModel [name=" + countyName + ", zipcode=" + countyCode + "]";
    }
}
