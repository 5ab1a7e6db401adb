/*
 * Binds WayLookPingActivity's comment text, photo grid and rating bar from its layout, and sends
 * clicks on the back view to the activity's onClick. The back view is stored only so unbind can
 * detach its listener. unbind nulls the three fields and throws if it is called a second time.
 */
package arpa.ntocctms.wiseluckhingdriver.Waybill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WayLookPingActivity_ViewBinding implements Unbinder {
  private WayLookPingActivity target;

  private View view2131230799;

  @UiThread
  public WayLookPingActivity_ViewBinding(WayLookPingActivity target) {
    // The decor view is the lookup root, so ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WayLookPingActivity_ViewBinding(final WayLookPingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the layout lacks the id or the view has another
    // type, rather than leaving a null field.
    target.tv_cont = Utils.findRequiredViewAsType(source, R.id.tv_cont, "field 'tv_cont'", TextView.class);
    target.rvOffice = Utils.findRequiredViewAsType(source, R.id.rvOffice, "field 'rvOffice'", RecyclerView.class);
    target.ratingBar_hots = Utils.findRequiredViewAsType(source, R.id.ratingBar_hots, "field 'ratingBar_hots'", RatingBar.class);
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
    WayLookPingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cont = null;
    target.rvOffice = null;
    target.ratingBar_hots = null;

    view2131230799.setOnClickListener(null);
    view2131230799 = null;
  }
}
