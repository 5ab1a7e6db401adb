/*
 * Wires WayPingJiaActivity to its layout: it finds each bound view under a root view, casts it
 * into the activity's fields, and routes clicks on tv_nick and back to the activity's onClick.
 * unbind reverses this and may run only once.
 */
package arpa.ntocctms.wiseluckhingdriver.Waybill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WayPingJiaActivity_ViewBinding implements Unbinder {
  private WayPingJiaActivity target;

  private View viewTvNick;

  private View viewBack;

  @UiThread
  public WayPingJiaActivity_ViewBinding(WayPingJiaActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WayPingJiaActivity_ViewBinding(final WayPingJiaActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RatingBar, so layout and field types must
    // agree.
    target.ratingBar_hots = Utils.findRequiredViewAsType(source, R.id.ratingBar_hots, "field 'ratingBar_hots'", RatingBar.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_nick is both stored in a field and given a click listener, so the one view is kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tv_nick, "field 'tvNick' and method 'onClick'");
    target.tvNick = Utils.castView(view, R.id.tv_nick, "field 'tvNick'", TextView.class);
    viewTvNick = view;
    // The debouncing listener ignores rapid repeat taps before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ratingBarTimes = Utils.findRequiredViewAsType(source, R.id.ratingBar_times, "field 'ratingBarTimes'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WayPingJiaActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar_hots = null;
    target.et_num = null;
    target.recyclerView = null;
    target.tvNick = null;
    target.ratingBarTimes = null;

    // Listeners are removed so the views no longer call into the released activity.
    viewTvNick.setOnClickListener(null);
    viewTvNick = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
