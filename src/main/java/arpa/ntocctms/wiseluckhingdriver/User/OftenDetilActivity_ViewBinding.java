/*
 * Binds an OftenDetilActivity's views. It stores the empty-state layout and the list view in the
 * activity's fields, and forwards debounced clicks on the back view to the activity's onClick.
 * unbind clears those fields and the listener; a second call throws because target is already
 * null.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class OftenDetilActivity_ViewBinding implements Unbinder {
  private OftenDetilActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View view2131230799;

  @UiThread
  public OftenDetilActivity_ViewBinding(OftenDetilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OftenDetilActivity_ViewBinding(final OftenDetilActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the layout lacks the id or the view has another type. The activity's
    // initData and setAdapter depend on these fields being set.
    target.layNoData = Utils.findRequiredViewAsType(source, R.id.lay_no_data, "field 'layNoData'", LinearLayout.class);
    target.lRrcyclerView = Utils.findRequiredViewAsType(source, R.id.lRrcyclerView, "field 'lRrcyclerView'", LRecyclerView.class);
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
    // The local copy lets the field be nulled first while the activity's view fields are still
    // cleared.
    OftenDetilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layNoData = null;
    target.lRrcyclerView = null;

    view2131230799.setOnClickListener(null);
    view2131230799 = null;
  }
}
