/*
 * Hosts a three-page ViewPager that is driven by a bottom RadioGroup of three buttons. setcCreate
 * builds the page list and starts on the middle page. It then wires a two-way sync: a page change
 * checks the matching radio child, and a checked change or a direct button click switches the page
 * and repaints the text colour and top icon of all three buttons. setTabSelection lets the
 * launching intent's "PatientType" extra preselect a tab. A popup registered through setComparePop
 * blocks touches while it shows, and two back presses within two seconds end the process.
 */
package com.teltelix.aiyuehealth.activity.promoter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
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
import com.teltelix.aiyuehealth.fragment.promoterfragment.PromoterFragment2;
import com.teltelix.aiyuehealth.fragment.promoterfragment.PromoterFragment3;
import com.teltelix.aiyuehealth.fragment.promoterfragment.PromoterFragment4;
import com.teltelix.aiyuehealth.util.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class PromoterActivity extends BaseActivity {

    @BindView(R.id.promoter_show)
    public NoScrollViewPager promoterShow;
    @BindView(R.id.promoter_btn2)
    public RadioButton promoterBtn2;
    @BindView(R.id.promoter_btn4)
    public RadioButton promoterBtn4;
    @BindView(R.id.promoter_btn5)
    public RadioButton promoterBtn5;
    @BindView(R.id.promoter_radio)
    public RadioGroup promoterRadio;

    /**
     * Pages in adapter order. The index in this list is the ViewPager position, and position i has
     * to match the i-th child of promoterRadio.
     */
    public List<Fragment> list = new ArrayList<>();
    /**
     * Set through setComparePop. While it is non-null and showing, dispatchTouchEvent drops every
     * touch on this activity's window.
     */
    public PopupWindow popupWindow;
    /**
     * Asks for both storage permissions with request code 100, but only when neither of them is
     * granted yet. If one of the two is already granted, no request is made.
     */
    private void requestMyPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //多个权限申请
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_promoter;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {//点击事件拦截
        // Returning false without calling super keeps the event from ever reaching the activity's
        // views, so the screen underneath a visible popup cannot be tapped. The popup has its own
        // window and still receives its own touches.
        if (popupWindow != null&&popupWindow.isShowing()){
            return false;
        }else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always lands in the hint branch.
     */
    public long exitTime = 0L;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            // Worked example: a first press at t=10000 shows the hint and sets exitTime=10000. A
            // second press at 11500 gives 1500, which is not above 2000, so the app exits. A press
            // at 12500 would instead give 2500, show the hint again and reset exitTime.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                // System.exit(0) ends the whole process, not only this activity.
                System.exit(0);
            }
            // Consuming the back key here keeps super from finishing the activity on the first
            // press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Registers the popup that dispatchTouchEvent watches. Passing null turns the touch blocking
     * off.
     */
    public void setComparePop(PopupWindow popupWindow){
        this.popupWindow=popupWindow;
    }

    @Override
    public void setcCreate() {
        //动态权限申请
        requestMyPermissions();

        // Order matters: PromoterFragment2 is page 0 (promoterBtn2), PromoterFragment4 is page 1
        // (promoterBtn4) and PromoterFragment3 is page 2 (promoterBtn5).
        list.add(new PromoterFragment2());
        list.add(new PromoterFragment4());
        list.add(new PromoterFragment3());
        promoterShow.setNoScroll(true);
        promoterShow.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), list));
        // Starts on page 1. This runs before the page listener is attached, so nothing syncs the
        // radio group yet. The next lines give promoterBtn4 its selected icon and blue text by
        // hand.
        promoterShow.setCurrentItem(1);
        //底部按钮添加icon和文本颜色
        Drawable drawable1 = getResources().getDrawable(R.mipmap.bottom_nav44);
        promoterBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
        promoterBtn4.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
        promoterShow.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checks the radio child at the same index as the page. This relies on the group's
                // children being the three buttons in page order, and getChildAt returns null for
                // an index past the last child. The check fires onCheckedChanged below, which
                // repaints the buttons. Its own setCurrentItem call cannot loop back here
                // endlessly, because RadioGroup ignores a check of the id that is already checked.
                View radioButton = promoterRadio.getChildAt(position);
                promoterRadio.check(radioButton.getId());
            }
        });
//        底部按钮点击事件
        promoterRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every case follows one pattern. It switches the page without animation, gives
                // the chosen button blue text and its selected icon (the doubled-digit drawable),
                // and resets the other two buttons to "hei" text and their plain icons.
                switch (checkedId) {
                    case R.id.promoter_btn2:
                        promoterShow.setCurrentItem(0, false);
                        promoterBtn2.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                        promoterBtn4.setTextColor(getResources().getColor(R.color.hei));
                        promoterBtn5.setTextColor(getResources().getColor(R.color.hei));
                        Resources resources = getResources();
                        Drawable drawable = resources.getDrawable(R.mipmap.bottom_nav22);
                        promoterBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        Drawable drawable2 = resources.getDrawable(R.mipmap.bottom_nav4);
                        promoterBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null);
                        Drawable drawable1 = resources.getDrawable(R.mipmap.bottom_nav5);
                        promoterBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
                        break;
                    case R.id.promoter_btn4:
                        promoterBtn4.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                        promoterBtn2.setTextColor(getResources().getColor(R.color.hei));
                        promoterBtn5.setTextColor(getResources().getColor(R.color.hei));
                        promoterShow.setCurrentItem(1, false);
                        Resources resources1 = getResources();
                        Drawable drawable3 = resources1.getDrawable(R.mipmap.bottom_nav2);
                        promoterBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable3, null, null);
                        Drawable drawable4 = resources1.getDrawable(R.mipmap.bottom_nav44);
                        promoterBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable4, null, null);
                        Drawable drawable5 = resources1.getDrawable(R.mipmap.bottom_nav5);
                        promoterBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable5, null, null);
                        break;
                    case R.id.promoter_btn5:
                        promoterBtn5.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                        promoterBtn2.setTextColor(getResources().getColor(R.color.hei));
                        promoterBtn4.setTextColor(getResources().getColor(R.color.hei));
                        promoterShow.setCurrentItem(2, false);
                        Resources resources2 = getResources();
                        Drawable drawable6 = resources2.getDrawable(R.mipmap.bottom_nav2);
                        promoterBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable6, null, null);
                        Drawable drawable7 = resources2.getDrawable(R.mipmap.bottom_nav4);
                        promoterBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable7, null, null);
                        Drawable drawable8 = resources2.getDrawable(R.mipmap.bottom_nav55);
                        promoterBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable8, null, null);
                        break;
                }
            }
        });
        // A nonzero "PatientType" extra preselects a tab. The value 0, which is also the default
        // when the extra is absent, keeps page 1. setTabSelection compares the value against
        // button ids, so only a value equal to one of R.id.promoter_btn2/4/5 reaches its styling
        // cases.
        int patientType = getIntent().getIntExtra("PatientType", 0);
        if (patientType != 0) {
            setTabSelection(patientType);
        }
        // These click handlers repeat the styling done in onCheckedChanged. A RadioButton click
        // checks the button first and then calls this listener, so the repaint runs twice when the
        // selection changes. It still runs when the button was already checked, as with
        // promoterBtn4 at start, whose selection is painted by hand rather than by a checked
        // change.
        promoterBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promoterShow.setCurrentItem(0, false);
                promoterBtn2.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                promoterBtn4.setTextColor(getResources().getColor(R.color.hei));
                promoterBtn5.setTextColor(getResources().getColor(R.color.hei));
                Resources resources = getResources();
                Drawable drawable = resources.getDrawable(R.mipmap.bottom_nav22);
                promoterBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                Drawable drawable2 = resources.getDrawable(R.mipmap.bottom_nav4);
                promoterBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null);
                Drawable drawable1 = resources.getDrawable(R.mipmap.bottom_nav5);
                promoterBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);

            }
        });
        promoterBtn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promoterBtn4.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                promoterBtn2.setTextColor(getResources().getColor(R.color.hei));
                promoterBtn5.setTextColor(getResources().getColor(R.color.hei));
                promoterShow.setCurrentItem(1, false);
                Resources resources1 = getResources();
                Drawable drawable3 = resources1.getDrawable(R.mipmap.bottom_nav2);
                promoterBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable3, null, null);
                Drawable drawable4 = resources1.getDrawable(R.mipmap.bottom_nav44);
                promoterBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable4, null, null);
                Drawable drawable5 = resources1.getDrawable(R.mipmap.bottom_nav5);
                promoterBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable5, null, null);

            }
        });
        promoterBtn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promoterBtn5.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                promoterBtn2.setTextColor(getResources().getColor(R.color.hei));
                promoterBtn4.setTextColor(getResources().getColor(R.color.hei));
                promoterShow.setCurrentItem(2, false);
                Resources resources2 = getResources();
                Drawable drawable6 = resources2.getDrawable(R.mipmap.bottom_nav2);
                promoterBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable6, null, null);
                Drawable drawable7 = resources2.getDrawable(R.mipmap.bottom_nav4);
                promoterBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable7, null, null);
                Drawable drawable8 = resources2.getDrawable(R.mipmap.bottom_nav55);
                promoterBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable8, null, null);

            }
        });
    }

    /**
     * First treats index as a page position, which ViewPager clamps into 0..2. A generated view id
     * is far above 2, so setTabSelection(R.id.promoter_btn2) goes to page 2 here, and the matching
     * case then moves it to page 0. Each page change also runs onPageSelected, which checks and
     * repaints the button for that page, so the tab bar ends up matching the final page. Any other
     * value falls to default, leaving only the clamped page change and its onPageSelected repaint.
     */
    public void setTabSelection(int index) {
        promoterShow.setCurrentItem(index);
        switch (index) {
            case R.id.promoter_btn2:
                promoterShow.setCurrentItem(0, false);
                promoterBtn2.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                promoterBtn4.setTextColor(getResources().getColor(R.color.hei));
                promoterBtn5.setTextColor(getResources().getColor(R.color.hei));
                Resources resources = getResources();
                Drawable drawable = resources.getDrawable(R.mipmap.bottom_nav22);
                promoterBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                Drawable drawable2 = resources.getDrawable(R.mipmap.bottom_nav4);
                promoterBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null);
                Drawable drawable1 = resources.getDrawable(R.mipmap.bottom_nav5);
                promoterBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
                break;
            case R.id.promoter_btn4:
                promoterBtn4.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                promoterBtn2.setTextColor(getResources().getColor(R.color.hei));
                promoterBtn5.setTextColor(getResources().getColor(R.color.hei));
                promoterShow.setCurrentItem(1, false);
                Resources resources1 = getResources();
                Drawable drawable3 = resources1.getDrawable(R.mipmap.bottom_nav2);
                promoterBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable3, null, null);
                Drawable drawable4 = resources1.getDrawable(R.mipmap.bottom_nav44);
                promoterBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable4, null, null);
                Drawable drawable5 = resources1.getDrawable(R.mipmap.bottom_nav5);
                promoterBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable5, null, null);
                break;
            case R.id.promoter_btn5:
                promoterBtn5.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                promoterBtn2.setTextColor(getResources().getColor(R.color.hei));
                promoterBtn4.setTextColor(getResources().getColor(R.color.hei));
                promoterShow.setCurrentItem(2, false);
                Resources resources2 = getResources();
                Drawable drawable6 = resources2.getDrawable(R.mipmap.bottom_nav2);
                promoterBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable6, null, null);
                Drawable drawable7 = resources2.getDrawable(R.mipmap.bottom_nav4);
                promoterBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable7, null, null);
                Drawable drawable8 = resources2.getDrawable(R.mipmap.bottom_nav55);
                promoterBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable8, null, null);
                break;
            default:
                break;
        }
    }
}
