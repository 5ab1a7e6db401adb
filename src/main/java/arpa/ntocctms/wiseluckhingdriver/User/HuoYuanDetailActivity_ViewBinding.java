/*
 * Binds the freight detail screen's many text, input and layout views into fields of
 * HuoYuanDetailActivity and routes its four clickable views to the activity's single onClick.
 * Construction looks up every view by id under a root view, which defaults to the window's decor
 * view. Each lookup is required, so a missing or mistyped id fails while binding. The four
 * clickable views are kept in private fields so unbind can clear their listeners. unbind nulls
 * each bound field on the activity and can be called once.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the bound activity and the clickable views until unbind; target is null once the bindings
 * have been cleared.
 */
public class HuoYuanDetailActivity_ViewBinding implements Unbinder {
  private HuoYuanDetailActivity target;

  private View llTimeView;
  private View layGoMapView;
  private View sureView;
  private View backView;

  @UiThread
  public HuoYuanDetailActivity_ViewBinding(HuoYuanDetailActivity target) {
    // Uses the activity's decor view as root, so ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuoYuanDetailActivity_ViewBinding(final HuoYuanDetailActivity target, View source) {
    // target is stored first so that unbind can later detect whether binding happened and has not
    // been cleared.
    this.target = target;

    View view;
    // Each field is cast to the type the activity declares; a view whose class does not match
    // causes binding to fail, naming the field in the message.
    target.danhao = Utils.findRequiredViewAsType(source, R.id.danhao, "field 'danhao'", TextView.class);
    target.zhuang = Utils.findRequiredViewAsType(source, R.id.zhuang, "field 'zhuang'", TextView.class);
    target.xie = Utils.findRequiredViewAsType(source, R.id.xie, "field 'xie'", TextView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    target.huowu = Utils.findRequiredViewAsType(source, R.id.huowu, "field 'huowu'", TextView.class);
    target.xuqiu = Utils.findRequiredViewAsType(source, R.id.xuqiu, "field 'xuqiu'", TextView.class);
    target.weijie = Utils.findRequiredViewAsType(source, R.id.weijie, "field 'weijie'", TextView.class);
    target.zhong = Utils.findRequiredViewAsType(source, R.id.zhong, "field 'zhong'", TextView.class);
    target.dun = Utils.findRequiredViewAsType(source, R.id.dun, "field 'dun'", TextView.class);
    target.dunshu = Utils.findRequiredViewAsType(source, R.id.dunshu, "field 'dunshu'", TextView.class);
    target.yunfei = Utils.findRequiredViewAsType(source, R.id.yunfei, "field 'yunfei'", TextView.class);
    target.tv_yunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tv_yunfei'", TextView.class);
    target.juli = Utils.findRequiredViewAsType(source, R.id.juli, "field 'juli'", TextView.class);
    target.xinxi = Utils.findRequiredViewAsType(source, R.id.xinxi, "field 'xinxi'", TextView.class);
    target.layyunfei = Utils.findRequiredViewAsType(source, R.id.lay_yunfei, "field 'layyunfei'", LinearLayout.class);
    target.zhuang_time = Utils.findRequiredViewAsType(source, R.id.zhuang_time, "field 'zhuang_time'", TextView.class);
    target.xie_time = Utils.findRequiredViewAsType(source, R.id.xie_time, "field 'xie_time'", TextView.class);
    target.fayun = Utils.findRequiredViewAsType(source, R.id.fayun, "field 'fayun'", TextView.class);
    target.luhao = Utils.findRequiredViewAsType(source, R.id.luhao, "field 'luhao'", TextView.class);
    target.yunshu = Utils.findRequiredViewAsType(source, R.id.yunshu, "field 'yunshu'", TextView.class);
    target.tv_bian = Utils.findRequiredViewAsType(source, R.id.tv_bian, "field 'tv_bian'", TextView.class);
    target.ll_num = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'll_num'", LinearLayout.class);
    target.ll_che = Utils.findRequiredViewAsType(source, R.id.ll_che, "field 'll_che'", LinearLayout.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    // ll_time is both a field and a click source, so it is found once with findRequiredView, then
    // cast, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'll_time' and method 'onClick'");
    target.ll_time = Utils.castView(view, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    llTimeView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap here yields one
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three EditText inputs are plain fields; reading and checking their text is left to the
    // activity.
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.et_che = Utils.findRequiredViewAsType(source, R.id.et_che, "field 'et_che'", EditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.chengyun = Utils.findRequiredViewAsType(source, R.id.chengyun, "field 'chengyun'", TextView.class);
    target.quan_ll = Utils.findRequiredViewAsType(source, R.id.quan_ll, "field 'quan_ll'", LinearLayout.class);
    target.tv_huowu = Utils.findRequiredViewAsType(source, R.id.tv_huowu, "field 'tv_huowu'", TextView.class);
    target.huowu_price = Utils.findRequiredViewAsType(source, R.id.huowu_price, "field 'huowu_price'", TextView.class);
    target.tv_toubao = Utils.findRequiredViewAsType(source, R.id.tv_toubao, "field 'tv_toubao'", LinearLayout.class);
    target.toubao_price = Utils.findRequiredViewAsType(source, R.id.toubao_price, "field 'toubao_price'", TextView.class);
    // layGoMap, sure and ll_time all forward to the same onClick, which must branch on the view id
    // to tell them apart.
    view = Utils.findRequiredView(source, R.id.lay_go_map, "field 'layGoMap' and method 'onClick'");
    target.layGoMap = Utils.castView(view, R.id.lay_go_map, "field 'layGoMap'", LinearLayout.class);
    layGoMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // sure is declared as a LinearLayout, so the layout's sure element must be that type or the
    // cast here fails.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", LinearLayout.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back is bound only for its click; the activity has no field for it, so unbind clears just
    // its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    HuoYuanDetailActivity target = this.target;
    // A second call finds target already null and throws instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes this the point after which the binding counts
    // as released.
    this.target = null;

    // Every field bound in the constructor is reset, so the activity no longer refers to views
    // after unbind.
    target.danhao = null;
    target.zhuang = null;
    target.xie = null;
    target.nick = null;
    target.tel = null;
    target.huowu = null;
    target.xuqiu = null;
    target.weijie = null;
    target.zhong = null;
    target.dun = null;
    target.dunshu = null;
    target.yunfei = null;
    target.tv_yunfei = null;
    target.juli = null;
    target.xinxi = null;
    target.layyunfei = null;
    target.zhuang_time = null;
    target.xie_time = null;
    target.fayun = null;
    target.luhao = null;
    target.yunshu = null;
    target.tv_bian = null;
    target.ll_num = null;
    target.ll_che = null;
    target.ll_price = null;
    target.ll_time = null;
    target.et_num = null;
    target.et_che = null;
    target.et_price = null;
    target.tv_time = null;
    target.chengyun = null;
    target.quan_ll = null;
    target.tv_huowu = null;
    target.huowu_price = null;
    target.tv_toubao = null;
    target.toubao_price = null;
    target.layGoMap = null;
    target.sure = null;

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // the activity.
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    layGoMapView.setOnClickListener(null);
    layGoMapView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
