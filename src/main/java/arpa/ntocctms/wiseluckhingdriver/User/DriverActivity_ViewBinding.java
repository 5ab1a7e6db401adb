/*
 * Connects the DriverActivity layout to the activity's Java fields and routes taps on selected
 * rows, buttons and images to one click handler. Construction looks up every view by its resource
 * id under a root view, casts it to the declared widget type and assigns it to the matching field
 * on the activity. For each clickable view it also keeps a private reference and attaches a
 * debouncing listener that forwards to target.onClick. unbind reverses this, nulling the
 * activity's fields and detaching every listener, and may run only once per binding object.
 */
package arpa.ntocctms.wiseluckhingdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.Utils_head.RoundImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Acts as the Unbinder handed back to the activity: the binding holds the activity and the click
 * views, and unbind releases both, so the activity should call unbind when its views are torn
 * down.
 */
public class DriverActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs. unbind checks it for null to detect a second
   * call, so nothing else should clear it.
   */
  private DriverActivity target;

  /**
   * Each ...ClickView field keeps the exact View that received a listener, so unbind can detach it
   * later. The three lay_car_* views have no field on the activity, so these private references
   * are the only way to reach them again.
   */
  private View llEnergyYpeClickView;
  private View llZaizhongClickView;
  private View llDaoluClickView;
  private View llCongyeClickView;
  private View llZizhongClickView;
  private View llJiatimeClickView;
  private View llXingtimeClickView;
  private View guachePhotoClickView;
  private View yingyunPhotoClickView;
  private View llXingshiClickView;
  private View llZhengClickView;
  private View llFanClickView;
  private View llShouClickView;
  private View llYunshuClickView;
  private View llYingClickView;
  private View llDriverClickView;
  private View butClickView;
  private View backClickView;
  private View llChepaiColorClickView;
  private View llStyleClickView;
  private View llAllZhongClickView;
  private View layZhunjiaClickView;
  private View llJiaStartTimeClickView;
  private View layZhuceTimeClickView;
  private View layFazhengTimeClickView;
  private View layNewGuaClickView;
  private View llCarImageClickView;
  private View llChakan45ClickView;
  private View llChakanClickView;
  private View llJingyingImageClickView;
  private View llXuanzeClickView;
  private View layCarLengthClickView;
  private View layCarWidthClickView;
  private View layCarHeightClickView;

  /**
   * Binds against the whole activity window, which is the normal entry point for an activity.
   */
  @UiThread
  public DriverActivity_ViewBinding(DriverActivity target) {
    // The decor view is the root of the window, so each lookup searches the full content layout.
    // Call this only after setContentView. On a window without that layout, the first required
    // lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order, top to bottom. If any id is missing under source, or its view has a
   * different type, Utils throws IllegalStateException at that point. Fields assigned and
   * listeners attached before the failure stay in place, and no Unbinder is returned to release
   * them.
   */
  @UiThread
  public DriverActivity_ViewBinding(final DriverActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the plain View long enough to cast it for the
    // field, store it for unbind and attach the listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. The quoted description only
    // feeds the exception message, so a missing or wrongly typed view is reported by field name.
    target.zhankai = Utils.findRequiredViewAsType(source, R.id.zhankai, "field 'zhankai'", LinearLayout.class);
    target.tv_daolu = Utils.findRequiredViewAsType(source, R.id.tv_daolu, "field 'tv_daolu'", TextView.class);
    target.tv_congye = Utils.findRequiredViewAsType(source, R.id.tv_congye, "field 'tv_congye'", TextView.class);
    // RoundImageView comes from the app's Utils_head package. The cast succeeds only if the layout
    // declares that class, or a subclass, for img_head.
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", RoundImageView.class);
    target.tv_syatus = Utils.findRequiredViewAsType(source, R.id.tv_syatus, "field 'tv_syatus'", TextView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", EditText.class);
    target.idcard_num = Utils.findRequiredViewAsType(source, R.id.idcard_num, "field 'idcard_num'", EditText.class);
    target.chepai_num = Utils.findRequiredViewAsType(source, R.id.chepai_num, "field 'chepai_num'", EditText.class);
    target.tv_style = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tv_style'", TextView.class);
    target.tv_zaizhong = Utils.findRequiredViewAsType(source, R.id.tv_zaizhong, "field 'tv_zaizhong'", TextView.class);
    target.daolu = Utils.findRequiredViewAsType(source, R.id.daolu, "field 'daolu'", EditText.class);
    target.congye = Utils.findRequiredViewAsType(source, R.id.congye, "field 'congye'", EditText.class);
    target.jiashi = Utils.findRequiredViewAsType(source, R.id.jiashi, "field 'jiashi'", EditText.class);
    target.tv_zizhong = Utils.findRequiredViewAsType(source, R.id.tv_zizhong, "field 'tv_zizhong'", TextView.class);
    target.tv_jia_time = Utils.findRequiredViewAsType(source, R.id.tv_jia_time, "field 'tv_jia_time'", TextView.class);
    target.tv_xing = Utils.findRequiredViewAsType(source, R.id.tv_xing, "field 'tv_xing'", TextView.class);
    target.tv_xingshi = Utils.findRequiredViewAsType(source, R.id.tv_xingshi, "field 'tv_xingshi'", TextView.class);
    target.tv_zheng = Utils.findRequiredViewAsType(source, R.id.tv_zheng, "field 'tv_zheng'", TextView.class);
    target.tv_fan = Utils.findRequiredViewAsType(source, R.id.tv_fan, "field 'tv_fan'", TextView.class);
    target.tv_shou = Utils.findRequiredViewAsType(source, R.id.tv_shou, "field 'tv_shou'", TextView.class);
    target.tv_yunshu = Utils.findRequiredViewAsType(source, R.id.tv_yunshu, "field 'tv_yunshu'", TextView.class);
    target.tv_ying = Utils.findRequiredViewAsType(source, R.id.tv_ying, "field 'tv_ying'", TextView.class);
    target.tv_driver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tv_driver'", TextView.class);
    target.ll_yincang = Utils.findRequiredViewAsType(source, R.id.ll_yincang, "field 'll_yincang'", LinearLayout.class);
    target.et_chepai = Utils.findRequiredViewAsType(source, R.id.et_chepai, "field 'et_chepai'", EditText.class);
    target.tv_guache = Utils.findRequiredViewAsType(source, R.id.tv_guache, "field 'tv_guache'", TextView.class);
    target.tv_yingyun = Utils.findRequiredViewAsType(source, R.id.tv_yingyun, "field 'tv_yingyun'", TextView.class);
    // The resource id check_guache differs from the field name checkGuache. The description uses
    // the Java field name, so errors point at the field, not the id.
    target.checkGuache = Utils.findRequiredViewAsType(source, R.id.check_guache, "field 'checkGuache'", CheckBox.class);
    // The field tv_chepai_color is bound to id chepai_color, not tv_chepai_color. Renaming either
    // the id or the field means editing both this line and the matching line in unbind.
    target.tv_chepai_color = Utils.findRequiredViewAsType(source, R.id.chepai_color, "field 'tv_chepai_color'", TextView.class);
    target.tvAllZhong = Utils.findRequiredViewAsType(source, R.id.tv_all_zhong, "field 'tvAllZhong'", TextView.class);
    target.tvEnergyYpe = Utils.findRequiredViewAsType(source, R.id.tv_energy_ype, "field 'tvEnergyYpe'", TextView.class);
    // Clickable views use a two-step lookup: findRequiredView returns a plain View, and castView
    // then types it for the field. The description names both the field and onClick, so a failure
    // shows that the view is needed for two reasons.
    view = Utils.findRequiredView(source, R.id.ll_energy_ype, "field 'llEnergyYpe' and method 'onClick'");
    target.llEnergyYpe = Utils.castView(view, R.id.ll_energy_ype, "field 'llEnergyYpe'", LinearLayout.class);
    // The plain View is stored here, not target.llEnergyYpe, because unbind nulls the activity
    // fields before it detaches the listeners.
    llEnergyYpeClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive while a previous click is
    // still being handled. It re-enables only after a posted callback runs on the main thread. The
    // enabled flag is shared across these listeners, so two rows tapped in the same frame deliver
    // just the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener forwards to the same target.onClick with the view that was actually
        // tapped. onClick must therefore tell the sources apart, for example by
        // clickedView.getId(). The target here is the final constructor parameter captured by this
        // anonymous class.
        target.onClick(clickedView);
      }
    });
    // Same find, cast, store, listen sequence as above. Keep the four steps together when adding a
    // row, or unbind will dereference a null ...ClickView field.
    view = Utils.findRequiredView(source, R.id.ll_zaizhong, "field 'llZaizhong' and method 'onClick'");
    target.llZaizhong = Utils.castView(view, R.id.ll_zaizhong, "field 'llZaizhong'", LinearLayout.class);
    llZaizhongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daolu, "field 'llDaolu' and method 'onClick'");
    target.llDaolu = Utils.castView(view, R.id.ll_daolu, "field 'llDaolu'", LinearLayout.class);
    llDaoluClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_congye, "field 'llCongye' and method 'onClick'");
    target.llCongye = Utils.castView(view, R.id.ll_congye, "field 'llCongye'", LinearLayout.class);
    llCongyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zizhong, "field 'llZizhong' and method 'onClick'");
    target.llZizhong = Utils.castView(view, R.id.ll_zizhong, "field 'llZizhong'", LinearLayout.class);
    llZizhongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiatime, "field 'llJiatime' and method 'onClick'");
    target.llJiatime = Utils.castView(view, R.id.ll_jiatime, "field 'llJiatime'", LinearLayout.class);
    llJiatimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xingtime, "field 'llXingtime' and method 'onClick'");
    target.llXingtime = Utils.castView(view, R.id.ll_xingtime, "field 'llXingtime'", LinearLayout.class);
    llXingtimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // guache_photo and yingyun_photo lack the ll_ prefix but are still bound as LinearLayout, so
    // the layout must declare them as LinearLayout or a subclass.
    view = Utils.findRequiredView(source, R.id.guache_photo, "field 'guachePhoto' and method 'onClick'");
    target.guachePhoto = Utils.castView(view, R.id.guache_photo, "field 'guachePhoto'", LinearLayout.class);
    guachePhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.yingyun_photo, "field 'yingyunPhoto' and method 'onClick'");
    target.yingyunPhoto = Utils.castView(view, R.id.yingyun_photo, "field 'yingyunPhoto'", LinearLayout.class);
    yingyunPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xingshi, "field 'llXingshi' and method 'onClick'");
    target.llXingshi = Utils.castView(view, R.id.ll_xingshi, "field 'llXingshi'", LinearLayout.class);
    llXingshiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The ll_zheng, ll_fan and ll_shou rows are separate views with separate listeners. They still
    // reach one onClick, which decides from the id which action runs.
    view = Utils.findRequiredView(source, R.id.ll_zheng, "field 'llZheng' and method 'onClick'");
    target.llZheng = Utils.castView(view, R.id.ll_zheng, "field 'llZheng'", LinearLayout.class);
    llZhengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fan, "field 'llFan' and method 'onClick'");
    target.llFan = Utils.castView(view, R.id.ll_fan, "field 'llFan'", LinearLayout.class);
    llFanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shou, "field 'llShou' and method 'onClick'");
    target.llShou = Utils.castView(view, R.id.ll_shou, "field 'llShou'", LinearLayout.class);
    llShouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yunshu, "field 'llYunshu' and method 'onClick'");
    target.llYunshu = Utils.castView(view, R.id.ll_yunshu, "field 'llYunshu'", LinearLayout.class);
    llYunshuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ying, "field 'llYing' and method 'onClick'");
    target.llYing = Utils.castView(view, R.id.ll_ying, "field 'llYing'", LinearLayout.class);
    llYingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_driver, "field 'llDriver' and method 'onClick'");
    target.llDriver = Utils.castView(view, R.id.ll_driver, "field 'llDriver'", LinearLayout.class);
    llDriverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // llYingcang is looked up without a listener, so it gets no ...ClickView field. It is a
    // different id from ll_yincang bound earlier, and each gets its own field.
    target.llYingcang = Utils.findRequiredViewAsType(source, R.id.ll_yingcang, "field 'llYingcang'", LinearLayout.class);
    // The click target here is a Button rather than a row layout. castView rejects the view if the
    // layout's but element is not a Button or a subclass.
    view = Utils.findRequiredView(source, R.id.but, "field 'but' and method 'onClick'");
    target.but = Utils.castView(view, R.id.but, "field 'but'", Button.class);
    butClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These four are display-only bindings. The car dimensions shown in txtCarLength, txtCarWidth
    // and txtCarHeight are tapped through the separate lay_car_* views bound at the end, which
    // have no fields.
    target.txtDaoluJingji = Utils.findRequiredViewAsType(source, R.id.txt_daolu_jingji, "field 'txtDaoluJingji'", EditText.class);
    target.txtCarLength = Utils.findRequiredViewAsType(source, R.id.txt_car_length, "field 'txtCarLength'", TextView.class);
    target.txtCarWidth = Utils.findRequiredViewAsType(source, R.id.txt_car_width, "field 'txtCarWidth'", TextView.class);
    target.txtCarHeight = Utils.findRequiredViewAsType(source, R.id.txt_car_height, "field 'txtCarHeight'", TextView.class);
    // back is an ImageView. Its clicks go through the same shared debounce and onClick as the form
    // rows, so onClick also handles navigation-style taps.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chepai_color, "field 'llChepaiColor' and method 'onClick'");
    target.llChepaiColor = Utils.castView(view, R.id.ll_chepai_color, "field 'llChepaiColor'", LinearLayout.class);
    llChepaiColorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_style, "field 'llStyle' and method 'onClick'");
    target.llStyle = Utils.castView(view, R.id.ll_style, "field 'llStyle'", LinearLayout.class);
    llStyleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_zhong, "field 'llAllZhong' and method 'onClick'");
    target.llAllZhong = Utils.castView(view, R.id.ll_all_zhong, "field 'llAllZhong'", LinearLayout.class);
    llAllZhongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Many entries come as a logo, a txt or tv, and a lay view. Only some of the lay containers
    // get listeners; for example, lay_zhunjia does and lay_jiashizheng_fazhengjiguan below does
    // not.
    target.logoZhunjia = Utils.findRequiredViewAsType(source, R.id.logo_zhunjia, "field 'logoZhunjia'", TextView.class);
    target.txtZhunjia = Utils.findRequiredViewAsType(source, R.id.txt_zhunjia, "field 'txtZhunjia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_zhunjia, "field 'layZhunjia' and method 'onClick'");
    target.layZhunjia = Utils.castView(view, R.id.lay_zhunjia, "field 'layZhunjia'", LinearLayout.class);
    layZhunjiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This container and the lay_suoyouren, lay_shiyongxingzhi, lay_car_vin and lay_fazhengjiguan
    // containers below are bound as plain fields with no listener. Taps on them never reach
    // onClick; their EditTexts take input directly.
    target.logoJiashizhengFazhengjiguan = Utils.findRequiredViewAsType(source, R.id.logo_jiashizheng_fazhengjiguan, "field 'logoJiashizhengFazhengjiguan'", TextView.class);
    target.txtJiashizhengFazhengjiguan = Utils.findRequiredViewAsType(source, R.id.txt_jiashizheng_fazhengjiguan, "field 'txtJiashizhengFazhengjiguan'", EditText.class);
    target.layJiashizhengFazhengjiguan = Utils.findRequiredViewAsType(source, R.id.lay_jiashizheng_fazhengjiguan, "field 'layJiashizhengFazhengjiguan'", LinearLayout.class);
    target.logoJiaStartTime = Utils.findRequiredViewAsType(source, R.id.logo_jia_start_time, "field 'logoJiaStartTime'", TextView.class);
    target.tvJiaStartTime = Utils.findRequiredViewAsType(source, R.id.tv_jia_start_time, "field 'tvJiaStartTime'", TextView.class);
    // ll_jia_start_time gets a listener while tv_jia_start_time just above is display-only. The
    // tap target is the row, and the text view shows the value.
    view = Utils.findRequiredView(source, R.id.ll_jia_start_time, "field 'llJiaStartTime' and method 'onClick'");
    target.llJiaStartTime = Utils.castView(view, R.id.ll_jia_start_time, "field 'llJiaStartTime'", LinearLayout.class);
    llJiaStartTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.logoJiaTime = Utils.findRequiredViewAsType(source, R.id.logo_jia_time, "field 'logoJiaTime'", TextView.class);
    target.logoSuoyouren = Utils.findRequiredViewAsType(source, R.id.logo_suoyouren, "field 'logoSuoyouren'", TextView.class);
    target.txtSuoyouren = Utils.findRequiredViewAsType(source, R.id.txt_suoyouren, "field 'txtSuoyouren'", EditText.class);
    target.laySuoyouren = Utils.findRequiredViewAsType(source, R.id.lay_suoyouren, "field 'laySuoyouren'", LinearLayout.class);
    target.logoShiyongxingzhi = Utils.findRequiredViewAsType(source, R.id.logo_shiyongxingzhi, "field 'logoShiyongxingzhi'", TextView.class);
    target.txtShiyongxingzhi = Utils.findRequiredViewAsType(source, R.id.txt_shiyongxingzhi, "field 'txtShiyongxingzhi'", EditText.class);
    target.layShiyongxingzhi = Utils.findRequiredViewAsType(source, R.id.lay_shiyongxingzhi, "field 'layShiyongxingzhi'", LinearLayout.class);
    target.logoCarVin = Utils.findRequiredViewAsType(source, R.id.logo_car_vin, "field 'logoCarVin'", TextView.class);
    target.txtCarVin = Utils.findRequiredViewAsType(source, R.id.txt_car_vin, "field 'txtCarVin'", EditText.class);
    target.layCarVin = Utils.findRequiredViewAsType(source, R.id.lay_car_vin, "field 'layCarVin'", LinearLayout.class);
    target.logoFazhengjiguan = Utils.findRequiredViewAsType(source, R.id.logo_fazhengjiguan, "field 'logoFazhengjiguan'", TextView.class);
    target.txtFazhengjiguan = Utils.findRequiredViewAsType(source, R.id.txt_fazhengjiguan, "field 'txtFazhengjiguan'", EditText.class);
    target.layFazhengjiguan = Utils.findRequiredViewAsType(source, R.id.lay_fazhengjiguan, "field 'layFazhengjiguan'", LinearLayout.class);
    target.logoZhuceTime = Utils.findRequiredViewAsType(source, R.id.logo_zhuce_time, "field 'logoZhuceTime'", TextView.class);
    target.tvZhuceTime = Utils.findRequiredViewAsType(source, R.id.tv_zhuce_time, "field 'tvZhuceTime'", TextView.class);
    // lay_zhuce_time and lay_fazheng_time below are clickable containers paired with display-only
    // tv fields, the same shape as the start-time row above.
    view = Utils.findRequiredView(source, R.id.lay_zhuce_time, "field 'layZhuceTime' and method 'onClick'");
    target.layZhuceTime = Utils.castView(view, R.id.lay_zhuce_time, "field 'layZhuceTime'", LinearLayout.class);
    layZhuceTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.logoFazhengTime = Utils.findRequiredViewAsType(source, R.id.logo_fazheng_time, "field 'logoFazhengTime'", TextView.class);
    target.tvFazhengTime = Utils.findRequiredViewAsType(source, R.id.tv_fazheng_time, "field 'tvFazhengTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_fazheng_time, "field 'layFazhengTime' and method 'onClick'");
    target.layFazhengTime = Utils.castView(view, R.id.lay_fazheng_time, "field 'layFazhengTime'", LinearLayout.class);
    layFazhengTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // layBig is bound without a listener. tvCarImage and tvNewGua are display fields whose tap
    // targets are ll_car_image and lay_new_gua.
    target.layBig = Utils.findRequiredViewAsType(source, R.id.lay_big, "field 'layBig'", LinearLayout.class);
    target.tvCarImage = Utils.findRequiredViewAsType(source, R.id.tv_car_image, "field 'tvCarImage'", TextView.class);
    target.tvNewGua = Utils.findRequiredViewAsType(source, R.id.tv_new_gua, "field 'tvNewGua'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_new_gua, "field 'layNewGua' and method 'onClick'");
    target.layNewGua = Utils.castView(view, R.id.lay_new_gua, "field 'layNewGua'", LinearLayout.class);
    layNewGuaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_image, "field 'llCarImage' and method 'onClick'");
    target.llCarImage = Utils.castView(view, R.id.ll_car_image, "field 'llCarImage'", LinearLayout.class);
    llCarImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.xingshiCode = Utils.findRequiredViewAsType(source, R.id.xingshi_code, "field 'xingshiCode'", EditText.class);
    // Each chakan pair has a text view and an image view that are display-only. The enclosing
    // ll_chakan45 or ll_chakan row is the view that takes the click.
    target.tvChakan45 = Utils.findRequiredViewAsType(source, R.id.tv_chakan45, "field 'tvChakan45'", TextView.class);
    target.imgChakan45 = Utils.findRequiredViewAsType(source, R.id.img_chakan45, "field 'imgChakan45'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_chakan45, "field 'llChakan45' and method 'onClick'");
    target.llChakan45 = Utils.castView(view, R.id.ll_chakan45, "field 'llChakan45'", LinearLayout.class);
    llChakan45ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvChakan = Utils.findRequiredViewAsType(source, R.id.tv_chakan, "field 'tvChakan'", TextView.class);
    target.imgChakan = Utils.findRequiredViewAsType(source, R.id.img_chakan, "field 'imgChakan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_chakan, "field 'llChakan' and method 'onClick'");
    target.llChakan = Utils.castView(view, R.id.ll_chakan, "field 'llChakan'", LinearLayout.class);
    llChakanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The field is etGuacgeDaoluCode and its id is et_guacge_daolu_code. They match each other, so
    // keep both spellings unchanged unless the layout and all users change together.
    target.etGuacgeDaoluCode = Utils.findRequiredViewAsType(source, R.id.et_guacge_daolu_code, "field 'etGuacgeDaoluCode'", EditText.class);
    target.tvJingyingImage = Utils.findRequiredViewAsType(source, R.id.tv_jingying_image, "field 'tvJingyingImage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jingying_image, "field 'llJingyingImage' and method 'onClick'");
    target.llJingyingImage = Utils.castView(view, R.id.ll_jingying_image, "field 'llJingyingImage'", LinearLayout.class);
    llJingyingImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // address is a TextView for display; the ll_xuanze row below is what receives the tap.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xuanze, "field 'llXuanze' and method 'onClick'");
    target.llXuanze = Utils.castView(view, R.id.ll_xuanze, "field 'llXuanze'", LinearLayout.class);
    llXuanzeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // etAddress and etGongzuodanwei are the last field bindings. After them only listener-only
    // views remain.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etGongzuodanwei = Utils.findRequiredViewAsType(source, R.id.et_gongzuodanwei, "field 'etGongzuodanwei'", EditText.class);
    // Listener-only binding: the description names just the method, and no field on the activity
    // receives this view. Its only reference is layCarLengthClickView, which unbind needs to
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.lay_car_length, "method 'onClick'");
    layCarLengthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Same listener-only pattern as lay_car_length. If a field for this view is added to the
    // activity, it must also be assigned here and nulled in unbind.
    view = Utils.findRequiredView(source, R.id.lay_car_width, "method 'onClick'");
    layCarWidthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Listener-only binding for lay_car_height and the last lookup in the constructor. A missing
    // id here throws only after all earlier bindings and listeners are in place.
    view = Utils.findRequiredView(source, R.id.lay_car_height, "method 'onClick'");
    layCarHeightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be reached after this.target is cleared on the
    // next lines.
    DriverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the object counts as unbound even if a later step throws.
    // A retry then fails the null check rather than running twice.
    this.target = null;

    // After this block every bound field on the activity is null. Code that runs after unbind,
    // such as a late callback, must check for null before touching these views.
    target.zhankai = null;
    target.tv_daolu = null;
    target.tv_congye = null;
    target.img_head = null;
    target.tv_syatus = null;
    target.nick = null;
    target.idcard_num = null;
    target.chepai_num = null;
    target.tv_style = null;
    target.tv_zaizhong = null;
    target.daolu = null;
    target.congye = null;
    target.jiashi = null;
    target.tv_zizhong = null;
    target.tv_jia_time = null;
    target.tv_xing = null;
    target.tv_xingshi = null;
    target.tv_zheng = null;
    target.tv_fan = null;
    target.tv_shou = null;
    target.tv_yunshu = null;
    target.tv_ying = null;
    target.tv_driver = null;
    target.ll_yincang = null;
    target.et_chepai = null;
    target.tv_guache = null;
    target.tv_yingyun = null;
    target.checkGuache = null;
    target.tv_chepai_color = null;
    target.tvAllZhong = null;
    target.tvEnergyYpe = null;
    target.llEnergyYpe = null;
    target.llZaizhong = null;
    target.llDaolu = null;
    target.llCongye = null;
    target.llZizhong = null;
    target.llJiatime = null;
    target.llXingtime = null;
    target.guachePhoto = null;
    target.yingyunPhoto = null;
    target.llXingshi = null;
    target.llZheng = null;
    target.llFan = null;
    target.llShou = null;
    target.llYunshu = null;
    target.llYing = null;
    target.llDriver = null;
    target.llYingcang = null;
    target.but = null;
    target.txtDaoluJingji = null;
    target.txtCarLength = null;
    target.txtCarWidth = null;
    target.txtCarHeight = null;
    target.back = null;
    target.llChepaiColor = null;
    target.llStyle = null;
    target.llAllZhong = null;
    target.logoZhunjia = null;
    target.txtZhunjia = null;
    target.layZhunjia = null;
    target.logoJiashizhengFazhengjiguan = null;
    target.txtJiashizhengFazhengjiguan = null;
    target.layJiashizhengFazhengjiguan = null;
    target.logoJiaStartTime = null;
    target.tvJiaStartTime = null;
    target.llJiaStartTime = null;
    target.logoJiaTime = null;
    target.logoSuoyouren = null;
    target.txtSuoyouren = null;
    target.laySuoyouren = null;
    target.logoShiyongxingzhi = null;
    target.txtShiyongxingzhi = null;
    target.layShiyongxingzhi = null;
    target.logoCarVin = null;
    target.txtCarVin = null;
    target.layCarVin = null;
    target.logoFazhengjiguan = null;
    target.txtFazhengjiguan = null;
    target.layFazhengjiguan = null;
    target.logoZhuceTime = null;
    target.tvZhuceTime = null;
    target.layZhuceTime = null;
    target.logoFazhengTime = null;
    target.tvFazhengTime = null;
    target.layFazhengTime = null;
    target.layBig = null;
    target.tvCarImage = null;
    target.tvNewGua = null;
    target.layNewGua = null;
    target.llCarImage = null;
    target.xingshiCode = null;
    target.tvChakan45 = null;
    target.imgChakan45 = null;
    target.llChakan45 = null;
    target.tvChakan = null;
    target.imgChakan = null;
    target.llChakan = null;
    target.etGuacgeDaoluCode = null;
    target.tvJingyingImage = null;
    target.llJingyingImage = null;
    target.address = null;
    target.llXuanze = null;
    target.etAddress = null;
    target.etGongzuodanwei = null;

    // Each listener is an anonymous class holding the activity. Detaching it breaks the view to
    // listener to activity chain so those references no longer hold the activity. Every
    // ...ClickView field was set in the constructor, so none is null here on the first call.
    llEnergyYpeClickView.setOnClickListener(null);
    llEnergyYpeClickView = null;
    llZaizhongClickView.setOnClickListener(null);
    llZaizhongClickView = null;
    llDaoluClickView.setOnClickListener(null);
    llDaoluClickView = null;
    llCongyeClickView.setOnClickListener(null);
    llCongyeClickView = null;
    llZizhongClickView.setOnClickListener(null);
    llZizhongClickView = null;
    llJiatimeClickView.setOnClickListener(null);
    llJiatimeClickView = null;
    llXingtimeClickView.setOnClickListener(null);
    llXingtimeClickView = null;
    guachePhotoClickView.setOnClickListener(null);
    guachePhotoClickView = null;
    yingyunPhotoClickView.setOnClickListener(null);
    yingyunPhotoClickView = null;
    llXingshiClickView.setOnClickListener(null);
    llXingshiClickView = null;
    llZhengClickView.setOnClickListener(null);
    llZhengClickView = null;
    llFanClickView.setOnClickListener(null);
    llFanClickView = null;
    llShouClickView.setOnClickListener(null);
    llShouClickView = null;
    llYunshuClickView.setOnClickListener(null);
    llYunshuClickView = null;
    llYingClickView.setOnClickListener(null);
    llYingClickView = null;
    llDriverClickView.setOnClickListener(null);
    llDriverClickView = null;
    // but and back are detached the same way as the row layouts. A click queued before this point
    // can still be ignored by the shared debounce, but none is dispatched to onClick after its
    // listener is cleared.
    butClickView.setOnClickListener(null);
    butClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    llChepaiColorClickView.setOnClickListener(null);
    llChepaiColorClickView = null;
    llStyleClickView.setOnClickListener(null);
    llStyleClickView = null;
    llAllZhongClickView.setOnClickListener(null);
    llAllZhongClickView = null;
    layZhunjiaClickView.setOnClickListener(null);
    layZhunjiaClickView = null;
    llJiaStartTimeClickView.setOnClickListener(null);
    llJiaStartTimeClickView = null;
    layZhuceTimeClickView.setOnClickListener(null);
    layZhuceTimeClickView = null;
    layFazhengTimeClickView.setOnClickListener(null);
    layFazhengTimeClickView = null;
    layNewGuaClickView.setOnClickListener(null);
    layNewGuaClickView = null;
    llCarImageClickView.setOnClickListener(null);
    llCarImageClickView = null;
    llChakan45ClickView.setOnClickListener(null);
    llChakan45ClickView = null;
    llChakanClickView.setOnClickListener(null);
    llChakanClickView = null;
    llJingyingImageClickView.setOnClickListener(null);
    llJingyingImageClickView = null;
    llXuanzeClickView.setOnClickListener(null);
    llXuanzeClickView = null;
    // These three views have no activity field, so detaching them here is the only release they
    // get. Skipping these lines would leave their listeners holding the activity.
    layCarLengthClickView.setOnClickListener(null);
    layCarLengthClickView = null;
    layCarWidthClickView.setOnClickListener(null);
    layCarWidthClickView = null;
    layCarHeightClickView.setOnClickListener(null);
    layCarHeightClickView = null;
  }
}
