/*
 * Shows one photo full screen and closes when the photo is tapped. The image address comes from
 * the intent extra "tupian" and is loaded into the bound ImageView by GlideUtils, which is also
 * given the default person icon resource.
 */
package arpa.ntocctms.wiseluckhingdriver.Waybill;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.GlideUtils;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class WayChakanActivity extends BaseActivity {
    @BindView(R.id.img)
    ImageView img;
    String photoUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chakan_photo);
        // Binding must follow setContentView so the img view exists when it is looked up.
        ButterKnife.bind(this);
        photoUrl = getIntent().getStringExtra("tupian");
        GlideUtils.loadImageView(WayChakanActivity.this,photoUrl,R.mipmap.default_person_icon,img);
    }

    @OnClick(R.id.img)
    public void  onClick(View view){
        switch (view.getId()){
            case  R.id.img:
                finish();
                break;
        }
    }
}
