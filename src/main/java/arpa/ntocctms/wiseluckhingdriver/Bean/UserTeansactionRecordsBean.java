/*
 * Holds one transaction row in five String fields: creation time, item name, fee type, paid amount
 * and account amount, each behind an unchecked getter and setter. Amounts stay Strings, so callers
 * must parse them before any arithmetic and handle null or empty values, which are stored as
 * given.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

import java.io.Serializable;

public class UserTeansactionRecordsBean implements Serializable {

    private String gmtCreated;
    private String paidItemName;
    private String paidFeeType;
    private String paidAmount;
    private String accountAmount;

    public String getGmtCreated() {
        return gmtCreated;
    }

    public void setGmtCreated(String gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public String getPaidItemName() {
        return paidItemName;
    }

    public void setPaidItemName(String paidItemName) {
        this.paidItemName = paidItemName;
    }

    public String getPaidFeeType() {
        return paidFeeType;
    }

    public void setPaidFeeType(String paidFeeType) {
        this.paidFeeType = paidFeeType;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }
}
