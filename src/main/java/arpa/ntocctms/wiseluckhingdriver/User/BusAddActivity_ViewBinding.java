/*
 * Binds the views of BusAddActivity's layout to the activity's fields and routes clicks on
 * twenty-one of them to the activity's onClick method. The constructor looks up each view by
 * resource id under a root view, casts it to the field's type, and, for clickable views, installs
 * a DebouncingOnClickListener that forwards the clicked view to target.onClick. Each clickable
 * view is also kept in a private field of this class so that unbind can later detach its listener.
 * A binding is built once per layout and unbound at most once; a second unbind throws.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BusAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private BusAddActivity target;

  /**
   * Holds the same View stored in target.llChepaiColor, kept here so unbind can remove its
   * listener even after the activity's field has been cleared; each ...ClickView field below
   * follows this pattern for one clickable id.
   */
  private View llChepaiColorClickView;

  private View busStyleClickView;

  private View llAllZhongClickView;

  private View busZaizhongClickView;

  private View llEnergyYpeClickView;

  private View layZhuceTimeClickView;

  private View layFazhengTimeClickView;

  private View llJiashiClickView;

  private View busWeightClickView;

  private View llDaoluClickView;

  private View layNewGuaClickView;

  private View guachePhotoClickView;

  private View yingyunPhotoClickView;

  private View llXingshiClickView;

  private View llPhotoClickView;

  private View chetouPhotoClickView;

  /**
   * The submit view is typed Button on the activity but kept here as a plain View, since only
   * setOnClickListener is needed on it.
   */
  private View btnSubmitClickView;

  private View layCarLengthClickView;

  private View layCarWidthClickView;

  private View layCarHeightClickView;

  private View llChakan45ClickView;

  /**
   * Searches the activity's window decor view, so it must run after the activity's content layout
   * is attached; before that, the required lookups find nothing and fail.
   */
  @UiThread
  public BusAddActivity_ViewBinding(BusAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusAddActivity_ViewBinding(final BusAddActivity target, View source) {
    this.target = target;

    // Reused as a scratch variable for each clickable view, which is needed both for the typed
    // field and for attaching a listener.
    View view;
    // findRequiredViewAsType fails with an exception if the id is absent or the view is not of the
    // given class; the quoted description names the field in that error message.
    target.chepai = Utils.findRequiredViewAsType(source, R.id.chepai, "field 'chepai'", EditText.class);
    target.yunshu = Utils.findRequiredViewAsType(source, R.id.yunshu, "field 'yunshu'", EditText.class);
    target.tv_style = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tv_style'", TextView.class);
    target.tv_wight = Utils.findRequiredViewAsType(source, R.id.tv_wight, "field 'tv_wight'", TextView.class);
    target.tv_zaizhong = Utils.findRequiredViewAsType(source, R.id.tv_zaizhong, "field 'tv_zaizhong'", TextView.class);
    target.jiashi_time = Utils.findRequiredViewAsType(source, R.id.jiashi_time, "field 'jiashi_time'", TextView.class);
    target.daolu_time = Utils.findRequiredViewAsType(source, R.id.daolu_time, "field 'daolu_time'", TextView.class);
    target.tv_xingshi = Utils.findRequiredViewAsType(source, R.id.tv_xingshi, "field 'tv_xingshi'", TextView.class);
    target.tv_daolu = Utils.findRequiredViewAsType(source, R.id.tv_daolu, "field 'tv_daolu'", TextView.class);
    target.tv_chetou = Utils.findRequiredViewAsType(source, R.id.tv_chetou, "field 'tv_chetou'", TextView.class);
    target.et_chepai = Utils.findRequiredViewAsType(source, R.id.et_chepai, "field 'et_chepai'", EditText.class);
    target.tv_guache = Utils.findRequiredViewAsType(source, R.id.tv_guache, "field 'tv_guache'", TextView.class);
    target.tv_yingyun = Utils.findRequiredViewAsType(source, R.id.tv_yingyun, "field 'tv_yingyun'", TextView.class);
    target.ll_yincang = Utils.findRequiredViewAsType(source, R.id.ll_yincang, "field 'll_yincang'", LinearLayout.class);
    // The id here is chepai_color while the field is tv_chepai_color, so renaming either side must
    // keep this pairing in step.
    target.tv_chepai_color = Utils.findRequiredViewAsType(source, R.id.chepai_color, "field 'tv_chepai_color'", TextView.class);
    // Clickable views take two steps, an untyped lookup and then castView, because the untyped
    // View is also the listener holder; the description names both the field and onClick for error
    // messages.
    view = Utils.findRequiredView(source, R.id.ll_chepai_color, "field 'llChepaiColor' and method 'onClick'");
    target.llChepaiColor = Utils.castView(view, R.id.ll_chepai_color, "field 'llChepaiColor'", LinearLayout.class);
    llChepaiColorClickView = view;
    // ButterKnife's DebouncingOnClickListener drops any further debounced click that lands in the
    // same frame as one already handled, across all such listeners, so quick double taps reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view itself, so onClick has to tell the twenty-one
        // sources apart by v.getId(); an id added here without a matching branch there is silently
        // ignored.
        target.onClick(v);
      }
    });
    // Same lookup, cast and listener pattern as ll_chepai_color, now for bus_style.
    view = Utils.findRequiredView(source, R.id.bus_style, "field 'busStyle' and method 'onClick'");
    target.busStyle = Utils.castView(view, R.id.bus_style, "field 'busStyle'", LinearLayout.class);
    busStyleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain lookups like this one get a typed field only; no listener is set, so taps on them
    // never reach onClick.
    target.jiashiStyle = Utils.findRequiredViewAsType(source, R.id.jiashi_style, "field 'jiashiStyle'", EditText.class);
    target.tvAllZhong = Utils.findRequiredViewAsType(source, R.id.tv_all_zhong, "field 'tvAllZhong'", TextView.class);
    // The text shown for this row lives in tvAllZhong, bound just above; only the surrounding
    // LinearLayout receives clicks.
    view = Utils.findRequiredView(source, R.id.ll_all_zhong, "field 'llAllZhong' and method 'onClick'");
    target.llAllZhong = Utils.castView(view, R.id.ll_all_zhong, "field 'llAllZhong'", LinearLayout.class);
    llAllZhongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_zaizhong, "field 'busZaizhong' and method 'onClick'");
    target.busZaizhong = Utils.castView(view, R.id.bus_zaizhong, "field 'busZaizhong'", LinearLayout.class);
    busZaizhongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The TextView and its clickable container are bound as separate fields, so code reacting to a
    // tap on llEnergyYpe writes its result through tvEnergyYpe.
    target.tvEnergyYpe = Utils.findRequiredViewAsType(source, R.id.tv_energy_ype, "field 'tvEnergyYpe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_energy_ype, "field 'llEnergyYpe' and method 'onClick'");
    target.llEnergyYpe = Utils.castView(view, R.id.ll_energy_ype, "field 'llEnergyYpe'", LinearLayout.class);
    llEnergyYpeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The logo, txt and lay lookups from here through layFazhengjiguan bind three views per row, a
    // TextView, an EditText and their LinearLayout, with no click handling.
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
    // Only the container layout is clickable here; tvZhuceTime, bound just above, is not given a
    // listener of its own.
    view = Utils.findRequiredView(source, R.id.lay_zhuce_time, "field 'layZhuceTime' and method 'onClick'");
    target.layZhuceTime = Utils.castView(view, R.id.lay_zhuce_time, "field 'layZhuceTime'", LinearLayout.class);
    layZhuceTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.logoFazhengTime = Utils.findRequiredViewAsType(source, R.id.logo_fazheng_time, "field 'logoFazhengTime'", TextView.class);
    target.tvFazhengTime = Utils.findRequiredViewAsType(source, R.id.tv_fazheng_time, "field 'tvFazhengTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_fazheng_time, "field 'layFazhengTime' and method 'onClick'");
    target.layFazhengTime = Utils.castView(view, R.id.lay_fazheng_time, "field 'layFazhengTime'", LinearLayout.class);
    layFazhengTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // layBig is bound as a field but is not wired to onClick.
    target.layBig = Utils.findRequiredViewAsType(source, R.id.lay_big, "field 'layBig'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_jiashi, "field 'llJiashi' and method 'onClick'");
    target.llJiashi = Utils.castView(view, R.id.ll_jiashi, "field 'llJiashi'", LinearLayout.class);
    llJiashiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // bus_weight is clickable while tv_wight, bound earlier, has no listener; the two ids are
    // independent lookups.
    view = Utils.findRequiredView(source, R.id.bus_weight, "field 'busWeight' and method 'onClick'");
    target.busWeight = Utils.castView(view, R.id.bus_weight, "field 'busWeight'", LinearLayout.class);
    busWeightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daolu, "field 'llDaolu' and method 'onClick'");
    target.llDaolu = Utils.castView(view, R.id.ll_daolu, "field 'llDaolu'", LinearLayout.class);
    llDaoluClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNewGua = Utils.findRequiredViewAsType(source, R.id.tv_new_gua, "field 'tvNewGua'", TextView.class);
    // As with the other rows, the clickable container is bound after its TextView tvNewGua.
    view = Utils.findRequiredView(source, R.id.lay_new_gua, "field 'layNewGua' and method 'onClick'");
    target.layNewGua = Utils.castView(view, R.id.lay_new_gua, "field 'layNewGua'", LinearLayout.class);
    layNewGuaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each clickable photo layout from here down to chetou_photo feeds the same onClick.
    view = Utils.findRequiredView(source, R.id.guache_photo, "field 'guachePhoto' and method 'onClick'");
    target.guachePhoto = Utils.castView(view, R.id.guache_photo, "field 'guachePhoto'", LinearLayout.class);
    guachePhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yingyun_photo, "field 'yingyunPhoto' and method 'onClick'");
    target.yingyunPhoto = Utils.castView(view, R.id.yingyun_photo, "field 'yingyunPhoto'", LinearLayout.class);
    yingyunPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xingshi, "field 'llXingshi' and method 'onClick'");
    target.llXingshi = Utils.castView(view, R.id.ll_xingshi, "field 'llXingshi'", LinearLayout.class);
    llXingshiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'onClick'");
    target.llPhoto = Utils.castView(view, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    llPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chetou_photo, "field 'chetouPhoto' and method 'onClick'");
    target.chetouPhoto = Utils.castView(view, R.id.chetou_photo, "field 'chetouPhoto'", LinearLayout.class);
    chetouPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_yingcang is a separate id from ll_yincang bound earlier; each goes to its own field and
    // neither is clickable.
    target.llYingcang = Utils.findRequiredViewAsType(source, R.id.ll_yingcang, "field 'llYingcang'", LinearLayout.class);
    // Cast to Button, so the layout's btn_submit must be a Button or a subclass, or the cast check
    // fails.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three dimension values are typed TextView, so the layout may use any TextView subclass
    // for them, EditText included.
    target.txtCarLength = Utils.findRequiredViewAsType(source, R.id.txt_car_length, "field 'txtCarLength'", TextView.class);
    target.txtCarWidth = Utils.findRequiredViewAsType(source, R.id.txt_car_width, "field 'txtCarWidth'", TextView.class);
    target.txtCarHeight = Utils.findRequiredViewAsType(source, R.id.txt_car_height, "field 'txtCarHeight'", TextView.class);
    // The three dimension rows take clicks on their containers, lay_car_length, lay_car_width and
    // lay_car_height, not on the text views above.
    view = Utils.findRequiredView(source, R.id.lay_car_length, "field 'layCarLength' and method 'onClick'");
    target.layCarLength = Utils.castView(view, R.id.lay_car_length, "field 'layCarLength'", LinearLayout.class);
    layCarLengthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_car_width, "field 'layCarWidth' and method 'onClick'");
    target.layCarWidth = Utils.castView(view, R.id.lay_car_width, "field 'layCarWidth'", LinearLayout.class);
    layCarWidthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_car_height, "field 'layCarHeight' and method 'onClick'");
    target.layCarHeight = Utils.castView(view, R.id.lay_car_height, "field 'layCarHeight'", LinearLayout.class);
    layCarHeightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The CheckBox gets no listener from this class, so its checked state has to be read or
    // watched by the activity itself.
    target.checkGuache = Utils.findRequiredViewAsType(source, R.id.check_guache, "field 'checkGuache'", CheckBox.class);
    target.xingshiCode = Utils.findRequiredViewAsType(source, R.id.xingshi_code, "field 'xingshiCode'", EditText.class);
    target.tvChakan45 = Utils.findRequiredViewAsType(source, R.id.tv_chakan45, "field 'tvChakan45'", TextView.class);
    // img_chakan45 must be an ImageView; only its parent ll_chakan45 below is clickable.
    target.imgChakan45 = Utils.findRequiredViewAsType(source, R.id.img_chakan45, "field 'imgChakan45'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_chakan45, "field 'llChakan45' and method 'onClick'");
    target.llChakan45 = Utils.castView(view, R.id.ll_chakan45, "field 'llChakan45'", LinearLayout.class);
    llChakan45ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // If any lookup in this constructor fails, it throws partway through, leaving the fields and
    // listeners set before that point in place with no binding object returned to unbind them.
    target.etGuacgeDaoluCode = Utils.findRequiredViewAsType(source, R.id.et_guacge_daolu_code, "field 'etGuacgeDaoluCode'", EditText.class);
  }

  /**
   * Detaches the activity from its views: first the target reference, then every bound field, then
   * every click listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be nulled after this.target is cleared on the next
    // line.
    BusAddActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so a later call is rejected even if this one stops
    // partway.
    this.target = null;

    // After these assignments the activity's view fields are null; code in the activity that runs
    // after unbind and reads them gets a NullPointerException.
    target.chepai = null;
    target.yunshu = null;
    target.tv_style = null;
    target.tv_wight = null;
    target.tv_zaizhong = null;
    target.jiashi_time = null;
    target.daolu_time = null;
    target.tv_xingshi = null;
    target.tv_daolu = null;
    target.tv_chetou = null;
    target.et_chepai = null;
    target.tv_guache = null;
    target.tv_yingyun = null;
    target.ll_yincang = null;
    target.tv_chepai_color = null;
    target.llChepaiColor = null;
    target.busStyle = null;
    target.jiashiStyle = null;
    target.tvAllZhong = null;
    target.llAllZhong = null;
    target.busZaizhong = null;
    target.tvEnergyYpe = null;
    target.llEnergyYpe = null;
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
    target.llJiashi = null;
    target.busWeight = null;
    target.llDaolu = null;
    target.tvNewGua = null;
    target.layNewGua = null;
    target.guachePhoto = null;
    target.yingyunPhoto = null;
    target.llXingshi = null;
    target.llPhoto = null;
    target.chetouPhoto = null;
    target.llYingcang = null;
    target.btnSubmit = null;
    target.txtCarLength = null;
    target.txtCarWidth = null;
    target.txtCarHeight = null;
    target.layCarLength = null;
    target.layCarWidth = null;
    target.layCarHeight = null;
    target.checkGuache = null;
    target.xingshiCode = null;
    target.tvChakan45 = null;
    target.imgChakan45 = null;
    target.llChakan45 = null;
    target.etGuacgeDaoluCode = null;

    // Each listener is an anonymous class holding the final target, so removing it breaks the link
    // from the view back to the activity; the stored view is then dropped as well.
    llChepaiColorClickView.setOnClickListener(null);
    llChepaiColorClickView = null;
    busStyleClickView.setOnClickListener(null);
    busStyleClickView = null;
    llAllZhongClickView.setOnClickListener(null);
    llAllZhongClickView = null;
    busZaizhongClickView.setOnClickListener(null);
    busZaizhongClickView = null;
    llEnergyYpeClickView.setOnClickListener(null);
    llEnergyYpeClickView = null;
    layZhuceTimeClickView.setOnClickListener(null);
    layZhuceTimeClickView = null;
    layFazhengTimeClickView.setOnClickListener(null);
    layFazhengTimeClickView = null;
    llJiashiClickView.setOnClickListener(null);
    llJiashiClickView = null;
    busWeightClickView.setOnClickListener(null);
    busWeightClickView = null;
    llDaoluClickView.setOnClickListener(null);
    llDaoluClickView = null;
    layNewGuaClickView.setOnClickListener(null);
    layNewGuaClickView = null;
    guachePhotoClickView.setOnClickListener(null);
    guachePhotoClickView = null;
    yingyunPhotoClickView.setOnClickListener(null);
    yingyunPhotoClickView = null;
    llXingshiClickView.setOnClickListener(null);
    llXingshiClickView = null;
    llPhotoClickView.setOnClickListener(null);
    llPhotoClickView = null;
    chetouPhotoClickView.setOnClickListener(null);
    chetouPhotoClickView = null;
    // The submit button's listener is removed the same way, through the plain View kept in
    // btnSubmitClickView rather than the Button field already set to null above.
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
    layCarLengthClickView.setOnClickListener(null);
    layCarLengthClickView = null;
    layCarWidthClickView.setOnClickListener(null);
    layCarWidthClickView = null;
    layCarHeightClickView.setOnClickListener(null);
    layCarHeightClickView = null;
    // Last of the twenty-one listener removals; each pairs with one setOnClickListener call in the
    // constructor, so a clickable id added there needs a matching removal here.
    llChakan45ClickView.setOnClickListener(null);
    llChakan45ClickView = null;
  }
}
