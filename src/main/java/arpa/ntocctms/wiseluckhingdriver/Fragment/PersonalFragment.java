/*
 * Shows the driver's personal centre: on each resume it either fills the header and menu from the
 * server profile or shows a logged-out panel, and each menu entry opens another screen. onResume
 * calls initData when logged in; initData's callback writes the profile into the bound views,
 * saves fields to MyPreferenceManager, and shows or hides menu rows by the stored "type" role
 * code. onClick reads the same type and the last fetched profile in ub. ButterKnife binds the
 * views in onCreateView and releases them in onDestroyView, and the network callbacks check
 * ll_user for null so they skip updates once the views are released.
 */
package arpa.ntocctms.wiseluckhingdriver.Fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Bean.UserInfoBean;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.User.AboutActivity;
import arpa.ntocctms.wiseluckhingdriver.User.AddCardActivity;
import arpa.ntocctms.wiseluckhingdriver.User.BusJoinActivity;
import arpa.ntocctms.wiseluckhingdriver.User.BusRepairActivity;
import arpa.ntocctms.wiseluckhingdriver.Waybill.WayAssesActivity;
import arpa.ntocctms.wiseluckhingdriver.User.ContractActivity;
import arpa.ntocctms.wiseluckhingdriver.User.DriverActivity;
import arpa.ntocctms.wiseluckhingdriver.User.DriverAdminActivity;
import arpa.ntocctms.wiseluckhingdriver.User.FeedBackActivity;
import arpa.ntocctms.wiseluckhingdriver.User.FleetActivity;
import arpa.ntocctms.wiseluckhingdriver.User.FreightActivity;
import arpa.ntocctms.wiseluckhingdriver.User.HaveJoinActivity;
import arpa.ntocctms.wiseluckhingdriver.User.ModInfoActivity;
import arpa.ntocctms.wiseluckhingdriver.User.EvaluateActivity;
import arpa.ntocctms.wiseluckhingdriver.User.PolicyActivity;
import arpa.ntocctms.wiseluckhingdriver.User.TeamAdminActivity;
import arpa.ntocctms.wiseluckhingdriver.User.TeamAutherActivity;
import arpa.ntocctms.wiseluckhingdriver.User.UserInfoActivity;
import arpa.ntocctms.wiseluckhingdriver.User.VehicleActivity;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.ErrorBean;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.GlideUtils;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.HttpPath;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.MyStringCallback;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.OkgoUtils;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.RoundImageView;
import arpa.ntocctms.wiseluckhingdriver.app.BaseFragment;
import arpa.ntocctms.wiseluckhingdriver.login.LoginActivity;
import arpa.ntocctms.wiseluckhingdriver.utils.GsonUtil;
import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for the personal tab; create it through newInstance, which passes no arguments.
 */
public class PersonalFragment extends BaseFragment {
    /**
     * The fields bound from here to tv_info are injected by ButterKnife.bind in onCreateView and
     * are only usable between that call and unbind in onDestroyView.
     */
    @BindView(R.id.have_join)
    LinearLayout have_join;
    @BindView(R.id.vehicle)
    LinearLayout vehicle;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.touxiang)
    RoundImageView touxiang;
    @BindView(R.id.user_tel)
    TextView user_tel;
    @BindView(R.id.ll_user)
    LinearLayout ll_user;
    @BindView(R.id.ll_yincang)
    LinearLayout ll_yincang;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.card_num)
    TextView card_num;
    @BindView(R.id.rb_top_view)
    RelativeLayout rbTopView;
    @BindView(R.id.driver_admin)
    LinearLayout driver_admin;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.bus_join)
    LinearLayout bus_join;
    @BindView(R.id.bus_admin)
    LinearLayout bus_admin;
    @BindView(R.id.ll_join)
    LinearLayout ll_join;
    @BindView(R.id.view_join)
    View view_join;
    @BindView(R.id.view_bus_join)
    View view_bus_join;
    @BindView(R.id.view_bus_min)
    View view_bus_min;
    @BindView(R.id.view_driver)
    View view_driver;
    @BindView(R.id.view_bus_admin)
    View view_bus_admin;
    @BindView(R.id.view_vehicle)
    View view_vehicle;
    @BindView(R.id.tv_info)
    TextView tv_info;
    /**
     * One Intent field reused by every onClick branch; each branch builds a new instance before
     * starting it, so nothing carries over between clicks.
     */
    Intent intent;
    /**
     * Most recent profile parsed in initData; null until the first successful response, which
     * onClick's account branch checks before reading the balance.
     */
    UserInfoBean ub;
    /**
     * Role code read from preferences at the start of initData: "0", "1" and "2" each choose a set
     * of visible menu rows, and "1" also changes where driver_renzheng leads.
     */
    String type;
    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can release the views.
     */
    Unbinder unbinder;

    public static PersonalFragment newInstance() {
        return new PersonalFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the fragment's container does not supply
        // layout parameters to the root view.
        View view = inflater.inflate(R.layout.fragment_person, null);
        unbinder = ButterKnife.bind(this, view);
        // The top view is shown only from API 19 (KITKAT) upward and removed from layout on older
        // releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rbTopView.setVisibility(View.VISIBLE);
        } else {
            rbTopView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The phone number shown here comes from preferences on every resume, whether or not the
        // user is logged in.
        txtPhone.setText(MyPreferenceManager.getString("mobilePhone",""));
        // Logged in: the profile is fetched and the views update when the response arrives.
        // Otherwise the header returns to the logged-out panel with the default avatar, and
        // balance and card count are reset to "0".
        if (isLoginNotost()) {
            initData();
        } else {
            ll_yincang.setVisibility(View.VISIBLE);
            ll_user.setVisibility(View.GONE);
            touxiang.setImageResource(R.mipmap.default_person_icon);
            money.setText("0");
            card_num.setText("0");
        }


    }

    /**
     * Runs on every resume while logged in, so each return to this tab fetches a fresh profile.
     */
    private void initData() {
        // type is read before the request is sent, so the visibility branches below use the value
        // stored when the fetch started, not when the response arrived.
        type = MyPreferenceManager.getString("type", "");
        // With no server address saved, a toast asks for one and no request is made, leaving the
        // views as they were.
        if (MyPreferenceManager.getString("HTTPURL", "").equals("")) {
            toast("请输入正确的服务器地址");
        } else {
            // The profile request sends no parameters.
            HashMap<String, String> map = new HashMap<>();
            OkgoUtils.get(HttpPath.me_center, map, new MyStringCallback() {
                @Override
                public void onTransformSuccess(String str) {

                    try {
                        // The string is first parsed into a JSONObject and then serialised again
                        // for Gson; input that is not valid JSON throws JSONException here, which
                        // is only printed, so the views keep their previous state.
                        JSONObject jsonObject = new JSONObject(str);
                        ub = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), UserInfoBean.class);
                        // ll_user is null once onDestroyView has unbound the views, so a response
                        // that arrives after the view is gone changes nothing.
                        if (ll_user != null) {
                            if (ub != null) {
                                GlideUtils.loadImageView(getActivity(), ub.getData().getHeadImg(), R.mipmap.default_person_icon, touxiang);
                                ll_yincang.setVisibility(View.GONE);
                                ll_user.setVisibility(View.VISIBLE);
                                username.setText(ub.getData().getName());
                                user_tel.setText(ub.getData().getPhone());
                                money.setText(ub.getData().getBalance() + "");
                                card_num.setText(ub.getData().getBankCardNum() + "");
                                String loginPhone = ub.getData().getPhone();
                                String code = ub.getData().getCode();
                                // Phone, code, balance and role code are saved to preferences for
                                // later use; driverType stores the type read at the start of this
                                // fetch.
                                MyPreferenceManager.commitString("phone", loginPhone);
                                MyPreferenceManager.commitString("code", code);
                                MyPreferenceManager.commitString("balance", ub.getData().getBalance());
                                MyPreferenceManager.commitString("driverType", type);
                                // Role "0": fleet-management and driver-management rows are
                                // hidden, while join-fleet, vehicle and joined-fleet rows are
                                // shown.
                                if (type.equals("0")) {
                                    tv_info.setText("司机认证信息");
                                    bus_admin.setVisibility(View.GONE);
                                    view_bus_join.setVisibility(View.GONE);
                                    bus_join.setVisibility(View.GONE);
                                    view_bus_min.setVisibility(View.GONE);
                                    driver_admin.setVisibility(View.GONE);
                                    view_driver.setVisibility(View.GONE);
                                    ll_join.setVisibility(View.VISIBLE);
                                    view_join.setVisibility(View.VISIBLE);
                                    vehicle.setVisibility(View.VISIBLE);
                                    have_join.setVisibility(View.VISIBLE);
                                    view_bus_admin.setVisibility(View.VISIBLE);
                                    view_vehicle.setVisibility(View.VISIBLE);
                                } else if (type.equals("1")) {
                                    tv_info.setText("车队认证信息");
                                    vehicle.setVisibility(View.GONE);
                                    view_vehicle.setVisibility(View.GONE);
                                    have_join.setVisibility(View.GONE);
                                    view_bus_admin.setVisibility(View.GONE);
                                    ll_join.setVisibility(View.GONE);
                                    view_join.setVisibility(View.GONE);
                                    driver_admin.setVisibility(View.VISIBLE);
                                    view_driver.setVisibility(View.VISIBLE);
                                    bus_admin.setVisibility(View.VISIBLE);
                                    view_bus_join.setVisibility(View.VISIBLE);
                                    bus_join.setVisibility(View.VISIBLE);
                                    view_bus_min.setVisibility(View.VISIBLE);
                                } else if (type.equals("2")) {
                                    tv_info.setText("司机认证信息");
                                    bus_admin.setVisibility(View.GONE);
                                    view_bus_join.setVisibility(View.GONE);
                                    bus_join.setVisibility(View.GONE);
                                    view_bus_min.setVisibility(View.GONE);

                                    driver_admin.setVisibility(View.GONE);
                                    view_driver.setVisibility(View.GONE);
                                    ll_join.setVisibility(View.GONE);
                                    view_join.setVisibility(View.GONE);
                                    vehicle.setVisibility(View.VISIBLE);
                                    view_vehicle.setVisibility(View.VISIBLE);
                                    have_join.setVisibility(View.VISIBLE);
                                    view_bus_admin.setVisibility(View.VISIBLE);
                                }


                                //保存服务编号
                                if (!TextUtils.isEmpty(ub.getData().getAmapSid())) {
                                    MyPreferenceManager.commitLong("serviceId", Long.parseLong(ub.getData().getAmapSid()));
                                }
                                //保存终端编号
                                if (!TextUtils.isEmpty(ub.getData().getAmapTid())) {
                                    MyPreferenceManager.commitLong("terminalId", Long.parseLong(ub.getData().getAmapTid()));
                                }
                                //保存轨迹编号
                                if (!TextUtils.isEmpty(ub.getData().getAmapTrid())) {
                                    MyPreferenceManager.commitLong("trackId", Long.parseLong(ub.getData().getAmapTrid()));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onTransformError(ErrorBean errorBean) {
                    if (ll_user != null) {
                        toast(errorBean.msg);
                        ll_yincang.setVisibility(View.VISIBLE);
                        ll_user.setVisibility(View.GONE);
                        touxiang.setImageResource(R.mipmap.default_person_icon);
                    }
                }
            });
        }
    }

    /**
     * Every id listed here is routed to the single onClick method, so a new clickable row needs
     * its id added both to this list and to the switch.
     */
    @OnClick({R.id.LL_repair, R.id.bus_admin, R.id.bus_join, R.id.complaint, R.id.contract, R.id.driver_admin, R.id.driver_renzheng,
            R.id.evaluate, R.id.have_join, R.id.idcard, R.id.ll_baodan, R.id.ll_fankui, R.id.ll_guanyu, R.id.ll_join,
            R.id.ll_user, R.id.ll_yincang, R.id.ll_yunfei, R.id.ll_zhanghu, R.id.touxiang, R.id.vehicle})
    public void onClick(View view) {
        // Apart from the about and login-panel rows, each branch opens its screen only when
        // isLogin() is true; otherwise this method starts nothing for that click.
        switch (view.getId()) {
            // The header row and the avatar share one branch: the edit-info screen when logged in,
            // the login screen otherwise.
            case R.id.ll_user:
            case R.id.touxiang:
                if (isLogin()) {
                    intent = new Intent(getActivity(), ModInfoActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Role "1" opens the fleet authentication screen and breaks early; every other role,
            // including an unset one, falls through to the driver authentication screen.
            case R.id.driver_renzheng:
                if (isLogin()) {
                    if(type.equals("1")) {
                        intent = new Intent(getActivity(), TeamAutherActivity.class);
                        startActivity(intent);
                        break;
                    }
                    intent = new Intent(getActivity(), DriverActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_zhanghu:
                if (isLogin()) {
                    intent = new Intent(getActivity(), UserInfoActivity.class);
                    // The balance is passed as a string extra taken from the last fetched profile;
                    // without one the account screen fetches it.
                    if (ub != null) {
                        intent.putExtra("money", ub.getData().getBalance() + "");
                    }
                    startActivity(intent);
                }
                break;
            case R.id.bus_join:
                if (isLogin()) {
                    intent = new Intent(getActivity(), BusJoinActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.bus_admin:
                if (isLogin()) {
                    intent = new Intent(getActivity(), TeamAdminActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_join:
                if (isLogin()) {
                    intent = new Intent(getActivity(), FleetActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.contract:
                if (isLogin()) {
                    intent = new Intent(getActivity(), ContractActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.evaluate:
                if (isLogin()) {
                    intent = new Intent(getActivity(), EvaluateActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.complaint:
                if (isLogin()) {
                    intent = new Intent(getActivity(), WayAssesActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.have_join:
                if (isLogin()) {
                    intent = new Intent(getActivity(), HaveJoinActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.vehicle:
                if (isLogin()) {
                    intent = new Intent(getActivity(), VehicleActivity.class);
                    startActivity(intent);
                }


                break;
            case R.id.ll_baodan:
                if (isLogin()) {
                    intent = new Intent(getActivity(), PolicyActivity.class);
                    startActivity(intent);
                }


                break;
            case R.id.LL_repair:
                if (isLogin()) {
                    intent = new Intent(getActivity(), BusRepairActivity.class);
                    startActivity(intent);
                }


                break;
            case R.id.ll_yunfei:
                if (isLogin()) {
                    intent = new Intent(getActivity(), FreightActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.idcard:
                if (isLogin()) {
                    intent = new Intent(getActivity(), AddCardActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.ll_fankui:
                if (isLogin()) {
                    intent = new Intent(getActivity(), FeedBackActivity.class);
                    startActivity(intent);
                }

                break;
            // The about screen needs no login check.
            case R.id.ll_guanyu:
                intent = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
                break;
            // The logged-out panel posts the Integer 2 on the default EventBus before opening the
            // login screen, so subscribers that take Integer events receive it.
            case R.id.ll_yincang:
                EventBus.getDefault().post(2);
                intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            // Driver management is reachable only when role "1" has made this row visible, and it
            // still requires a login.
            case R.id.driver_admin:

                if (isLogin()) {
                    intent = new Intent(getActivity(), DriverAdminActivity.class);
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Unbinding releases the views bound in onCreateView and sets those fields to null, which is
     * what the ll_user checks in the network callbacks rely on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解除ButterKnife绑定
        unbinder.unbind();
    }
}
