/*
 * Collects a repair fee, a free-text description and up to three photos for the repair record
 * named by the "code" intent extra, then reports them to the server. The photo grid is driven by
 * selImageList. The add tile opens a camera-or-gallery dialog that launches the image picker, and
 * other tiles open a preview where images can be deleted; onActivityResult then appends to or
 * replaces the list. Submitting checks the inputs and uploads each photo in turn through
 * updataImage, collecting the returned URLs in netImagesArray. After the last upload, SetData
 * sends the report and finishes with result 7654.
 */
package arpa.ntocctms.wiseluckhingdriver.activity;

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
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
 * 维修上报
 */

public class RepairMaintenanceApplyActivity extends BaseActivity {

    /**
     * Position value that onItemClick treats as the add tile; any other position is taken as an
     * index into the selected images and opens the preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * onActivityResult accepts picker results only when paired with this code, and preview results
     * only with REQUEST_CODE_PREVIEW.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private ImagePickerAdapter adapter;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private int maxImgCount = 3;               //允许选择图片最大数
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edt_price)
    EditText edtPrice;
    @BindView(R.id.edt_detail)
    EditText edtDetail;
    @BindView(R.id.tv_apply)
    TextView tvApply;

    /**
     * Form values are captured on submit and read again by SetData once all uploads finish; code
     * comes from the launching intent.
     */
    String price, details, code;
    /**
     * Holds the most recent list handed back by the picker or the preview; it is used only as a
     * temporary inside onActivityResult.
     */
    ArrayList<ImageItem> images = null;
    /**
     * Server URLs of uploaded photos, in selImageList order. It is emptied after every failure and
     * after a successful submit, so a retry starts from an empty list.
     */
    ArrayList<String> netImagesArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_apply);
        ButterKnife.bind(this);
        // The repair record key that SetData sends back with the report.
        code = getIntent().getStringExtra("code");
        setTitle("维修详情上报");
        initWidget();
    }

    private void initWidget() {
        // Every later change goes through this list and is then pushed to the adapter with
        // setImages.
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
                                switch (position) {
                                    case 0:
                                        // The picker may only add what is still free, e.g. with
                                        // one image already chosen and maxImgCount 3 the limit
                                        // becomes 2.
                                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                        Intent intent = new Intent(RepairMaintenanceApplyActivity.this, ImageGridActivity.class);
                                        // Option 0 (拍照) passes EXTRAS_TAKE_PICKERS so the picker
                                        // starts in camera mode; option 1 (相册) leaves it out and
                                        // shows the gallery.
                                        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
                                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                                        break;
                                    case 1:
                                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                        Intent intent1 = new Intent(RepairMaintenanceApplyActivity.this, ImageGridActivity.class);
                                        startActivityForResult(intent1, REQUEST_CODE_SELECT);
                                        break;
                                }
                            }
                        }, names);
                        break;
                    default:
                        // Tapping an existing image opens the delete-capable preview at that
                        // position with the adapter's current list. The edited list comes back
                        // under REQUEST_CODE_PREVIEW.
                        Intent intentPreview = new Intent(RepairMaintenanceApplyActivity.this, ImagePreviewDelActivity.class);
                        intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                        intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                        intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                        startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                        break;
                }
            }
        });
    }

    /**
     * The dialog is shown only while the activity is not finishing, so no window is attached to a
     * closing activity; it is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended, so earlier picks are kept. Preview results replace the
        // whole list because items may have been deleted there.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    /**
     * Checks the fee, then the detail, then that at least one image exists, stopping at the first
     * empty one with a toast. The fee is checked only for non-empty text, not as a number.
     */
    @OnClick({R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_apply:
                price = edtPrice.getText().toString();
                details = edtDetail.getText().toString();
                if (TextUtils.isEmpty(price)) {
                    toast("请输入维修费用");
                    return;
                }
                if (TextUtils.isEmpty(details)) {
                    toast("请输入维修详情");
                    return;
                }
                if (selImageList.size() < 1) {
                    toast("请上传图片");
                    return;
                }
                // Index 0 starts the upload chain; the report itself is sent from inside the
                // upload callbacks, not here.
                updataImage(0);
                break;
        }
    }

    // uploads the images one after another, then submits the report
    private void updataImage(final int position) {
        // The loading indicator stays on across the whole chain and is switched off only on a
        // failure or when SetData's request returns.
        loading(true);
        OkGo.<String>post(HttpPath.update)
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params("file", new File(selImageList.get(position).path))
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String transform) {
                        try {
                            JSONObject jsonObject = new JSONObject(transform);
                            // The response's data field is kept as the uploaded image's server
                            // URL.
                            String s = jsonObject.getString("data");
                            netImagesArray.add(s);
                            // With three images, positions 0 and 1 recurse to the next index and
                            // position 2 calls SetData, so a complete run yields one URL per
                            // image.
                            if (position == selImageList.size() - 1) {
                                SetData();
                            } else {
                                updataImage(position + 1);
                            }
                        } catch (JSONException e) {
                            // A response that cannot be parsed stops the chain and discards
                            // earlier URLs; unlike a server error, no toast is shown.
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

    /**
     * Sends the report with the captured form values and the uploaded URLs.
     */
    private void SetData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("isReportComplete", "0");
        map.put("code", code);
        map.put("reportCompleteFee", price);
        map.put("reportCompleteDetails", details);
        // Each URL is appended with a trailing comma and the last character is dropped afterwards,
        // e.g. [a, b] gives "a,b"; this relies on the chain having added at least one URL.
        StringBuffer stringBuffer = new StringBuffer();

        for (String imageUrl : netImagesArray) {
            stringBuffer.append(imageUrl + ",");
        }
        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        map.put("reportCompleteImgs", stringBuffer.toString());

        OkgoUtils.put(HttpPath.VehicleRepairApply_Report, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String transform) {
                loading(false);
                netImagesArray.clear();
                // Result 7654 is set only on success, so the caller can tell a submitted report
                // from a back press.
                setResult(7654);
                toast("提交成功");
                finish();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                // On failure the activity stays open with its form and images intact.
                // netImagesArray is emptied, so pressing submit again re-uploads every photo.
                loading(false);
                netImagesArray.clear();
                toast(bean.msg);
            }
        });
    }
}
