/*
 * Shows one drawable resource, passed as the imageid extra, and closes on tap.
 */
package arpa.ntocctms.wiseluckhingdriver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;

/**
 * 查看示例图片（imageid 为图片资源），点击关闭
 */
public class ImgDetailShiliActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_shili);
        ImageView image = findViewById(R.id.img_shili);
        // If the extra is absent the resource id falls back to 0, so nothing is shown.
        image.setImageResource(getIntent().getIntExtra("imageid", 0));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
