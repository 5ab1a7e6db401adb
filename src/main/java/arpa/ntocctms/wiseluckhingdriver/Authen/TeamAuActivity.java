/*
 * Lets the user pick one photo, by camera or album, for one of four image slots chosen by the
 * "CODE" extra, uploads it, and hands the server's URL back to the caller. onCreate reads the slot
 * code and any existing image URL, then shows either that image or a sample placeholder. Tapping
 * the image opens a viewer, and tapping the confirm area opens a source dialog whose choice starts
 * the picker. The picker's result comes back through onActivityResult, which previews the saved
 * file and passes it to updataToImage. A successful upload sets RESULT_OK with the URL and code
 * and closes the screen. The fields imageUrl and ischaek carry the state shared between these
 * steps.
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

public class TeamAuActivity extends BaseActivity {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.txt_shili)
    TextView txtShili;
    @BindView(R.id.tv_bian)
    TextView tvBian;
    @BindView(R.id.sure)
    LinearLayout sure;
    /**
     * Request code given to the picker and checked in onActivityResult; other request codes are
     * ignored.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    ArrayList<ImageItem> images = null;
    String code;
    /**
     * Set only in onCreate, when an existing image URL was passed in; it gates the extra "view
     * sample" entry in the source dialog.
     */
    boolean ischaek = false;
    /**
     * Starts as the "img" extra and is replaced by the server's URL after a successful upload;
     * empty or null means no image yet.
     */
    String imageUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);

        setTitle("图片上传");
        // The slot code is compared by string equality below, so it must be one of "0" to "3" for
        // a slot-specific image to be chosen.
        code = getIntent().getStringExtra("CODE");
        imageUrl = getIntent().getStringExtra("img");
        // For each known code: with no image, that slot's sample resource is shown. With an image,
        // the sample hint is hidden, the label is changed to the edit/view text, ischaek is set,
        // and the URL is loaded with the camera icon as placeholder. Any other code leaves the
        // layout's own image.
        if (code.equals("0")) {
            if (TextUtils.isEmpty(imageUrl)) {
                img.setImageResource(R.mipmap.zheng);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, imageUrl, R.mipmap.xiangji, img);
            }
        } else if (code.equals("1")) {
            if (TextUtils.isEmpty(imageUrl)) {
                img.setImageResource(R.mipmap.zhizhao);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, imageUrl, R.mipmap.xiangji, img);
            }

        } else if (code.equals("2")) {
            if (TextUtils.isEmpty(imageUrl)) {
                img.setImageResource(R.mipmap.jingying_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, imageUrl, R.mipmap.xiangji, img);
            }
        } else if (code.equals("3")) {
            if (TextUtils.isEmpty(imageUrl)) {
                img.setImageResource(R.mipmap.fan);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, imageUrl, R.mipmap.xiangji, img);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own result code is handled; a cancelled or other result leaves the
        // current image and imageUrl unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // The picker returns its selection as a serializable list; only the first item is
                // used, matching the select limit of 1 set before launch.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    txtShili.setVisibility(View.GONE);

                    // The picked file is first written out by ImageUtils.saveBitmap, and the
                    // returned path is used for both the preview and the upload, so the uploaded
                    // file is the saved copy.
                    String saveBitmap = ImageUtils.saveBitmap(this, images.get(0).path);

                    Glide.with(this).load(saveBitmap).into(img);
                    updataToImage(new File(saveBitmap));
                }
            }
        }
    }


    /**
     * With no image yet, tapping the picture shows the slot's sample; with one, it opens the
     * full-size viewer on that single URL. The confirm area opens the source dialog with type 0
     * when empty and type 1 when an image exists.
     */
    @OnClick({R.id.img, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img:
                if (TextUtils.isEmpty(imageUrl)) {
                    Intent intent = new Intent(this, ImgDetailShiliActivity.class);
                    // Nested ternary mapping of code to sample resource: for example, "2" gives
                    // jingying_image, and an unknown code falls through to the camera icon.
                    intent.putExtra("imageid", code.equals("0") ? R.mipmap.zheng : code.equals("1") ? R.mipmap.zhizhao : code.equals("2") ? R.mipmap.jingying_image : code.equals("3") ? R.mipmap.fan : R.mipmap.xiangji);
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

    /**
     * The dialog is built and returned in every case but is shown only while the activity is not
     * finishing, which avoids showing a window for a closing screen.
     */
    private SelectDialog showPhotoDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(TeamAuActivity.this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }




    /**
     * Dialog positions are fixed by insertion order: 0 is camera, 1 is album, and 2 is view
     * sample. The third entry exists only when type is 1 and ischaek is true, so position 2 can be
     * clicked only in that case.
     */
    public void Dialog(int type) {
        final List<String> list_name_data = new ArrayList<>();
        list_name_data.add("拍照");
        list_name_data.add("相册");
        if (type == 1 && ischaek) {
            list_name_data.add("查看示例");
        }
        showPhotoDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        // Limits the shared ImagePicker singleton to one image before each launch,
                        // which onActivityResult relies on when it reads index 0.
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent = new Intent(TeamAuActivity.this, ImageGridActivity.class);
                        // The "TAKE" extra makes the picker open the camera directly; the album
                        // branch below omits it.
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);

                        break;
                    case 1:
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent albumIntent = new Intent(TeamAuActivity.this, ImageGridActivity.class);
                        startActivityForResult(albumIntent, REQUEST_CODE_SELECT);
                        break;
                    case 2:
                        ArrayList<String> urls = new ArrayList<>();
                        Intent sampleIntent = new Intent(TeamAuActivity.this, ImgDetailShiliActivity.class);
                        // Same code-to-resource chain as in onClick, except that code "2" maps to
                        // daoluyunshu_image here.
                        sampleIntent.putExtra("imageid", code.equals("0") ? R.mipmap.zheng : code.equals("1") ? R.mipmap.zhizhao : code.equals("2") ? R.mipmap.daoluyunshu_image : code.equals("3") ? R.mipmap.fan : R.mipmap.xiangji);
                        sampleIntent.putExtra("xiazai", false);

                        TeamAuActivity.this.startActivity(sampleIntent);
                        break;
                }
            }
        }, list_name_data);
    }

    /**
     * Shows the loading indicator, then posts the file as the "file" parameter to HttpPath.update
     * with a deviceId header read from preferences (empty string if unset). Both callbacks clear
     * the loading indicator; only a parseable response closes the screen.
     */
    public void updataToImage(File file) {
        loading(true);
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
                    // A response without a string "data" field throws JSONException; the screen
                    // then stays open with no result set.
                    imageUrl = json.getString("data");
                    toast("上传成功");
                    Intent intent = new Intent();
                    // The caller receives the new URL under "bean" and the slot code under "code",
                    // so it can tell which slot was updated.
                    intent.putExtra("bean", imageUrl);
                    intent.putExtra("code", code);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    toast("上传失败请重新上传");
                }
            }

            @Override
            public void onTransformError(ErrorBean error) {
                loading(false);
                // A transport or server error only shows the message; the screen stays open so the
                // user can pick again.
                toast(error.msg);
            }
        });
    }
}
