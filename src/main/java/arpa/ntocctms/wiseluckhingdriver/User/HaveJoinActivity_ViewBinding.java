/*
 * Binds the search-list screen's views into fields of HaveJoinActivity and attaches debounced
 * click handlers, then undoes both in unbind. The one-argument constructor passes the window's
 * decor view as the root. The two-argument constructor looks each required view up by id under
 * that root and casts it where a typed field is needed. It keeps the clickable views in private
 * fields so unbind can detach their listeners later. Each binding can be unbound once; a second
 * call throws.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class HaveJoinActivity_ViewBinding implements Unbinder {
  private HaveJoinActivity target;

  private View imgSearchView;
  private View viewSource;
  private View backView;

  @UiThread
  public HaveJoinActivity_ViewBinding(HaveJoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaveJoinActivity_ViewBinding(final HaveJoinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is absent or the view has another type,
    // so layout mismatches surface here rather than as later null fields.
    target.lRrcyclerView = Utils.findRequiredViewAsType(source, R.id.lRrcyclerView, "field 'lRrcyclerView'", LRecyclerView.class);
    target.default_img = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'default_img'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // The view is looked up once and used both as the typed imgSearch field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root view itself gets a listener routed to onViewClicked, so taps landing on the root,
    // rather than on a clickable child, reach the activity.
    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // back has no field on the activity; only its click handler is bound, and it shares onClick
    // with img_search.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    HaveJoinActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRrcyclerView = null;
    target.default_img = null;
    target.et_search = null;
    target.imgSearch = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
