/*
 * Connects HomeFragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up each id in the source view and assigns the matching fragment field. For
 * each clickable id it attaches a debouncing listener that forwards to HomeFragment.onClick,
 * keeping a reference to the view. unbind reverses this by nulling the fragment's fields and
 * detaching each listener, and may run only once.
 */
package arpa.ntocctms.wiseluckhingdriver.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gongwen.marqueen.MarqueeView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is set to null by unbind, which marks this binding as spent.
   */
  private HomeFragment target;

  /**
   * Clickable views kept only so unbind can detach their listeners; more04, icon01, icon03 and
   * icon04 have no fragment field of their own.
   */
  private View icon05ClickView;
  private View icon03ClickView;
  private View txtKefuClickView;
  private View icon04ClickView;
  private View more04ClickView;
  private View icon01ClickView;
  private View icon02ClickView;
  private View layYunjiaClickView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // icon02 is both a field and a click target, so it is found once, cast for the field, and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.icon02, "field 'icon02' and method 'onClick'");
    target.icon02 = Utils.castView(view, R.id.icon02, "field 'icon02'", LinearLayout.class);
    icon02ClickView = view;
    // The debouncing listener drops a second click that arrives before the first has been reset,
    // so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon05, "field 'icon05' and method 'onClick'");
    target.icon05 = Utils.castView(view, R.id.icon05, "field 'icon05'", LinearLayout.class);
    icon05ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvOffice = Utils.findRequiredViewAsType(source, R.id.rvOffice, "field 'rvOffice'", RecyclerView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.rbTopView = Utils.findRequiredViewAsType(source, R.id.rb_top_view, "field 'rbTopView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_kefu, "field 'txtKefu' and method 'onClick'");
    target.txtKefu = Utils.castView(view, R.id.txt_kefu, "field 'txtKefu'", TextView.class);
    txtKefuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_yunjia, "field 'layYunjia' and method 'onClick'");
    target.layYunjia = Utils.castView(view, R.id.lay_yunjia, "field 'layYunjia'", LinearLayout.class);
    layYunjiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gdlistLinenodata = Utils.findRequiredViewAsType(source, R.id.gdlist_linenodata, "field 'gdlistLinenodata'", LinearLayout.class);
    // Bound only for clicks: the fragment has no field for this view, so it is remembered here
    // alone.
    view = Utils.findRequiredView(source, R.id.more04, "method 'onClick'");
    more04ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon01, "method 'onClick'");
    icon01ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon03, "method 'onClick'");
    icon03ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon04, "method 'onClick'");
    icon04ClickView = view;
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
    HomeFragment target = this.target;
    // A second unbind fails fast rather than dereferencing the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so this binding no longer holds the fragment.
    this.target = null;

    // Each field the constructor set is nulled, which is what the fragment's callbacks test to
    // tell that the view is gone.
    target.banner = null;
    target.swipeRefresh = null;
    target.icon02 = null;
    target.icon05 = null;
    target.rvOffice = null;
    target.marqueeView = null;
    target.rbTopView = null;
    target.txtKefu = null;
    target.layYunjia = null;
    target.gdlistLinenodata = null;

    // Each listener is detached and its view dropped, so the views no longer reference the
    // fragment through the forwarding listeners.
    icon02ClickView.setOnClickListener(null);
    icon02ClickView = null;
    icon05ClickView.setOnClickListener(null);
    icon05ClickView = null;
    txtKefuClickView.setOnClickListener(null);
    txtKefuClickView = null;
    layYunjiaClickView.setOnClickListener(null);
    layYunjiaClickView = null;
    more04ClickView.setOnClickListener(null);
    more04ClickView = null;
    icon01ClickView.setOnClickListener(null);
    icon01ClickView = null;
    icon03ClickView.setOnClickListener(null);
    icon03ClickView = null;
    icon04ClickView.setOnClickListener(null);
    icon04ClickView = null;
  }
}
