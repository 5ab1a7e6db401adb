/*
 * Connects SearchInsurancePolicyActivity's annotated fields to the views of its layout and sends
 * clicks on the start time, end time and save views to its onClick. Each lookup is by id and stops
 * with an error naming the field if the view is missing or of the wrong type. The three clickable
 * views are kept in their own fields, so unbind can detach their listeners after clearing the
 * activity's references; unbind may run only once.
 */
package arpa.ntocctms.wiseluckhingdriver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchInsurancePolicyActivity_ViewBinding implements Unbinder {
  private SearchInsurancePolicyActivity target;

  /**
   * These three fields hold the clickable views for unbind and are assigned in the constructor in
   * start, end, save order.
   */
  private View view2131231639;

  private View view2131231609;

  private View view2131230838;

  @UiThread
  public SearchInsurancePolicyActivity_ViewBinding(SearchInsurancePolicyActivity target) {
    // Searching the window's decor view covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchInsurancePolicyActivity_ViewBinding(final SearchInsurancePolicyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once as a plain View, so the same object is both cast into
    // the activity field and given the listener.
    view = Utils.findRequiredView(source, R.id.txt_start_time, "field 'txtStartTime' and method 'onClick'");
    target.txtStartTime = Utils.castView(view, R.id.txt_start_time, "field 'txtStartTime'", TextView.class);
    view2131231639 = view;
    // The clicked view is passed through unchanged, so onClick can switch on its id and the time
    // picker can tell start from end.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_end_time, "field 'txtEndTime' and method 'onClick'");
    target.txtEndTime = Utils.castView(view, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
    view2131231609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131230838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain input fields get no listener and need only the typed lookup.
    target.edtMainOrderNumber = Utils.findRequiredViewAsType(source, R.id.edt_mainOrderNumber, "field 'edtMainOrderNumber'", EditText.class);
    target.edtOrderDetailNumber = Utils.findRequiredViewAsType(source, R.id.edt_orderDetailNumber, "field 'edtOrderDetailNumber'", EditText.class);
    target.edtApplyPolicyNo = Utils.findRequiredViewAsType(source, R.id.edt_applyPolicyNo, "field 'edtApplyPolicyNo'", EditText.class);
    target.edtShipmentInfo = Utils.findRequiredViewAsType(source, R.id.edt_shipmentInfo, "field 'edtShipmentInfo'", EditText.class);
    target.edtDriverInfo = Utils.findRequiredViewAsType(source, R.id.edt_driverInfo, "field 'edtDriverInfo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchInsurancePolicyActivity target = this.target;
    // A second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStartTime = null;
    target.txtEndTime = null;
    target.btnSave = null;
    target.edtMainOrderNumber = null;
    target.edtOrderDetailNumber = null;
    target.edtApplyPolicyNo = null;
    target.edtShipmentInfo = null;
    target.edtDriverInfo = null;

    // Listeners are removed as well as references, so the detached views no longer hold the
    // activity through their click handlers.
    view2131231639.setOnClickListener(null);
    view2131231639 = null;
    view2131231609.setOnClickListener(null);
    view2131231609 = null;
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
  }
}
