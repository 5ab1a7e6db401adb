/*
 * Connects SearchGoodActivity to its layout. It finds the wareList RecyclerView, the goodsList
 * GridView and the back ImageView under the source view and stores them on the activity. It also
 * makes a tap on back call onViewClicked. unbind reverses both steps, clearing the fields and
 * removing the back listener, and throws if called twice.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchGoodActivity_ViewBinding implements Unbinder {
  private SearchGoodActivity target;

  private View view2131230799;

  @UiThread
  public SearchGoodActivity_ViewBinding(SearchGoodActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodActivity_ViewBinding(final SearchGoodActivity target, View source) {
    this.target = target;

    View view;
    target.wareList = Utils.findRequiredViewAsType(source, R.id.wareList, "field 'wareList'", RecyclerView.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goodsList, "field 'goodsList'", GridView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // The back view is kept so unbind can remove its listener later.
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wareList = null;
    target.goodsList = null;
    target.back = null;

    view2131230799.setOnClickListener(null);
    view2131230799 = null;
  }
}
