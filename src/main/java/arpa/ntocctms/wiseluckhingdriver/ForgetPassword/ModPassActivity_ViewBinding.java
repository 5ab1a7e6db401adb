/*
 * Wires a ModPassActivity to its layout. The constructor finds the three password fields and the
 * btn_mod button and sends clicks on btn_mod and back to onClick. unbind() nulls those fields and
 * removes both listeners, and it throws if it runs twice.
 */
package arpa.ntocctms.wiseluckhingdriver.ForgetPassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModPassActivity_ViewBinding implements Unbinder {
  private ModPassActivity target;

  /**
   * Kept only so that unbind() can detach the listeners; back has no field on the activity.
   */
  private View view2131230832;

  private View view2131230799;

  @UiThread
  public ModPassActivity_ViewBinding(ModPassActivity target) {
    // Uses the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModPassActivity_ViewBinding(final ModPassActivity target, View source) {
    this.target = target;

    View view;
    target.old_pass = Utils.findRequiredViewAsType(source, R.id.old_pass, "field 'old_pass'", EditText.class);
    target.new_pass = Utils.findRequiredViewAsType(source, R.id.new_pass, "field 'new_pass'", EditText.class);
    target.again_pass = Utils.findRequiredViewAsType(source, R.id.again_pass, "field 'again_pass'", EditText.class);
    // btn_mod is fetched once as a View so that it both fills btnMod and gets the listener. A
    // missing id or a view that is not a Button throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.btn_mod, "field 'btnMod' and method 'onClick'");
    target.btnMod = Utils.castView(view, R.id.btn_mod, "field 'btnMod'", Button.class);
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    ModPassActivity target = this.target;
    // A second unbind() fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.old_pass = null;
    target.new_pass = null;
    target.again_pass = null;
    target.btnMod = null;

    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
  }
}
