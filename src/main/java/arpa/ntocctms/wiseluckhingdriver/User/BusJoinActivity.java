/*
 * Configures the shared JoinActivity screen for a fleet inviting drivers: tab and button labels,
 * the three request URLs, the submit key and hint, with team set true.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;

/**
 * 司机加入（车队）：邀请司机加入车队，处理司机的申请
 */
public class BusJoinActivity extends JoinActivity {

    @Override
    protected void initView() {
        setTitle("司机加入");
        tab_left.setText("邀请司机");
        tab_right.setText("司机申请");
        btnSubmit.setText("邀请加入");
        et_search.setHint("请输入司机姓名或手机号");
        choiceUrl = HttpPath.bus_join;
        recordUrl = HttpPath.bus_join_detail;
        submitUrl = HttpPath.apply_sure;
        submitKey = "partyCodes";
        submitHint = "请选择要邀请的司机";
        team = true;
    }
}
