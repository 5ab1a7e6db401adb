/*
 * Binds WayChakanActivity's img field and routes clicks on that same view to its onClick. unbind
 * clears both and throws if it is called again.
 */
package arpa.ntocctms.wiseluckhingdriver.Waybill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WayChakanActivity_ViewBinding implements Unbinder {
  private WayChakanActivity target;

  private View view2131231022;

  @UiThread
  public WayChakanActivity_ViewBinding(WayChakanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WayChakanActivity_ViewBinding(final WayChakanActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    // Stored so unbind can remove the listener attached below.
    view2131231022 = view;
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
    WayChakanActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;

    view2131231022.setOnClickListener(null);
    view2131231022 = null;
  }
}
