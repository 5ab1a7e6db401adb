/*
 * Shows one waybill exception record, chosen by the code in the "bar" intent extra, and lets the
 * driver rate how it was handled. initData fetches the record and fills the text views. It then
 * shows or hides the handling-result row, the rating row and the two rating buttons based on the
 * record's isHandle, satisfy and abnormalFrom values, and rebuilds the image grid. Each rating
 * button disables both buttons, and PostManYi sends the rating. On success it calls initData
 * again, so the screen reflects what the server stored.
 */
package arpa.ntocctms.wiseluckhingdriver.Waybill;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.WayDetailBean;
import arpa.ntocctms.wiseluckhingdriver.Interface.OnItemClickListener;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.activity.ImgDetailActivity;
import arpa.ntocctms.wiseluckhingdriver.adapter.WayPhotoAdapter;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.GsonUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WayPingDetailActivity extends BaseActivity
{

	/**
	 * Replaced with a new adapter on every setAdapter call, so after a reload it always matches
	 * the latest data list.
	 */
	WayPhotoAdapter mAdapter;

	@BindView(R.id.tv_name)
	TextView tv_name;
	@BindView(R.id.tv_address)
	TextView tv_address;
	@BindView(R.id.tv_time)
	TextView tv_time;
	@BindView(R.id.tv_danhao)
	TextView tv_danhao;
	@BindView(R.id.tv_yuanyin)
	TextView tv_yuanyin;

	@BindView(R.id.tv_status)
	TextView tv_status;

	@BindView(R.id.tv_end)
	TextView tv_end;

	@BindView(R.id.rvOffice)
	RecyclerView rvOffice;

	@BindView(R.id.lay_end)
	LinearLayout layEnd;
	@BindView(R.id.view_end)
	View viewEnd;

	@BindView(R.id.tv_manyi)
	TextView tvManyi;
	@BindView(R.id.lay_manyi)
	LinearLayout layManyi;
	@BindView(R.id.view_manyi)
	View viewManyi;

	@BindView(R.id.lay_go_manyi)
	LinearLayout lay_go_manyi;

	@BindView(R.id.txt_go_manyi)
	TextView txt_go_manyi;
	@BindView(R.id.txt_go__no_manyi)
	TextView txt_go__no_manyi;

	/**
	 * Backs the grid adapter; cleared and refilled with the same URLs as dataimage on each load.
	 */
	List<String> data = new ArrayList<>();

	/**
	 * Declared as ArrayList because putStringArrayListExtra needs one; passed whole to the image
	 * viewer so it can page through every image.
	 */
	ArrayList<String> dataimage = new ArrayList<>();

	/**
	 * Record code from the intent, used both as the last path segment of the GET and as the "code"
	 * field of the rating POST.
	 */
	String bar;


	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.way_asses_item);

		// Must run after setContentView so the bound ids exist in the inflated layout.
		ButterKnife.bind(this);

		bar = getIntent().getStringExtra("bar");
		initData();
	}

	@Override protected void onResume()
	{
		super.onResume();
	}

	/**
	 * Loads the record asynchronously with an empty parameter map. It is called from onCreate and
	 * after each successful rating. If the response has no data object, the screen is left
	 * unchanged.
	 */
	private void initData()
	{
		HashMap<String, String> params = new HashMap<>();

		OkgoUtils.get(HttpPath.yundan_tousu + "/" + bar, params, new MyStringCallback()
		{
			@Override public void onTransformSuccess(String response)
			{

				try
				{
					// A response that is not a JSON object throws JSONException; it is only
					// printed, so the screen keeps its previous content.
					JSONObject jObj = new JSONObject(response);
					WayDetailBean bean = GsonUtil.gsonIntance().gsonToBean(jObj.toString(), WayDetailBean.class);

					if (bean.getData() != null)
					{
						tv_name.setText(bean.getData().getShipmentName());
						tv_address.setText(bean.getData().getAddress());
						tv_time.setText(bean.getData().getGmtCreated());
						tv_danhao.setText(bean.getData().getOrderCode());
						tv_yuanyin.setText(bean.getData().getAbnormalRemark());
						tv_end.setText(bean.getData().getHandleIdea());
						// Only isHandle == 1 counts as handled. A satisfy of 1 or 2 shows the
						// stored rating and hides the buttons. Any other satisfy hides the rating
						// row and shows the buttons only when abnormalFrom == 1. Example: isHandle
						// 1, satisfy 0, abnormalFrom 1 shows the result row and the buttons.
						if (bean.getData().getIsHandle() == 1)
						{
							tv_status.setText("已处理");
							layEnd.setVisibility(View.VISIBLE);
							viewEnd.setVisibility(View.VISIBLE);
							if (bean.getData().getSatisfy() == 1)
							{
								layManyi.setVisibility(View.VISIBLE);
								viewManyi.setVisibility(View.VISIBLE);
								lay_go_manyi.setVisibility(View.GONE);
								tvManyi.setText("满意");
							}else if(bean.getData().getSatisfy() == 2)
							{
								layManyi.setVisibility(View.VISIBLE);
								viewManyi.setVisibility(View.VISIBLE);
								lay_go_manyi.setVisibility(View.GONE);
								tvManyi.setText("不满意");
							}else{
								layManyi.setVisibility(View.GONE);
								viewManyi.setVisibility(View.GONE);
								if(bean.getData().getAbnormalFrom() == 1){
									lay_go_manyi.setVisibility(View.VISIBLE);
								}else
								{
									lay_go_manyi.setVisibility(View.GONE);
								}
							}
						} else
						{
							// Not handled yet, so there is no result to show or rate: the result,
							// rating and button rows are all hidden.
							tv_status.setText("处理中");
							layEnd.setVisibility(View.GONE);
							viewEnd.setVisibility(View.GONE);
							layManyi.setVisibility(View.GONE);
							viewManyi.setVisibility(View.GONE);

							lay_go_manyi.setVisibility(View.GONE);
						}

						// Cleared first so a reload after rating does not append the images a
						// second time.
						data.clear();
						dataimage.clear();

						if (bean.getData().getAbnormalImageList().size() != 0)
						{
							for (String url : bean.getData().getAbnormalImageList())
							{
								data.add(url);
								dataimage.add(url);
							}
						}

						// Runs even with no images, which leaves an empty grid.
						setAdapter();

					}

				} catch (JSONException e)
				{
					e.printStackTrace();
				}

			}

			@Override public void onTransformError(ErrorBean error)
			{
				toast(error.msg);
			}
		});

	}

	/**
	 * Posts the rating, where satisfy is 1 or 2 and is sent as a string. Both outcomes re-enable
	 * the buttons that onClick disabled. Only success reloads, which hides the buttons once the
	 * server reports a satisfy of 1 or 2.
	 */
	private void PostManYi(int satisfy)
	{
		HashMap<String, String> params = new HashMap<>();
		params.put("code", bar);
		params.put("satisfy", satisfy+"");

		OkgoUtils.post(HttpPath.SatisfyConfirm, params, new MyStringCallback()
		{
			@Override public void onTransformSuccess(String response)
			{
				txt_go_manyi.setClickable(true);
				txt_go__no_manyi.setClickable(true);

				toast("提交成功");
				initData();
			}

			@Override public void onTransformError(ErrorBean error)
			{
				txt_go_manyi.setClickable(true);
				txt_go__no_manyi.setClickable(true);
				toast(error.msg);
			}
		});

	}

	/**
	 * Back closes the screen. Each rating button disables both buttons before posting, so no
	 * second rating can be sent until the response arrives.
	 */
	@OnClick({R.id.back, R.id.txt_go_manyi,R.id.txt_go__no_manyi})
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.back:
				finish();
				break;

			case R.id.txt_go_manyi:
				txt_go_manyi.setClickable(false);
				txt_go__no_manyi.setClickable(false);
				PostManYi(1);
				break;

			case R.id.txt_go__no_manyi:
				txt_go_manyi.setClickable(false);
				txt_go__no_manyi.setClickable(false);
				PostManYi(2);
				break;
		}
	}

	/**
	 * Shows the images in a four-column vertical grid. A tap opens ImgDetailActivity with the full
	 * URL list and the tapped position, with "xiazai" set to false.
	 */
	private void setAdapter()
	{
		mAdapter = new WayPhotoAdapter(this, data);
		rvOffice.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
		rvOffice.setAdapter(mAdapter);
		mAdapter.setOnItemClickListener(new OnItemClickListener()
		{
			@Override public void onItemClick(View view, int position)
			{
				Intent intent = new Intent(WayPingDetailActivity.this, ImgDetailActivity.class);
				intent.putStringArrayListExtra("PicList", dataimage);
				intent.putExtra("currentPos", position);
				intent.putExtra("xiazai", false);
				startActivity(intent);


			}
		});

	}


}
