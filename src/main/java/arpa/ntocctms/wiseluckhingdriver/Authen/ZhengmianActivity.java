/*
 * Same pick-and-upload flow as TeamAuActivity, with different slot codes and an existing image
 * read from the "image" extra. onCreate shows the slot's sample or the existing URL. onClick
 * routes the picture tap to a viewer and the confirm tap to the source dialog. onActivityResult
 * saves the first picked image, previews it and calls updataToImage. That upload disables the
 * confirm area until it fails, or sets RESULT_OK with the new URL and code and finishes. The view
 * sample entry here depends only on whether an image already exists.
 */
package arpa.ntocctms.wiseluckhingdriver.Authen;

import android.app.Activity;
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

public class ZhengmianActivity extends BaseActivity {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_bian)
    TextView tvBian;
    @BindView(R.id.txt_shili)
    TextView txtShili;
    String code;
    @BindView(R.id.sure)
    LinearLayout sure;
    String imageUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);

        setTitle("图片上传");
        code = getIntent().getStringExtra("CODE");
        // Note the extra key is "image" here, not "img".
        imageUrl = getIntent().getStringExtra("image");
        // Codes "1", "2" and "3" pick their own sample resource; any other value, including "0",
        // falls to the last branch and uses zhizhao. With an existing URL the hint is hidden, the
        // label changes, and the image is loaded directly with Glide without a placeholder.
        if (code.equals("1")) {
            if (TextUtils.isEmpty(imageUrl)) {
                img.setImageResource(R.mipmap.zheng);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("查看/修改图片");
                Glide.with(this).load(imageUrl).into(img);
            }
        } else if (code.equals("2")) {
            if (TextUtils.isEmpty(imageUrl)) {
                img.setImageResource(R.mipmap.fan);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("查看/修改图片");
                Glide.with(this).load(imageUrl).into(img);
            }
        } else if (code.equals("3")) {
            if (TextUtils.isEmpty(imageUrl)) {
                img.setImageResource(R.mipmap.shou);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("查看/修改图片");
                Glide.with(this).load(imageUrl).into(img);
            }
        } else {
            if (TextUtils.isEmpty(imageUrl)) {
                img.setImageResource(R.mipmap.zhizhao);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("查看/修改图片");
                Glide.with(this).load(imageUrl).into(img);
            }
        }
    }

    @OnClick({R.id.img, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img:
                if (TextUtils.isEmpty(imageUrl)) {
                    Intent intent = new Intent(this, ImgDetailShiliActivity.class);
                    // Same fallback as onCreate: for example, code "3" shows shou, and any
                    // unmatched code shows zhizhao.
                    intent.putExtra("imageid", code.equals("1") ? R.mipmap.zheng : code.equals("2") ? R.mipmap.fan : code.equals("3") ? R.mipmap.shou : R.mipmap.zhizhao);
                    intent.putExtra("xiazai", false);
                    startActivity(intent);
                } else {
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(imageUrl);
                    Intent intent = new Intent(this, ImgDetailActivity.class);
                    intent.putStringArrayListExtra("PicList", urls);
                    intent.putExtra("currentPos", 0);
                    intent.putExtra("xiazai", false);
                    startActivity(intent);
                }
                break;
            case R.id.sure:
                if (TextUtils.isEmpty(imageUrl)) {
                    Dialog(0);
                    return;
                }
                Dialog(1);
                break;
        }
    }

    private SelectDialog showPhotoDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(ZhengmianActivity.this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * Positions are fixed by insertion order: 0 camera, 1 album, 2 view sample. Unlike
     * TeamAuActivity, the third entry is added whenever type is 1, which onClick passes only when
     * an image URL already exists.
     */
    public void Dialog(int type) {
        final List<String> list_name_data = new ArrayList<>();
        list_name_data.add("拍照");
        list_name_data.add("相册");
        if (type == 1) {
            list_name_data.add("查看示例");
        }
        showPhotoDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent = new Intent(ZhengmianActivity.this, ImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        // REQUEST_CODE_SELECT is declared further down; the same value is checked
                        // in onActivityResult.
                        startActivityForResult(intent, REQUEST_CODE_SELECT);

                        break;
                    case 1:
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent albumIntent = new Intent(ZhengmianActivity.this, ImageGridActivity.class);
                        startActivityForResult(albumIntent, REQUEST_CODE_SELECT);
                        break;
                    case 2:
                        ArrayList<String> urls = new ArrayList<>();
                        Intent sampleIntent = new Intent(ZhengmianActivity.this, ImgDetailShiliActivity.class);
                        // Same code-to-resource chain as onClick, so the sample opened from the
                        // dialog matches the one opened from the picture.
                        sampleIntent.putExtra("imageid", code.equals("1") ? R.mipmap.zheng : code.equals("2") ? R.mipmap.fan : code.equals("3") ? R.mipmap.shou : R.mipmap.zhizhao);
                        sampleIntent.putExtra("xiazai", false);

                        ZhengmianActivity.this.startActivity(sampleIntent);
                        break;
                }
            }
        }, list_name_data);
    }

    ArrayList<ImageItem> images = null;
    /**
     * Request code for the picker launches above; results with any other request code are ignored.
     */
    public static final int REQUEST_CODE_SELECT = 100;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own result code with this request code and non-null data is processed;
        // anything else leaves the current image unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    txtShili.setVisibility(View.GONE);

                    // Only the first picked item is used; the path returned by
                    // ImageUtils.saveBitmap feeds both the preview and the upload.
                    String saveBitmap = ImageUtils.saveBitmap(this, images.get(0).path);

                    Glide.with(this).load(saveBitmap).into(img);
                    updataToImage(new File(saveBitmap));
                }
            }
        }
    }

    /**
     * Posts the file as "file" to HttpPath.update with a deviceId header from preferences (empty
     * default). A response without a string "data" field throws JSONException, which is caught:
     * the failure toast is shown and the confirm area is re-enabled. On success the activity
     * finishes with "bean" and "code" extras, so the confirm area is not re-enabled.
     */
    public void updataToImage(File file) {
        loading(true);
        // Blocks another source dialog while an upload is running; re-enabled when it fails.
        sure.setClickable(false);
        PostRequest<String> request;
        request = OkGo.<String>post(HttpPath.update)
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params("file", file);
        request.execute(new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                try {
                    JSONObject json = new JSONObject(response);
                    imageUrl = json.getString("data");
                    toast("上传成功");
                    Intent intent = new Intent();
                    intent.putExtra("bean", imageUrl);
                    intent.putExtra("code", code);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    toast("上传失败请重新上传");
                    sure.setClickable(true);
                }
            }

            @Override
            public void onTransformError(ErrorBean error) {
                loading(false);
                // Errors show the server or transport message and keep the screen open for another
                // attempt.
                toast(error.msg);
                sure.setClickable(true);
            }
        });
    }
}
