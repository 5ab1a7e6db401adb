/*
 * Base for waybill forms with up to three photos. initWidget builds a three-column grid: the add
 * cell opens the camera or album, and a photo cell opens a preview that can delete photos.
 * onActivityResult keeps selImageList in step with both screens. upload posts the photos one at a
 * time and collects their server addresses in netImagesArray. SetData then joins those addresses
 * with the subclass's putParams fields and posts to url(). A subclass must call initWidget after
 * setContentView and before upload.
 */
package arpa.ntocctms.wiseluckhingdriver.Waybill;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.UploadsImage.ImagePickerAdapter;
import arpa.ntocctms.wiseluckhingdriver.UploadsImage.SelectDialog;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringTestback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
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
 * 带照片的运单表单（装卸货确认、异常上报、投诉）：照片九宫格、选图和预览、逐张上传照片后提交，
 * 成功后返回 8877 让运单列表刷新
 */
public abstract class PhotoFormActivity extends BaseActivity {

    /**
     * Position the adapter reports for the add cell, kept apart from real photo indices, which
     * start at 0.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private ImagePickerAdapter adapter;
    /**
     * Passed to the adapter when it is built and handed back through setImages after every change.
     */
    protected ArrayList<ImageItem> selImageList;
    /**
     * Also limits each picker session. For example, with 1 photo already chosen, the album allows
     * 2 more.
     */
    private int maxImgCount = 3;

    RecyclerView recyclerView;
    /**
     * Server addresses of photos uploaded in the current attempt, in upload order. It is emptied
     * at the start, on any failure and after submitting, so a retry never sends old addresses.
     */
    ArrayList<String> netImagesArray = new ArrayList<>();

    /** 提交地址 */
    protected abstract String url();

    /** 除照片外要提交的参数 */
    protected abstract void putParams(HashMap<String, String> map);

    protected void initWidget() {
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        recyclerView = findViewById(R.id.recyclerView);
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
                                // The limit is recomputed from what is already chosen, so a new
                                // pick cannot push the total past maxImgCount.
                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                Intent intent = new Intent(PhotoFormActivity.this, ImageGridActivity.class);
                                // Item 0 of the names list is 拍照, which opens the camera directly;
                                // item 1 opens the album grid.
                                if (position == 0) {
                                    intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
                                }
                                startActivityForResult(intent, REQUEST_CODE_SELECT);
                            }
                        }, names);
                        break;
                    default:
                        Intent intentPreview = new Intent(PhotoFormActivity.this, ImagePreviewDelActivity.class);
                        // The preview gets the current list and the tapped index. EXTRA_FROM_ITEMS
                        // makes it return the remaining list with RESULT_CODE_BACK.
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
        // Skips show when the activity is finishing, since the dialog could not attach to a window
        // that is going away.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns RESULT_CODE_ITEMS with new picks, which are appended. The preview
        // returns RESULT_CODE_BACK with the whole remaining list, which replaces the selection so
        // that deletions take effect.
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

    /** 有照片时先逐张上传，没有照片时直接提交 */
    protected void upload() {
        // Clears addresses left over from an earlier failed attempt before starting again.
        netImagesArray.clear();
        // With no photos, SetData runs at once and imageUrl is sent as an empty string.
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
        // Each photo is posted as the multipart field "file", with the deviceId stored in
        // preferences (empty if unset) as a header.
        OkGo.<String>post(HttpPath.update)
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params("file", new File(selImageList.get(position).path))
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String transform) {
                        try {
                            JSONObject jsonObject = new JSONObject(transform);
                            // The reply's "data" field holds the stored photo's address.
                            netImagesArray.add(jsonObject.getString("data"));
                            // The chain runs one photo at a time. With 3 photos, it uploads 0,
                            // then 1, then 2, and only after 2 succeeds does SetData run, so the
                            // addresses stay in photo order.
                            if (position == selImageList.size() - 1) {
                                SetData();
                            } else {
                                updataImage(position + 1);
                            }
                        } catch (JSONException e) {
                            // A reply that is not the expected JSON stops the chain; submitting
                            // again restarts from photo 0.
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
        // Subclass fields go in first; imageUrl is added after them, so the photo list always
        // comes from this class.
        putParams(map);
        // For example, addresses a and b are sent as "a,b".
        map.put("imageUrl", TextUtils.join(",", netImagesArray));
        OkgoUtils.post(url(), map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                loading(false);
                netImagesArray.clear();
                toast(errorBean.msg);
                // Result 8877 tells the screen that opened this form to reload its waybills.
                setResult(8877);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                netImagesArray.clear();
                // The form stays open so the user can retry, and the photos re-upload from the
                // first one.
                toast(errorBean.msg);
            }
        });
    }
}
