/*
 * Lets the user view and replace one document image, picked by the "CODE" extra ("0" to "11") and
 * seeded with an existing image URL from the "img" extra. onCreate chooses between a bundled
 * sample drawable and the remote image, and records in imageUrl and ischaek whether an image
 * exists. Clicks on img open a full-screen viewer, and clicks on sure open a camera/album dialog
 * whose choices launch the picker with REQUEST_CODE_SELECT. onActivityResult saves and previews
 * the picked file and hands it to updataToImage. On a successful upload, updataToImage returns the
 * new URL together with code to the caller and finishes.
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

public class MineAuthenActivity extends BaseActivity {

    /**
     * Used for both the camera and album launches; onActivityResult ignores any other request
     * code.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.txt_shili)
    TextView txtShili;
    @BindView(R.id.tv_bian)
    TextView tvBian;
    @BindView(R.id.sure)
    LinearLayout sure;
    /**
     * Starts as the "img" extra and is replaced by the server URL after a successful upload;
     * whether it is empty decides every branch in onCreate and onClick.
     */
    String imageUrl;
    /**
     * Read from the "CODE" extra and must be non-null, because onCreate calls code.equals on it
     * directly; it is also sent back with the upload result.
     */
    String code;
    /**
     * Becomes true only when onCreate received a non-empty image URL; together with Dialog(1) it
     * adds the third "view sample" item.
     */
    boolean ischaek = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);
        setTitle("图片上传");
        code = getIntent().getStringExtra("CODE");
        imageUrl = getIntent().getStringExtra("img");
        // Every branch follows the same pattern: with no URL, it shows that code's sample
        // drawable; otherwise it hides the sample hint, relabels tvBian, sets ischaek and loads
        // the URL. Codes "4" and "8" share daoluyunshu_image. A code outside "0" to "11" sets
        // nothing, so the layout's own image stays. Example: CODE "1" with an empty "img" shows
        // jiashi_image and leaves ischaek false.
        if (code.equals("0")) {
            if (TextUtils.isEmpty(imageUrl)) {
                img.setImageResource(R.mipmap.xingshi_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                // R.mipmap.xiangji goes to GlideUtils as the third argument, alongside the URL and
                // target view.
                GlideUtils.loadImageView(this, imageUrl, R.mipmap.xiangji, img);
            }
        } else if (code.equals("1")) {
            if (TextUtils.isEmpty(imageUrl)) {
                img.setImageResource(R.mipmap.jiashi_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, imageUrl, R.mipmap.xiangji, img);
            }
        } else if (code.equals("2")) {
            if (TextUtils.isEmpty(imageUrl)) {
                img.setImageResource(R.mipmap.zheng);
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
                img.setImageResource(R.mipmap.congye_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, imageUrl, R.mipmap.xiangji, img);
            }
        } else if (code.equals("6")) {
            if (TextUtils.isEmpty(imageUrl)) {
                img.setImageResource(R.mipmap.people_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, imageUrl, R.mipmap.xiangji, img);
            }
        } else if (code.equals("7")) {
            if (TextUtils.isEmpty(imageUrl)) {
                img.setImageResource(R.mipmap.guachexingshi_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, imageUrl, R.mipmap.xiangji, img);
            }
        } else if (code.equals("8")) {
            if (TextUtils.isEmpty(imageUrl)) {
                img.setImageResource(R.mipmap.daoluyunshu_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, imageUrl, R.mipmap.xiangji, img);
            }
        } else if (code.equals("9")) {
            if (TextUtils.isEmpty(imageUrl)) {
                img.setImageResource(R.mipmap.car_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, imageUrl, R.mipmap.xiangji, img);
            }
        } else if (code.equals("10")) {
            if (TextUtils.isEmpty(imageUrl)) {
                img.setImageResource(R.mipmap.guacar_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, imageUrl, R.mipmap.xiangji, img);
            }
        } else if (code.equals("11")) {
            if (TextUtils.isEmpty(imageUrl)) {
                img.setImageResource(R.mipmap.jingying_image);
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
                // With no uploaded image, tapping shows the bundled sample for this code; with
                // one, it opens the image viewer on a one-item list starting at position 0. Both
                // pass "xiazai" false.
                if (TextUtils.isEmpty(imageUrl)) {
                    Intent intent = new Intent(this, ImgDetailShiliActivity.class);
                    // Every branch below, including the final else, overwrites this value; a code
                    // outside "0" to "11" ends up with xiangji. The same code-to-drawable table
                    // also appears in onCreate and in the dialog's case 2, so a new code has to be
                    // added in all three places.
                    int imageid = R.mipmap.daoluyunshu_image;
                    if (code.equals("0")) {
                        imageid = R.mipmap.xingshi_image;
                    } else if (code.equals("1")) {
                        imageid = R.mipmap.jiashi_image;
                    } else if (code.equals("2")) {
                        imageid = R.mipmap.zheng;
                    } else if (code.equals("3")) {
                        imageid = R.mipmap.fan;
                    } else if (code.equals("4")) {
                        imageid = R.mipmap.daoluyunshu_image;
                    } else if (code.equals("5")) {
                        imageid = R.mipmap.congye_image;
                    } else if (code.equals("6")) {
                        imageid = R.mipmap.people_image;
                    } else if (code.equals("7")) {
                        imageid = R.mipmap.guachexingshi_image;
                    } else if (code.equals("8")) {
                        imageid = R.mipmap.daoluyunshu_image;
                    } else if (code.equals("9")) {
                        imageid = R.mipmap.car_image;
                    } else if (code.equals("10")) {
                        imageid = R.mipmap.guacar_image;
                    } else if (code.equals("11")) {
                        imageid = R.mipmap.jingying_image;
                    } else {
                        imageid = R.mipmap.xiangji;
                    }

                    intent.putExtra("imageid", imageid);
                    intent.putExtra("xiazai", false);
                    startActivity(intent);
                } else {
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(imageUrl);
                    Intent intent = new Intent(MineAuthenActivity.this, ImgDetailActivity.class);
                    intent.putStringArrayListExtra("PicList", urls);
                    intent.putExtra("currentPos", 0);
                    intent.putExtra("xiazai", false);
                    startActivity(intent);
                }
                break;
            case R.id.sure:
                // Dialog(0) never shows the sample item; Dialog(1) shows it only when ischaek is
                // also true.
                if (TextUtils.isEmpty(imageUrl)) {
                    Dialog(0);
                } else {
                    Dialog(1);
                }
                break;
        }
    }

    /**
     * The dialog is shown only while the activity is not finishing, since showing a window for a
     * finishing activity can fail; it is returned either way, though Dialog does not use the
     * return value.
     */
    private SelectDialog showPhotoDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * The list positions are 0 = camera, 1 = album, 2 = sample, and onItemClick switches on that
     * position. Position 2 exists only when the third name was added, so the list must keep this
     * order.
     */
    public void Dialog(final int type) {
        List<String> names;

        names = new ArrayList<String>();
        names.add("拍照");
        names.add("相册");
        if (type == 1 && ischaek) {
            names.add("查看示例");
        }
        showPhotoDialog(
                new SelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0: // 直接调起相机
                                // 打开选择,本次允许选择的数量
                                ImagePicker.getInstance().setSelectLimit(1);
                                Intent intent = new Intent(MineAuthenActivity.this, ImageGridActivity.class);
                                // "TAKE" set to true asks ImageGridActivity to start the camera
                                // right away, whereas the album launch below omits it.
                                intent.putExtra("TAKE", true);
                                startActivityForResult(intent, REQUEST_CODE_SELECT);
                                break;
                            case 1:
                                // 打开选择,本次允许选择的数量
                                ImagePicker.getInstance().setSelectLimit(1);
                                Intent albumIntent = new Intent(MineAuthenActivity.this, ImageGridActivity.class);
                                startActivityForResult(albumIntent, REQUEST_CODE_SELECT);

                                break;
                            case 2:
                                ArrayList<String> urls = new ArrayList<>();
                                Intent sampleIntent = new Intent(MineAuthenActivity.this, ImgDetailShiliActivity.class);
                                // This is the same table as in onClick, so the sample shown here
                                // matches the one shown by tapping img while no image existed.
                                int imageid = R.mipmap.daoluyunshu_image;
                                if (code.equals("0")) {
                                    imageid = R.mipmap.xingshi_image;
                                } else if (code.equals("1")) {
                                    imageid = R.mipmap.jiashi_image;
                                } else if (code.equals("2")) {
                                    imageid = R.mipmap.zheng;
                                } else if (code.equals("3")) {
                                    imageid = R.mipmap.fan;
                                } else if (code.equals("4")) {
                                    imageid = R.mipmap.daoluyunshu_image;
                                } else if (code.equals("5")) {
                                    imageid = R.mipmap.congye_image;
                                } else if (code.equals("6")) {
                                    imageid = R.mipmap.people_image;
                                } else if (code.equals("7")) {
                                    imageid = R.mipmap.guachexingshi_image;
                                } else if (code.equals("8")) {
                                    imageid = R.mipmap.daoluyunshu_image;
                                } else if (code.equals("9")) {
                                    imageid = R.mipmap.car_image;
                                } else if (code.equals("10")) {
                                    imageid = R.mipmap.guacar_image;
                                } else if (code.equals("11")) {
                                    imageid = R.mipmap.jingying_image;
                                } else {
                                    imageid = R.mipmap.xiangji;
                                }
                                sampleIntent.putExtra("imageid", imageid);
                                sampleIntent.putExtra("xiazai", false);
                                startActivity(sampleIntent);
                                break;
                            default:
                                break;
                        }
                    }
                }, names);
    }

    /**
     * Holds the last picked list; only its first element is ever used.
     */
    ArrayList<ImageItem> images = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own result code is handled, so a cancelled pick leaves the current
        // image and imageUrl unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Both a non-null result and the matching request code are required before the extra
            // is read.
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // The picker returns its selection as a serializable extra, which is cast back to
                // the list type here.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    txtShili.setVisibility(View.GONE);
                    // ImageUtils.saveBitmap produces a new path, and that path (not the picker's
                    // original path) is both previewed and uploaded.
                    String savedPath = ImageUtils.saveBitmap(this, images.get(0).path);
                    Glide.with(this).load(savedPath).into(img);
                    // The upload starts only after the preview is set, so the user sees the new
                    // picture while the request runs.
                    updataToImage(new File(savedPath));
                }
            }
        }
    }

    /**
     * Sends mFile as the "file" form parameter to HttpPath.update, with a "deviceId" header read
     * from preferences (an empty string if none is stored). A loading indicator is shown until
     * either callback runs.
     */
    public void updataToImage(File mFile) {
        loading(true);
        OkGo.<String>post(HttpPath.update)
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params("file", mFile)
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String body) {
                        // Hidden before parsing, so the indicator also goes away when the body
                        // fails to parse.
                        loading(false);
                        try {
                            JSONObject object = new JSONObject(body);
                            // The new URL is read from the "data" string field. If the field is
                            // missing or the body is not JSON, JSONException is caught below, so
                            // no result is set and the activity stays open.
                            imageUrl = object.getString("data");
                            toast("上传成功");
                            Intent intent = new Intent();
                            intent.putExtra("bean", imageUrl);
                            intent.putExtra("code", code);
                            // The caller receives both the URL ("bean") and the code, so one
                            // result handler can tell which of the codes the URL belongs to.
                            setResult(RESULT_OK, intent);
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onTransformError(ErrorBean bean) {
                        // On error, imageUrl keeps its previous value while the preview already shows
                        // the new picture.
                        loading(false);
                    }
                });
    }
}
