/*
 * Builds a bottom-tab screen: five fragment pages in a NoScrollViewPager with swiping turned off,
 * driven by a radio group of five buttons. initView fills the page list and attaches the adapter.
 * It then wires two listeners so each side follows the other: a page change checks the matching
 * button, and a checked button jumps the pager and restyles all five buttons by text color and top
 * icon. After wiring, an optional "PatientType" intent extra picks a starting tab through
 * setTabSelection, which repeats the same styling. A popup handed in through setComparePop blocks
 * touch dispatch while it shows, and the back key must be pressed twice within two seconds to end
 * the process.
 */
package com.teltelix.aiyuehealth.activity.patient;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.adapter.MyFragmentPagerAdapter;
import com.teltelix.aiyuehealth.fragment.patientfragment.Fragment1;
import com.teltelix.aiyuehealth.fragment.patientfragment.Fragment2;
import com.teltelix.aiyuehealth.fragment.patientfragment.Fragment3;
import com.teltelix.aiyuehealth.fragment.patientfragment.Fragment4;
import com.teltelix.aiyuehealth.fragment.patientfragment.Fragment5;
import com.teltelix.aiyuehealth.util.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class ShowActivity extends BaseActivity  {

    /**
     * The five buttons must be the radio group's only children, in page order. onPageSelected
     * picks a button by child position, so child 0 must be radio_btn1 for page 0, child 1
     * radio_btn2 for page 1, and so on up to child 4 for page 4.
     */
    @BindView(R.id.radio_btn1)
    public RadioButton radioBtn1;
    @BindView(R.id.radio_btn2)
    public RadioButton radioBtn2;
    @BindView(R.id.radio_btn3)
    public RadioButton radioBtn3;
    @BindView(R.id.radio_btn4)
    public RadioButton radioBtn4;
    @BindView(R.id.radio_btn5)
    public RadioButton radioBtn5;
    @BindView(R.id.radio)
    public RadioGroup radio;
    /**
     * initView dereferences this and the button fields without null checks, so they must already
     * be bound when setcCreate runs.
     */
    @BindView(R.id.viewpager_show)
    public NoScrollViewPager viewpagerShow;
    /**
     * Holds the pages in display order. Its index is the page index used by setCurrentItem, by
     * both switch statements and by the radio child lookup. initView appends to it rather than
     * replacing it, so each extra run of initView adds five more entries.
     */
    public List<Fragment> list = new ArrayList<>();


    @Override
    public int getLayout() {
        return R.layout.activity_show;
    }

    private void requestMyPermissions() {
        // The request is made only when neither storage permission is held. If either one is
        // already granted, the && yields false and nothing is requested.
        if (ContextCompat.checkSelfPermission(ShowActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                (ContextCompat.checkSelfPermission(ShowActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            // Both permissions go into one request, tagged with request code 100.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    100);
        }
    }


    @Override
    public void setcCreate() {
        // All setup lives in initView. It must run only once per instance, since each run appends
        // five more fragments to list and attaches new listeners.
        initView();

    }

    /**
     * Set from outside through setComparePop. While it is non-null and showing, dispatchTouchEvent
     * drops every touch aimed at this activity's window.
     */
    public PopupWindow popupWindow;

    /**
     * 弹窗显示时拦截所有触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if ((popupWindow != null) && popupWindow.isShowing()) {
            // Returning false without calling super means no view in the activity sees the event.
            // Once the popup is dismissed or the field is null, dispatch goes back to normal.
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }


    public void initView() {
        // requestPermissions does not wait for the user's answer, so the pager setup below runs
        // whether or not the permissions are granted.
        requestMyPermissions();
        // The order of adding fixes the page index: Fragment1 is page 0 and Fragment5 is page 4,
        // matching radio_btn1 through radio_btn5.
        list.add(new Fragment1());
        list.add(new Fragment2());
        list.add(new Fragment3());
        list.add(new Fragment4());
        list.add(new Fragment5());
        //使viewpage不能左右滑动
        viewpagerShow.setNoScroll(true);
        //定义适配器
        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(this.getSupportFragmentManager(), list);
        viewpagerShow.setAdapter(mAdapter);
        // Page 0 is set before the page-change listener is attached, so no onPageSelected fires
        // here. That is why the next lines style the first tab by hand.
        viewpagerShow.setCurrentItem(0);

        // Only the first button is restyled here. The other four keep the icon and color the
        // layout gives them until the first tab change restyles all five.
        Drawable drawable1 = getResources().getDrawable(R.mipmap.bottom_nav11);
        radioBtn1.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
        radioBtn1.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
        // With swiping off, page changes come from setCurrentItem calls, so only onPageSelected
        // does any work and the two scroll callbacks stay empty.
        viewpagerShow.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the radio group in step when the pager changes page. The check fires
                // onCheckedChanged, which sets the same page again. Since the pager is already on
                // that page, the round trip stops there.
                radio.check(radio.getChildAt(position).getId());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                //页面滚动状态改变的时候调用。
            }
        });
        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case does the same three things for its tab. It jumps the pager with no
                // scroll animation (false). It colors the chosen button action_color_blue_alpha
                // and the other four hei. It gives the chosen button its doubled-digit icon
                // (bottom_nav11, 22, 33, 44 or 55) and the others their single-digit icons. An id
                // with no case, such as -1 after clearCheck, changes nothing.
                switch (checkedId) {
                    case R.id.radio_btn1:
                        viewpagerShow.setCurrentItem(0, false);
                        radioBtn1.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                        radioBtn4.setTextColor(getResources().getColor(R.color.hei));
                        radioBtn3.setTextColor(getResources().getColor(R.color.hei));
                        radioBtn2.setTextColor(getResources().getColor(R.color.hei));
                        radioBtn5.setTextColor(getResources().getColor(R.color.hei));
                        // The same styling is written out again in setTabSelection. A change to
                        // any icon or color here must also be made there, or a tab opened from the
                        // intent will look different from a tapped one.
                        Resources res1 = getResources();
                        Drawable drawable1 = res1.getDrawable(R.mipmap.bottom_nav11);
                        radioBtn1.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
                        Drawable drawable2 = res1.getDrawable(R.mipmap.bottom_nav2);
                        radioBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null);
                        Drawable drawable3 = res1.getDrawable(R.mipmap.bottom_nav3);
                        radioBtn3.setCompoundDrawablesWithIntrinsicBounds(null, drawable3, null, null);
                        Drawable drawable4 = res1.getDrawable(R.mipmap.bottom_nav4);
                        radioBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable4, null, null);
                        Drawable drawable5 = res1.getDrawable(R.mipmap.bottom_nav5);
                        radioBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable5, null, null);
                        break;
                    case R.id.radio_btn2:
                        radioBtn2.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                        radioBtn4.setTextColor(getResources().getColor(R.color.hei));
                        radioBtn3.setTextColor(getResources().getColor(R.color.hei));
                        radioBtn5.setTextColor(getResources().getColor(R.color.hei));
                        radioBtn1.setTextColor(getResources().getColor(R.color.hei));
                        viewpagerShow.setCurrentItem(1, false);
                        Resources resources = getResources();
                        Drawable drawable6 = resources.getDrawable(R.mipmap.bottom_nav1);
                        radioBtn1.setCompoundDrawablesWithIntrinsicBounds(null, drawable6, null, null);
                        Drawable drawable7 = resources.getDrawable(R.mipmap.bottom_nav22);
                        radioBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable7, null, null);
                        Drawable drawable8 = resources.getDrawable(R.mipmap.bottom_nav3);
                        radioBtn3.setCompoundDrawablesWithIntrinsicBounds(null, drawable8, null, null);
                        Drawable drawable9 = resources.getDrawable(R.mipmap.bottom_nav4);
                        radioBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable9, null, null);
                        Drawable drawable10 = resources.getDrawable(R.mipmap.bottom_nav5);
                        radioBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable10, null, null);
                        break;
                    case R.id.radio_btn3:
                        radioBtn3.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                        radioBtn4.setTextColor(getResources().getColor(R.color.hei));
                        radioBtn5.setTextColor(getResources().getColor(R.color.hei));
                        radioBtn2.setTextColor(getResources().getColor(R.color.hei));
                        radioBtn1.setTextColor(getResources().getColor(R.color.hei));
                        viewpagerShow.setCurrentItem(2, false);
                        Resources resource = getResources();
                        Drawable drawable11 = resource.getDrawable(R.mipmap.bottom_nav1);
                        radioBtn1.setCompoundDrawablesWithIntrinsicBounds(null, drawable11, null, null);
                        Drawable drawable12 = resource.getDrawable(R.mipmap.bottom_nav2);
                        radioBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable12, null, null);
                        Drawable drawable13 = resource.getDrawable(R.mipmap.bottom_nav33);
                        radioBtn3.setCompoundDrawablesWithIntrinsicBounds(null, drawable13, null, null);
                        Drawable drawable14 = resource.getDrawable(R.mipmap.bottom_nav4);
                        radioBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable14, null, null);
                        Drawable drawable15 = resource.getDrawable(R.mipmap.bottom_nav5);
                        radioBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable15, null, null);
                        break;
                    case R.id.radio_btn4:
                        radioBtn4.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                        radioBtn5.setTextColor(getResources().getColor(R.color.hei));
                        radioBtn3.setTextColor(getResources().getColor(R.color.hei));
                        radioBtn2.setTextColor(getResources().getColor(R.color.hei));
                        radioBtn1.setTextColor(getResources().getColor(R.color.hei));
                        viewpagerShow.setCurrentItem(3, false);
                        Resources resources1 = getResources();
                        Drawable drawable16 = resources1.getDrawable(R.mipmap.bottom_nav1);
                        radioBtn1.setCompoundDrawablesWithIntrinsicBounds(null, drawable16, null, null);
                        Drawable drawable17 = resources1.getDrawable(R.mipmap.bottom_nav2);
                        radioBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable17, null, null);
                        Drawable drawable18 = resources1.getDrawable(R.mipmap.bottom_nav3);
                        radioBtn3.setCompoundDrawablesWithIntrinsicBounds(null, drawable18, null, null);
                        Drawable drawable19 = resources1.getDrawable(R.mipmap.bottom_nav44);
                        radioBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable19, null, null);
                        Drawable drawable20 = resources1.getDrawable(R.mipmap.bottom_nav5);
                        radioBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable20, null, null);
                        break;
                    case R.id.radio_btn5:
                        radioBtn5.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                        radioBtn4.setTextColor(getResources().getColor(R.color.hei));
                        radioBtn3.setTextColor(getResources().getColor(R.color.hei));
                        radioBtn2.setTextColor(getResources().getColor(R.color.hei));
                        radioBtn1.setTextColor(getResources().getColor(R.color.hei));
                        viewpagerShow.setCurrentItem(4, false);
                        Resources mResources = getResources();
                        Drawable drawable21 = mResources.getDrawable(R.mipmap.bottom_nav1);
                        radioBtn1.setCompoundDrawablesWithIntrinsicBounds(null, drawable21, null, null);
                        Drawable drawable22 = mResources.getDrawable(R.mipmap.bottom_nav2);
                        radioBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable22, null, null);
                        Drawable drawable23 = mResources.getDrawable(R.mipmap.bottom_nav3);
                        radioBtn3.setCompoundDrawablesWithIntrinsicBounds(null, drawable23, null, null);
                        Drawable drawable24 = mResources.getDrawable(R.mipmap.bottom_nav4);
                        radioBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable24, null, null);
                        Drawable drawable25 = mResources.getDrawable(R.mipmap.bottom_nav55);
                        radioBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable25, null, null);
                        break;
                }
            }
        });
        Intent intent = getIntent();

        // "PatientType" is read as a page index from 0 to 4 and defaults to 0 when the extra is
        // missing. The value 0 is skipped because page 0 was already set and styled above. For
        // example, an extra of 2 calls setTabSelection(2), which opens Fragment3 and highlights
        // radio_btn3 with bottom_nav33.
        final int tab = intent.getIntExtra("PatientType", 0);
        if (tab != 0) {
            setTabSelection(tab);
        }
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 makes
     * the first press always more than 2000 ms after it, so the first press only ever shows the
     * toast.
     */
    public long exitTime = 0;

    // 两秒内连按两次返回键退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is handled; every other key goes to the default
        // handling. For example, a press at t=10000 shows the toast and stores 10000. A second
        // press at 11500 is 1500 ms later, not over 2000, so the activity finishes and
        // System.exit(0) ends the whole process. A second press at 12500 would instead show the
        // toast again and restart the window.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
                        .show();
                exitTime = System.currentTimeMillis();
            }
            else {
                finish();
                System.exit(0);
            }
            // Returning true in both branches keeps the default back handling from closing the
            // activity on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Stores the popup whose visibility gates touch dispatch. Only the reference is kept, so the
     * caller still shows and dismisses the popup, and passing null turns the blocking off.
     */
    public void setComparePop(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index 每个tab页对应的下标。
     */
    public void setTabSelection(int index) {
        // Moves with the default smooth scroll. If the page actually changes, onPageSelected
        // checks the matching radio button and onCheckedChanged applies its own styling. The
        // switch below then sets the same colors and icons a second time.
        viewpagerShow.setCurrentItem(index);
        Resources resources = getResources();
        // Each index maps to the same button as in list: 0 is radio_btn1 through 4 for radio_btn5.
        // An index with no case gets no restyling from this switch.
        switch (index) {
            case 0:
                radioBtn1.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                radioBtn4.setTextColor(getResources().getColor(R.color.hei));
                radioBtn3.setTextColor(getResources().getColor(R.color.hei));
                radioBtn2.setTextColor(getResources().getColor(R.color.hei));
                radioBtn5.setTextColor(getResources().getColor(R.color.hei));
                Drawable drawable1 = resources.getDrawable(R.mipmap.bottom_nav11);
                radioBtn1.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
                Drawable drawable2 = resources.getDrawable(R.mipmap.bottom_nav2);
                radioBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null);
                Drawable drawable3 = resources.getDrawable(R.mipmap.bottom_nav3);
                radioBtn3.setCompoundDrawablesWithIntrinsicBounds(null, drawable3, null, null);
                Drawable drawable4 = resources.getDrawable(R.mipmap.bottom_nav4);
                radioBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable4, null, null);
                Drawable drawable5 = resources.getDrawable(R.mipmap.bottom_nav5);
                radioBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable5, null, null);
                break;
            case 1:
                radioBtn2.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                radioBtn4.setTextColor(getResources().getColor(R.color.hei));
                radioBtn3.setTextColor(getResources().getColor(R.color.hei));
                radioBtn5.setTextColor(getResources().getColor(R.color.hei));
                radioBtn1.setTextColor(getResources().getColor(R.color.hei));
                Resources res1 = getResources();
                Drawable drawable6 = res1.getDrawable(R.mipmap.bottom_nav1);
                radioBtn1.setCompoundDrawablesWithIntrinsicBounds(null, drawable6, null, null);
                Drawable drawable7 = res1.getDrawable(R.mipmap.bottom_nav22);
                radioBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable7, null, null);
                Drawable drawable8 = res1.getDrawable(R.mipmap.bottom_nav3);
                radioBtn3.setCompoundDrawablesWithIntrinsicBounds(null, drawable8, null, null);
                Drawable drawable9 = res1.getDrawable(R.mipmap.bottom_nav4);
                radioBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable9, null, null);
                Drawable drawable10 = res1.getDrawable(R.mipmap.bottom_nav5);
                radioBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable10, null, null);
                break;
            case 2:
                radioBtn3.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                radioBtn4.setTextColor(getResources().getColor(R.color.hei));
                radioBtn5.setTextColor(getResources().getColor(R.color.hei));
                radioBtn2.setTextColor(getResources().getColor(R.color.hei));
                radioBtn1.setTextColor(getResources().getColor(R.color.hei));
                Resources resources2 = getResources();
                Drawable drawable11 = resources2.getDrawable(R.mipmap.bottom_nav1);
                radioBtn1.setCompoundDrawablesWithIntrinsicBounds(null, drawable11, null, null);
                Drawable drawable12 = resources2.getDrawable(R.mipmap.bottom_nav2);
                radioBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable12, null, null);
                Drawable drawable13 = resources2.getDrawable(R.mipmap.bottom_nav33);
                radioBtn3.setCompoundDrawablesWithIntrinsicBounds(null, drawable13, null, null);
                Drawable drawable14 = resources2.getDrawable(R.mipmap.bottom_nav4);
                radioBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable14, null, null);
                Drawable drawable15 = resources2.getDrawable(R.mipmap.bottom_nav5);
                radioBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable15, null, null);
                break;
            case 3:
                radioBtn4.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                radioBtn5.setTextColor(getResources().getColor(R.color.hei));
                radioBtn3.setTextColor(getResources().getColor(R.color.hei));
                radioBtn2.setTextColor(getResources().getColor(R.color.hei));
                radioBtn1.setTextColor(getResources().getColor(R.color.hei));
                Resources resources3 = getResources();
                Drawable drawable16 = resources3.getDrawable(R.mipmap.bottom_nav1);
                radioBtn1.setCompoundDrawablesWithIntrinsicBounds(null, drawable16, null, null);
                Drawable drawable17 = resources3.getDrawable(R.mipmap.bottom_nav2);
                radioBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable17, null, null);
                Drawable drawable18 = resources3.getDrawable(R.mipmap.bottom_nav3);
                radioBtn3.setCompoundDrawablesWithIntrinsicBounds(null, drawable18, null, null);
                Drawable drawable19 = resources3.getDrawable(R.mipmap.bottom_nav44);
                radioBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable19, null, null);
                Drawable drawable20 = resources3.getDrawable(R.mipmap.bottom_nav5);
                radioBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable20, null, null);
                break;
            case 4:
                radioBtn5.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                radioBtn4.setTextColor(getResources().getColor(R.color.hei));
                radioBtn3.setTextColor(getResources().getColor(R.color.hei));
                radioBtn2.setTextColor(getResources().getColor(R.color.hei));
                radioBtn1.setTextColor(getResources().getColor(R.color.hei));
                Resources mResources = getResources();
                Drawable drawable21 = mResources.getDrawable(R.mipmap.bottom_nav1);
                radioBtn1.setCompoundDrawablesWithIntrinsicBounds(null, drawable21, null, null);
                Drawable drawable22 = mResources.getDrawable(R.mipmap.bottom_nav2);
                radioBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable22, null, null);
                Drawable drawable23 = mResources.getDrawable(R.mipmap.bottom_nav3);
                radioBtn3.setCompoundDrawablesWithIntrinsicBounds(null, drawable23, null, null);
                Drawable drawable24 = mResources.getDrawable(R.mipmap.bottom_nav4);
                radioBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable24, null, null);
                Drawable drawable25 = mResources.getDrawable(R.mipmap.bottom_nav55);
                radioBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable25, null, null);
                break;

        }
    }
}
