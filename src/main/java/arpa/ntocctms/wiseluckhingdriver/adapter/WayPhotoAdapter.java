/*
 * RecyclerView adapter that loads each image URL with Glide into a grid cell. A tap reports the
 * cell's current adapter position to an optional OnItemClickListener.
 */
package arpa.ntocctms.wiseluckhingdriver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import arpa.ntocctms.wiseluckhingdriver.Interface.BaseRecyclerViewHolder;
import arpa.ntocctms.wiseluckhingdriver.Interface.OnItemClickListener;
import arpa.ntocctms.wiseluckhingdriver.R;

/**
 * 图片网格，按地址显示每张图片，点击回调图片下标
 */
public class WayPhotoAdapter extends RecyclerView.Adapter<WayPhotoAdapter.PhotoViewHolder> {

    private Context mContext;
    /**
     * Held by reference, so changes made by the caller appear after notifying the adapter.
     */
    private List<String> mUrls;
    private OnItemClickListener mOnItemClickListener;

    public WayPhotoAdapter(Context context, List<String> urls) {
        this.mContext = context;
        this.mUrls = urls;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_way_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {
        // Loading into a recycled ImageView with Glide replaces any request still pending for that
        // view, so stale images do not land in the wrong cell.
        Glide.with(mContext).load(mUrls.get(position)).into(holder.iv_way_photo);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time, so it matches the current list even
                    // after changes, and it can be -1 while the item is being removed.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero cells instead of failing.
        return mUrls == null ? 0 : mUrls.size();
    }

    public class PhotoViewHolder extends BaseRecyclerViewHolder {
        private ImageView iv_way_photo;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            iv_way_photo = itemView.findViewById(R.id.iv_way_photo);
        }
    }
}
