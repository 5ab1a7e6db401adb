/*
 * Lets the user create or edit a record made of departure, destination and through places plus
 * free text, and sends it to the server. When editing, onCreate fills three selection lists from
 * the record passed in the intent. It then posts MSG_LOAD_DATA so the handler starts one
 * background thread that parses a province/city/district JSON asset into lisdata and the three
 * picker option lists. Only after that thread posts MSG_LOAD_SUCCESS do the three region rows open
 * a picker, and each selection replaces one list. On submit, the lists are joined into name and
 * code strings and sent by POST for a new record or by PUT with the record code for an edit. The
 * screen closes with result 7654 on success.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.BusYuanBean;
import arpa.ntocctms.wiseluckhingdriver.Bean.ChooceCityBean;
import arpa.ntocctms.wiseluckhingdriver.Bean.CityModel;
import arpa.ntocctms.wiseluckhingdriver.Bean.ProvinceModel;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;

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

/**
 * flag chooses between SetData (0, add) and PutData (1, edit). The three ChooceCityBean lists, not
 * the TextViews, are what gets submitted; the TextViews only show the chosen text.
 */
public class AddNewVehicleActivity extends BaseActivity {


    @BindView(R.id.tv_ck_tujing)
    TextView tvCkTujing;
    @BindView(R.id.ll_tujing)
    LinearLayout llTujing;
    @BindView(R.id.edt_count)
    EditText edtCount;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_yc)
    TextView tvYc;
    @BindView(R.id.tv_ck)
    TextView tvCk;


    /**
     * Non-null only when the intent carried a "beanList" extra; its fields prefill the form and
     * its code is kept for the PUT.
     */
    BusYuanBean.DataBean.RecordsBean detailbean;
    /**
     * datas holds departure entries, datass destination entries and datasstjd through entries. A
     * picker selection leaves exactly one entry, while edit mode may load several from the stored
     * strings.
     */
    List<ChooceCityBean> datas;
    List<ChooceCityBean> datass;
    List<ChooceCityBean> datasstjd;
    /**
     * Region tree written by the background thread; picker callbacks read it only after isLoaded
     * is true, because the rows ignore taps until then.
     */
    private List<ProvinceModel> lisdata;

    /**
     * Identifier of the edited record, sent as "code" by PutData; it is assigned only in edit
     * mode.
     */
    String code;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_add_new_vehicle);
        ButterKnife.bind(this);


        datas = new ArrayList<>();
        datass = new ArrayList<>();
        datasstjd = new ArrayList<>();


        // getSerializableExtra gives null when no extra was passed, which selects add mode below.
        detailbean = (BusYuanBean.DataBean.RecordsBean) getIntent().getSerializableExtra("beanList");
        if (detailbean != null) {
            txtTitle.setText("修改车源");

            flag = 1;

            // A section is prefilled only when its code string is non-empty; otherwise its list
            // stays empty and submit will ask for it.
            if (!TextUtils.isEmpty(detailbean.getDepartureCode())) {
                tvYc.setText(detailbean.getDeparture());

                String dp = detailbean.getDeparture();
                String dpc = detailbean.getDepartureCode();
                // Names are stored joined by "/" and codes by ",", and the i-th name pairs with
                // the i-th code. For example, departure "A/B" with code "11,12" gives entries
                // (A,11) and (B,12). The loop runs over the code count, so the name string must
                // split into at least as many parts.
                String[] dparray = dp.split("/");
                String[] dpcarray = dpc.split(",");


                for (int i = 0; i < dpcarray.length; i++) {
                    ChooceCityBean chooceCityBean = new ChooceCityBean();

                    chooceCityBean.setName(dparray[i]);
                    chooceCityBean.setCode(dpcarray[i]);

                    datas.add(chooceCityBean);
                }
            }

            if (!TextUtils.isEmpty(detailbean.getDestinationCode())) {


                tvCk.setText(detailbean.getDestination());
                String dp1 = detailbean.getDestination();
                String dpc1 = detailbean.getDestinationCode();
                String[] dparray1 = dp1.split("/");
                String[] dpcarray1 = dpc1.split(",");


                for (int i = 0; i < dpcarray1.length; i++) {
                    ChooceCityBean chooceCityBean1 = new ChooceCityBean();

                    chooceCityBean1.setName(dparray1[i]);
                    chooceCityBean1.setCode(dpcarray1[i]);

                    datass.add(chooceCityBean1);
                }


            }


            // Through places use the same name/code pairing as departure and destination.
            if (!TextUtils.isEmpty(detailbean.getThroughCode())) {

                tvCkTujing.setText(detailbean.getThrough());
                String dp2 = detailbean.getThrough();
                String dpc2 = detailbean.getThroughCode();
                String[] dparray2 = dp2.split("/");
                String[] dpcarray2 = dpc2.split(",");


                for (int i = 0; i < dpcarray2.length; i++) {
                    ChooceCityBean chooceCityBean2 = new ChooceCityBean();

                    chooceCityBean2.setName(dparray2[i]);
                    chooceCityBean2.setCode(dpcarray2[i]);

                    datasstjd.add(chooceCityBean2);
                }


            }


            edtCount.setText(detailbean.getContent());


            code = detailbean.getCode();

        } else {
            txtTitle.setText("新增车源");
            flag = 0;
        }


        // Parsing is started through the handler; it creates the worker thread only if none exists
        // yet.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }


    @OnClick({R.id.ll_chufa, R.id.ll_mudi, R.id.ll_tujing, R.id.tv_apply, R.id.back})
    public void onClick(View view) {
        // Submit checks departure, destination and through in that order and stops at the first
        // empty list with a toast. Picker rows do nothing until the region data has loaded.
        switch (view.getId()) {
            case R.id.tv_apply:
                if (datas.size() == 0) {
                    toast("请添加出发地");
                    break;
                }

                if (datass.size() == 0) {
                    toast("请添加目的地");
                    break;
                }

                if (datasstjd.size() == 0) {
                    toast("请添加途径地");
                    break;
                }

                loading(true);
                // Disabled so a second tap cannot send a second request. It is re-enabled only in
                // the error callbacks, because success finishes the activity.
                tvApply.setClickable(false);
                if (flag == 0)
                    SetData();
                else
                    PutData();


                break;
            case R.id.ll_chufa:
                if (isLoaded) {
                    showPickerView();
                }
                break;
            case R.id.ll_mudi:
                if (isLoaded) {
                    showPickerViewmu();
                }
                break;

            case R.id.back:
                finish();
                break;
            case R.id.ll_tujing:
                if (isLoaded) {
                    showPickerViewTjd();
                }
                break;


        }
    }


    /**
     * Builds the POST body from the three lists. Each list is joined twice, names with "/" and
     * codes with ",", and the trailing separator is dropped, so entries (A,11),(B,12) give "A/B"
     * and "11,12". Callers must ensure the lists are non-empty, because deleteCharAt on an empty
     * buffer throws.
     */
    private void SetData() {


        StringBuffer stringBuffer = new StringBuffer();
        StringBuffer stringBuffer1 = new StringBuffer();


        for (int i = 0; i < datas.size(); i++) {
            stringBuffer.append(datas.get(i).getName() + "/");
            stringBuffer1.append(datas.get(i).getCode() + ",");
        }

        // Removes the separator appended after the last entry.
        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        stringBuffer1.deleteCharAt(stringBuffer1.length() - 1);


        StringBuffer stringBuffer4 = new StringBuffer();
        StringBuffer stringBuffer5 = new StringBuffer();
        for (int i = 0; i < datass.size(); i++) {
            stringBuffer4.append(datass.get(i).getName() + "/");
            stringBuffer5.append(datass.get(i).getCode() + ",");
        }
        stringBuffer4.deleteCharAt(stringBuffer4.length() - 1);
        stringBuffer5.deleteCharAt(stringBuffer5.length() - 1);


        HashMap<String, String> params = new HashMap<>();
        params.put("content", edtCount.getText().toString());
        params.put("destinationCode", stringBuffer5.toString());
        params.put("destination", stringBuffer4.toString());
        params.put("departure", stringBuffer.toString());
        params.put("departureCode", stringBuffer1.toString());


        // throughCode and through are added only when through entries exist; onClick already
        // requires at least one.
        if (datasstjd.size() > 0) {

            StringBuffer stringBuffer8 = new StringBuffer();
            StringBuffer stringBuffer9 = new StringBuffer();
            for (int i = 0; i < datasstjd.size(); i++) {
                stringBuffer8.append(datasstjd.get(i).getCode() + ",");
                stringBuffer9.append(datasstjd.get(i).getName() + "/");
            }
            stringBuffer9.deleteCharAt(stringBuffer9.length() - 1);
            stringBuffer8.deleteCharAt(stringBuffer8.length() - 1);


            params.put("throughCode", stringBuffer8.toString());
            params.put("through", stringBuffer9.toString());

        }


        // On success it ends the loading state, returns result 7654 to the caller and closes; on
        // failure it restores the submit button and shows the error's message.
        OkgoUtils.post(HttpPath.search_busyuan, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String result) {
                loading(false);
                setResult(7654);
                toast("提交成功");
                finish();
            }

            @Override
            public void onTransformError(ErrorBean err) {
                loading(false);
                tvApply.setClickable(true);
                toast(err.msg);
            }
        });

    }


    /**
     * Joins the lists the same way as SetData, but also sends the edited record's code and uses
     * PUT on the same path.
     */
    private void PutData() {
        StringBuffer stringBuffer = new StringBuffer();
        StringBuffer stringBuffer1 = new StringBuffer();

        for (int i = 0; i < datas.size(); i++) {
            stringBuffer.append(datas.get(i).getName() + "/");
            stringBuffer1.append(datas.get(i).getCode() + ",");

        }

        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        stringBuffer1.deleteCharAt(stringBuffer1.length() - 1);


        StringBuffer stringBuffer4 = new StringBuffer();
        StringBuffer stringBuffer5 = new StringBuffer();
        for (int i = 0; i < datass.size(); i++) {
            stringBuffer4.append(datass.get(i).getName() + "/");
            stringBuffer5.append(datass.get(i).getCode() + ",");
        }
        stringBuffer4.deleteCharAt(stringBuffer4.length() - 1);
        stringBuffer5.deleteCharAt(stringBuffer5.length() - 1);


        HashMap<String, String> params = new HashMap<>();
        // code comes from the record read in onCreate; PutData runs only when flag is 1, which is
        // set in the same branch.
        params.put("code", code);
        params.put("content", edtCount.getText().toString());
        params.put("destinationCode", stringBuffer5.toString());
        params.put("destination", stringBuffer4.toString());
        params.put("departure", stringBuffer.toString());
        params.put("departureCode", stringBuffer1.toString());


        if (datasstjd.size() > 0) {

            StringBuffer stringBuffer8 = new StringBuffer();
            StringBuffer stringBuffer9 = new StringBuffer();
            for (int i = 0; i < datasstjd.size(); i++) {
                stringBuffer8.append(datasstjd.get(i).getCode() + ",");
                stringBuffer9.append(datasstjd.get(i).getName() + "/");
            }
            stringBuffer9.deleteCharAt(stringBuffer9.length() - 1);
            stringBuffer8.deleteCharAt(stringBuffer8.length() - 1);


            params.put("throughCode", stringBuffer8.toString());
            params.put("through", stringBuffer9.toString());

        }


        // Same path as the POST; only the HTTP method separates an update from a create.
        OkgoUtils.put(HttpPath.search_busyuan, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String result) {
                loading(false);
                setResult(7654);
                toast("提交成功");
                finish();
            }

            @Override
            public void onTransformError(ErrorBean err) {
                loading(false);
                tvApply.setClickable(true);
                toast(err.msg);
            }
        });
    }


    int flag = 0;


    /**
     * All three pickers share the same option lists. Each selection replaces the list with a
     * single entry named by the concatenated province, city and district text, with the district
     * zip code (or the city's code for a city without districts) as its code.
     */
    private void showPickerViewTjd() {
        // A new picker is built on every tap and fed the shared option lists.
        OptionsPickerView options = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {


            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                // Both the picker indices and lisdata come from the same parse, so indices line
                // up. A city with no districts has a single "" option but no district entry in
                // lisdata, so the city's own code is used there. The picker opens only after parsing
                // finishes.
                String tx = options1Items.get(options1)
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);


                tvCkTujing.setText(tx);
                // Cleared so the pick replaces, rather than adds to, any entries loaded from an
                // edited record.
                datasstjd.clear();

                ChooceCityBean bean = new ChooceCityBean();
                CityModel city = lisdata.get(options1).getCityList().get(option2);
                bean.setCode(city.getDistrictList() == null || city.getDistrictList().isEmpty() ? city.getCode() : city.getDistrictList().get(options3).getZipcode());
                bean.setName(tx);
                datasstjd.add(bean);
            }
        }).setTitleText("").setContentTextSize(20).build();
        options.setPicker(options1Items, options2Items, options3Items);
        options.show();
    }


    /**
     * Destination picker; it works like the through picker but writes tvCk and datass.
     */
    private void showPickerViewmu() {
        OptionsPickerView options = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                String tx = options1Items.get(options1)
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);

                tvCk.setText(tx);
                datass.clear();

                ChooceCityBean bean = new ChooceCityBean();
                CityModel city = lisdata.get(options1).getCityList().get(option2);
                bean.setCode(city.getDistrictList() == null || city.getDistrictList().isEmpty() ? city.getCode() : city.getDistrictList().get(options3).getZipcode());
                bean.setName(tx);
                datass.add(bean);
            }
        }).setTitleText("").setContentTextSize(20).build();
        options.setPicker(options1Items, options2Items, options3Items);
        options.show();
    }


    /**
     * Departure picker; it works like the through picker but writes tvYc and datas.
     */
    private void showPickerView() {
        OptionsPickerView options = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {


            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                String tx = options1Items.get(options1)
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);

                tvYc.setText(tx);
                datas.clear();

                ChooceCityBean bean = new ChooceCityBean();
                CityModel city = lisdata.get(options1).getCityList().get(option2);
                bean.setCode(city.getDistrictList() == null || city.getDistrictList().isEmpty() ? city.getCode() : city.getDistrictList().get(options3).getZipcode());
                bean.setName(tx);
                datas.add(bean);
            }
        }).setTitleText("").setContentTextSize(20).build();
        options.setPicker(options1Items, options2Items, options3Items);
        options.show();
    }


    /**
     * Parallel lists: options1Items[i] is province i, options2Items[i][j] is city j of it, and
     * options3Items[i][j][k] is district k of that city.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * mThread keeps parsing from starting twice; isLoaded becomes true only when the handler
     * receives MSG_LOAD_SUCCESS.
     */
    private Thread mThread;
    private boolean isLoaded;


    /**
     * Runs on the worker thread and fills the three option lists from lisdata in one pass over
     * provinces, cities and districts.
     */
    private void initProvinceDatas() {
        try {
            try {
                lisdata = parseData(getJson(AddNewVehicleActivity.this, "provinlist.json"));
                for (int i = 0; i < lisdata.size(); i++) {
                    options1Items.add(lisdata.get(i).getName());
                    ArrayList<String> options2Items_01 = new ArrayList<>();
                    ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();
                    for (int j = 0; j < lisdata.get(i).getCityList().size(); j++) {
                        options2Items_01.add(lisdata.get(i).getCityList().get(j).getName());
                        ArrayList<String> options3Items_01_01 = new ArrayList<>();

                        if (null == lisdata.get(i).getCityList().get(j).getDistrictList() || lisdata.get(i).getCityList().get(j).getDistrictList().size() == 0) {
                            // A city with no districts gets one empty option, so every city has a
                            // third-column entry and the picker's index for it is 0.
                            options3Items_01_01.add("");
                        } else {
                            for (int k = 0; k < lisdata.get(i).getCityList().get(j).getDistrictList().size(); k++) {
                                options3Items_01_01.add(lisdata.get(i).getCityList().get(j).getDistrictList().get(k).getName());
                            }
                        }
                        options3Items_01.add(options3Items_01_01);
                    }
                    options2Items.add(options2Items_01);
                    options3Items.add(options3Items_01);
                }
                // Sent even when parsing failed and returned an empty list. Success lets the
                // pickers open; failure is ignored.
                mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
            } catch (RuntimeException e) {
                // An exception while walking the tree, such as a province whose city list is null,
                // skips MSG_LOAD_SUCCESS; isLoaded stays false and the pickers never open.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } finally {
        }

    }

    /**
     * Message codes handled by mHandler.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;


    /**
     * The no-argument Handler is bound to the looper of the thread that creates the activity, so
     * messages posted by the worker thread are handled there. isLoaded is therefore set on the
     * same thread that reads it in onClick.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (mThread == null) {//如果已创建就不再重新创建子线程了
                        mThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initProvinceDatas();
                            }
                        });
                        mThread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };


    /**
     * Reads an asset line by line and joins the lines without newlines, which JSON tolerates. On
     * IOException it returns whatever text was read before the failure.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // try-with-resources closes the reader even when reading fails.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 省份解析
     */
    public ArrayList<ProvinceModel> parseData(String result) {//Gson 解析
        // Each array element is turned back into a string and mapped to a ProvinceModel by Gson.
        // On any failure the provinces parsed so far are returned.
        ArrayList<ProvinceModel> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceModel entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceModel.class);
                detail.add(entity);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Posted from the worker thread; initProvinceDatas still goes on to build the pickers
            // from the partial list.
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

}
