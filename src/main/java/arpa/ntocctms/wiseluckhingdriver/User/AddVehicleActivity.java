/*
 * Screen for creating or editing a vehicle-source record made of departure places, destination
 * places, optional through places and free text, sent to HttpPath.search_busyuan by POST for a new
 * record and by PUT when editing. When the intent carries a "beanList" record, onCreate splits its
 * stored name and code strings back into the three ChooceCityBean lists; otherwise the lists start
 * empty. Each list is shown by its own BaseAdapter, each picker appends to one list and refreshes
 * that adapter, and each row's delete button removes from the same list. The province, city and
 * district options come from an asset JSON parsed on a worker thread, and the handler sets
 * isLoaded only after the option lists are filled.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.BusYuanBean;
import arpa.ntocctms.wiseluckhingdriver.Bean.ChooceCityBean;
import arpa.ntocctms.wiseluckhingdriver.Bean.CityModel;
import arpa.ntocctms.wiseluckhingdriver.Bean.DistrictModel;
import arpa.ntocctms.wiseluckhingdriver.Bean.ProvinceModel;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.NotScrollListview;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class AddVehicleActivity extends BaseActivity {

    @BindView(R.id.LL_yinc_tujing)
    LinearLayout LLYincTujing;
    TuJingAdapter tuJingAdapter;
    @BindView(R.id.tv_adds_tujing)
    TextView tvAddsTujing;
    @BindView(R.id.ll_tujing)
    LinearLayout llTujing;
    @BindView(R.id.lv_tujing)
    NotScrollListview lvTujing;
    @BindView(R.id.tv_ck_tujing)
    TextView tvCkTujing;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.edt_count)
    EditText edtCount;
    /**
     * Departure places shown by TAdapter in wareList; each bean holds a display name and a region
     * code, and at least one is required before submitting.
     */
    List<ChooceCityBean> datas;
    @BindView(R.id.wareList)
    NotScrollListview wareList;
    @BindView(R.id.lv)
    NotScrollListview lv;
    @BindView(R.id.back)
    ImageView back;
    TAdapter adapter;
    MuTAdapter adapters;
    /**
     * Destination places shown by MuTAdapter in lv; at least one is required before submitting.
     */
    List<ChooceCityBean> datass;
    /**
     * Through places shown by TuJingAdapter in lvTujing; unlike the other two lists, this one may
     * stay empty.
     */
    List<ChooceCityBean> datasstjd;
    /**
     * Key of the record being edited, sent only by PutData; it stays null for a new record.
     */
    String code;
    BusYuanBean.DataBean.RecordsBean detailbean;
    @BindView(R.id.tv_apply)
    TextView tvApply;

    /**
     * Visibility states of the three collapsible lists: "0" means hidden and "1" shown, and each
     * matching tap in onClick flips the state, the container and its label together.
     */
    String departureViewState = "0";
    String destinationViewState = "0";
    String throughViewState = "0";
    @BindView(R.id.LL_yincang)
    LinearLayout LL_yincang;
    @BindView(R.id.LL_yinc)
    LinearLayout LL_yinc;
    @BindView(R.id.tv_yc)
    TextView tv_yc;
    @BindView(R.id.tv_ck)
    TextView tv_ck;

    /**
     * Non-null once the parse thread has started, so a repeated MSG_LOAD_DATA cannot start a
     * second one.
     */
    private Thread mThread;
    /**
     * Set on the main thread by MSG_LOAD_SUCCESS after the worker has finished filling the option
     * lists; the three add buttons check it before opening a picker.
     */
    private boolean isLoaded;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Parsed province models in the same order as options1Items, so a picker's first and second
     * indices select the same province and city in both structures.
     */
    private List<ProvinceModel> lisdata;

    /**
     * Picker levels: options1Items holds province names, options2Items.get(i) the city names of
     * province i, and options3Items.get(i).get(j) the district names of city j; they are filled
     * only by initProvinceDatas.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * 0 submits a new record through SetData, 1 updates the passed-in record through PutData.
     */
    int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_vehicle);
        ButterKnife.bind(this);
        datas = new ArrayList<>();
        datass = new ArrayList<>();
        datasstjd = new ArrayList<>();

        // An edit launch passes the existing record under "beanList"; a null result means a new
        // record is being added.
        detailbean = (BusYuanBean.DataBean.RecordsBean) getIntent().getSerializableExtra("beanList");
        if (detailbean != null) {
            txtTitle.setText("修改车源");
            flag = 1;
            if (!TextUtils.isEmpty(detailbean.getDepartureCode())) {
                // Names are stored joined by "/" and codes by ",", the same format SetData and
                // PutData build, so position i of both splits describes one place. Example:
                // departure "X/Y" with code "11,22" yields beans (X, 11) and (Y, 22). The loop
                // counts the codes, so the name string must split into at least as many parts.
                String[] departure = detailbean.getDeparture().split("/");
                String[] departureCode = detailbean.getDepartureCode().split(",");
                for (int i = 0; i < departureCode.length; i++) {
                    ChooceCityBean bean = new ChooceCityBean();
                    bean.setName(departure[i]);
                    bean.setCode(departureCode[i]);
                    datas.add(bean);
                }
            }
            if (!TextUtils.isEmpty(detailbean.getDestinationCode())) {
                String[] destination = detailbean.getDestination().split("/");
                String[] destinationCode = detailbean.getDestinationCode().split(",");
                for (int i = 0; i < destinationCode.length; i++) {
                    ChooceCityBean bean = new ChooceCityBean();
                    bean.setName(destination[i]);
                    bean.setCode(destinationCode[i]);
                    datass.add(bean);
                }
            }

            // Through places are optional; an empty throughCode skips decoding and leaves
            // datasstjd empty.
            if (!TextUtils.isEmpty(detailbean.getThroughCode())) {
                String[] through = detailbean.getThrough().split("/");
                String[] throughCode = detailbean.getThroughCode().split(",");
                for (int i = 0; i < throughCode.length; i++) {
                    ChooceCityBean bean = new ChooceCityBean();
                    bean.setName(through[i]);
                    bean.setCode(throughCode[i]);
                    datasstjd.add(bean);
                }
            }
            edtCount.setText(detailbean.getContent());
            code = detailbean.getCode();
        } else {
            flag = 0;
            txtTitle.setText("新增车源");
        }


        // The adapters read the activity's lists directly, so a change to a list shows only after
        // the matching notifyDataSetChanged call.
        adapter = new TAdapter(this);
        adapters = new MuTAdapter(this);
        tuJingAdapter = new TuJingAdapter(this);
        wareList.setAdapter(adapter);
        lv.setAdapter(adapters);
        lvTujing.setAdapter(tuJingAdapter);


        // Loading is started through the handler, which then starts the parsing thread; the pickers
        // open only after it has reported success.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    @OnClick({R.id.back, R.id.tv_add, R.id.tv_adds, R.id.ll_chufa, R.id.ll_mudi, R.id.ll_tujing, R.id.tv_adds_tujing, R.id.tv_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_add:
                // Taps arriving before the province data has loaded are ignored, so no picker
                // opens over empty option lists.
                if (isLoaded) {
                    showPickerView();
                }
                break;
            case R.id.tv_adds:
                if (isLoaded) {
                    showPickerViewmu();
                }
                break;
            case R.id.tv_adds_tujing:
                if (isLoaded) {
                    showPickerViewTjd();
                }
                break;
            case R.id.ll_chufa:
                // Showing the departure list also switches its label to the hide text, and hiding
                // it switches the label back.
                if (departureViewState.equals("0")) {
                    departureViewState = "1";
                    LL_yincang.setVisibility(View.VISIBLE);
                    tv_yc.setText(R.string.vehicle_yincang);
                } else {
                    departureViewState = "0";
                    LL_yincang.setVisibility(View.GONE);
                    tv_yc.setText(R.string.vehicle_chakan);
                }
                break;
            case R.id.ll_mudi:
                if (destinationViewState.equals("0")) {
                    destinationViewState = "1";
                    LL_yinc.setVisibility(View.VISIBLE);
                    tv_ck.setText(R.string.vob_yincang);
                } else {
                    destinationViewState = "0";
                    LL_yinc.setVisibility(View.GONE);
                    tv_ck.setText(R.string.vob_chakan);
                }
                break;
            case R.id.ll_tujing:
                if (throughViewState.equals("0")) {
                    throughViewState = "1";
                    LLYincTujing.setVisibility(View.VISIBLE);
                    tvCkTujing.setText("点击隐藏途径地列表");
                } else {
                    throughViewState = "0";
                    LLYincTujing.setVisibility(View.GONE);
                    tvCkTujing.setText("点击查看途径地列表");
                }
                break;
            case R.id.tv_apply:
                // These checks also give SetData and PutData at least one trailing separator to
                // delete from the departure and destination buffers.
                if (datas.size() == 0) {
                    toast("请添加出发地");
                    return;
                }
                if (datass.size() == 0) {
                    toast("请添加目的地");
                    return;
                }
                loading(true);
                // Disabled so a second tap cannot send a duplicate request; only the error
                // callback enables it again, since a successful request finishes the screen.
                tvApply.setClickable(false);
                if (flag == 0) {
                    SetData();
                } else {
                    PutData();
                }

                break;
        }
    }

    /**
     * Builds the POST body by joining names with "/" and codes with ",". Example: departures A
     * (code 1) and B (code 2) append "A/B/" and "1,2,", and dropping the last character gives
     * "A/B" and "1,2".
     */
    private void SetData() {
        StringBuffer departure = new StringBuffer();
        StringBuffer departureCode = new StringBuffer();
        for (int i = 0; i < datas.size(); i++) {
            departure.append(datas.get(i).getName() + "/");
            departureCode.append(datas.get(i).getCode() + ",");
        }
        // On an empty buffer deleteCharAt throws StringIndexOutOfBoundsException, so this step
        // relies on onClick having checked that datas is not empty.
        departure.deleteCharAt(departure.length() - 1);
        departureCode.deleteCharAt(departureCode.length() - 1);


        StringBuffer destination = new StringBuffer();
        StringBuffer destinationCode = new StringBuffer();
        for (int i = 0; i < datass.size(); i++) {
            destination.append(datass.get(i).getName() + "/");
            destinationCode.append(datass.get(i).getCode() + ",");
        }
        destination.deleteCharAt(destination.length() - 1);
        destinationCode.deleteCharAt(destinationCode.length() - 1);


        HashMap<String, String> mapBus = new HashMap<>();
        mapBus.put("content", edtCount.getText().toString());
        mapBus.put("destinationCode", destinationCode.toString());
        mapBus.put("destination", destination.toString());
        mapBus.put("departure", departure.toString());
        mapBus.put("departureCode", departureCode.toString());
        // The two through keys are added only when at least one through place exists; otherwise
        // the request carries neither of them.
        if (datasstjd.size() > 0) {
            StringBuffer throughCodetjd = new StringBuffer();
            StringBuffer throughtjd = new StringBuffer();
            for (int i = 0; i < datasstjd.size(); i++) {
                throughCodetjd.append(datasstjd.get(i).getCode() + ",");
                throughtjd.append(datasstjd.get(i).getName() + "/");
            }
            throughtjd.deleteCharAt(throughtjd.length() - 1);
            throughCodetjd.deleteCharAt(throughCodetjd.length() - 1);
            mapBus.put("throughCode", throughCodetjd.toString());
            mapBus.put("through", throughtjd.toString());
        }
        // On success the loader hides, a result code is set for the caller and the screen closes;
        // on error the loader hides, the submit button is enabled again and the server's message
        // is shown.
        OkgoUtils.post(HttpPath.search_busyuan, mapBus, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                loading(false);
                setResult(7654);
                toast("提交成功");
                finish();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                tvApply.setClickable(true);
                toast(errorBean.msg);
            }
        });
    }

    /**
     * Sends the same body as SetData plus the record's code, using PUT on the same path.
     */
    private void PutData() {
        StringBuffer departure = new StringBuffer();
        StringBuffer departureCode = new StringBuffer();
        for (int i = 0; i < datas.size(); i++) {
            departure.append(datas.get(i).getName() + "/");
            departureCode.append(datas.get(i).getCode() + ",");
        }
        departure.deleteCharAt(departure.length() - 1);
        departureCode.deleteCharAt(departureCode.length() - 1);


        StringBuffer destination = new StringBuffer();
        StringBuffer destinationCode = new StringBuffer();
        for (int i = 0; i < datass.size(); i++) {
            destination.append(datass.get(i).getName() + "/");
            destinationCode.append(datass.get(i).getCode() + ",");
        }
        destination.deleteCharAt(destination.length() - 1);
        destinationCode.deleteCharAt(destinationCode.length() - 1);


        HashMap<String, String> mapBus = new HashMap<>();
        mapBus.put("code", code);
        mapBus.put("content", edtCount.getText().toString());
        mapBus.put("destinationCode", destinationCode.toString());
        mapBus.put("destination", destination.toString());
        mapBus.put("departure", departure.toString());
        mapBus.put("departureCode", departureCode.toString());
        if (datasstjd.size() > 0) {
            StringBuffer throughCodetjd = new StringBuffer();
            StringBuffer throughtjd = new StringBuffer();
            for (int i = 0; i < datasstjd.size(); i++) {
                throughCodetjd.append(datasstjd.get(i).getCode() + ",");
                throughtjd.append(datasstjd.get(i).getName() + "/");
            }
            throughtjd.deleteCharAt(throughtjd.length() - 1);
            throughCodetjd.deleteCharAt(throughCodetjd.length() - 1);
            mapBus.put("throughCode", throughCodetjd.toString());
            mapBus.put("through", throughtjd.toString());
        }

        OkgoUtils.put(HttpPath.search_busyuan, mapBus, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                loading(false);
                setResult(7654);
                toast("提交成功");
                finish();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                tvApply.setClickable(true);
                toast(errorBean.msg);
            }
        });
    }

    /**
     * Adds one through place. The name is the province, city and district joined with no
     * separator, and the code is the district's zipcode (the city's code when it has none).
     */
    private void showPickerViewTjd() {
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1)
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);

                ChooceCityBean bean = new ChooceCityBean();
                // For a city with no districts, options3 holds only a placeholder "", and the
                // city's own code stands in for the district's.
                CityModel city = lisdata.get(options1).getCityList().get(option2);
                bean.setCode(city.getDistrictList() == null || city.getDistrictList().isEmpty() ? city.getCode() : city.getDistrictList().get(options3).getZipcode());
                bean.setName(tx);
                datasstjd.add(bean);
                tuJingAdapter.notifyDataSetChanged();
            }
        }).setTitleText("").setContentTextSize(20).build();
        // The option lists are set after building and before show, so the wheels have their data
        // when displayed.
        pvCustomOptions.setPicker(options1Items, options2Items, options3Items);
        pvCustomOptions.show();
    }

    /**
     * Adds one destination place, built the same way as in showPickerViewTjd.
     */
    private void showPickerViewmu() {
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1)
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);

                ChooceCityBean bean = new ChooceCityBean();
                // The city is looked up in lisdata with the same indices used for the displayed
                // text, which matches because both structures were built in one loop in the same
                // order.
                CityModel city = lisdata.get(options1).getCityList().get(option2);
                bean.setCode(city.getDistrictList() == null || city.getDistrictList().isEmpty() ? city.getCode() : city.getDistrictList().get(options3).getZipcode());
                bean.setName(tx);
                datass.add(bean);
                adapters.notifyDataSetChanged();
            }
        }).setTitleText("").setContentTextSize(20).build();
        pvCustomOptions.setPicker(options1Items, options2Items, options3Items);
        pvCustomOptions.show();
    }

    /**
     * Adds one departure place, built the same way as in showPickerViewTjd.
     */
    private void showPickerView() {
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1)
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);

                ChooceCityBean bean = new ChooceCityBean();
                CityModel city = lisdata.get(options1).getCityList().get(option2);
                bean.setCode(city.getDistrictList() == null || city.getDistrictList().isEmpty() ? city.getCode() : city.getDistrictList().get(options3).getZipcode());
                bean.setName(tx);
                datas.add(bean);
                adapter.notifyDataSetChanged();
            }
        }).setTitleText("").setContentTextSize(20).build();
        pvCustomOptions.setPicker(options1Items, options2Items, options3Items);
        pvCustomOptions.show();
    }


    /**
     * Lists datasstjd with one delete button per row; MuTAdapter and TAdapter below repeat this
     * pattern over datass and datas.
     */
    class TuJingAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mInflater;

        public TuJingAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the view shows no rows instead of failing.
            return datasstjd == null ? 0 : datasstjd.size();
        }

        @Override
        public Object getItem(int position) {
            return datasstjd.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A recycled row brings its holder in the tag, so views are looked up only when a new
            // row is inflated.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.item_address, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            holder.addcode.setText(datasstjd.get(position).getName());
            // The listener is replaced on every bind, so a recycled row deletes the position it
            // currently shows, not the one it was first created for.
            holder.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    datasstjd.remove(position);
                    // Refreshing makes getView run again, so the rows after the removed one get
                    // listeners with their shifted positions.
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.addcode)
            TextView addcode;
            @BindView(R.id.btn_delete)
            ImageView btn_delete;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * Same row and delete handling as TuJingAdapter, but over datass, the destination list.
     */
    class MuTAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mInflater;

        public MuTAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return datass == null ? 0 : datass.size();
        }

        @Override
        public Object getItem(int position) {
            return datass.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.item_address, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            holder.addcode.setText(datass.get(position).getName());
            holder.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    datass.remove(position);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.addcode)
            TextView addcode;
            @BindView(R.id.btn_delete)
            ImageView btn_delete;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * Same row and delete handling as TuJingAdapter, but over datas, the departure list.
     */
    class TAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mInflater;

        public TAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return datas == null ? 0 : datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.item_address, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            holder.addcode.setText(datas.get(position).getName());
            holder.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    datas.remove(position);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.addcode)
            TextView addcode;
            @BindView(R.id.btn_delete)
            ImageView btn_delete;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * MSG_LOAD_DATA starts the parser and MSG_LOAD_SUCCESS lets the pickers open; the failed
     * message is sent but nothing acts on it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Only the first MSG_LOAD_DATA starts a thread; later ones find mThread set
                    // and do nothing.
                    if (mThread == null) {
                        mThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initProvinceDatas();
                            }
                        });
                        mThread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    // Runs on the main thread after the worker has posted its final message, so
                    // the pickers only read lists that are complete.
                    isLoaded = true;
                    break;
            }
        }
    };


    /**
     * 解析省市区的Json数据
     */
    private void initProvinceDatas() {
        AssetManager asset = getAssets();
        try {
            // The whole asset is read into one string, and parseData turns each element of its
            // top-level array into a ProvinceModel.
            String jsonData = getJson(AddVehicleActivity.this, "provinlist.json");
            lisdata = parseData(jsonData);
            // One pass over the provinces builds all three picker levels, so index i in each level
            // always refers to province i of lisdata.
            for (int i = 0; i < lisdata.size(); i++) {
                options1Items.add(lisdata.get(i).getName());
                ArrayList<String> provinceCities = new ArrayList<>();
                ArrayList<ArrayList<String>> provinceDistricts = new ArrayList<>();
                for (int j = 0; j < lisdata.get(i).getCityList().size(); j++) {
                    provinceCities.add(lisdata.get(i).getCityList().get(j).getName());
                    ArrayList<String> cityDistricts = new ArrayList<>();
                    if (lisdata.get(i).getCityList().get(j).getDistrictList() == null || lisdata.get(i).getCityList().get(j).getDistrictList().size() == 0) {
                        // A city without districts gets one "" entry so the third wheel still has
                        // index 0 to select; the pickers then use the city's own code for that
                        // choice.
                        cityDistricts.add("");
                    } else {
                        for (int k = 0; k < lisdata.get(i).getCityList().get(j).getDistrictList().size(); k++) {
                            cityDistricts.add(lisdata.get(i).getCityList().get(j).getDistrictList().get(k).getName());
                        }
                    }
                    provinceDistricts.add(cityDistricts);
                }
                options2Items.add(provinceCities);
                options3Items.add(provinceDistricts);

            }
            // Reached only if the loops complete; any exception skips it, leaving isLoaded false
            // so the add buttons stay inactive for the life of this screen.
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 读取Assets下的文件
     */
    public String getJson(Context context, String fileName) {
        // readLine strips line breaks, so the lines are joined directly; on IOException the text
        // read so far, possibly empty, is returned.
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line = "";
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    /**
     * Parses the text as a JSON array and maps each element to ProvinceModel with Gson. On any
     * error it posts MSG_LOAD_FAILED and returns the models parsed before the error, possibly
     * none; initProvinceDatas then builds options from that shorter list and still posts success.
     */
    public ArrayList<ProvinceModel> parseData(String result) {
        ArrayList<ProvinceModel> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object, and the
                // resulting exception ends the loop in the catch below.
                ProvinceModel entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceModel.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
    }
}
