/*
 * Binds WaybillActivity's list view and empty-state layout into its fields and routes back-button
 * clicks to its onClick. unbind clears them and may run only once.
 */
package arpa.ntocctms.wiseluckhingdriver.Waybill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class WaybillActivity_ViewBinding implements Unbinder {
  private WaybillActivity target;

  private View viewBack;

  @UiThread
  public WaybillActivity_ViewBinding(WaybillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaybillActivity_ViewBinding(final WaybillActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or its view is not an LRecyclerView.
    target.lRrcyclerView = Utils.findRequiredViewAsType(source, R.id.lRrcyclerView, "field 'lRrcyclerView'", LRecyclerView.class);
    target.default_img = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'default_img'", LinearLayout.class);
    // back gets no field, only a click listener, so the view is kept here so that unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // The debouncing listener drops rapid repeat taps before calling onClick.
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
    WaybillActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRrcyclerView = null;
    target.default_img = null;

    // Removing the listener stops later taps from reaching the released activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
