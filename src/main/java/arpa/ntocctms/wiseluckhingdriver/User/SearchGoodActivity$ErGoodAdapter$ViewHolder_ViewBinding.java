/*
 * Looks up the diqu TextView inside one grid cell view and stores it on that cell's holder, and
 * unbind later clears it again. The constructor must have run before unbind, and unbind may be
 * called at most once.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchGoodActivity$ErGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchGoodActivity.ErGoodAdapter.ViewHolder target;

  @UiThread
  public SearchGoodActivity$ErGoodAdapter$ViewHolder_ViewBinding(SearchGoodActivity.ErGoodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.diqu = Utils.findRequiredViewAsType(source, R.id.diqu, "field 'diqu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodActivity.ErGoodAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here, so each binding is released at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.diqu = null;
  }
}
