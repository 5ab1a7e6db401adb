/*
 * Holds one province as a name, a code and a list of CityModel children, with accessor names that
 * differ from the fields: getName reads countyName, getCode reads countyCode and getCityList reads
 * children.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

import java.util.List;

public class ProvinceModel {
  // 省份名称
  private String countyName;

  // 当前省份下辖的城市列表
  private List<CityModel> children;
private String countyCode;
  public String getCode() {
    return countyCode;
  }

  public void setCode(String countyCode) {
    this.countyCode = countyCode;
  }

    public ProvinceModel() {
    super();
  }

  /**
   * Leaves countyCode null; call setCode afterwards if a code is needed.
   */
  public ProvinceModel(String name, List<CityModel> cityList) {
    super();
    this.countyName = name;
    this.children = cityList;
  }

  public String getName() {
    return countyName;
  }

  public void setName(String name) {
    this.countyName = name;
  }

  public List<CityModel> getCityList() {
    return children;
  }

  public void setCityList(List<CityModel> cityList) {
    this.children = cityList;
  }

  @Override
  public String toString() {
    return "ProvinceModel [name=" + countyName + ", cityList=" + children + "]";
  }

}
