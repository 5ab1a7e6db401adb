/*
 * Connects the fields of a DriverAddActivity to views looked up by id in its layout, and sends
 * clicks on twelve of those views to the activity's single onClick method. The constructor finds
 * each required view, casts it to the field's widget type and assigns it to the activity. For each
 * clickable view it also keeps a reference in one of view2 to view13 and attaches a listener that
 * forwards to target.onClick. unbind reverses this: it clears the activity's fields, detaches
 * every listener and drops the held views. It works only once per instance, and only after
 * construction has finished.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DriverAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It stays set until unbind; null here means the bindings
   * were already cleared, so a second unbind throws.
   */
  private DriverAddActivity target;

  /**
   * view2 to view13 hold the clickable views so unbind can remove their listeners after the
   * activity's own fields are nulled. For ll_zige (view13) this is the only reference at all.
   */
  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view9;

  private View view10;

  private View view11;

  private View view12;

  private View view13;

  @UiThread
  public DriverAddActivity_ViewBinding(DriverAddActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content can
    // be found. The layout must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverAddActivity_ViewBinding(final DriverAddActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, because that view is needed both untyped
    // (to attach the listener) and cast (for the field).
    View view;
    // Each lookup finds the view by id and casts it to the given class. If the view is missing or
    // of another type, ButterKnife throws IllegalStateException, and the quoted string names the
    // field in that message.
    target.siji_name = Utils.findRequiredViewAsType(source, R.id.siji_name, "field 'siji_name'", EditText.class);
    target.siji_idcard = Utils.findRequiredViewAsType(source, R.id.siji_idcard, "field 'siji_idcard'", EditText.class);
    target.siji_tel = Utils.findRequiredViewAsType(source, R.id.siji_tel, "field 'siji_tel'", EditText.class);
    target.zige = Utils.findRequiredViewAsType(source, R.id.zige, "field 'zige'", EditText.class);
    target.zige_time = Utils.findRequiredViewAsType(source, R.id.zige_time, "field 'zige_time'", TextView.class);
    target.jiashi_style = Utils.findRequiredViewAsType(source, R.id.jiashi_style, "field 'jiashi_style'", EditText.class);
    target.jiashi_num = Utils.findRequiredViewAsType(source, R.id.jiashi_num, "field 'jiashi_num'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.sure_pwd = Utils.findRequiredViewAsType(source, R.id.sure_pwd, "field 'sure_pwd'", EditText.class);
    target.jiashi_time = Utils.findRequiredViewAsType(source, R.id.jiashi_time, "field 'jiashi_time'", TextView.class);
    target.tv_jiashi = Utils.findRequiredViewAsType(source, R.id.tv_jiashi, "field 'tv_jiashi'", TextView.class);
    target.tv_zheng = Utils.findRequiredViewAsType(source, R.id.tv_zheng, "field 'tv_zheng'", TextView.class);
    target.tv_fan = Utils.findRequiredViewAsType(source, R.id.tv_fan, "field 'tv_fan'", TextView.class);
    target.tv_siji = Utils.findRequiredViewAsType(source, R.id.tv_siji, "field 'tv_siji'", TextView.class);
    target.tv_congye = Utils.findRequiredViewAsType(source, R.id.tv_congye, "field 'tv_congye'", TextView.class);
    target.logoZhunjia = Utils.findRequiredViewAsType(source, R.id.logo_zhunjia, "field 'logoZhunjia'", TextView.class);
    target.txtZhunjia = Utils.findRequiredViewAsType(source, R.id.txt_zhunjia, "field 'txtZhunjia'", TextView.class);
    // Fetched untyped first, because this view gets both the layZhunjia field and a click
    // listener. castView then checks that it really is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lay_zhunjia, "field 'layZhunjia' and method 'onClick'");
    target.layZhunjia = Utils.castView(view, R.id.lay_zhunjia, "field 'layZhunjia'", LinearLayout.class);
    view2 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling
    // doClick, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this constructor calls the same onClick with the clicked view, so the
        // activity must tell the sources apart by view id.
        target.onClick(clicked);
      }
    });
    target.logoJiashizhengFazhengjiguan = Utils.findRequiredViewAsType(source, R.id.logo_jiashizheng_fazhengjiguan, "field 'logoJiashizhengFazhengjiguan'", TextView.class);
    // Bound as EditText while its sibling logo is a TextView. The class passed here must match the
    // widget in the layout, or the cast check throws.
    target.txtJiashizhengFazhengjiguan = Utils.findRequiredViewAsType(source, R.id.txt_jiashizheng_fazhengjiguan, "field 'txtJiashizhengFazhengjiguan'", EditText.class);
    // This layout is bound as a field only and gets no listener, unlike lay_zhunjia above, so
    // tapping it does not reach onClick.
    target.layJiashizhengFazhengjiguan = Utils.findRequiredViewAsType(source, R.id.lay_jiashizheng_fazhengjiguan, "field 'layJiashizhengFazhengjiguan'", LinearLayout.class);
    target.logoJiaStartTime = Utils.findRequiredViewAsType(source, R.id.logo_jia_start_time, "field 'logoJiaStartTime'", TextView.class);
    target.tvJiaStartTime = Utils.findRequiredViewAsType(source, R.id.tv_jia_start_time, "field 'tvJiaStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jia_start_time, "field 'llJiaStartTime' and method 'onClick'");
    target.llJiaStartTime = Utils.castView(view, R.id.ll_jia_start_time, "field 'llJiaStartTime'", LinearLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiashi, "field 'llJiashi' and method 'onClick'");
    target.llJiashi = Utils.castView(view, R.id.ll_jiashi, "field 'llJiashi'", LinearLayout.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zheng, "field 'llZheng' and method 'onClick'");
    target.llZheng = Utils.castView(view, R.id.ll_zheng, "field 'llZheng'", LinearLayout.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fan, "field 'llFan' and method 'onClick'");
    target.llFan = Utils.castView(view, R.id.ll_fan, "field 'llFan'", LinearLayout.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhengzhao, "field 'llZhengzhao' and method 'onClick'");
    target.llZhengzhao = Utils.castView(view, R.id.ll_zhengzhao, "field 'llZhengzhao'", LinearLayout.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only the surrounding layout (next line) is clickable; this text view is bound for display.
    target.txtXingshizhengImg = Utils.findRequiredViewAsType(source, R.id.txt_xingshizheng_img, "field 'txtXingshizhengImg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_xingshizheng_img, "field 'layXingshizhengImg' and method 'onClick'");
    target.layXingshizhengImg = Utils.castView(view, R.id.lay_xingshizheng_img, "field 'layXingshizhengImg'", LinearLayout.class);
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_siji, "field 'llSiji' and method 'onClick'");
    target.llSiji = Utils.castView(view, R.id.ll_siji, "field 'llSiji'", LinearLayout.class);
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_congye, "field 'llCongye' and method 'onClick'");
    target.llCongye = Utils.castView(view, R.id.ll_congye, "field 'llCongye'", LinearLayout.class);
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // llYingcang is bound without a listener, so it is only reachable through the field.
    target.llYingcang = Utils.findRequiredViewAsType(source, R.id.ll_yingcang, "field 'llYingcang'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    // Cast to Button rather than LinearLayout. Clicks on it go through the same onClick as the
    // layout rows.
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xuanze, "field 'llXuanze' and method 'onClick'");
    target.llXuanze = Utils.castView(view, R.id.ll_xuanze, "field 'llXuanze'", LinearLayout.class);
    view12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etGongzuodanwei = Utils.findRequiredViewAsType(source, R.id.et_gongzuodanwei, "field 'etGongzuodanwei'", EditText.class);
    // ll_zige has no field on the activity, only the click handler, so the error text mentions
    // just the method. view13 is the only reference kept to it.
    view13 = Utils.findRequiredView(source, R.id.ll_zige, "method 'onClick'");
    view13.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, or the activity fields and listeners
   * stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null. The
    // null check makes a repeated unbind fail loudly instead of calling setOnClickListener on
    // already-dropped views.
    DriverAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding its views after unbind. Touching these
    // fields afterwards gives null rather than a stale view.
    target.siji_name = null;
    target.siji_idcard = null;
    target.siji_tel = null;
    target.zige = null;
    target.zige_time = null;
    target.jiashi_style = null;
    target.jiashi_num = null;
    target.et_pwd = null;
    target.sure_pwd = null;
    target.jiashi_time = null;
    target.tv_jiashi = null;
    target.tv_zheng = null;
    target.tv_fan = null;
    target.tv_siji = null;
    target.tv_congye = null;
    target.logoZhunjia = null;
    target.txtZhunjia = null;
    target.layZhunjia = null;
    target.logoJiashizhengFazhengjiguan = null;
    target.txtJiashizhengFazhengjiguan = null;
    target.layJiashizhengFazhengjiguan = null;
    target.logoJiaStartTime = null;
    target.tvJiaStartTime = null;
    target.llJiaStartTime = null;
    target.llJiashi = null;
    target.llZheng = null;
    target.llFan = null;
    target.llZhengzhao = null;
    target.txtXingshizhengImg = null;
    target.layXingshizhengImg = null;
    target.llSiji = null;
    target.llCongye = null;
    target.llYingcang = null;
    target.btnSubmit = null;
    target.address = null;
    target.llXuanze = null;
    target.etAddress = null;
    target.etGongzuodanwei = null;

    // Each anonymous listener captures target, so removing the listeners breaks the reference from
    // the views back to the activity. The views are then dropped from this binder too. All twelve
    // must be non-null here, which holds because the constructor either sets every one or throws.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
    view12.setOnClickListener(null);
    view12 = null;
    view13.setOnClickListener(null);
    view13 = null;
  }
}
