/*
 * Shows the push notifications saved in preferences as a vertical list, and opens a related screen
 * when an item is tapped. onCreate binds the views, then initView reads the JSON stored under
 * "pushbean", copies its message list into dataList, picks between the list and the empty
 * placeholder, and attaches an adapter built on dataList. Pull-to-refresh and load-more are both
 * turned off, so the list only changes when the screen is opened again. A tap is routed by the
 * message's type string and, for some types, by a code taken from its params.
 */
package arpa.ntocctms.wiseluckhingdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import arpa.ntocctms.wiseluckhingdriver.Bean.PushDataBean;
import arpa.ntocctms.wiseluckhingdriver.Bean.PushMessageBean;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.User.HuoYuanDetailActivity;
import arpa.ntocctms.wiseluckhingdriver.User.YunDanActivity;
import arpa.ntocctms.wiseluckhingdriver.Waybill.WaybillActivity;
import arpa.ntocctms.wiseluckhingdriver.adapter.NotificationMessageAdapter;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.GsonUtil;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NotificationMessageActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lay_no_data)
    LinearLayout layNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    NotificationMessageAdapter notificationMessageAdapter;
    /**
     * Messages on screen; filled once in initView from the stored bean and indexed directly by the
     * tapped position.
     */
    private List<PushMessageBean> dataList = new ArrayList<>();
    private PushDataBean mPushBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_listview);
        ButterKnife.bind(this);
        setTitle("消息通知");
        initView();
    }

    private void initView() {
        // When nothing is stored, an empty bean is made instead, so the list check below sees no
        // items and the placeholder shows.
        String json = MyPreferenceManager.getString("pushbean", "");

        if (!TextUtils.isEmpty(json)) {
            mPushBean = GsonUtil.gsonIntance().gsonToBean(json, PushDataBean.class);
        } else {
            mPushBean = new PushDataBean(new ArrayList<>());
        }

        List<PushMessageBean> list = mPushBean.list;
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
        // Visibility is decided only here, from the count at load time; nothing else in this class
        // changes it.
        if (dataList.size() > 0) {
            layNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            layNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        }
        notificationMessageAdapter = new NotificationMessageAdapter(this, dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(notificationMessageAdapter);
        getData();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        // Only the four type strings tested below lead anywhere; a null message or any other type
        // does nothing.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (dataList.get(position) != null && dataList.get(position).getType().equals("114324") && !TextUtils.isEmpty(dataList.get(position).getParams())) {
                    // Params are split on "=" and the second piece is sent as code: "code=A12"
                    // gives "code" and "A12", so "A12" is sent. A value with no "=", or one ending
                    // in "=" such as "code=", gives a single piece because split drops trailing
                    // empty strings, and no screen opens.
                    String code[] = dataList.get(position).getParams().split("=");
                    if (code.length>1){
                        Intent intent = new Intent(NotificationMessageActivity.this, HuoYuanDetailActivity.class);
                        intent.putExtra("code", code[1]);
                        startActivity(intent);
                    }
                } else if (dataList.get(position) != null && dataList.get(position).getType().equals("1007")) {
                    Intent intent = new Intent(NotificationMessageActivity.this, WaybillActivity.class);
                    // Type 1007 opens the waybill screen with flag 6; type 1008 below opens it
                    // with no flag.
                    intent.putExtra("flag", 6);
                    startActivity(intent);
                }else if (dataList.get(position) != null && dataList.get(position).getType().equals("1008")) {
                    Intent intent = new Intent(NotificationMessageActivity.this, WaybillActivity.class);
                    startActivity(intent);
                }else if (dataList.get(position) != null && dataList.get(position).getType().equals("1006") && !TextUtils.isEmpty(dataList.get(position).getParams())) {
                    // Same split and length check as the 114324 case, but the code goes to
                    // YunDanActivity.
                    String code[] = dataList.get(position).getParams().split("=");
                    if (code.length>1){
                        Intent intent = new Intent(NotificationMessageActivity.this, YunDanActivity.class);
                        intent.putExtra("code", code[1]);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void getData() {

    }
}
