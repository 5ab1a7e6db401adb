/*
 * Connects RepairMaintenanceApplyActivity's annotated fields to views in its layout and routes
 * clicks on the submit view to onViewClicked. The constructor looks up each view by id and fails
 * if one is missing or of the wrong type. unbind clears those fields and the listener, and may run
 * only once.
 */
package arpa.ntocctms.wiseluckhingdriver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RepairMaintenanceApplyActivity_ViewBinding implements Unbinder {
  private RepairMaintenanceApplyActivity target;

  /**
   * Kept so unbind can detach the click listener set on the submit view.
   */
  private View view2131231503;

  @UiThread
  public RepairMaintenanceApplyActivity_ViewBinding(RepairMaintenanceApplyActivity target) {
    // Searching the window's decor view covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairMaintenanceApplyActivity_ViewBinding(final RepairMaintenanceApplyActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", EditText.class);
    target.edtDetail = Utils.findRequiredViewAsType(source, R.id.edt_detail, "field 'edtDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    view2131231503 = view;
    // The debouncing listener filters rapid repeated taps before forwarding the click, which
    // limits duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairMaintenanceApplyActivity target = this.target;
    // A second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edtPrice = null;
    target.edtDetail = null;
    target.tvApply = null;

    // Removing the listener stops the detached view from holding the activity through its click
    // handler.
    view2131231503.setOnClickListener(null);
    view2131231503 = null;
  }
}
