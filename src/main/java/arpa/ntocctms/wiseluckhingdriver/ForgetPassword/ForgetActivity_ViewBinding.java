/*
 * Wires a ForgetActivity to its layout. The constructor finds each required view by id, stores it
 * in the activity's fields, and routes clicks from seven views to the activity's single
 * onClick(View). unbind() reverses this by nulling those fields and detaching every listener, and
 * it may run only once per binding.
 */
package arpa.ntocctms.wiseluckhingdriver.ForgetPassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared by unbind(), so null here
   * marks a binding that was already released.
   */
  private ForgetActivity target;

  /**
   * Each of these seven fields keeps one clickable view so that unbind() can detach its listener
   * later, including views such as back that have no field on the activity.
   */
  private View view2131231286;

  private View view2131231271;

  private View view2131230799;

  private View view2131231204;

  private View view2131231151;

  private View view2131231175;

  private View view2131230826;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * every required lookup fails.
   */
  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    target.old_tel = Utils.findRequiredViewAsType(source, R.id.old_tel, "field 'old_tel'", EditText.class);
    target.new_tel = Utils.findRequiredViewAsType(source, R.id.new_tel, "field 'new_tel'", EditText.class);
    target.et_yanzheng = Utils.findRequiredViewAsType(source, R.id.et_yanzheng, "field 'et_yanzheng'", EditText.class);
    target.new_password = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'new_password'", EditText.class);
    target.sure_password = Utils.findRequiredViewAsType(source, R.id.sure_password, "field 'sure_password'", EditText.class);
    target.tv_zheng = Utils.findRequiredViewAsType(source, R.id.tv_zheng, "field 'tv_zheng'", TextView.class);
    target.tv_fan = Utils.findRequiredViewAsType(source, R.id.tv_fan, "field 'tv_fan'", TextView.class);
    target.tv_shou = Utils.findRequiredViewAsType(source, R.id.tv_shou, "field 'tv_shou'", TextView.class);
    target.tv_ying = Utils.findRequiredViewAsType(source, R.id.tv_ying, "field 'tv_ying'", TextView.class);
    // Looked up once as a plain View so the same instance can both be cast into the activity's
    // field and receive a click listener.
    view = Utils.findRequiredView(source, R.id.old_yanzheng, "field 'old_yanzheng' and method 'onClick'");
    target.old_yanzheng = Utils.castView(view, R.id.old_yanzheng, "field 'old_yanzheng'", TextView.class);
    view2131231286 = view;
    // The debouncing listener ignores further clicks until the main thread runs the reset it posts
    // after a click. It then passes the clicked view to onClick, which tells the seven sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_yanzheng, "field 'new_yanzheng' and method 'onClick'");
    target.new_yanzheng = Utils.castView(view, R.id.new_yanzheng, "field 'new_yanzheng'", TextView.class);
    view2131231271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_yingcang = Utils.findRequiredViewAsType(source, R.id.ll_yingcang, "field 'll_yingcang'", LinearLayout.class);
    target.ll_new = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'll_new'", LinearLayout.class);
    target.vv_xian = Utils.findRequiredView(source, R.id.vv_xian, "field 'vv_xian'");
    target.checkXieyi = Utils.findRequiredViewAsType(source, R.id.check_xieyi, "field 'checkXieyi'", CheckBox.class);
    // From here on, the views only get listeners and the activity holds no field for them, so the
    // binding's own fields are the only references used to detach them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zheng, "method 'onClick'");
    view2131231204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fan, "method 'onClick'");
    view2131231151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shou, "method 'onClick'");
    view2131231175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chongzhi, "method 'onClick'");
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    ForgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that the guard above trips on any later call.
    this.target = null;

    target.old_tel = null;
    target.new_tel = null;
    target.et_yanzheng = null;
    target.new_password = null;
    target.sure_password = null;
    target.tv_zheng = null;
    target.tv_fan = null;
    target.tv_shou = null;
    target.tv_ying = null;
    target.old_yanzheng = null;
    target.new_yanzheng = null;
    target.ll_yingcang = null;
    target.ll_new = null;
    target.vv_xian = null;
    target.checkXieyi = null;

    // Listeners are removed through the stored views because the activity fields were just nulled,
    // and some of these views never had one.
    view2131231286.setOnClickListener(null);
    view2131231286 = null;
    view2131231271.setOnClickListener(null);
    view2131231271 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131231204.setOnClickListener(null);
    view2131231204 = null;
    view2131231151.setOnClickListener(null);
    view2131231151 = null;
    view2131231175.setOnClickListener(null);
    view2131231175 = null;
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
  }
}
