/*
 * Collects a review of a transport order: a service rating, a timeliness rating, a text comment
 * and up to nine photos. It then uploads the photos one at a time and posts the review with the
 * value each upload returned. onCreate reads the order code and wires the two rating bars into
 * star and timestar. Photos come back through onActivityResult, which keeps selImageList (shown in
 * the grid) and imagepath (local files from ImageUtils.saveBitmap) in the same order. The submit
 * click validates input and disables the button, then updataImage fills netImagesArray and hands
 * off to submit. Each failure re-enables the button.
 */
package arpa.ntocctms.wiseluckhingdriver.Waybill;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RatingBar;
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
import arpa.ntocctms.wiseluckhingdriver.utils.ImageUtils;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WayPingJiaActivity extends BaseActivity {

    @BindView(R.id.ratingBar_hots)
    RatingBar ratingBar_hots;//服务
    @BindView(R.id.et_num)
    EditText et_num;//评论
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_nick)
    TextView tvNick;//提交
    @BindView(R.id.ratingBar_times)
    RatingBar ratingBarTimes;//时效
    /**
     * Replaced in onCreate by the "bar" extra and sent as orderCode; the "5" default never reaches
     * the server.
     */
    String bar = "5";
    /**
     * Starts at "5", so the service rating already passes validation if the user never touches
     * that bar; after a change it holds the float text, e.g. "4.0" or "3.5".
     */
    String star = "5";//订单星星
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Caps the adapter and the picker; the picker limit is this minus what is already chosen, e.g.
     * 9 - 3 leaves 6 more.
     */
    private int maxImgCount = 9;               //允许选择图片最大数

    /**
     * The grid click handler treats this position as the add tile rather than a photo.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    private ImagePickerAdapter adapter;
    /**
     * Timeliness rating sent as timeGrade; stays null until ratingBarTimes changes, and the submit
     * click asks for it until then.
     */
    String timestar;//时效星星评分
    /**
     * Holds the last list handed back by the picker or the preview screen.
     */
    ArrayList<ImageItem> images = null;
    //拼凑图片成功的数组————用于拿取图片
    ArrayList<String> netImagesArray = new ArrayList<>();
    /**
     * Local file paths, one per entry of selImageList and in the same order; updataImage reads
     * them by index, so the two lists must change together.
     */
    ArrayList<String> imagepath = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.way_pingjia);
        ButterKnife.bind(this);
        bar = getIntent().getStringExtra("bar");
//        服务星星评分
        ratingBar_hots.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser) {
                    ratingBar.setRating(rating);
                }
                // Reads the bar back rather than using rating, so programmatic changes are
                // captured too.
                star = String.valueOf(ratingBar.getRating());
            }
        });
//时效星星评分
        ratingBarTimes.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser) {
                    ratingBar.setRating(rating);
                }
                timestar = String.valueOf(ratingBar.getRating());
            }
        });

        setAdapter();
    }

    private void setAdapter() {
        selImageList = new ArrayList<>();
        // The adapter receives the same list instance that onActivityResult later edits.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);

        // Four photos per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // A tapped photo opens the delete-capable preview with the full list and the
                // tapped index; its answer arrives as REQUEST_CODE_PREVIEW.
                if (position != IMAGE_ITEM_ADD) {
                    Intent intent = new Intent(WayPingJiaActivity.this, ImagePreviewDelActivity.class);
                    intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                    intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                    intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                    startActivityForResult(intent, REQUEST_CODE_PREVIEW);
                } else {
                    List<String> nameList = new ArrayList<>();
                    nameList.add("拍照");
                    nameList.add("相册");
                    showDialog(new SelectDialog.SelectDialogListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            switch (position) {
                                case 0: // 直接调起相机
                                    // The limit is recomputed on every open, so earlier picks
                                    // count against the nine.
                                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                    Intent intent = new Intent(WayPingJiaActivity.this, ImageGridActivity.class);
                                    intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                                    break;
                                case 1:
                                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                    Intent intent1 = new Intent(WayPingJiaActivity.this, ImageGridActivity.class);
                                    startActivityForResult(intent1, REQUEST_CODE_SELECT);
                                    break;
                            }
                        }
                    }, nameList);
                }
            }
        });
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        // Skips showing while the activity is finishing, but still returns the dialog.
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE_ITEMS comes from the picker grid, RESULT_CODE_BACK from the preview screen.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // New picks are appended; their saved paths are appended below in the same
                    // order, so index i still matches in both lists.
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    for (int i = 0; i < images.size(); i++) {
                        String path = ImageUtils.saveBitmap(this, images.get(i).path);
                        imagepath.add(path);
                    }
                }

            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
//如果本页面选择图片之后，再去删除
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // Rebuilds both lists from the list the preview returned, so photos deleted
                    // there also lose their local path; every remaining path is saved again
                    // through saveBitmap.
                    if (selImageList == null || images != selImageList) {
                        selImageList.clear();//删除之后要把当前所有的图片在清空而后集合后外面的图片在做添加
                        imagepath.clear();
                        selImageList.addAll(images);
                        for (int i = 0; i < images.size(); i++) {
                            String path = ImageUtils.saveBitmap(this, images.get(i).path);
                            imagepath.add(path);

                        }
                        adapter.setImages(selImageList);
                    }
                }
            }
        }
    }

    @OnClick({R.id.back, R.id.tv_nick})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_nick://提交评论
                String et_numStr = et_num.getText().toString();
                // Checks run in order: service rating, comment text, at least one photo,
                // timeliness rating; the first failure shows a toast and stops.
                if (TextUtils.isEmpty(star)) {
                    toast("请打分");
                    return;
                }
                if (TextUtils.isEmpty(et_numStr)) {
                    toast(" 请填写评价内容");
                    return;
                }
                if (imagepath.size() < 1) {
                    toast("请上传图片");
                    return;
                }
                if (TextUtils.isEmpty(timestar)) {
                    toast("请打分");
                    return;
                }
                // Blocks a second submit while uploads run; every error path below turns it back
                // on.
                tvNick.setClickable(false);
                // Drops values from an earlier failed attempt so only this run's uploads reach
                // submit.
                netImagesArray.clear();
                updataImage(0);
                break;
        }
    }

    /**
     * Uploads imagepath[position] and, on success, recurses with the next index; after the last
     * index it calls submit. Each image is sent only after the previous one has returned.
     */
    private void updataImage(final int position) {
        // Called once per image, so the indicator is raised again at each step of the chain.
        loading(true);
        PostRequest request = null;
        request = OkGo.<String>post(HttpPath.update)
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params("file", new File(imagepath.get(position)));

        request.execute(new MyStringCallback() {
            @Override
            public void onTransformSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    String id = jsonObject.getString("data");
                    netImagesArray.add(id);
                    // With three paths, uploads run for positions 0, 1 and 2, and the response to
                    // position 2 triggers submit.
                    if (position == imagepath.size() - 1) {
                        submit(et_num.getText().toString());
                    } else {
                        updataImage(position + 1);
                    }
                } catch (JSONException e) {
                    // A response without a string "data" ends the chain here; already uploaded
                    // values stay until the next submit clears them.
                    e.printStackTrace();
                    toast("上传失败请重新上传");
                    loading(false);
                    tvNick.setClickable(true);
                }

            }

            @Override
            public void onTransformError(ErrorBean errorBean) {

                // A network or server error also ends the chain and lets the user retry from the
                // first image.
                toast(errorBean.msg);
                loading(false);
                tvNick.setClickable(true);
            }
        });


    }

    private void submit(String comment) {
        // Joins the upload values with commas, skipping any equal to "add", then drops the
        // trailing comma, e.g. "a,b," becomes "a,b".
        StringBuffer netImages = new StringBuffer();
        for (String url : netImagesArray) {
            if (!url.equals("add")) {
                netImages.append(url + ",");
            }
        }
        netImages.deleteCharAt(netImages.length() - 1);

        HashMap<String, String> map = new HashMap<>();
        // Ratings go as their float text, e.g. "5" or "4.0"; timestar is non-empty here because
        // the click checked it.
        map.put("orderCode", bar);
        map.put("truthGrade", star);
        map.put("timeGrade", timestar);
        map.put("commentContent", comment);
        map.put("imageUrl", netImages.toString());
        map.put("commentType", "1");//运输类型

        OkgoUtils.post(HttpPath.yundan_ping, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                toast(errorBean.msg);
                // Result code 8877 tells the calling screen the review was posted before this one
                // closes.
                setResult(8877);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                // The loading indicator from the uploads stays up until this point on failure.
                toast(errorBean.msg);
                loading(false);
                tvNick.setClickable(true);
            }
        });

    }
}
