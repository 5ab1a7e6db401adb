/*
 * Connects WayPaiDanActivity's fields and click handler to the views of its layout. The
 * constructor looks up the list, placeholder and confirm views by id, assigns them, and routes
 * clicks on the confirm and back views to the activity's onClick. unbind clears those fields and
 * listeners and may run only once; a second call throws IllegalStateException because target is
 * already null.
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

public class WayPaiDanActivity_ViewBinding implements Unbinder {
  private WayPaiDanActivity target;

  private View sureView;

  private View backView;

  @UiThread
  public WayPaiDanActivity_ViewBinding(WayPaiDanActivity target) {
    // Views are searched from the window's decor view, so the activity must have called
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WayPaiDanActivity_ViewBinding(final WayPaiDanActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception when no view with that id exists or it has another
    // type.
    target.lRrcyclerView = Utils.findRequiredViewAsType(source, R.id.lRrcyclerView, "field 'lRrcyclerView'", LRecyclerView.class);
    target.default_img = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'default_img'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", LinearLayout.class);
    // Kept so unbind can detach the listener; the activity's own field is cleared separately.
    sureView = view;
    // The debouncing listener drops clicks arriving too close after one already being handled, so
    // one tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    WayPaiDanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRrcyclerView = null;
    target.default_img = null;
    target.sure = null;

    sureView.setOnClickListener(null);
    sureView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
