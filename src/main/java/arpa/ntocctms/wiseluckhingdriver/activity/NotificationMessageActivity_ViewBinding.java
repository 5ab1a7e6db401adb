/*
 * Binds the three views that NotificationMessageActivity's layout must contain into its fields,
 * and clears them again on unbind. The one-argument constructor searches the activity's decor
 * view, and the two-argument one searches the given view. A missing id or a wrong view type fails
 * at bind time.
 */
package arpa.ntocctms.wiseluckhingdriver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NotificationMessageActivity_ViewBinding implements Unbinder {
  private NotificationMessageActivity target;

  @UiThread
  public NotificationMessageActivity_ViewBinding(NotificationMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationMessageActivity_ViewBinding(NotificationMessageActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layNoData = Utils.findRequiredViewAsType(source, R.id.lay_no_data, "field 'layNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationMessageActivity target = this.target;
    // unbind may run only once: target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layNoData = null;
    target.refreshLayout = null;
  }
}
