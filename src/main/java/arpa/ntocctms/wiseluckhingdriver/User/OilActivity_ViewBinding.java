package arpa.ntocctms.wiseluckhingdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the single ll_you click to OilActivity's onClick through a debounced listener, and unbind
 * detaches it. A second unbind call throws.
 */
public class OilActivity_ViewBinding implements Unbinder {
  private OilActivity target;

  /**
   * Held so unbind can clear the listener. This class binds no field views.
   */
  private View view2131231199;

  @UiThread
  public OilActivity_ViewBinding(OilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilActivity_ViewBinding(final OilActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_you, "method 'onClick'");
    view2131231199 = view;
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
    // Unlike the other bindings, this one needs no local copy, because it clears no fields on the
    // activity after nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231199.setOnClickListener(null);
    view2131231199 = null;
  }
}
