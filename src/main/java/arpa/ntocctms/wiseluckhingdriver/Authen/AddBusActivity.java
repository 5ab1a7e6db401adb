/*
 * Lets the user preview, replace and upload one photo whose kind comes from the "CODE" extra and
 * whose current URL, if any, comes from the "img" extra. onCreate shows either a sample drawable
 * for that kind or the remote image. Tapping the image previews it, and the sure button opens a
 * SelectDialog chooser. A camera or album choice starts ImageGridActivity for a result, and
 * onActivityResult takes the first picked item, shows it and passes its file to updataToImage. A
 * successful upload stores the server's URL, returns it with the code to the caller and finishes;
 * code and imageUrl are the state every step reads.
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

public class AddBusActivity extends BaseActivity {
    /**
     * Request code for both picker launches; onActivityResult acts only on results that carry this
     * code.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    @BindView(R.id.img)
    ImageView img;
    /**
     * Kind of photo, read from the "CODE" extra. Values "0" to "5" pick the sample drawable, and
     * the value is sent back unchanged under "code" in the result Intent.
     */
    String code;
    /**
     * Set in onCreate only when an existing image URL arrived; Dialog(1) adds its third option
     * only while this is true.
     */
    boolean ischaek = false;
    /**
     * Current image URL: the "img" extra at start, then the value the server returns after an
     * upload. Null or empty means no image yet, which switches both click handlers to their sample
     * or picker-only paths.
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
        // Both extras are read before the branch below. code is dereferenced with equals, so
        // callers must always supply "CODE".
        code = getIntent().getStringExtra("CODE");
        imageUrl = getIntent().getStringExtra("img");
        setTitle("照片上传");
        // Every branch follows one pattern. With no URL it shows the kind's sample drawable. With
        // a URL it hides txtShili, relabels tvBian, sets ischaek and loads the remote image with
        // xiangji as placeholder. Codes "1" and "4" share daoluyunshu_image. A code outside "0" to
        // "5" leaves the layout's defaults.
        if (code.equals("0")) {
            if (TextUtils.isEmpty(imageUrl)) {
                img.setImageResource(R.mipmap.xingshi_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, imageUrl, R.mipmap.xiangji, img);
            }
        } else if (code.equals("1")) {
            if (TextUtils.isEmpty(imageUrl)) {
                img.setImageResource(R.mipmap.daoluyunshu_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, imageUrl, R.mipmap.xiangji, img);
            }

        } else if (code.equals("2")) {
            if (TextUtils.isEmpty(imageUrl)) {
                img.setImageResource(R.mipmap.car_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, imageUrl, R.mipmap.xiangji, img);
            }

        } else if (code.equals("3")) {
            if (TextUtils.isEmpty(imageUrl)) {
                img.setImageResource(R.mipmap.guachexingshi_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, imageUrl, R.mipmap.xiangji, img);
            }

        } else if (code.equals("4")) {
            if (TextUtils.isEmpty(imageUrl)) {
                img.setImageResource(R.mipmap.daoluyunshu_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, imageUrl, R.mipmap.xiangji, img);
            }

        } else if (code.equals("5")) {
            if (TextUtils.isEmpty(imageUrl)) {
                img.setImageResource(R.mipmap.guacar_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, imageUrl, R.mipmap.xiangji, img);
            }

        }
    }

    /**
     * Tapping the image only previews it. With no image yet it opens the kind's sample in
     * ImgDetailShiliActivity; otherwise it opens the one URL in ImgDetailActivity at position 0.
     * Both paths pass xiazai as false.
     */
    @OnClick({R.id.img, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img:
                if (TextUtils.isEmpty(imageUrl)) {
                    Intent intent = new Intent(AddBusActivity.this, ImgDetailShiliActivity.class);
                    // Same code-to-drawable mapping as onCreate. For example, code "5" gives
                    // guacar_image, and an unknown code falls back to xiangji.
                    int imageid = code.equals("0") ? R.mipmap.xingshi_image :
                            code.equals("1") ? R.mipmap.daoluyunshu_image :
                            code.equals("2") ? R.mipmap.car_image :
                            code.equals("3") ? R.mipmap.guachexingshi_image :
                            code.equals("4") ? R.mipmap.daoluyunshu_image :
                            code.equals("5") ? R.mipmap.guacar_image :

                            R.mipmap.xiangji;
                    intent.putExtra("imageid", imageid);
                    intent.putExtra("xiazai", false);
                    startActivity(intent);
                } else {
                    List<String> urls = new ArrayList<>();
                    urls.add(imageUrl);
                    Intent intent = new Intent(AddBusActivity.this, ImgDetailActivity.class);
                    // The cast holds because urls was created as an ArrayList just above.
                    intent.putStringArrayListExtra("PicList", (ArrayList<String>) urls);
                    intent.putExtra("currentPos",0);
                    intent.putExtra("xiazai", false);
                    startActivity(intent);
                }

                break;
            case R.id.sure:
                // Dialog(0) offers only the two picker options. Dialog(1) may also offer the
                // sample, depending on ischaek.
                if (TextUtils.isEmpty(imageUrl)) {
                    Dialog(0);
                } else {
                    Dialog(1);
                }
                break;

        }
    }
    /**
     * The dialog is shown only while the activity is not finishing, so no window opens over a
     * closing screen. It is returned either way, and Dialog ignores it.
     */
    private SelectDialog showPhotoDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(AddBusActivity.this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }
    /**
     * Option positions in onItemClick match list indices. Position 0 starts the picker with TAKE
     * set, position 1 starts it plainly, and position 2 opens the sample. For example, type 1 with
     * ischaek true lists three entries, so position 2 can be reached; type 0 lists two, so it
     * cannot.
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
                        // The limit is set on the shared ImagePicker instance before each launch.
                        // onActivityResult reads only item 0.
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent cameraIntent = new Intent(AddBusActivity.this, ImageGridActivity.class);
                        cameraIntent.putExtra("TAKE", true);
                        startActivityForResult(cameraIntent, REQUEST_CODE_SELECT);
                        break;
                    case 1:
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent = new Intent(AddBusActivity.this, ImageGridActivity.class);//选中存储数据
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    case 2:
                        List<String> list = new ArrayList<>();
                        Intent sampleIntent = new Intent(AddBusActivity.this, ImgDetailShiliActivity.class);
                        // Same mapping as onClick, except that an unknown code gives 0.
                        int imageid = code.equals("0") ? R.mipmap.xingshi_image :
                                code.equals("1") ? R.mipmap.daoluyunshu_image :
                                code.equals("2") ? R.mipmap.car_image :
                                code.equals("3") ? R.mipmap.guachexingshi_image :
                                code.equals("4") ? R.mipmap.daoluyunshu_image :
                                code.equals("5") ? R.mipmap.guacar_image :

                                0;
                        sampleIntent.putExtra("imageid", imageid);
                        sampleIntent.putExtra("xiazai", false);
                        startActivity(sampleIntent);
                        break;

                }

            }
        }, names);
    }

    /**
     * Last picker result, kept as a field; only its first element is used.
     */
    ArrayList<ImageItem> images = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker reports success with its own RESULT_CODE_ITEMS rather than RESULT_OK, so a
        // cancelled pick changes nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {

            if (data != null && requestCode == REQUEST_CODE_SELECT) {

                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    txtShili.setVisibility(View.GONE);
                    // The picked file goes through ImageUtils.saveBitmap. The returned path is
                    // shown in img at once and then uploaded, so the preview changes before the
                    // server answers.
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
     * Posts the file as the "file" parameter to HttpPath.update with a deviceId header read from
     * preferences; the header is empty if the preference is unset. loading(true) here is cleared
     * in both callbacks.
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
                    // imageUrl is replaced only after parsing succeeds; a malformed body is logged and
                    // the screen stays open with the spinner cleared.
                    imageUrl = object.getString("data");
                    toast("上传成功");
                    Intent intent = new Intent();
                    intent.putExtra("bean", imageUrl);
                    intent.putExtra("code", code);
                    // The caller receives the new URL under "bean" and the kind under "code", so
                    // one receiver can tell several kinds apart.
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean error) {
                loading(false);
            }
        });
    }

}
