/*
 * Binds TeamAuActivity's img, txtShili, tvBian and sure views from a root view and routes clicks
 * on img and sure to the activity's onClick through debouncing listeners. The two clickable views
 * are kept in fields so unbind can detach their listeners, and unbind also nulls the activity's
 * view fields. Binding must happen before any of those fields are used.
 */
package arpa.ntocctms.wiseluckhingdriver.Authen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeamAuActivity_ViewBinding implements Unbinder {
  private TeamAuActivity target;

  /**
   * Kept so unbind can remove the click listener on the img view.
   */
  private View view2131231022;

  /**
   * Kept so unbind can remove the click listener on the sure view.
   */
  private View view2131231430;

  @UiThread
  public TeamAuActivity_ViewBinding(TeamAuActivity target) {
    // Uses the activity window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamAuActivity_ViewBinding(final TeamAuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    view2131231022 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtShili = Utils.findRequiredViewAsType(source, R.id.txt_shili, "field 'txtShili'", TextView.class);
    target.tvBian = Utils.findRequiredViewAsType(source, R.id.tv_bian, "field 'tvBian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", LinearLayout.class);
    view2131231430 = view;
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
    TeamAuActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.txtShili = null;
    target.tvBian = null;
    target.sure = null;

    view2131231022.setOnClickListener(null);
    view2131231022 = null;
    view2131231430.setOnClickListener(null);
    view2131231430 = null;
  }
}
