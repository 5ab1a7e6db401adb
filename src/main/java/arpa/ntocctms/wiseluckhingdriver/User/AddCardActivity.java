/*
 * Lets the user add a bank card and see a paged list of their cards, one of which can be made the
 * default. The add form is checked locally, posted to HttpPath.search_card, and then the list is
 * reloaded from page 1. The list comes from a GET on the same path, where page 1 replaces the rows
 * and later pages append. Setting a default sends a PUT to HttpPath.mod_mo and reloads, so the
 * badge moves to the chosen card.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.BankCardBean;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringTestback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.app.BaseAdapter;
import arpa.ntocctms.wiseluckhingdriver.app.ViewHolder;
import arpa.ntocctms.wiseluckhingdriver.utils.AppUtils;
import arpa.ntocctms.wiseluckhingdriver.utils.GsonUtil;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.HashMap;

/**
 * 银行卡：添加银行卡，列出我的银行卡，设置默认卡
 */
public class AddCardActivity extends BaseActivity {
    EditText et_name;
    EditText et_bank;
    EditText et_card;
    /**
     * Empty-state view: shown when page 1 returns no cards, hidden once any records arrive.
     */
    LinearLayout default_img;
    LRecyclerView lRrcyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private CardAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        setTitle("银行卡");
        et_name = findViewById(R.id.et_name);
        et_bank = findViewById(R.id.et_bank);
        et_card = findViewById(R.id.et_card);
        default_img = findViewById(R.id.default_img);
        lRrcyclerView = findViewById(R.id.lRrcyclerView);
        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyBord(AddCardActivity.this);
                String name = et_name.getText().toString().trim();
                String bank = et_bank.getText().toString().trim();
                // Only spaces are removed, so "6222 0000 1234 5678" becomes 16 digits; other
                // whitespace stays and then fails the digit check.
                String card = et_card.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(bank) || TextUtils.isEmpty(card)) {
                    toast("请填写完整");
                } else if (!card.matches("\\d{12,19}")) {
                    toast("请输入正确的银行卡号");
                } else {
                    addCard(name, bank, card);
                }
            }
        });
        // The adapter must exist before initData runs, because the reply writes into mAdapter.
        setAdapter();
        initData();
    }

    public void setAdapter() {
        mAdapter = new CardAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh restarts at page 1 through reload.
                reload();
            }
        });
        lRrcyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is a BaseActivity field shared with reload, and here it moves forward
                // before the next request.
                page++;
                initData();
            }
        });
    }

    /**
     * Clears the no-more flag and restarts at page 1, so the next reply replaces the list; used by
     * refresh, after adding a card and after setting a default.
     */
    private void reload() {
        lRrcyclerView.setNoMore(false);
        page = 1;
        initData();
    }

    private void initData() {
        // A loading indicator is shown for each list request and hidden in both callbacks.
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", pagesize + "");
        OkgoUtils.get(HttpPath.search_card, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String str) {
                loading(false);
                // Page 1 clears the rows before adding, so a refresh replaces the list rather than
                // appending to it.
                if (page == 1) {
                    mAdapter.clear();
                }
                BankCardBean bean = GsonUtil.gsonIntance().gsonToBean(str, BankCardBean.class);
                if (bean.getData().getRecords() != null && bean.getData().getRecords().size() != 0) {
                    default_img.setVisibility(View.GONE);
                    mAdapter.addAll(bean.getData().getRecords());
                    // A short page is the last one. With pagesize 10, a reply of 4 cards stops
                    // load more.
                    if (bean.getData().getRecords().size() < pagesize) {
                        lRrcyclerView.setNoMore(true);
                    }
                } else if (page == 1) {
                    default_img.setVisibility(View.VISIBLE);
                }
                // Ends the refresh or load more state of LRecyclerView after a successful reply.
                lRrcyclerView.refreshComplete(pagesize);
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
            }
        });
    }

    /**
     * 添加银行卡
     */
    private void addCard(String name, String bank, String card) {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("accountName", name);
        map.put("bankName", bank);
        map.put("cardNumber", card);
        // POST goes to the same path that the list reads with GET; the reply arrives as an
        // ErrorBean whose msg is shown on success or failure.
        OkgoUtils.post(HttpPath.search_card, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                loading(false);
                toast(bean.msg);
                // Clears the form so the same card is not sent again, then reloads so the new card
                // appears.
                et_name.setText("");
                et_bank.setText("");
                et_card.setText("");
                reload();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
            }
        });
    }

    /**
     * 设置默认银行卡
     */
    private void setDefault(String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        // A PUT with only the card code; unlike addCard, it shows no loading indicator.
        OkgoUtils.put(HttpPath.mod_mo, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                toast(bean.msg);
                // Reload fetches the list again so the default badge moves to the new card.
                reload();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
            }
        });
    }

    /**
     * Binds each card row: bank, masked number, holder, and either a fixed default badge or a
     * tappable set-default button.
     */
    public class CardAdapter extends BaseAdapter<BankCardBean.DataBean.RecordsBean> {

        public CardAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_bank_card;
        }

        @Override
        public void onBindItemHolder(ViewHolder holder, int position) {
            // final so the click listener below captures this row's card.
            final BankCardBean.DataBean.RecordsBean bean = getDataList().get(position);
            TextView tv_bank = holder.getView(R.id.tv_bank);
            TextView tv_card = holder.getView(R.id.tv_card);
            TextView tv_name = holder.getView(R.id.tv_name);
            TextView tv_default = holder.getView(R.id.tv_default);
            tv_bank.setText(bean.getBankName());
            String number = bean.getCardNumber();
            // Only the last four digits are shown, e.g. "6222000012345678" becomes "**** **** ****
            // 5678"; Math.max keeps substring valid for numbers shorter than four characters,
            // which are shown whole.
            tv_card.setText("**** **** **** " + number.substring(Math.max(0, number.length() - 4)));
            tv_name.setText("持卡人：" + bean.getAccountName());
            // isDefault 1 marks the default card; any other value shows the set-default button.
            if (bean.getIsDefault() == 1) {
                tv_default.setText("默认");
                tv_default.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tv_default.setBackgroundColor(ContextCompat.getColor(mContext, R.color.default_blue));
                // Holders are recycled, so a listener left over from a non-default row is removed
                // here.
                tv_default.setOnClickListener(null);
            } else {
                tv_default.setText("设为默认");
                tv_default.setTextColor(ContextCompat.getColor(mContext, R.color.default_blue));
                tv_default.setBackgroundColor(ContextCompat.getColor(mContext, R.color.page_bg));
                tv_default.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setDefault(bean.getCode());
                    }
                });
            }
        }
    }
}
