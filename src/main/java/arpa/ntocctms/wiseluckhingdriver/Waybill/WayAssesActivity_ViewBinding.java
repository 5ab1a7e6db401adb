/*
 * Wires a WayAssesActivity to its layout. The constructor finds the recycler view and the
 * empty-state layout, stores them in the activity's fields, and hooks the back view to the
 * activity's onClick. unbind reverses this and may run only once.
 */
package arpa.ntocctms.wiseluckhingdriver.Waybill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class WayAssesActivity_ViewBinding implements Unbinder {
  private WayAssesActivity target;

  private View view2131230799;

  @UiThread
  public WayAssesActivity_ViewBinding(WayAssesActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WayAssesActivity_ViewBinding(final WayAssesActivity target, View source) {
    this.target = target;

    View view;
    target.lRrcyclerView = Utils.findRequiredViewAsType(source, R.id.lRrcyclerView, "field 'lRrcyclerView'", LRecyclerView.class);
    target.default_img = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'default_img'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // Kept so unbind can detach the back view's click listener.
    view2131230799 = view;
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
    WayAssesActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRrcyclerView = null;
    target.default_img = null;

    view2131230799.setOnClickListener(null);
    view2131230799 = null;
  }
}
