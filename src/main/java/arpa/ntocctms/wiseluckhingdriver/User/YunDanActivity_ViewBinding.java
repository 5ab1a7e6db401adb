/*
 * Binds views from a YunDanActivity layout to the activity's fields and routes six clickable views
 * to the activity's onClick. unbind later undoes all of this. The constructor looks up each view
 * by id in the source view and fails at once if a view is absent or of the wrong type. It also
 * keeps each clickable view in a field of its own so unbind can detach that view's listener.
 * unbind may run only once per instance: afterwards the activity's bound fields are null and none
 * of the six views calls back into the activity.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.RoundImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the activity only between construction and unbind; a null target is the marker that the
 * bindings were already cleared.
 */
public class YunDanActivity_ViewBinding implements Unbinder {
  private YunDanActivity target;

  /**
   * This field and the five below exist so unbind can remove the listeners the constructor set,
   * including on views the activity keeps no field for; each is null after unbind.
   */
  private View viewOther;

  private View viewLayGoMap;

  private View viewBack;

  private View viewZhuangche;

  private View viewXieche;

  private View viewTrajectory;


  @UiThread
  public YunDanActivity_ViewBinding(YunDanActivity target) {
    // Searches from the window's decor view, so every bound id must already be in the activity's
    // content; calling this before the layout is set makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YunDanActivity_ViewBinding(final YunDanActivity target, View source) {
    // Stored before any lookup so unbind can tell a live binding from a cleared one.
    this.target = target;

    // Reused for each clickable view: looked up once untyped, cast into the activity's field when
    // there is one, then given its listener.
    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // missing from source or the view is not of the stated class. A layout change that drops or
    // retypes one of these views therefore stops the constructor here instead of leaving a null
    // field behind.
    target.ratingBar_hots = Utils.findRequiredViewAsType(source, R.id.ratingBar_hots, "field 'ratingBar_hots'", RatingBar.class);
    target.touxiang = Utils.findRequiredViewAsType(source, R.id.touxiang, "field 'touxiang'", RoundImageView.class);
    target.ll_beijing = Utils.findRequiredViewAsType(source, R.id.ll_beijing, "field 'll_beijing'", LinearLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_danhao = Utils.findRequiredViewAsType(source, R.id.tv_danhao, "field 'tv_danhao'", TextView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.star_num = Utils.findRequiredViewAsType(source, R.id.star_num, "field 'star_num'", TextView.class);
    target.tv_dingdan = Utils.findRequiredViewAsType(source, R.id.tv_dingdan, "field 'tv_dingdan'", TextView.class);
    target.chepai = Utils.findRequiredViewAsType(source, R.id.chepai, "field 'chepai'", TextView.class);
    target.start_address = Utils.findRequiredViewAsType(source, R.id.start_address, "field 'start_address'", TextView.class);
    target.enddess = Utils.findRequiredViewAsType(source, R.id.enddess, "field 'enddess'", TextView.class);
    target.tv_fahuo = Utils.findRequiredViewAsType(source, R.id.tv_fahuo, "field 'tv_fahuo'", TextView.class);
    target.fahuo_tel = Utils.findRequiredViewAsType(source, R.id.fahuo_tel, "field 'fahuo_tel'", TextView.class);
    target.shouhuo = Utils.findRequiredViewAsType(source, R.id.shouhuo, "field 'shouhuo'", TextView.class);
    target.shouhuo_tel = Utils.findRequiredViewAsType(source, R.id.shouhuo_tel, "field 'shouhuo_tel'", TextView.class);
    target.leixing = Utils.findRequiredViewAsType(source, R.id.leixing, "field 'leixing'", TextView.class);
    target.zhuangche_danwei = Utils.findRequiredViewAsType(source, R.id.zhuangche_danwei, "field 'zhuangche_danwei'", TextView.class);
    target.zhuang_num = Utils.findRequiredViewAsType(source, R.id.zhuang_num, "field 'zhuang_num'", TextView.class);
    target.xieche_danwei = Utils.findRequiredViewAsType(source, R.id.xieche_danwei, "field 'xieche_danwei'", TextView.class);
    target.xieche_num = Utils.findRequiredViewAsType(source, R.id.xieche_num, "field 'xieche_num'", TextView.class);
    target.yunfei_danwei = Utils.findRequiredViewAsType(source, R.id.yunfei_danwei, "field 'yunfei_danwei'", TextView.class);
    target.yunfei_num = Utils.findRequiredViewAsType(source, R.id.yunfei_num, "field 'yunfei_num'", TextView.class);
    target.shide_num = Utils.findRequiredViewAsType(source, R.id.shide_num, "field 'shide_num'", TextView.class);
    target.xinxi_num = Utils.findRequiredViewAsType(source, R.id.xinxi_num, "field 'xinxi_num'", TextView.class);
    target.juli = Utils.findRequiredViewAsType(source, R.id.juli, "field 'juli'", TextView.class);
    target.jiedan_time = Utils.findRequiredViewAsType(source, R.id.jiedan_time, "field 'jiedan_time'", TextView.class);
    target.zuiwanzhuang_time = Utils.findRequiredViewAsType(source, R.id.zuiwanzhuang_time, "field 'zuiwanzhuang_time'", TextView.class);
    target.zuiwanxie_time = Utils.findRequiredViewAsType(source, R.id.zuiwanxie_time, "field 'zuiwanxie_time'", TextView.class);
    target.fayun = Utils.findRequiredViewAsType(source, R.id.fayun, "field 'fayun'", TextView.class);
    target.luhao = Utils.findRequiredViewAsType(source, R.id.luhao, "field 'luhao'", TextView.class);
    target.yaoqiu = Utils.findRequiredViewAsType(source, R.id.yaoqiu, "field 'yaoqiu'", TextView.class);
    target.toubao = Utils.findRequiredViewAsType(source, R.id.toubao, "field 'toubao'", LinearLayout.class);
    target.huo_zong = Utils.findRequiredViewAsType(source, R.id.huo_zong, "field 'huo_zong'", TextView.class);
    target.ying_num = Utils.findRequiredViewAsType(source, R.id.ying_num, "field 'ying_num'", TextView.class);
    target.yu_num = Utils.findRequiredViewAsType(source, R.id.yu_num, "field 'yu_num'", TextView.class);
    target.oil_num = Utils.findRequiredViewAsType(source, R.id.oil_num, "field 'oil_num'", TextView.class);
    // This view is both stored in target.other and clickable, so it is found once with
    // findRequiredView and then cast, avoiding a second search.
    view = Utils.findRequiredView(source, R.id.other, "field 'other' and method 'onClick'");
    target.other = Utils.castView(view, R.id.other, "field 'other'", LinearLayout.class);
    viewOther = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending in the same frame, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick with the clicked view, so the activity can tell
        // the sources apart only through that view, for example by its id.
        target.onClick(p0);
      }
    });
    target.money_num = Utils.findRequiredViewAsType(source, R.id.money_num, "field 'money_num'", TextView.class);
    target.idcard_num = Utils.findRequiredViewAsType(source, R.id.idcard_num, "field 'idcard_num'", TextView.class);
    target.shide = Utils.findRequiredViewAsType(source, R.id.shide, "field 'shide'", LinearLayout.class);
    target.hesuan = Utils.findRequiredViewAsType(source, R.id.hesuan, "field 'hesuan'", LinearLayout.class);
    target.dakuan_time = Utils.findRequiredViewAsType(source, R.id.dakuan_time, "field 'dakuan_time'", TextView.class);
    target.dakuan = Utils.findRequiredViewAsType(source, R.id.dakuan, "field 'dakuan'", LinearLayout.class);
    // The field name other_mon differs from the layout id other_money; an error from this lookup
    // names the field, not the id.
    target.other_mon = Utils.findRequiredViewAsType(source, R.id.other_money, "field 'other_mon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_go_map, "field 'layGoMap' and method 'onClick'");
    target.layGoMap = Utils.castView(view, R.id.lay_go_map, "field 'layGoMap'", LinearLayout.class);
    viewLayGoMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtYifuMoneyNum = Utils.findRequiredViewAsType(source, R.id.txt_yifu_money_num, "field 'txtYifuMoneyNum'", TextView.class);
    target.layYifuMoneyNum = Utils.findRequiredViewAsType(source, R.id.lay_yifu_money_num, "field 'layYifuMoneyNum'", LinearLayout.class);
    target.txtYifuIdcardNum = Utils.findRequiredViewAsType(source, R.id.txt_yifu_idcard_num, "field 'txtYifuIdcardNum'", TextView.class);
    target.layYifuIdcardNum = Utils.findRequiredViewAsType(source, R.id.lay_yifu_idcard_num, "field 'layYifuIdcardNum'", LinearLayout.class);
    // The back, ll_zhuangche, ll_xieche and ll_trajectory views are bound for clicks only, so the
    // fields of this binding hold the only references to them here.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhuangche, "method 'onClick'");
    viewZhuangche = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xieche, "method 'onClick'");
    viewXieche = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trajectory, "method 'onClick'");
    viewTrajectory = view;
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
    // Copied to a local so the field can be cleared first, which makes any later unbind call fail
    // the check below.
    YunDanActivity target = this.target;
    // A second unbind reaches this point with a null target and throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor set on the activity is reset here, so the activity must not use
    // these views after unbind.
    target.ratingBar_hots = null;
    target.touxiang = null;
    target.ll_beijing = null;
    target.tv_status = null;
    target.tv_danhao = null;
    target.tv_nick = null;
    target.star_num = null;
    target.tv_dingdan = null;
    target.chepai = null;
    target.start_address = null;
    target.enddess = null;
    target.tv_fahuo = null;
    target.fahuo_tel = null;
    target.shouhuo = null;
    target.shouhuo_tel = null;
    target.leixing = null;
    target.zhuangche_danwei = null;
    target.zhuang_num = null;
    target.xieche_danwei = null;
    target.xieche_num = null;
    target.yunfei_danwei = null;
    target.yunfei_num = null;
    target.shide_num = null;
    target.xinxi_num = null;
    target.juli = null;
    target.jiedan_time = null;
    target.zuiwanzhuang_time = null;
    target.zuiwanxie_time = null;
    target.fayun = null;
    target.luhao = null;
    target.yaoqiu = null;
    target.toubao = null;
    target.huo_zong = null;
    target.ying_num = null;
    target.yu_num = null;
    target.oil_num = null;
    target.other = null;
    target.money_num = null;
    target.idcard_num = null;
    target.shide = null;
    target.hesuan = null;
    target.dakuan_time = null;
    target.dakuan = null;
    target.other_mon = null;
    target.layGoMap = null;
    target.txtYifuMoneyNum = null;
    target.layYifuMoneyNum = null;
    target.txtYifuIdcardNum = null;
    target.layYifuIdcardNum = null;

    // Listeners are removed through the saved views rather than the activity's fields, because
    // four of the six views never had an activity field and the other two were just nulled above.
    viewOther.setOnClickListener(null);
    viewOther = null;
    viewLayGoMap.setOnClickListener(null);
    viewLayGoMap = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewZhuangche.setOnClickListener(null);
    viewZhuangche = null;
    viewXieche.setOnClickListener(null);
    viewXieche = null;
    viewTrajectory.setOnClickListener(null);
    viewTrajectory = null;
  }
}
