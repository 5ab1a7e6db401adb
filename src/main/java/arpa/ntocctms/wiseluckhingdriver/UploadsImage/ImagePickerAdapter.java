/*
 * Adapter for a grid of chosen images that holds its own copy of the list. While fewer than
 * maxImgCount images are held, one extra cell at the end shows an add icon. Clicks are reported
 * through OnRecyclerViewItemClickListener with the image index, or with IMAGE_ITEM_ADD for the add
 * cell.
 */
package arpa.ntocctms.wiseluckhingdriver.UploadsImage;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import arpa.ntocctms.wiseluckhingdriver.R;

/**
 * 已选图片网格，未满 maxImgCount 张时末尾多一格“添加”，点击它回调位置 -1
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    /**
     * Negative so a caller can tell the add cell apart from any real image index, which is zero or
     * more.
     */
    private static final int IMAGE_ITEM_ADD = -1;

    private Context mContext;
    private List<ImageItem> mData;
    private int maxImgCount;
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<ImageItem> data) {
        // Copies the list, so later changes to the caller's list only show after setImages is
        // called again; a null list throws from the ArrayList constructor.
        mData = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        // Returns a copy; editing it does not change the grid.
        return new ArrayList<>(mData);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(final SelectedPicViewHolder holder, int position) {
        // Only the trailing add cell has a position at or past the image count. Clearing Glide
        // cancels a pending load into this recycled view, so an old photo cannot later cover the
        // add icon.
        if (position >= mData.size()) {
            Glide.with(mContext).clear(holder.iv_img);
            holder.iv_img.setImageResource(R.mipmap.icon_image_add);
        } else {
            String path = mData.get(position).path;
            ImageLoader loader = ImagePicker.getInstance().getImageLoader();
            // The picker's configured loader needs an Activity, so any other context, or no
            // configured loader, falls back to plain Glide.
            if (loader != null && mContext instanceof Activity) {
                loader.displayImage((Activity) mContext, path, holder.iv_img, 0, 0);
            } else {
                Glide.with(mContext).load(path).into(holder.iv_img);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than bind time because items may have
                // moved since binding; NO_POSITION during a layout change is ignored.
                int pos = holder.getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, pos >= mData.size() ? IMAGE_ITEM_ADD : pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: with maxImgCount 9, three images give 4 cells, the fourth being the add cell;
        // nine images give 9 cells and no add cell.
        return mData.size() < maxImgCount ? mData.size() + 1 : mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_img;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
        }
    }
}
