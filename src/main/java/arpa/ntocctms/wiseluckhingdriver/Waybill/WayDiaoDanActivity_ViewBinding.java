/*
 * Binds WayDiaoDanActivity's list, empty-state layout and sure button. Clicks on sure and back go
 * to the activity's single onClick, which tells them apart by view id. Both clickable views are
 * kept in fields so unbind can remove their listeners. unbind clears the activity's fields and
 * works only once.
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

public class WayDiaoDanActivity_ViewBinding implements Unbinder {
  private WayDiaoDanActivity target;

  private View view2131231430;

  private View view2131230799;

  @UiThread
  public WayDiaoDanActivity_ViewBinding(WayDiaoDanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WayDiaoDanActivity_ViewBinding(final WayDiaoDanActivity target, View source) {
    this.target = target;

    View view;
    target.lRrcyclerView = Utils.findRequiredViewAsType(source, R.id.lRrcyclerView, "field 'lRrcyclerView'", LRecyclerView.class);
    target.default_img = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'default_img'", LinearLayout.class);
    // The sure view is both a field and a click target, so it is found once and then cast to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", LinearLayout.class);
    view2131231430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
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
    WayDiaoDanActivity target = this.target;
    // Throws on a second unbind because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRrcyclerView = null;
    target.default_img = null;
    target.sure = null;

    // Each stored view has its listener removed before the reference is dropped, so the views stop
    // calling into the activity.
    view2131231430.setOnClickListener(null);
    view2131231430 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
  }
}
