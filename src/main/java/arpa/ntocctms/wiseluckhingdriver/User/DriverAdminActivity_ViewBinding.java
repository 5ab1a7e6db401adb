/*
 * Connects DriverAdminActivity to its layout. It finds the list, the empty placeholder and the
 * search box by id and stores them in the activity's fields, then routes clicks on the apply, back
 * and search views to the activity's onClick. The lookups are required, so a layout missing any of
 * these ids fails at bind time. The click views are kept so unbind can detach their listeners.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class DriverAdminActivity_ViewBinding implements Unbinder {
  private DriverAdminActivity target;

  private View view2131231503;

  private View view2131230799;

  private View view2131231034;

  @UiThread
  public DriverAdminActivity_ViewBinding(DriverAdminActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverAdminActivity_ViewBinding(final DriverAdminActivity target, View source) {
    this.target = target;

    View view;
    target.lRrcyclerView = Utils.findRequiredViewAsType(source, R.id.lRrcyclerView, "field 'lRrcyclerView'", LRecyclerView.class);
    target.default_img = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'default_img'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClick'");
    view2131231503 = view;
    // Debouncing listeners drop rapid repeat clicks, so a double tap does not open the apply
    // screen twice.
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
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onClick'");
    view2131231034 = view;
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
    DriverAdminActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRrcyclerView = null;
    target.default_img = null;
    target.et_search = null;

    view2131231503.setOnClickListener(null);
    view2131231503 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131231034.setOnClickListener(null);
    view2131231034 = null;
  }
}
