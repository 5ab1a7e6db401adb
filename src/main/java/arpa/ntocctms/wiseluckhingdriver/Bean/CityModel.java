/*
 * Holds one city of the region picker with its district children. The accessors are called name,
 * code and districtList, but the fields keep the countyName, countyCode and children names.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

import java.util.List;

/**
 * 地区选择器的城市：名称、编码和下辖的区县列表，键名与 provinlist.json 相同。
 */
public class CityModel {
    // 城市名称
    private String countyName;
    // 城市编码
    private String countyCode;
    // 下辖区县
    private List<DistrictModel> children;

    public String getName() {
        return countyName;
    }

    public void setName(String name) {
        this.countyName = name;
    }

    public String getCode() {
        return countyCode;
    }

    public void setCode(String code) {
        this.countyCode = code;
    }

    public List<DistrictModel> getDistrictList() {
        return children;
    }

    public void setDistrictList(List<DistrictModel> districtList) {
        this.children = districtList;
    }

    @Override
    public String toString() {
        // Prints the name and the districts but not the code, e.g. CityModel [name=A,
        // districtList=[DistrictModel [name=B, zipcode=C]]], because the list's toString calls
        // each DistrictModel.toString; a null list prints as null.
        return "CityModel [name=" + countyName + ", districtList=" + children + "]";
    }
}
