/*
 * Connects HuoYuanFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it into the fragment's fields, and routes clicks on the two tabs and the search area
 * to the fragment's onClick. unbind undoes this by nulling the fields and click listeners, and it
 * can succeed only once per binding.
 */
package arpa.ntocctms.wiseluckhingdriver.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HuoYuanFragment_ViewBinding implements Unbinder {
  private HuoYuanFragment target;

  /**
   * Keeps each view that gets a click listener, so that unbind can remove that listener; all three
   * are set in the constructor.
   */
  private View view2131231544;

  private View view2131231577;

  private View view2131231174;

  @UiThread
  public HuoYuanFragment_ViewBinding(final HuoYuanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error containing this description if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tv_join' and method 'onClick'");
    target.tv_join = Utils.castView(view, R.id.tv_join, "field 'tv_join'", TextView.class);
    view2131231544 = view;
    // The debouncing listener filters out rapid repeat clicks before passing a click to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yaoqing, "field 'tv_yaoqing' and method 'onClick'");
    target.tv_yaoqing = Utils.castView(view, R.id.tv_yaoqing, "field 'tv_yaoqing'", TextView.class);
    view2131231577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vp'", ViewPager.class);
    target.rbTopView = Utils.findRequiredViewAsType(source, R.id.rb_top_view, "field 'rbTopView'", RelativeLayout.class);
    // ll_search is bound to no field; only its click listener is set.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view2131231174 = view;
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
    HuoYuanFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_join = null;
    target.tv_yaoqing = null;
    target.vp = null;
    target.rbTopView = null;

    view2131231544.setOnClickListener(null);
    view2131231544 = null;
    view2131231577.setOnClickListener(null);
    view2131231577 = null;
    view2131231174.setOnClickListener(null);
    view2131231174 = null;
  }
}
