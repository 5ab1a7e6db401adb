package arpa.ntocctms.wiseluckhingdriver.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.RoundImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  private View haveJoinView;
  private View vehicleView;
  private View touxiangView;
  private View llUserView;
  private View llYincangView;
  private View driverAdminView;
  private View busJoinView;
  private View busAdminView;
  private View llJoinView;
  private View lLRepairView;
  private View complaintView;
  private View contractView;
  private View driverRenzhengView;
  private View evaluateView;
  private View idcardView;
  private View llBaodanView;
  private View llFankuiView;
  private View llGuanyuView;
  private View llYunfeiView;
  private View llZhanghuView;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.have_join, "field 'have_join' and method 'onClick'");
    target.have_join = Utils.castView(view, R.id.have_join, "field 'have_join'", LinearLayout.class);
    haveJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle, "field 'vehicle' and method 'onClick'");
    target.vehicle = Utils.castView(view, R.id.vehicle, "field 'vehicle'", LinearLayout.class);
    vehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    view = Utils.findRequiredView(source, R.id.touxiang, "field 'touxiang' and method 'onClick'");
    target.touxiang = Utils.castView(view, R.id.touxiang, "field 'touxiang'", RoundImageView.class);
    touxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.user_tel = Utils.findRequiredViewAsType(source, R.id.user_tel, "field 'user_tel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'll_user' and method 'onClick'");
    target.ll_user = Utils.castView(view, R.id.ll_user, "field 'll_user'", LinearLayout.class);
    llUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yincang, "field 'll_yincang' and method 'onClick'");
    target.ll_yincang = Utils.castView(view, R.id.ll_yincang, "field 'll_yincang'", LinearLayout.class);
    llYincangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.card_num = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'card_num'", TextView.class);
    target.rbTopView = Utils.findRequiredViewAsType(source, R.id.rb_top_view, "field 'rbTopView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.driver_admin, "field 'driver_admin' and method 'onClick'");
    target.driver_admin = Utils.castView(view, R.id.driver_admin, "field 'driver_admin'", LinearLayout.class);
    driverAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bus_join, "field 'bus_join' and method 'onClick'");
    target.bus_join = Utils.castView(view, R.id.bus_join, "field 'bus_join'", LinearLayout.class);
    busJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_admin, "field 'bus_admin' and method 'onClick'");
    target.bus_admin = Utils.castView(view, R.id.bus_admin, "field 'bus_admin'", LinearLayout.class);
    busAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_join, "field 'll_join' and method 'onClick'");
    target.ll_join = Utils.castView(view, R.id.ll_join, "field 'll_join'", LinearLayout.class);
    llJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_join = Utils.findRequiredView(source, R.id.view_join, "field 'view_join'");
    target.view_bus_join = Utils.findRequiredView(source, R.id.view_bus_join, "field 'view_bus_join'");
    target.view_bus_min = Utils.findRequiredView(source, R.id.view_bus_min, "field 'view_bus_min'");
    target.view_driver = Utils.findRequiredView(source, R.id.view_driver, "field 'view_driver'");
    target.view_bus_admin = Utils.findRequiredView(source, R.id.view_bus_admin, "field 'view_bus_admin'");
    target.view_vehicle = Utils.findRequiredView(source, R.id.view_vehicle, "field 'view_vehicle'");
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.LL_repair, "method 'onClick'");
    lLRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complaint, "method 'onClick'");
    complaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contract, "method 'onClick'");
    contractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_renzheng, "method 'onClick'");
    driverRenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate, "method 'onClick'");
    evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard, "method 'onClick'");
    idcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baodan, "method 'onClick'");
    llBaodanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fankui, "method 'onClick'");
    llFankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guanyu, "method 'onClick'");
    llGuanyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yunfei, "method 'onClick'");
    llYunfeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhanghu, "method 'onClick'");
    llZhanghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.have_join = null;
    target.vehicle = null;
    target.username = null;
    target.touxiang = null;
    target.user_tel = null;
    target.ll_user = null;
    target.ll_yincang = null;
    target.money = null;
    target.card_num = null;
    target.rbTopView = null;
    target.driver_admin = null;
    target.txtPhone = null;
    target.bus_join = null;
    target.bus_admin = null;
    target.ll_join = null;
    target.view_join = null;
    target.view_bus_join = null;
    target.view_bus_min = null;
    target.view_driver = null;
    target.view_bus_admin = null;
    target.view_vehicle = null;
    target.tv_info = null;

    haveJoinView.setOnClickListener(null);
    haveJoinView = null;
    vehicleView.setOnClickListener(null);
    vehicleView = null;
    touxiangView.setOnClickListener(null);
    touxiangView = null;
    llUserView.setOnClickListener(null);
    llUserView = null;
    llYincangView.setOnClickListener(null);
    llYincangView = null;
    driverAdminView.setOnClickListener(null);
    driverAdminView = null;
    busJoinView.setOnClickListener(null);
    busJoinView = null;
    busAdminView.setOnClickListener(null);
    busAdminView = null;
    llJoinView.setOnClickListener(null);
    llJoinView = null;
    lLRepairView.setOnClickListener(null);
    lLRepairView = null;
    complaintView.setOnClickListener(null);
    complaintView = null;
    contractView.setOnClickListener(null);
    contractView = null;
    driverRenzhengView.setOnClickListener(null);
    driverRenzhengView = null;
    evaluateView.setOnClickListener(null);
    evaluateView = null;
    idcardView.setOnClickListener(null);
    idcardView = null;
    llBaodanView.setOnClickListener(null);
    llBaodanView = null;
    llFankuiView.setOnClickListener(null);
    llFankuiView = null;
    llGuanyuView.setOnClickListener(null);
    llGuanyuView = null;
    llYunfeiView.setOnClickListener(null);
    llYunfeiView = null;
    llZhanghuView.setOnClickListener(null);
    llZhanghuView = null;
  }
}
