/*
 * Connects WayPingDetailActivity's annotated fields to views found under a root view. It also
 * routes clicks on the back view and the two rating views to the activity's onClick. unbind undoes
 * both steps, and any lookup of a missing id or wrong view type throws during construction.
 */
package arpa.ntocctms.wiseluckhingdriver.Waybill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WayPingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private WayPingDetailActivity target;

  /**
   * These click-wired views are kept so unbind can remove their listeners later.
   */
  private View txtGoManyiView;
  private View txtGoNoManyiView;
  private View backView;

  @UiThread
  public WayPingDetailActivity_ViewBinding(WayPingDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WayPingDetailActivity_ViewBinding(final WayPingDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_danhao = Utils.findRequiredViewAsType(source, R.id.tv_danhao, "field 'tv_danhao'", TextView.class);
    target.tv_yuanyin = Utils.findRequiredViewAsType(source, R.id.tv_yuanyin, "field 'tv_yuanyin'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.rvOffice = Utils.findRequiredViewAsType(source, R.id.rvOffice, "field 'rvOffice'", RecyclerView.class);
    target.layEnd = Utils.findRequiredViewAsType(source, R.id.lay_end, "field 'layEnd'", LinearLayout.class);
    target.viewEnd = Utils.findRequiredView(source, R.id.view_end, "field 'viewEnd'");
    target.tvManyi = Utils.findRequiredViewAsType(source, R.id.tv_manyi, "field 'tvManyi'", TextView.class);
    target.layManyi = Utils.findRequiredViewAsType(source, R.id.lay_manyi, "field 'layManyi'", LinearLayout.class);
    target.viewManyi = Utils.findRequiredView(source, R.id.view_manyi, "field 'viewManyi'");
    target.lay_go_manyi = Utils.findRequiredViewAsType(source, R.id.lay_go_manyi, "field 'lay_go_manyi'", LinearLayout.class);
    // The two rating views receive both a field and a listener, while the back view receives only
    // a listener and no field.
    view = Utils.findRequiredView(source, R.id.txt_go_manyi, "field 'txt_go_manyi' and method 'onClick'");
    target.txt_go_manyi = Utils.castView(view, R.id.txt_go_manyi, "field 'txt_go_manyi'", TextView.class);
    txtGoManyiView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach the activity's
    // own clickable checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_go__no_manyi, "field 'txt_go__no_manyi' and method 'onClick'");
    target.txt_go__no_manyi = Utils.castView(view, R.id.txt_go__no_manyi, "field 'txt_go__no_manyi'", TextView.class);
    txtGoNoManyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    WayPingDetailActivity target = this.target;
    // Calling unbind a second time fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.tv_name = null;
    target.tv_address = null;
    target.tv_time = null;
    target.tv_danhao = null;
    target.tv_yuanyin = null;
    target.tv_status = null;
    target.tv_end = null;
    target.rvOffice = null;
    target.layEnd = null;
    target.viewEnd = null;
    target.tvManyi = null;
    target.layManyi = null;
    target.viewManyi = null;
    target.lay_go_manyi = null;
    target.txt_go_manyi = null;
    target.txt_go__no_manyi = null;

    // Removing the listeners stops the views from holding references to the activity through the
    // anonymous click classes.
    txtGoManyiView.setOnClickListener(null);
    txtGoManyiView = null;
    txtGoNoManyiView.setOnClickListener(null);
    txtGoNoManyiView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
