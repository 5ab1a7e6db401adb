/*
 * Connects BusAdminActivity's view fields and click handler to its layout. The constructors look
 * up each required view by id, store it on the activity, and wire the search icon and submit
 * button to the activity's onClick through ButterKnife's debouncing listener. unbind reverses this
 * by clearing the fields and listeners, and may run only once.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class BusAdminActivity_ViewBinding implements Unbinder {
    private BusAdminActivity target;

    private View view_img_search;
    private View view_btn_submit;

    @UiThread
    public BusAdminActivity_ViewBinding(BusAdminActivity target) {
        // With only the activity given, lookups start from its window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusAdminActivity_ViewBinding(final BusAdminActivity target, View source) {
        this.target = target;

        View view;
        target.lRrcyclerView = Utils.findRequiredViewAsType(source, R.id.lRrcyclerView, "field 'lRrcyclerView'", LRecyclerView.class);
        target.default_img = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'default_img'", LinearLayout.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.tv_driver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tv_driver'", TextView.class);
        // The search icon is not stored on the activity; the binding keeps it only so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.img_search, "method 'onClick'");
        view_img_search = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // One lookup serves both purposes: the submit button is stored as btnSubmit and also given
        // the click listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view_btn_submit = view;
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
        BusAdminActivity target = this.target;
        // A second call throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lRrcyclerView = null;
        target.default_img = null;
        target.et_search = null;
        target.tv_driver = null;
        target.btnSubmit = null;

        view_img_search.setOnClickListener(null);
        view_img_search = null;
        view_btn_submit.setOnClickListener(null);
        view_btn_submit = null;
    }
}
