/*
 * Binds an OftenActivity's views and clicks. The constructor stores two text views in the
 * activity's fields. It then gives four views a debounced click listener that forwards to the
 * activity's single onClick, and keeps each of those views in a field. unbind reverses this by
 * clearing the activity fields and the listeners. unbind may run only once per binding: it nulls
 * target first, so a second call throws.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OftenActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as already cleared.
   */
  private OftenActivity target;

  /**
   * Each clicked view is kept only so unbind can detach its listener later.
   */
  private View view2131231417;

  private View view2131230923;

  private View view2131231503;

  private View view2131230799;

  @UiThread
  public OftenActivity_ViewBinding(OftenActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OftenActivity_ViewBinding(final OftenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView,
    // so the layout must contain both views.
    target.startdess = Utils.findRequiredViewAsType(source, R.id.startdess, "field 'startdess'", TextView.class);
    target.enddess = Utils.findRequiredViewAsType(source, R.id.enddess, "field 'enddess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start, "method 'onClick'");
    view2131231417 = view;
    // All four listeners call the same onClick, which must tell the views apart by id; the
    // debouncing base drops a click that arrives while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end, "method 'onClick'");
    view2131230923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClick'");
    view2131231503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // Copied to a local so the field can be nulled first and the rest of the clean-up still
    // reaches the activity.
    OftenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startdess = null;
    target.enddess = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    view2131231417.setOnClickListener(null);
    view2131231417 = null;
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
    view2131231503.setOnClickListener(null);
    view2131231503 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
  }
}
