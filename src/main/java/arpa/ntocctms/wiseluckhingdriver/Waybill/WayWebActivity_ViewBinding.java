/*
 * Binds the WebView with id activity_txt into WayWebActivity's activity_web field and clears it
 * when unbound.
 */
package arpa.ntocctms.wiseluckhingdriver.Waybill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WayWebActivity_ViewBinding implements Unbinder {
  private WayWebActivity target;

  @UiThread
  public WayWebActivity_ViewBinding(WayWebActivity target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WayWebActivity_ViewBinding(WayWebActivity target, View source) {
    this.target = target;

    target.activity_web = Utils.findRequiredViewAsType(source, R.id.activity_txt, "field 'activity_web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WayWebActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_web = null;
  }
}
