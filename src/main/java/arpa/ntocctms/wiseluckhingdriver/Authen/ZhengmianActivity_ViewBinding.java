/*
 * Binds ZhengmianActivity's img, sure, tvBian and txtShili views from a root view and forwards
 * clicks on img and sure to the activity's onClick through debouncing listeners. The two clickable
 * views are held in fields so that unbind can remove their listeners after clearing the activity's
 * view fields. Unbinding works once per binding.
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

public class ZhengmianActivity_ViewBinding implements Unbinder {
  private ZhengmianActivity target;

  /**
   * Holds the img view so its click listener can be removed in unbind.
   */
  private View view2131231022;

  /**
   * Holds the sure view so its click listener can be removed in unbind.
   */
  private View view2131231430;

  @UiThread
  public ZhengmianActivity_ViewBinding(ZhengmianActivity target) {
    // Searches the activity's window decor view, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhengmianActivity_ViewBinding(final ZhengmianActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field and method if R.id.img is not found in the root view.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    view2131231022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", LinearLayout.class);
    view2131231430 = view;
    // The debouncing listener ignores a second click arriving while one is already being handled,
    // so a quick double tap opens the source dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBian = Utils.findRequiredViewAsType(source, R.id.tv_bian, "field 'tvBian'", TextView.class);
    target.txtShili = Utils.findRequiredViewAsType(source, R.id.txt_shili, "field 'txtShili'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhengmianActivity target = this.target;
    // A second unbind call throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.sure = null;
    target.tvBian = null;
    target.txtShili = null;

    view2131231022.setOnClickListener(null);
    view2131231022 = null;
    view2131231430.setOnClickListener(null);
    view2131231430 = null;
  }
}
