/*
 * Connects AddVehicleActivity's fields to the views in its layout through ButterKnife and routes
 * clicks from 8 views to the activity's onClick. Each view with a click handler is also kept in a
 * field here so that unbind can remove its listener. The constructor does all the lookups and
 * listener setup; unbind later nulls the 15 activity fields and clears the 8 listeners. The
 * binding serves one activity and can be unbound only once.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.utils.NotScrollListview;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddVehicleActivity_ViewBinding implements Unbinder {
  private AddVehicleActivity target;

  /**
   * These fields hold the clickable views, some of which have no field on the activity, so unbind
   * can still reach them and clear their listeners.
   */
  private View view2131231501;

  private View view2131231186;

  private View view2131230799;

  private View view2131231503;

  private View view2131231499;

  private View view2131231500;

  private View view2131231141;

  private View view2131231161;

  @UiThread
  public AddVehicleActivity_ViewBinding(AddVehicleActivity target) {
    // Without an explicit root, views are searched in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVehicleActivity_ViewBinding(final AddVehicleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.LLYincTujing = Utils.findRequiredViewAsType(source, R.id.LL_yinc_tujing, "field 'LLYincTujing'", LinearLayout.class);
    // For views that are both a field and a click source, the view is found once, then cast to the
    // field type and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_adds_tujing, "field 'tvAddsTujing' and method 'onClick'");
    target.tvAddsTujing = Utils.castView(view, R.id.tv_adds_tujing, "field 'tvAddsTujing'", TextView.class);
    view2131231501 = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances, so
    // two quick taps, even on different bound views, run only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tujing, "field 'llTujing' and method 'onClick'");
    target.llTujing = Utils.castView(view, R.id.ll_tujing, "field 'llTujing'", LinearLayout.class);
    view2131231186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvTujing = Utils.findRequiredViewAsType(source, R.id.lv_tujing, "field 'lvTujing'", NotScrollListview.class);
    target.tvCkTujing = Utils.findRequiredViewAsType(source, R.id.tv_ck_tujing, "field 'tvCkTujing'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.edtCount = Utils.findRequiredViewAsType(source, R.id.edt_count, "field 'edtCount'", EditText.class);
    target.wareList = Utils.findRequiredViewAsType(source, R.id.wareList, "field 'wareList'", NotScrollListview.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", NotScrollListview.class);
    // The back view is bound to two handlers; its description names both so that a lookup failure
    // reports them.
    view = Utils.findRequiredView(source, R.id.back, "field 'back', method 'onClick', and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        // onClick runs before onViewClicked, both from the same tap.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    view2131231503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.LL_yincang = Utils.findRequiredViewAsType(source, R.id.LL_yincang, "field 'LL_yincang'", LinearLayout.class);
    target.LL_yinc = Utils.findRequiredViewAsType(source, R.id.LL_yinc, "field 'LL_yinc'", LinearLayout.class);
    target.tv_yc = Utils.findRequiredViewAsType(source, R.id.tv_yc, "field 'tv_yc'", TextView.class);
    target.tv_ck = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tv_ck'", TextView.class);
    // tv_add, tv_adds, ll_chufa and ll_mudi only get click routing and have no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view2131231499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adds, "method 'onClick'");
    view2131231500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chufa, "method 'onClick'");
    view2131231141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mudi, "method 'onClick'");
    view2131231161 = view;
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
    AddVehicleActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views once they are unbound.
    target.LLYincTujing = null;
    target.tvAddsTujing = null;
    target.llTujing = null;
    target.lvTujing = null;
    target.tvCkTujing = null;
    target.txtTitle = null;
    target.edtCount = null;
    target.wareList = null;
    target.lv = null;
    target.back = null;
    target.tvApply = null;
    target.LL_yincang = null;
    target.LL_yinc = null;
    target.tv_yc = null;
    target.tv_ck = null;

    // Listeners are cleared before the references are dropped, so a later tap on a still-attached
    // view does not reach the activity.
    view2131231501.setOnClickListener(null);
    view2131231501 = null;
    view2131231186.setOnClickListener(null);
    view2131231186 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131231503.setOnClickListener(null);
    view2131231503 = null;
    view2131231499.setOnClickListener(null);
    view2131231499 = null;
    view2131231500.setOnClickListener(null);
    view2131231500 = null;
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131231161.setOnClickListener(null);
    view2131231161 = null;
  }
}
