/*
 * Reuses the exception-report flow for complaints with its own layout, title and endpoint.
 */
package arpa.ntocctms.wiseluckhingdriver.Waybill;

import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;

/**
 * 运单投诉：填写投诉内容，可附最多 3 张照片，成功后返回 8877 让运单列表刷新
 */
public class TousuActivity extends ExceptionReportingActivity {
    {
        // This runs before onCreate reads these fields.
        layout = R.layout.activity_tousu;
        title = "运单投诉";
        emptyMessage = "请填写投诉内容";
        url = HttpPath.yundan_tousu;
    }
}
