/*
 * Shows the signed-in user's profile and lets them change their avatar, phone or password, log
 * out, or cancel the account. Each onResume while logged in refetches the profile and fills the
 * name, phone and avatar. Tapping the avatar opens a camera-or-album chooser; the picked image is
 * saved locally, uploaded, and its returned URL is then posted as the new headImg. Logout and a
 * cancellation result from TheCancellationActivity run the same cleanup: JPush alias and tags are
 * removed and stored session values are cleared before finishing.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.UserBean;
import arpa.ntocctms.wiseluckhingdriver.ForgetPassword.ModPassActivity;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.UploadsImage.SelectDialog;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.GlideUtils;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringTestback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.RoundImageView;
import arpa.ntocctms.wiseluckhingdriver.View.MyDialog;
import arpa.ntocctms.wiseluckhingdriver.activity.TheCancellationActivity;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.GsonUtil;
import arpa.ntocctms.wiseluckhingdriver.utils.ImageUtils;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields are filled by ButterKnife.bind in onCreate, so they must not be used before that
 * call.
 */
public class ModInfoActivity extends BaseActivity {
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.tel)
    TextView tel;
    private MyDialog myDialog;

    /**
     * Holds the last picker result; only its first item is uploaded.
     */
    ArrayList<ImageItem> images = null;
    /**
     * Request code for both the camera and album picker launches, checked in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modinfo);
        ButterKnife.bind(this);
        // The right title action opens the cancellation screen for a result; its outcome arrives
        // in onActivityResult as result code 6666.
        setTitleWithRightText("个人信息", "注销用户", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ModInfoActivity.this, TheCancellationActivity.class);
                startActivityForResult(intent, 5555);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume lets changes made in screens opened from here show up on
        // return.
        if (isLogin()) {
            Data();
        }
    }

    /**
     * Filled from the profile response and passed to ModPhoneActivity; it stays null until the
     * first fetch succeeds.
     */
    String phone;

    private void Data() {
        HashMap<String, String> params = new HashMap<>();
        OkgoUtils.get(HttpPath.me_center, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The JSON is parsed and reserialized before Gson maps it to UserBean, so
                    // malformed text ends in the JSONException branch.
                    UserBean userBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), UserBean.class);
                    if (userBean != null) {
                        username.setText(userBean.getData().getName());
                        tel.setText(userBean.getData().getPhone());
                        phone = userBean.getData().getPhone();

                        GlideUtils.loadImageView(ModInfoActivity.this, userBean.getData().getHeadImg(), R.mipmap.default_person_icon, imgHead);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Fetch errors are ignored, leaving whatever the views already show.
            @Override
            public void onTransformError(ErrorBean errorBean) {

            }
        });
    }

    /**
     * One handler for four views; the branch is chosen by the tapped view's id.
     */
    @OnClick({R.id.img_head, R.id.btn, R.id.ll_tel, R.id.modword})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                // Logging out waits for confirmation in the dialog; only its confirm action clears
                // the session.
                myDialog = new MyDialog(this, R.style.CustomDialog, "操作提醒", "确定要退出当前账号吗?", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        myDialog.dismiss();
                        JPushInterface.deleteAlias(ModInfoActivity.this, 101);
                        JPushInterface.cleanTags(ModInfoActivity.this, 102);

                        // The current code is copied to oldcode before code is blanked, so it
                        // survives logout.
                        MyPreferenceManager.commitString("oldcode",MyPreferenceManager.getString("code", ""));
                        MyPreferenceManager.commitString("token", "");
                        MyPreferenceManager.commitString("code", "");
                        MyPreferenceManager.commitString("deviceid", "");
                        MyPreferenceManager.commitString("type", "");
                        MyPreferenceManager.commitString("pay", "");
                        MyPreferenceManager.commitString("balance", "");
                        MyPreferenceManager.commitString("pushbean", "");
                        MyPreferenceManager.commitString("phone", "");
                        // The three numeric ids are reset to 0 rather than removed.
                        MyPreferenceManager.commitLong("serviceId", 0l);
                        MyPreferenceManager.commitLong("terminalId", 0l);
                        MyPreferenceManager.commitLong("trackId", 0l);

                        finish();
                    }
                });
                myDialog.show();
                break;
            case R.id.modword:
                startActivity(new Intent(ModInfoActivity.this, ModPassActivity.class));
                break;
            case R.id.ll_tel:
                Intent intent = new Intent(ModInfoActivity.this, ModPhoneActivity.class);
                intent.putExtra("phone", phone);
                startActivity(intent);

                break;
            // Last case, so falling through without a break has no effect.
            case R.id.img_head:
                Dialog();
        }
    }

    /**
     * The dialog is shown only while the activity is not finishing, but is returned either way.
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
     * Item 0 opens the picker in camera mode via ImageGridActivity.TAKE; item 1 opens the album
     * grid. Both cap the selection at one image on the shared ImagePicker instance.
     */
    public void Dialog() {
        List<String> name = new ArrayList<>();
        name.add("拍照");
        name.add("相册");
        showPhotoDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        ImagePicker imagePicker = ImagePicker.getInstance();
                        imagePicker.setSelectLimit(1);
                        Intent intent = new Intent(ModInfoActivity.this, ImageGridActivity.class);
                        intent.putExtra(ImageGridActivity.TAKE, true);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);

                        break;
                    case 1:
                        ImagePicker imagePicker1 = ImagePicker.getInstance();
                        imagePicker1.setSelectLimit(1);
                        Intent intent2 = new Intent(ModInfoActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent2, REQUEST_CODE_SELECT);
                        break;
                }
            }
        }, name);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker signals a selection with its own result code, so this branch does not depend
        // on RESULT_OK.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // The picked file is re-saved through ImageUtils and the returned path is what
                    // gets uploaded.
                    String image = ImageUtils.saveBitmap(this, images.get(0).path);
                    updataToImage(new File(image));
                }
            }
        } else if (resultCode == 6666) {//注销用户

            JPushInterface.deleteAlias(this, 101);
            JPushInterface.cleanTags(this, 102);

            MyPreferenceManager.commitString("oldcode",MyPreferenceManager.getString("code", ""));
            MyPreferenceManager.commitString("token", "");
            MyPreferenceManager.commitString("code", "");
            MyPreferenceManager.commitString("deviceid", "");
            MyPreferenceManager.commitString("type", "");
            MyPreferenceManager.commitString("pay", "");
            MyPreferenceManager.commitString("balance", "");
            MyPreferenceManager.commitString("pushbean", "");
            MyPreferenceManager.commitString("phone", "");
            MyPreferenceManager.commitLong("serviceId", 0l);
            MyPreferenceManager.commitLong("terminalId", 0l);
            MyPreferenceManager.commitLong("trackId", 0l);

            finish();
        }
    }

    /**
     * Sets loading on, then posts the file as multipart field file with the stored deviceId
     * header. On success the data string is taken as the image URL, shown at once, and passed to
     * submit, which turns loading off. A parse failure or an error response turns loading off here
     * instead.
     */
    public void updataToImage(File file) {
        loading(true);
        PostRequest<String> stringPostRequest = OkGo.<String>post(HttpPath.update + "")
                .headers("deviceId", MyPreferenceManager.getString("deviceid", "")).params("file", file);
        stringPostRequest.execute(new MyStringCallback() {
            @Override
            public void onTransformSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);

                    String imgurl = jsonObject.getString("data");
                    GlideUtils.loadImageView(ModInfoActivity.this, imgurl, R.mipmap.default_person_icon, imgHead);
                    submit(imgurl);
                } catch (JSONException e) {
                    loading(false);
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
                loading(false);
            }
        });
    }

    /**
     * Saves the uploaded URL as the profile's headImg; both outcomes show the server message and
     * end the loading state started by updataToImage.
     */
    private void submit(String imgurl) {
        HashMap<String, String> params = new HashMap<>();
        params.put("headImg", imgurl);

        OkgoUtils.post(HttpPath.partyupdateMe, params, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                toast(errorBean.msg);
                loading(false);
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
                loading(false);
            }
        });
    }
}
