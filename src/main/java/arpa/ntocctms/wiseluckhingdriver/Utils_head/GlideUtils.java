/*
 * Wraps Glide loads that use one drawable as both placeholder and error image, and also exposes
 * Glide's cache-clearing calls.
 */
package arpa.ntocctms.wiseluckhingdriver.Utils_head;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    public static void loadImageView(Context mContext, String url, int resId, ImageView mImageView) {
        Glide.with(mContext).load(url).apply(new RequestOptions().placeholder(resId).error(resId)).into(mImageView);
    }

    public static void loadImageViewGone(Context mContext, String url, int resId, ImageView mImageView) {
        // DiskCacheStrategy.NONE neither reads nor writes Glide's disk cache, so each load fetches
        // again; the memory cache still applies.
        Glide.with(mContext).load(url).apply(new RequestOptions().placeholder(resId).error(resId).diskCacheStrategy(DiskCacheStrategy.NONE)).into(mImageView);
    }

    public static void GlideClearDiskCache(Context mContext) {
        // Glide rejects this call on the main thread.
        Glide.get(mContext).clearDiskCache();
    }

    public static void GlideClearMemory(Context mContext) {
        Glide.get(mContext).clearMemory();
    }
}
