/*
 * Implements the image picker's ImageLoader with Glide, loading each path as a local File for both
 * the grid thumbnail and the preview; the width and height hints are not used, and
 * clearMemoryCache does nothing.
 */
package arpa.ntocctms.wiseluckhingdriver.UploadsImage;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * 图片选择器使用 Glide 加载本地图片
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(new File(path)).into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(new File(path)).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
