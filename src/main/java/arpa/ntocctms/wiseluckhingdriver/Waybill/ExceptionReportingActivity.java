package arpa.ntocctms.wiseluckhingdriver.Waybill;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.UploadsImage.ImagePickerAdapter;
import arpa.ntocctms.wiseluckhingdriver.UploadsImage.SelectDialog;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringTestback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.AppUtils;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运输异常上报：填写异常描述，可附最多 3 张照片，成功后返回 8877 让运单列表刷新
 */
public class ExceptionReportingActivity extends BaseActivity {

    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private ImagePickerAdapter adapter;
    private ArrayList<ImageItem> selImageList;
    private int maxImgCount = 3;

    RecyclerView recyclerView;
    EditText etAbnormal;
    TextView tvSubmit;

    String bar, remark;
    ArrayList<String> netImagesArray = new ArrayList<>();

    /** 运单投诉（TousuActivity）与本页同一流程，只换这几项 */
    protected int layout = R.layout.activity_exception_reporting;
    protected String title = "运输异常上报";
    protected String emptyMessage = "请输入异常描述";
    protected String url = HttpPath.transportAbnormal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        setTitle(title);
        bar = getIntent().getStringExtra("bar");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        etAbnormal = (EditText) findViewById(R.id.et_abnormal);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        initWidget();
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void initWidget() {
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case IMAGE_ITEM_ADD:
                        List<String> names = new ArrayList<>();
                        names.add("拍照");
                        names.add("相册");
                        showDialog(new SelectDialog.SelectDialogListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                Intent intent = new Intent(ExceptionReportingActivity.this, ImageGridActivity.class);
                                if (position == 0) {
                                    intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
                                }
                                startActivityForResult(intent, REQUEST_CODE_SELECT);
                            }
                        }, names);
                        break;
                    default:
                        Intent intentPreview = new Intent(ExceptionReportingActivity.this, ImagePreviewDelActivity.class);
                        intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                        intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                        intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                        startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                        break;
                }
            }
        });
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    private void submit() {
        AppUtils.hideKeyBord(this);
        remark = etAbnormal.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            toast(emptyMessage);
            return;
        }
        netImagesArray.clear();
        // 照片可不传，没有照片时直接提交
        if (selImageList.size() < 1) {
            loading(true);
            SetData();
        } else {
            updataImage(0);
        }
    }

    // 逐张上传照片，全部上传后提交
    private void updataImage(final int position) {
        loading(true);
        OkGo.<String>post(HttpPath.update)
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params("file", new File(selImageList.get(position).path))
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String transform) {
                        try {
                            JSONObject jsonObject = new JSONObject(transform);
                            netImagesArray.add(jsonObject.getString("data"));
                            if (position == selImageList.size() - 1) {
                                SetData();
                            } else {
                                updataImage(position + 1);
                            }
                        } catch (JSONException e) {
                            netImagesArray.clear();
                            e.printStackTrace();
                            loading(false);
                        }
                    }

                    @Override
                    public void onTransformError(ErrorBean bean) {
                        netImagesArray.clear();
                        loading(false);
                        toast(bean.msg);
                    }
                });
    }

    private void SetData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderDetailCode", bar);
        map.put("abnormalRemark", remark);
        map.put("imageUrl", TextUtils.join(",", netImagesArray));
        OkgoUtils.post(url, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                loading(false);
                netImagesArray.clear();
                toast(errorBean.msg);
                setResult(8877);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                netImagesArray.clear();
                toast(errorBean.msg);
            }
        });
    }
}
