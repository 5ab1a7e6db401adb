/*
 * Binds AddBusActivity's four view fields to views found under a source view and routes clicks on
 * img and sure to its onClick. The one-argument constructor uses the window's decor view as the
 * source, so setContentView must already have run. unbind undoes the fields and listeners once; a
 * second call throws.
 */
package arpa.ntocctms.wiseluckhingdriver.Authen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddBusActivity_ViewBinding implements Unbinder {
    private AddBusActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View view2131231022;
    private View view2131231430;

    @UiThread
    public AddBusActivity_ViewBinding(AddBusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBusActivity_ViewBinding(final AddBusActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the text names the field and method for
        // that message.
        view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
        target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
        view2131231022 = view;
        // The debouncing listener ignores clicks that arrive before it re-enables, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txtShili = Utils.findRequiredViewAsType(source, R.id.txt_shili, "field 'txtShili'", TextView.class);
        target.tvBian = Utils.findRequiredViewAsType(source, R.id.tv_bian, "field 'tvBian'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", LinearLayout.class);
        view2131231430 = view;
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
        AddBusActivity target = this.target;
        // target is checked and nulled first, so a repeated unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.txtShili = null;
        target.tvBian = null;
        target.sure = null;

        // Removing the listeners stops the views from holding the activity through their click
        // handlers.
        view2131231022.setOnClickListener(null);
        view2131231022 = null;
        view2131231430.setOnClickListener(null);
        view2131231430 = null;
    }
}
