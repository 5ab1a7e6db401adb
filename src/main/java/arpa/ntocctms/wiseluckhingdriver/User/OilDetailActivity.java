/*
 * Shows the static oil detail layout and binds its views.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.os.Bundle;

import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;

import butterknife.ButterKnife;

public class OilDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_detail);
        ButterKnife.bind(this);
    }

}
