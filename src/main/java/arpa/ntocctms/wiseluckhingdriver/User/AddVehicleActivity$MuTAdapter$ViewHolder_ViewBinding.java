/*
 * Wires a MuTAdapter row holder to its views: the constructor looks up addcode as a TextView and
 * btn_delete as an ImageView inside the row view, failing at once if either is absent or of
 * another type, and unbind clears both fields and the target reference.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddVehicleActivity$MuTAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddVehicleActivity.MuTAdapter.ViewHolder target;

  @UiThread
  public AddVehicleActivity$MuTAdapter$ViewHolder_ViewBinding(AddVehicleActivity.MuTAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.addcode = Utils.findRequiredViewAsType(source, R.id.addcode, "field 'addcode'", TextView.class);
    target.btn_delete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btn_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVehicleActivity.MuTAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addcode = null;
    target.btn_delete = null;
  }
}
