/*
 * Shows a two-page screen: a ViewPager holding a SupplyFragment and an OftenFragment, with two
 * tab-like TextViews above it that switch pages and restyle to mark the current one. onCreateView
 * binds the views, builds the page list and adapter, and installs a page-change listener. onClick
 * and onPageSelected apply the same colour swap, so tapping a tab and swiping keep the tabs in
 * step. The search area opens SearchHYActivity only when isLogin() returns true. onDestroyView
 * releases the bindings made in onCreateView, so the bound fields are usable only between those
 * two calls.
 */
package arpa.ntocctms.wiseluckhingdriver.Fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.HuoYuanFragment.OftenFragment;
import arpa.ntocctms.wiseluckhingdriver.HuoYuanFragment.SupplyFragment;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.User.SearchHYActivity;
import arpa.ntocctms.wiseluckhingdriver.app.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 货源
 */

public class HuoYuanFragment extends BaseFragment{

    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.tv_yaoqing)
    TextView tv_yaoqing;
    @BindView(R.id.viewpager)
    ViewPager vp;
    @BindView(R.id.rb_top_view)
    RelativeLayout rbTopView;

    /**
     * Set in onCreateView and unbound in onDestroyView; unbinding sets the bound view fields back
     * to null.
     */
    Unbinder unbinder;
    private FragAdapter adapter;
    Intent intent;

    public static HuoYuanFragment newInstance() {
        HuoYuanFragment fragment = new HuoYuanFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_huoyuan, null);
        // Must run before rbTopView, vp, tv_join or tv_yaoqing are used, because it is what fills
        // those fields from the inflated view.
        unbinder = ButterKnife.bind(this, view);
        // The top bar is shown on KitKat (API 19) and later, and removed from the layout on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            rbTopView.setVisibility(View.VISIBLE);
        }else{
            rbTopView.setVisibility(View.GONE);
        }
        // List order fixes the page index: SupplyFragment is page 0 (tab tv_join) and
        // OftenFragment is page 1 (tab tv_yaoqing), which the index checks in onPageSelected and
        // onClick rely on.
        List<Fragment> frags = new ArrayList<>();
        frags.add(new SupplyFragment());
        frags.add(new OftenFragment());
        // Pages are kept by this fragment's child manager, so they follow this fragment's view.
        adapter = new FragAdapter(getChildFragmentManager(), frags);
        vp.setAdapter(adapter);
        // With a limit of 1 and only two pages, the page not on screen is kept alive, so both
        // pages stay created while either one is shown.
        vp.setOffscreenPageLimit(1);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //当页面在滑动的时候会调用此方法，在滑动被停止之前，此方法回一直被调用
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //position当前页面，及你点击滑动的页面 positionOffset:当前页面偏移的百分比 positionOffsetPixels:
                // 当前页面偏移的像素位置
                Log.d("测试代码", "onPageScrolled滑动中" + position);
            }

            //此方法是页面跳转完毕的时候调用的
            @Override
            public void onPageSelected(int position) {
                Log.d("测试代码", "onPageSelected选中了" + position);
                // Any position other than 0 is handled as page 1, which covers every case while
                // there are two pages. The selected tab gets black text on a white background; the
                // other gets white text on the touming background.
                if (position == 0) {
                    tv_join.setTextColor(getResources().getColor(R.color.black));
                    tv_yaoqing.setBackgroundColor(getResources().getColor(R.color.touming));
                    tv_join.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_yaoqing.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_join.setTextColor(getResources().getColor(R.color.white));
                    tv_yaoqing.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_join.setBackgroundColor(getResources().getColor(R.color.touming));
                    tv_yaoqing.setTextColor(getResources().getColor(R.color.black));
                }
            }
            //此方法是在状态改变的时候调用，其中state这个参数有三种状态（0，1，2）
            //state==1的时辰默示正在滑动，
            //state==2的时辰默示自动沉降，
            //state==0的时辰默示空闲状态
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    Log.d("测试代码", "onPageScrollStateChanged=======正在滑动SCROLL_STATE_DRAGGING");

                } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    Log.d("测试代码", "onPageScrollStateChanged=======自动沉降SCROLL_STATE_SETTLING");
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    Log.d("测试代码", "onPageScrollStateChanged=======空闲状态SCROLL_STATE_IDLE");
                }
            }
        });
        return view;
    }

    @OnClick({R.id.tv_join, R.id.tv_yaoqing,R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            // Applies the same colours as onPageSelected for position 0. When the pager is on page
            // 1, setCurrentItem then also triggers onPageSelected(0), which sets the same colours
            // again.
            case R.id.tv_join: 
                tv_join.setTextColor(getResources().getColor(R.color.black));
                tv_yaoqing.setBackgroundColor(getResources().getColor(R.color.touming));
                tv_join.setBackgroundColor(getResources().getColor(R.color.white));
                tv_yaoqing.setTextColor(getResources().getColor(R.color.white));
                vp.setCurrentItem(0,true);
                break;
            case R.id.tv_yaoqing:
                tv_join.setTextColor(getResources().getColor(R.color.white));
                tv_yaoqing.setBackgroundColor(getResources().getColor(R.color.white));
                tv_join.setBackgroundColor(getResources().getColor(R.color.touming));
                tv_yaoqing.setTextColor(getResources().getColor(R.color.black));
                vp.setCurrentItem(1,true);
                break;
            case R.id.ll_search:
                // When isLogin() returns false, tapping search does nothing in this method.
                if(isLogin()){
                    intent=new Intent(getActivity(), SearchHYActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null until the next onCreateView binds them
        // again.
        unbinder.unbind();
    }

    /**
     * Serves a fixed list: getItem returns the same instance for a given position each time, and
     * getCount is the list size, which is 2 here.
     */
    public class FragAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;
        public FragAdapter(FragmentManager fm, List<Fragment> mFragments) {
            super(fm);
            this.mFragments = mFragments;
        }

        @Override
        public Fragment getItem(int position) {
            // The position comes from the ViewPager and stays within 0 to getCount()-1.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
