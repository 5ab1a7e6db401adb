/*
 * Connects AddNewVehicleActivity's annotated fields to views in its layout and routes clicks on
 * five views to its onClick. The constructor looks up each view under the given root and throws if
 * a required one is absent. It also keeps the clickable views in fields so that unbind can detach
 * their listeners. unbind clears the target's view fields and those listeners, and a second call
 * throws.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddNewVehicleActivity_ViewBinding implements Unbinder {
  private AddNewVehicleActivity target;

  private View view2131231186;

  private View view2131230799;

  private View view2131231503;

  private View view2131231141;

  private View view2131231161;

  @UiThread
  public AddNewVehicleActivity_ViewBinding(AddNewVehicleActivity target) {
    // Uses the activity window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewVehicleActivity_ViewBinding(final AddNewVehicleActivity target, View source) {
    this.target = target;

    View view;
    target.tvCkTujing = Utils.findRequiredViewAsType(source, R.id.tv_ck_tujing, "field 'tvCkTujing'", TextView.class);
    // ll_tujing gets both a field and a click listener. DebouncingOnClickListener drops taps that
    // follow one another too quickly, so a double tap reaches onClick once.
    view = Utils.findRequiredView(source, R.id.ll_tujing, "field 'llTujing' and method 'onClick'");
    target.llTujing = Utils.castView(view, R.id.ll_tujing, "field 'llTujing'", LinearLayout.class);
    view2131231186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtCount = Utils.findRequiredViewAsType(source, R.id.edt_count, "field 'edtCount'", EditText.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    target.tvYc = Utils.findRequiredViewAsType(source, R.id.tv_yc, "field 'tvYc'", TextView.class);
    target.tvCk = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tvCk'", TextView.class);
    // ll_chufa and ll_mudi have no field on the activity; their views are kept here only so unbind
    // can remove their listeners.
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
    AddNewVehicleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated call fails the check above.
    this.target = null;

    target.tvCkTujing = null;
    target.llTujing = null;
    target.edtCount = null;
    target.txtTitle = null;
    target.back = null;
    target.tvApply = null;
    target.tvYc = null;
    target.tvCk = null;

    // Removing each listener drops the views' references back to the activity.
    view2131231186.setOnClickListener(null);
    view2131231186 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131231503.setOnClickListener(null);
    view2131231503 = null;
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131231161.setOnClickListener(null);
    view2131231161 = null;
  }
}
