/*
 * Shows the image URLs from the PicList extra in a swipeable pager that opens at currentPos. Each
 * page is an ImageView that Glide loads when the pager asks for it, and tapping an image closes
 * the screen. A text label shows the 1-based position over the total, and a page-change listener
 * keeps it up to date.
 */
package arpa.ntocctms.wiseluckhingdriver.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 查看大图：PicList 中的图片左右滑动，从 currentPos 开始，点击图片关闭
 */
public class ImgDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_detail);
        // getCount reads urls.size() directly, so the intent must carry this list.
        final ArrayList<String> urls = getIntent().getStringArrayListExtra("PicList");
        int current = getIntent().getIntExtra("currentPos", 0);
        final TextView index = findViewById(R.id.img_index);
        ViewPager pager = findViewById(R.id.img_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView itself, so a simple identity check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImgDetailActivity.this);
                Glide.with(ImgDetailActivity.this).load(urls.get(position)).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The view is added to the container before it is returned. destroyItem removes
                // the same object, which keeps the pager's children matched to its live pages.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions start at 0 and the label starts at 1. With five images, position 0
                // shows "1/5" and position 4 shows "5/5".
                index.setText((position + 1) + "/" + urls.size());
            }
        });
        pager.setCurrentItem(current);
        // Set directly because setCurrentItem(0) on a new pager does not change the page, so
        // onPageSelected would not fire and the label would stay blank.
        index.setText((current + 1) + "/" + urls.size());
    }
}
