/*
 * Wires TeamAdminActivity to its layout: it assigns the three annotated view fields from a source
 * view and routes clicks on the back, search and apply views to the activity's onClick. The
 * clickable views are kept in fields so unbind can detach their listeners. unbind clears every
 * field, and only one unbind call is allowed.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class TeamAdminActivity_ViewBinding implements Unbinder {
    private TeamAdminActivity target;

    private View view2131230799;
    private View view2131231034;
    private View view2131231503;

    @UiThread
    public TeamAdminActivity_ViewBinding(TeamAdminActivity target) {
        // Uses the window's decor view as the source, so lookups search the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamAdminActivity_ViewBinding(final TeamAdminActivity target, View source) {
        this.target = target;

        View view;
        // Lookups throw if a view is missing or of the wrong type; the quoted names only label
        // that error.
        target.lRrcyclerView = Utils.findRequiredViewAsType(source, R.id.lRrcyclerView, "field 'lRrcyclerView'", LRecyclerView.class);
        target.default_img = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'default_img'", LinearLayout.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        // Kept so unbind can remove the listener later.
        view2131230799 = view;
        // DebouncingOnClickListener ignores a second click that follows too closely on the first,
        // so one quick double tap cannot, for example, start BusAddActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_search, "method 'onClick'");
        view2131231034 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClick'");
        view2131231503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamAdminActivity target = this.target;
        // A second unbind throws, since target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lRrcyclerView = null;
        target.default_img = null;
        target.et_search = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the activity.
        view2131230799.setOnClickListener(null);
        view2131230799 = null;
        view2131231034.setOnClickListener(null);
        view2131231034 = null;
        view2131231503.setOnClickListener(null);
        view2131231503 = null;
    }
}
