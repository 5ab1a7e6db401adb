/*
 * Binds an OtherActivity's views. It stores the list, the amount text and the empty-state layout
 * in the activity's fields, and forwards debounced clicks on the back view to the activity's
 * onClick. unbind nulls those three fields and detaches the listener. A second unbind call throws
 * because target is already null.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class OtherActivity_ViewBinding implements Unbinder {
  private OtherActivity target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View view2131230799;

  @UiThread
  public OtherActivity_ViewBinding(OtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherActivity_ViewBinding(final OtherActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. onCreate uses money
    // immediately after binding, so these fields must be set by then.
    target.lRrcyclerView = Utils.findRequiredViewAsType(source, R.id.lRrcyclerView, "field 'lRrcyclerView'", LRecyclerView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.default_img = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'default_img'", LinearLayout.class);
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
    // The local copy lets target be nulled before the activity's fields are cleared through it.
    OtherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRrcyclerView = null;
    target.money = null;
    target.default_img = null;

    // Detaching the listener stops the back view from holding a reference to the activity after
    // unbind.
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
  }
}
