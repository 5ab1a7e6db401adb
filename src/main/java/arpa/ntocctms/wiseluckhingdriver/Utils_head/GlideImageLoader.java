/*
 * Lets the banner library load its images through Glide, putting whatever path object the banner
 * supplies into the banner's ImageView.
 */
package arpa.ntocctms.wiseluckhingdriver.Utils_head;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
