/*
 * Shows the oil card layout, and a click on the ll_you view opens OilDetailActivity.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class OilActivity extends BaseActivity {

    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_card);
        ButterKnife.bind(this);
    }
    /**
     * Only ll_you is bound here, so the switch has a single case. A new view id needs both a case
     * and an entry in the annotation.
     */
    @OnClick({R.id.ll_you})
    public   void  onClick(View view){
        switch (view.getId()){

            case R.id.ll_you:
                intent=new Intent(this,OilDetailActivity.class);
                startActivity(intent);
                break;
        }
    }

}
