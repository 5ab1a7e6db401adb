/*
 * Lets the user pick goods types in two steps and hands the choice back to the caller. On resume,
 * when logged in, it requests the top-level types and shows them in a four-column RecyclerView.
 * Tapping one marks it red, asks the server for its sub types and shows them in a GridView through
 * a fresh ErGoodAdapter. Tapping a sub type checks it and joins the codes and names of all checked
 * cells with commas. It then returns them as the code and name extras with RESULT_OK and closes.
 * The outer lists beanList, subTypeList and goodsCodes are shared by both adapters and by the
 * reply handlers.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import arpa.ntocctms.wiseluckhingdriver.Bean.GoodsBean;
import arpa.ntocctms.wiseluckhingdriver.Interface.BaseRecyclerViewHolder;
import arpa.ntocctms.wiseluckhingdriver.Interface.OnItemClickListener;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.GsonUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchGoodActivity extends BaseActivity {

    @BindView(R.id.wareList)
    RecyclerView wareList;
    @BindView(R.id.goodsList)
    GridView goodsList;
    @BindView(R.id.back)
    ImageView back;
    /**
     * GoodAdapter holds this same list object, so refilling it in getData shows up in the adapter
     * without building a new one.
     */
    private List<GoodsBean.DataBean.RecordsBean> beanList = new ArrayList<>(); //大的列表
    /**
     * Sub types of the last tapped top-level type; ErGoodAdapter reads its count, names and
     * checked entries straight from here.
     */
    private List<GoodsBean.DataBean.RecordsBean> subTypeList = new ArrayList<>(); //给小的列表的数据
    GoodAdapter mAdapter;
    /**
     * Kept index-aligned with subTypeList, so the position of a checked grid item maps straight to
     * its code here.
     */
    List<String> goodsCodes = new ArrayList<>();
    ErGoodAdapter Adapter;
    /**
     * The big type last tapped, the only one shown in red; none at first.
     */
    int selectedPosition = -1;
    String[] strs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        // Binding fills wareList, goodsList and back and hooks the back tap to onViewClicked;
        // every later method relies on these fields.
        ButterKnife.bind(this);

    }

    /**
     * Each call builds a new adapter over beanList, replacing the one set on an earlier resume.
     */
    public void setAdapter() {
        mAdapter = new GoodAdapter(this, beanList);
        wareList.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        wareList.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the top-level types are fetched again each time;
        // nothing loads when isLogin is false.
        if (isLogin()) {
            // getData only starts the request; setAdapter then installs mAdapter, which the reply
            // handler notifies once beanList is refilled.
            getData();
            setAdapter();
        }
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        // The fixed parent code goodsBigType asks for the top-level types; initda sends the same
        // request with a tapped type's code instead.
        map.put("parentCode", "goodsBigType");
        OkgoUtils.get(HttpPath.search_goods, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String json) {
                try {
                    JSONObject j = new JSONObject(json);
                    // Parsing into a JSONObject first means a malformed body throws JSONException
                    // and leaves the list as it was.
                    GoodsBean result = GsonUtil.gsonIntance().gsonToBean(j.toString(), GoodsBean.class);
                    if (result != null) {
                        beanList.clear();
                        // Clearing before adding replaces the contents, so refetching on each
                        // resume does not duplicate entries.
                        beanList.addAll(result.getData().getRecords());
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                // On error only the server message is shown; the list keeps whatever it held
                // before.
                toast(errorBean.msg);
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Shows one TextView per top-level type and paints only the cell at selectedPosition red.
     */
    public class GoodAdapter extends RecyclerView.Adapter<GoodAdapter.MyViewHolder> {
        private List<GoodsBean.DataBean.RecordsBean> beanList = new ArrayList<>();
        private Context mContext;
        private OnItemClickListener onItemClickListener;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        public GoodAdapter(Context context, List<GoodsBean.DataBean.RecordsBean> warehouseBeanList) {
            this.mContext = context;
            this.beanList = warehouseBeanList;
        }

        @Override
        public GoodAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.activity_goods, parent, false));
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // The whole-cell listener is attached only when one has been set, and it reads the
            // holder's layout position at tap time rather than the bound position.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, pos);
                    }
                });
            }
            holder.diqu.setText(beanList.get(position).getName());
            // Every bind resets the color, so a recycled cell that was red turns white unless it
            // sits at selectedPosition.
            holder.diqu.setBackgroundColor(getResources().getColor(position == selectedPosition ? R.color.colorred : R.color.white));
            // A tap paints the name red at once, starts loading that type's sub types, swaps in a
            // new grid adapter, records the position and rebinds all cells so the previous pick
            // goes back to white.
            holder.diqu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.diqu.setBackgroundColor(getResources().getColor(R.color.colorred));
                    String code = beanList.get(position).getCode();
                    initda(code);
                    // initda has already emptied the shared lists, so the new grid starts empty
                    // and fills when the reply notifies Adapter.
                    setAdapter2();
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return beanList.size();
        }

        public class MyViewHolder extends BaseRecyclerViewHolder {
            private TextView diqu;

            public MyViewHolder(View itemView) {
                super(itemView);

                diqu = itemView.findViewById(R.id.diqu);
            }
        }
    }

    /**
     * The reply handler in initda notifies whichever adapter is stored in Adapter when the reply
     * arrives.
     */
    private void setAdapter2() {
        Adapter = new ErGoodAdapter(SearchGoodActivity.this);
        goodsList.setAdapter(Adapter);
    }

    private void initda(String s) {
        // Emptying both lists before the request leaves the grid blank while the sub types load.
        subTypeList.clear();
        goodsCodes.clear();
        HashMap<String, String> map = new HashMap<>();
        map.put("parentCode", s);
        OkgoUtils.get(HttpPath.search_goods, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String json) {
                try {
                    JSONObject j = new JSONObject(json);
                    GoodsBean result = GsonUtil.gsonIntance().gsonToBean(j.toString(), GoodsBean.class);
                    if (result != null) {
                        // Replaces both lists, so a reply to an earlier tap is not added to this one.
                        subTypeList.clear();
                        goodsCodes.clear();
                        subTypeList.addAll(result.getData().getRecords());
                        StringBuffer sb = new StringBuffer();
                        // Builds goodsCodes in the same order as subTypeList, one code per item.
                        for (int i = 0; i < subTypeList.size(); i++) {
                            goodsCodes.add(subTypeList.get(i).getCode());
                        }
                        // Notifies the adapter installed by setAdapter2, which redraws the grid
                        // from subTypeList.
                        Adapter.notifyDataSetChanged();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
            }
        });
    }

    /**
     * Draws the sub types from the outer subTypeList and turns a tap into the activity's result;
     * it keeps no list of its own.
     */
    class ErGoodAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context mContext;

        public ErGoodAdapter(Context context) {
            this.mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return subTypeList == null ? 0 : subTypeList.size();
        }

        @Override
        public Object getItem(int position) {
            return subTypeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are simply positions, the same kind of value getListSelectedItemIds returns for
            // indexing goodsCodes and subTypeList.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled cell already carries its holder as its tag; a new cell is inflated and
            // tagged so later reuse skips the lookup.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.activity_goods, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            holder.diqu.setText(subTypeList.get(position).getName());
            holder.diqu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String result;
                    // The tapped name is checked too, beside any cells checked before.
                    goodsList.setItemChecked(position, true);
                    // Checked positions come back in ascending order; with cells 0 and 2 checked
                    // this is [0, 2].
                    long[] pos = ErGoodAdapter.this.getListSelectedItemIds(goodsList);
                    if (pos.length > 0) {
                        StringBuffer sb = new StringBuffer();
                        StringBuffer names = new StringBuffer();
                        // Each part gets a leading comma and substring(1) drops the first one:
                        // with codes A, B, C and cells 0 and 2 checked, sb becomes ",A,C" and the
                        // result "A,C".
                        for (int i = 0; i < pos.length; i++) {
                            sb.append("," + goodsCodes.get((int) pos[i]));
                            names.append("," + subTypeList.get((int) pos[i]).getName());
                        }
                        result = sb.substring(1);
                        // The caller receives the joined codes under code and the joined names
                        // under name, and the screen closes right after.
                        setResult(RESULT_OK, new Intent().putExtra("code", result).putExtra("name", names.substring(1)));
                        finish();
                    } else {
                        // With nothing checked, only the prompt is toasted and the screen stays
                        // open.
                        result = "请至少选择一种货物类型！";
                    }

                    // After a successful pick, the toast shows the joined codes.
                    Toast.makeText(SearchGoodActivity.this, result, Toast.LENGTH_LONG).show();
                    ErGoodAdapter.this.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        //返回此列表中选择项的id组成的long数组
        public long[] getListSelectedItemIds(GridView view) {
            // Scans every cell with isItemChecked and packs the checked positions into the front
            // of an array as long as the grid, with j counting them.
            long[] selectedIds = new long[view.getCount()];
            int j = 0;
            for (int i = 0; i < view.getCount(); i++) {
                //判断某项是否被选中
                if (view.isItemChecked(i)) {
                    selectedIds[j++] = i;
                }
            }
            //创建实际被选中的id数组
            if (j < view.getCount()) {
                // Trims to the j used slots: 5 cells with 1 and 3 checked give [1, 3, 0, 0, 0] and
                // j = 2, so [1, 3] is returned. When every cell is checked, the full array is
                // returned as is. An empty grid yields an empty array.
                long[] newSelectedIds = new long[j];
                System.arraycopy(selectedIds, 0, newSelectedIds, 0, j);
                return newSelectedIds;
            }
            return selectedIds;
        }


        /**
         * Holds the name TextView of one grid cell, filled by ButterKnife when the holder is
         * built.
         */
        class ViewHolder {
            @BindView(R.id.diqu)
            TextView diqu;


            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }


        }
    }
}
