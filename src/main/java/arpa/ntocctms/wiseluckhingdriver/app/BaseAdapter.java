/*
 * Generic RecyclerView adapter that owns its item list, inflates the one row layout a subclass
 * names, and hands each bind to the subclass through onBindItemHolder. Callers change data through
 * setDataList, addAll, remove and clear, and each of these edits the list and then fires the
 * matching RecyclerView notification so the view stays in step. A separate map of position to
 * checked flag is set to false for every index whenever a whole new list is set.
 */
package arpa.ntocctms.wiseluckhingdriver.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表Adapter基类
 *
 * @param <T> 对应列表的bean类型
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Created once in the constructor and never replaced; getDataList hands out this same list, so
     * edits made through it fire no notifications.
     */
    protected List<T> mDataList;
    /**
     * Per-position checked flags keyed by list index, exposed through getMAPList.
     */
    private Map<Integer, Boolean> checkStatus;

    protected Context mContext;
    private LayoutInflater mInflater;

    @SuppressLint("WrongConstant")
    public BaseAdapter(Context context) {
        this.mDataList = new ArrayList<>();
        this.checkStatus = new HashMap<>();
        this.mContext = context;
        // The inflater is fetched once here and reused for every row created in
        // onCreateViewHolder.
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params while leaving
        // RecyclerView to add the view itself.
        View view = mInflater.inflate(getLayoutId(), parent, false);
        return new ViewHolder(view);
    }

    /**
     * 在子类实现，在方法中实现列表Item的适配
     * 使用 holder.getView(id) 获取 id 对应的 View
     *
     * @param holder   Item的Holder
     */
    public abstract void onBindItemHolder(ViewHolder holder, int position);

    /**
     * 重写父类方法，不改变
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind, while a non-empty one goes to the partial-bind
        // overload, which does nothing unless a subclass overrides it.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            onBindItemHolder(holder, position, payloads);
        }
    }

    /**
     * Default no-op for partial updates; override it to apply the payloads sent with
     * notifyItemChanged.
     */
    public void onBindItemHolder(ViewHolder holder, int position, List<Object> payloads) {
    }

    /**
     * 返回列表Item的View的ID，在子类实现
     */
    public abstract int getLayoutId();

    /**
     * 重写父类方法，不改变
     */
    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void setDataList(Collection<T> datas) {
        mDataList.clear();
        mDataList.addAll(datas);
        for (int i = 0; i < mDataList.size(); i++) {
            checkStatus.put(i, false);
        }
        notifyDataSetChanged();
    }

    public Map<Integer, Boolean> getMAPList() {
        return checkStatus;
    }


    public void addAll(Collection<T> datas) {
        // The size before adding is the index of the first new row, e.g. 5 items plus 3 new gives
        // notifyItemRangeInserted(5, 3); nothing is notified when addAll reports no change.
        int sourcesize = mDataList.size();
        if (mDataList.addAll(datas)) {
            notifyItemRangeInserted(sourcesize, datas.size());
        }
    }

    public void remove(int position) {
        mDataList.remove(position);
        notifyItemRemoved(position);
        // After removal the size equals position only when the last row was removed; e.g. removing
        // index 1 of 4 leaves size 3, so rows 1 and 2 are rebound and their position-based
        // bindings stay correct.
        if (position != getDataList().size()) { // 如果移除的是最后一个，忽略
            notifyItemRangeChanged(position, mDataList.size() - position); // 更新被删后面的item
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
