/*
 * Connects JoinActivity's annotated fields and its onClick handler to the views in its layout, and
 * undoes that on unbind. The constructor looks up each required view by id and assigns it to the
 * activity's field. The two tabs, the search icon and the submit button also get a click listener
 * that forwards to target.onClick. References to those clicked views are kept in fields so unbind
 * can detach their listeners later.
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

public class JoinActivity_ViewBinding implements Unbinder {
    private JoinActivity target;

    private View view_tab_left;
    private View view_tab_right;
    private View view_img_search;
    private View view_btn_submit;

    @UiThread
    public JoinActivity_ViewBinding(JoinActivity target) {
        // Searches from the activity window's decor view, so it must run after setContentView has
        // put the layout in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinActivity_ViewBinding(final JoinActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw an exception naming the field if the layout lacks the id or
        // the view has a different type.
        target.lRrcyclerView = Utils.findRequiredViewAsType(source, R.id.lRrcyclerView, "field 'lRrcyclerView'", LRecyclerView.class);
        target.default_img = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'default_img'", LinearLayout.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tab_left, "field 'tab_left' and method 'onClick'");
        target.tab_left = Utils.castView(view, R.id.tab_left, "field 'tab_left'", TextView.class);
        view_tab_left = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a fast double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_right, "field 'tab_right' and method 'onClick'");
        target.tab_right = Utils.castView(view, R.id.tab_right, "field 'tab_right'", TextView.class);
        view_tab_right = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The search icon has no field in the activity, only the click handler, so it is found but
        // not cast or assigned.
        view = Utils.findRequiredView(source, R.id.img_search, "method 'onClick'");
        view_img_search = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        JoinActivity target = this.target;
        // Clearing target first makes a second unbind fail with this exception instead of acting
        // on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields releases the views, and removing the stored listeners
        // stops clicks from reaching an activity whose fields are now null.
        target.lRrcyclerView = null;
        target.default_img = null;
        target.et_search = null;
        target.ll_search = null;
        target.tab_left = null;
        target.tab_right = null;
        target.btnSubmit = null;

        view_tab_left.setOnClickListener(null);
        view_tab_left = null;
        view_tab_right.setOnClickListener(null);
        view_tab_right = null;
        view_img_search.setOnClickListener(null);
        view_img_search = null;
        view_btn_submit.setOnClickListener(null);
        view_btn_submit = null;
    }
}
