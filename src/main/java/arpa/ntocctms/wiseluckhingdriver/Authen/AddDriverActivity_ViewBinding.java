/*
 * Connects an AddDriverActivity to the views of its layout. It looks up img, txt_shili, tv_bian
 * and sure, stores them in the activity's fields, and sends clicks on img and sure to the
 * activity's onClick through Butter Knife debouncing listeners. unbind undoes all of this and may
 * run only once.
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

public class AddDriverActivity_ViewBinding implements Unbinder {
  private AddDriverActivity target;

  private View imgView;

  private View sureView;

  @UiThread
  public AddDriverActivity_ViewBinding(AddDriverActivity target) {
    // Searches the whole decor view, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDriverActivity_ViewBinding(final AddDriverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout mismatch fails at
    // bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    // The raw view is kept so unbind can still reach it to remove its listener.
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtShili = Utils.findRequiredViewAsType(source, R.id.txt_shili, "field 'txtShili'", TextView.class);
    target.tvBian = Utils.findRequiredViewAsType(source, R.id.tv_bian, "field 'tvBian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", LinearLayout.class);
    sureView = view;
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
    AddDriverActivity target = this.target;
    // target is cleared first, so a second unbind throws here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.txtShili = null;
    target.tvBian = null;
    target.sure = null;

    imgView.setOnClickListener(null);
    imgView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
