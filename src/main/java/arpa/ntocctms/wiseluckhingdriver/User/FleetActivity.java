/*
 * Configures the shared JoinActivity screen for a driver applying to fleets, with its own labels,
 * URLs, submit key and hint; unlike BusJoinActivity it leaves team untouched.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;

/**
 * 加入车队（司机）：申请加入车队，处理车队的邀请
 */
public class FleetActivity extends JoinActivity {

    @Override
    protected void initView() {
        setTitle("加入车队");
        tab_left.setText("申请车队");
        tab_right.setText("车队邀请");
        btnSubmit.setText("申请加入");
        et_search.setHint("请输入车队名称或电话");
        choiceUrl = HttpPath.apply;
        recordUrl = HttpPath.invite;
        submitUrl = HttpPath.apply_suress;
        submitKey = "teamCodes";
        submitHint = "请选择要申请的车队";
    }
}
