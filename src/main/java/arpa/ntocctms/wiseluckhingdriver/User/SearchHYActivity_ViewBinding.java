/*
 * Connects SearchHYActivity to its layout. It stores the startdess, enddess, huowu_name and
 * et_danhao views on the activity. Taps on the start, end, tv_apply, back and huowu views all go
 * to the single onClick method, which gets the tapped view to tell them apart. Each of those five
 * views is kept in a field so unbind can strip its listener. unbind also nulls the four fields and
 * throws if it runs a second time.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchHYActivity_ViewBinding implements Unbinder {
  private SearchHYActivity target;

  private View view2131231417;

  private View view2131230923;

  private View view2131231503;

  private View view2131230799;

  private View view2131230995;

  @UiThread
  public SearchHYActivity_ViewBinding(SearchHYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHYActivity_ViewBinding(final SearchHYActivity target, View source) {
    this.target = target;

    View view;
    target.startdess = Utils.findRequiredViewAsType(source, R.id.startdess, "field 'startdess'", TextView.class);
    target.enddess = Utils.findRequiredViewAsType(source, R.id.enddess, "field 'enddess'", TextView.class);
    target.huowu_name = Utils.findRequiredViewAsType(source, R.id.huowu_name, "field 'huowu_name'", TextView.class);
    // et_danhao is bound as an EditText and the other three as TextViews; a missing id or a view
    // of another type makes the lookup throw.
    target.et_danhao = Utils.findRequiredViewAsType(source, R.id.et_danhao, "field 'et_danhao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.start, "method 'onClick'");
    view2131231417 = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end, "method 'onClick'");
    view2131230923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClick'");
    view2131231503 = view;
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
    view = Utils.findRequiredView(source, R.id.huowu, "method 'onClick'");
    view2131230995 = view;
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
    SearchHYActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check above instead of
    // clearing twice.
    this.target = null;

    target.startdess = null;
    target.enddess = null;
    target.huowu_name = null;
    target.et_danhao = null;

    // Each listener holds the activity, so removing it and dropping the view reference lets the
    // activity be released.
    view2131231417.setOnClickListener(null);
    view2131231417 = null;
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
    view2131231503.setOnClickListener(null);
    view2131231503 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
  }
}
