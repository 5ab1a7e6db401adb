/*
 * Binds ModInfoActivity's avatar, name and phone views and routes four clickable views to its
 * onClick, which branches on view id. The root defaults to the window's decor view, and each
 * lookup is required, so a missing id fails during binding. Clickable views are kept so unbind can
 * remove their listeners. unbind clears the bound fields and may run only once.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.RoundImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModInfoActivity_ViewBinding implements Unbinder {
  private ModInfoActivity target;

  private View imgHeadView;
  private View btnView;
  private View llTelView;
  private View modwordView;

  @UiThread
  public ModInfoActivity_ViewBinding(ModInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModInfoActivity_ViewBinding(final ModInfoActivity target, View source) {
    this.target = target;

    View view;
    // img_head is both the imgHead field and a click source, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onClick'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    imgHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    // btn, ll_tel and modword are bound only for clicks; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tel, "method 'onClick'");
    llTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modword, "method 'onClick'");
    modwordView = view;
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
    ModInfoActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.username = null;
    target.tel = null;

    // Detaching the four listeners stops the views from calling back into the released activity.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    llTelView.setOnClickListener(null);
    llTelView = null;
    modwordView.setOnClickListener(null);
    modwordView = null;
  }
}
