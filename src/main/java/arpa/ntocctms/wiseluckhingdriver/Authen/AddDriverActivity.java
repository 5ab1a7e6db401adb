/*
 * Lets the user preview, replace and upload one photo whose kind comes from the "CODE" extra ("0"
 * to "4") and whose current URL, if any, comes from "img". onCreate shows the kind's sample
 * drawable or the remote image. The sure button opens a chooser whose camera or album entries
 * start ImageGridActivity for a result. onActivityResult shows the first picked item and uploads
 * it through updataToImage, which on success returns the server URL and the code to the caller and
 * finishes. code and imageUrl carry state across all these steps.
 */
package arpa.ntocctms.wiseluckhingdriver.Authen;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.UploadsImage.SelectDialog;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.GlideUtils;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.activity.ImgDetailActivity;
import arpa.ntocctms.wiseluckhingdriver.activity.ImgDetailShiliActivity;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.ImageUtils;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddDriverActivity extends BaseActivity {
    @BindView(R.id.img)
    ImageView img;
    /**
     * Kind of photo, read from the "CODE" extra; it selects the sample drawable and is echoed back
     * under "code".
     */
    String code;
    /**
     * True only when onCreate received a non-empty URL; it gates the third chooser option.
     */
    boolean ischaek = false;
    /**
     * Existing image URL, or the server's URL after a successful upload. Null or empty means there
     * is nothing to preview yet.
     */
    String imageUrl;
    @BindView(R.id.txt_shili)
    TextView txtShili;
    @BindView(R.id.tv_bian)
    TextView tvBian;
    @BindView(R.id.sure)
    LinearLayout sure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);
        // code is dereferenced with equals below, so "CODE" must always be present.
        code = getIntent().getStringExtra("CODE");
        imageUrl = getIntent().getStringExtra("img");
        setTitle("照片上传");
        // Each branch shows one of five distinct sample drawables when no URL is given. Otherwise
        // it hides txtShili, relabels tvBian, sets ischaek and loads the URL with xiangji as
        // placeholder. Other codes leave the layout untouched.
        if (code.equals("0")) {
            if (TextUtils.isEmpty(imageUrl)) {
                img.setImageResource(R.mipmap.jiashi_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, imageUrl, R.mipmap.xiangji, img);
            }

        } else if (code.equals("1")) {
            if (TextUtils.isEmpty(imageUrl)) {
                img.setImageResource(R.mipmap.zheng);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, imageUrl, R.mipmap.xiangji, img);
            }

        } else if (code.equals("2")) {
            if (TextUtils.isEmpty(imageUrl)) {
                img.setImageResource(R.mipmap.fan);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, imageUrl, R.mipmap.xiangji, img);
            }

        } else if (code.equals("3")) {
            if (TextUtils.isEmpty(imageUrl)) {
                img.setImageResource(R.mipmap.people_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, imageUrl, R.mipmap.xiangji, img);
            }

        } else if (code.equals("4")) {
            if (TextUtils.isEmpty(imageUrl)) {
                img.setImageResource(R.mipmap.congye_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, imageUrl, R.mipmap.xiangji, img);
            }

        }
    }

    @OnClick({R.id.img, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img:
                // With no image yet the tap opens the sample drawable; otherwise it opens
                // ImgDetailActivity on the single URL at position 0.
                if (TextUtils.isEmpty(imageUrl)) {
                    Intent intent = new Intent(AddDriverActivity.this, ImgDetailShiliActivity.class);
                    // For example, code "2" gives fan, and anything outside "0" to "4" gives
                    // xiangji.
                    int imageid = code.equals("0") ? R.mipmap.jiashi_image :
                            code.equals("1") ? R.mipmap.zheng :
                                    code.equals("2") ? R.mipmap.fan :
                                            code.equals("3") ? R.mipmap.people_image :
                                                    code.equals("4") ? R.mipmap.congye_image :
                                                            R.mipmap.xiangji;
                    intent.putExtra("imageid", imageid);
                    intent.putExtra("xiazai", false);
                    startActivity(intent);
                } else {
                    List<String> urls = new ArrayList<>();
                    urls.add(imageUrl);
                    Intent intent = new Intent(AddDriverActivity.this, ImgDetailActivity.class);
                    intent.putStringArrayListExtra("PicList", (ArrayList<String>) urls);
                    intent.putExtra("currentPos", 0);
                    intent.putExtra("xiazai", false);
                    startActivity(intent);
                }

                break;
            case R.id.sure:
                // Dialog(0) lists two options. Dialog(1) lists a third as well when ischaek is
                // true.
                if (TextUtils.isEmpty(imageUrl)) {
                    Dialog(0);
                } else {
                    Dialog(1);
                }
                break;

        }
    }

    /**
     * Shared by both picker launches and checked again in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT = 100;

    /**
     * The dialog is shown only if the activity is not finishing; the returned dialog is unused by
     * Dialog.
     */
    private SelectDialog showPhotoDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(AddDriverActivity.this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Each list index matches the position passed to onItemClick. With type 0 only positions 0 and
     * 1 exist, so the sample branch cannot fire.
     */
    public void Dialog(int type) {
        List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        if (type == 1) {
            if (ischaek) {
                names.add("查看示例");
            }
        }
        showPhotoDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // The single-item limit is set on the ImagePicker instance before each
                        // launch because onActivityResult uses only item 0.
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent cameraIntent = new Intent(AddDriverActivity.this, ImageGridActivity.class);
                        cameraIntent.putExtra("TAKE", true);
                        startActivityForResult(cameraIntent, REQUEST_CODE_SELECT);
                        break;
                    case 1:
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent = new Intent(AddDriverActivity.this, ImageGridActivity.class);//选中存储数据
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    case 2:
                        List<String> list = new ArrayList<>();
                        Intent sampleIntent = new Intent(AddDriverActivity.this, ImgDetailShiliActivity.class);
                        // Same mapping and xiangji fallback as onClick.
                        int imageid = code.equals("0") ? R.mipmap.jiashi_image :
                                code.equals("1") ? R.mipmap.zheng :
                                        code.equals("2") ? R.mipmap.fan :
                                                code.equals("3") ? R.mipmap.people_image :
                                                        code.equals("4") ? R.mipmap.congye_image :
                                                                R.mipmap.xiangji;
                        sampleIntent.putExtra("imageid", imageid);
                        sampleIntent.putExtra("xiazai", false);
                        startActivity(sampleIntent);
                        break;

                }

            }
        }, names);
    }

    /**
     * Holds the latest picker selection; only index 0 is read.
     */
    ArrayList<ImageItem> images = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ImagePicker signals a completed pick with RESULT_CODE_ITEMS, so other result codes, such
        // as a cancel, are ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {

            if (data != null && requestCode == REQUEST_CODE_SELECT) {

                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    txtShili.setVisibility(View.GONE);
                    // The path returned by ImageUtils.saveBitmap is both displayed right away and
                    // wrapped in the File that gets uploaded.
                    String filestring = ImageUtils.saveBitmap(this, images.get(0).path);
                    Glide.with(this)
                            .load(filestring)
                            .into(img);
                    File f = new File(filestring);
                    updataToImage(f);

                }
            }
        }
    }

    /**
     * Multipart POST of the file as "file" to HttpPath.update, with deviceId from preferences as a
     * header (empty if unset). The spinner started here is stopped in both callbacks.
     */
    public void updataToImage(File files) {
        loading(true);

        PostRequest<String> stringPostRequest = OkGo.<String>post(HttpPath.update)
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params("file", files);

        stringPostRequest.execute(new MyStringCallback() {
            @Override
            public void onTransformSuccess(String body) {
                loading(false);
                try {
                    JSONObject object = new JSONObject(body);
                    // If the body is not JSON or lacks "data", the catch logs it and the activity
                    // stays open with no result set.
                    imageUrl = object.getString("data");
                    toast("上传成功");
                    Intent intent = new Intent();
                    intent.putExtra("bean", imageUrl);
                    intent.putExtra("code", code);
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean error) {
                // On failure the spinner is cleared. imageUrl is unchanged, although img already
                // shows the picked file.
                loading(false);
            }
        });
    }

}
