/*
 * Connects WayPhotoActivity's title, grid, placeholder and hint fields to their views by id, and
 * routes clicks on the back view to the activity's onClick. unbind nulls those fields, removes the
 * back listener and may run only once; a second call throws IllegalStateException.
 */
package arpa.ntocctms.wiseluckhingdriver.Waybill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WayPhotoActivity_ViewBinding implements Unbinder {
  private WayPhotoActivity target;

  private View backView;

  @UiThread
  public WayPhotoActivity_ViewBinding(WayPhotoActivity target) {
    // Views are searched from the window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WayPhotoActivity_ViewBinding(final WayPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rvOffice = Utils.findRequiredViewAsType(source, R.id.rvOffice, "field 'rvOffice'", RecyclerView.class);
    target.default_img = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'default_img'", LinearLayout.class);
    // The field is named txtTishi while the view id is txt_tishi; the lookup goes by id.
    target.txtTishi = Utils.findRequiredViewAsType(source, R.id.txt_tishi, "field 'txtTishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // Kept so unbind can remove the listener after target has been cleared.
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
    WayPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.rvOffice = null;
    target.default_img = null;
    target.txtTishi = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
