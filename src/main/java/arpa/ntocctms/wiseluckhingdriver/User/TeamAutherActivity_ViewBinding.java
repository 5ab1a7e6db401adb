/*
 * Connects TeamAutherActivity's layout to its fields and click handling, and undoes that on
 * unbind. The constructor looks up each view by id; the required lookups throw when a view is
 * missing or has the wrong type, and each found view is stored in the matching field of the
 * activity. The button, the back view and the ll_* rows each get a debouncing listener that
 * forwards to the activity's single onClick, which tells them apart by view id. unbind clears
 * those fields and removes the listeners, and may be called only once.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.RoundImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and click handlers of TeamAutherActivity; every clickable view goes to the same
 * onClick, which switches on the view id.
 */
public class TeamAutherActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private TeamAutherActivity target;

  /**
   * Only views with click listeners are kept here, so unbind can detach their listeners; views
   * bound only to fields are not kept.
   */
  private View backView;
  private View llDaoluView;
  private View llXuanzeView;
  private View llYingyeView;
  private View llZhengView;
  private View llShouView;
  private View butView;

  @UiThread
  public TeamAutherActivity_ViewBinding(TeamAutherActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamAutherActivity_ViewBinding(final TeamAutherActivity target, View source) {
    this.target = target;

    View view;
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", EditText.class);
    target.idcard_num = Utils.findRequiredViewAsType(source, R.id.idcard_num, "field 'idcard_num'", EditText.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", EditText.class);
    target.et_lianxi = Utils.findRequiredViewAsType(source, R.id.et_lianxi, "field 'et_lianxi'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.zhizhao = Utils.findRequiredViewAsType(source, R.id.zhizhao, "field 'zhizhao'", EditText.class);
    target.faren = Utils.findRequiredViewAsType(source, R.id.faren, "field 'faren'", EditText.class);
    target.yunshu = Utils.findRequiredViewAsType(source, R.id.yunshu, "field 'yunshu'", EditText.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", EditText.class);
    // The button is both a field and a click target, so one lookup serves both and castView then
    // checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.but, "field 'but' and method 'onClick'");
    target.but = Utils.castView(view, R.id.but, "field 'but'", Button.class);
    butView = view;
    // The debouncing listener drops repeated taps that arrive before it re-enables itself, so a
    // quick double tap on the submit button calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkKaipiao = Utils.findRequiredViewAsType(source, R.id.check_kaipiao, "field 'checkKaipiao'", CheckBox.class);
    target.txtGongzuodanwei = Utils.findRequiredViewAsType(source, R.id.txt_gongzuodanwei, "field 'txtGongzuodanwei'", EditText.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", RoundImageView.class);
    target.tv_syatus = Utils.findRequiredViewAsType(source, R.id.tv_syatus, "field 'tv_syatus'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.tv_zheng = Utils.findRequiredViewAsType(source, R.id.tv_zheng, "field 'tv_zheng'", TextView.class);
    target.tv_ying = Utils.findRequiredViewAsType(source, R.id.tv_ying, "field 'tv_ying'", TextView.class);
    target.tv_dao = Utils.findRequiredViewAsType(source, R.id.tv_dao, "field 'tv_dao'", TextView.class);
    target.tvFan = Utils.findRequiredViewAsType(source, R.id.tv_fan, "field 'tvFan'", TextView.class);
    // The back view and the ll_* rows have no fields; they are looked up only to attach click
    // listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daolu, "method 'onClick'");
    llDaoluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xuanze, "method 'onClick'");
    llXuanzeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yingye, "method 'onClick'");
    llYingyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zheng, "method 'onClick'");
    llZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shou, "method 'onClick'");
    llShouView = view;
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
    TeamAutherActivity target = this.target;
    // A second unbind throws instead of failing later on the null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.nick = null;
    target.idcard_num = null;
    target.tel = null;
    target.et_lianxi = null;
    target.et_address = null;
    target.zhizhao = null;
    target.faren = null;
    target.yunshu = null;
    target.beizhu = null;
    target.but = null;
    target.checkKaipiao = null;
    target.txtGongzuodanwei = null;
    target.img_head = null;
    target.tv_syatus = null;
    target.address = null;
    target.tv_zheng = null;
    target.tv_ying = null;
    target.tv_dao = null;
    target.tvFan = null;

    // Removing the listeners drops their references to the activity before the stored views are
    // released.
    backView.setOnClickListener(null);
    backView = null;
    llDaoluView.setOnClickListener(null);
    llDaoluView = null;
    llXuanzeView.setOnClickListener(null);
    llXuanzeView = null;
    llYingyeView.setOnClickListener(null);
    llYingyeView = null;
    llZhengView.setOnClickListener(null);
    llZhengView = null;
    llShouView.setOnClickListener(null);
    llShouView = null;
    butView.setOnClickListener(null);
    butView = null;
  }
}
