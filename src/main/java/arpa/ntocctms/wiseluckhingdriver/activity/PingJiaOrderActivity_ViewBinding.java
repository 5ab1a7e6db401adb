/*
 * Connects PingJiaOrderActivity's fields and its click handler to the layout, and undoes that on
 * unbind. The constructor finds each required view in the source view. The two tab labels and the
 * back button all call onViewClicked, and they are kept in the three view fields so unbind can
 * later remove their listeners. unbind may be called once after binding: it drops the activity
 * reference first, nulls every bound field, then detaches the listeners.
 */
package arpa.ntocctms.wiseluckhingdriver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PingJiaOrderActivity_ViewBinding implements Unbinder {
  private PingJiaOrderActivity target;

  /**
   * These three fields hold the views that received click listeners, so unbind can detach them.
   */
  private View view2131231649;

  private View view2131231650;

  private View view2131231027;

  @UiThread
  public PingJiaOrderActivity_ViewBinding(PingJiaOrderActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingJiaOrderActivity_ViewBinding(final PingJiaOrderActivity target, View source) {
    this.target = target;

    View view;
    target.layNoData = Utils.findRequiredViewAsType(source, R.id.lay_no_data, "field 'layNoData'", LinearLayout.class);
    // One lookup serves both the field and the click; castView then checks the view is a TextView
    // and fails with the field description if not.
    view = Utils.findRequiredView(source, R.id.txt_tousu_my, "field 'txtTousuMy' and method 'onViewClicked'");
    target.txtTousuMy = Utils.castView(view, R.id.txt_tousu_my, "field 'txtTousuMy'", TextView.class);
    view2131231649 = view;
    // DebouncingOnClickListener passes a tap on to onViewClicked and ignores further taps that
    // come before it re-enables, so a quick double tap does not switch tabs or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tousu_other, "field 'txtTousuOther' and method 'onViewClicked'");
    target.txtTousuOther = Utils.castView(view, R.id.txt_tousu_other, "field 'txtTousuOther'", TextView.class);
    view2131231650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ratingBarHots = Utils.findRequiredViewAsType(source, R.id.ratingBar_hots, "field 'ratingBarHots'", RatingBar.class);
    target.layYes = Utils.findRequiredViewAsType(source, R.id.lay_yes, "field 'layYes'", LinearLayout.class);
    target.tvCont = Utils.findRequiredViewAsType(source, R.id.tv_cont, "field 'tvCont'", TextView.class);
    target.rvOffice = Utils.findRequiredViewAsType(source, R.id.rvOffice, "field 'rvOffice'", RecyclerView.class);
    target.txtTishi = Utils.findRequiredViewAsType(source, R.id.txt_tishi, "field 'txtTishi'", TextView.class);
    target.layDriver = Utils.findRequiredViewAsType(source, R.id.lay_driver, "field 'layDriver'", LinearLayout.class);
    target.ratingBarXiaolv = Utils.findRequiredViewAsType(source, R.id.ratingBar_xiaolv, "field 'ratingBarXiaolv'", RatingBar.class);
    target.ratingBarAnquan = Utils.findRequiredViewAsType(source, R.id.ratingBar_anquan, "field 'ratingBarAnquan'", RatingBar.class);
    target.ratingBarZhiliang = Utils.findRequiredViewAsType(source, R.id.ratingBar_zhiliang, "field 'ratingBarZhiliang'", RatingBar.class);
    target.ratingBarManyi = Utils.findRequiredViewAsType(source, R.id.ratingBar_manyi, "field 'ratingBarManyi'", RatingBar.class);
    target.layShipment = Utils.findRequiredViewAsType(source, R.id.lay_shipment, "field 'layShipment'", LinearLayout.class);
    target.ratingBarTimes = Utils.findRequiredViewAsType(source, R.id.ratingBar_times, "field 'ratingBarTimes'", RatingBar.class);
    // img_back has no field; it is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131231027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PingJiaOrderActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layNoData = null;
    target.txtTousuMy = null;
    target.txtTousuOther = null;
    target.ratingBarHots = null;
    target.layYes = null;
    target.tvCont = null;
    target.rvOffice = null;
    target.txtTishi = null;
    target.layDriver = null;
    target.ratingBarXiaolv = null;
    target.ratingBarAnquan = null;
    target.ratingBarZhiliang = null;
    target.ratingBarManyi = null;
    target.layShipment = null;
    target.ratingBarTimes = null;

    // Listeners are removed so these views no longer call back into the activity after unbind.
    view2131231649.setOnClickListener(null);
    view2131231649 = null;
    view2131231650.setOnClickListener(null);
    view2131231650 = null;
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
  }
}
