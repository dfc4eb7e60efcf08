/*
 * Hosts five fragment pages in a ViewPager and keeps a five-button RadioGroup bar in step with
 * them. The button for the shown page gets action_color_blue_alpha text and its highlighted icon,
 * and the other four are reset to hei and their plain icons. Page and bar are tied together three
 * ways: the page-change listener checks the matching button; the checked-change listener and the
 * per-button click listeners switch the page and restyle the bar; and setTabSelection does both
 * for a PatientType value passed in the launching intent. All of these rely on list and the
 * RadioGroup's children holding the same five entries in the same order. Separately, the activity
 * drops every touch while a popup registered through setComparePop is showing, and it closes the
 * app only on a second back press within two seconds.
 */
package com.teltelix.aiyuehealth.activity.doctor;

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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.adapter.MyFragmentPagerAdapter;
import com.teltelix.aiyuehealth.fragment.doctorfragment.DoctorFragment1;
import com.teltelix.aiyuehealth.fragment.doctorfragment.DoctorFragment2;
import com.teltelix.aiyuehealth.fragment.doctorfragment.DoctorFragment3;
import com.teltelix.aiyuehealth.fragment.doctorfragment.DoctorFragment4;
import com.teltelix.aiyuehealth.fragment.patientfragment.Fragment2;
import com.teltelix.aiyuehealth.util.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页(医生标识)
 */
public class DoctorActivity extends BaseActivity {
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Because it starts at
     * 0, the first press lands far more than 2000 ms after it, so that press only warns.
     */
    public long exitTime = 0;
    /**
     * Null until setComparePop is called. Only isShowing() is read, so a dismissed popup stops
     * blocking touches even though the reference is kept.
     */
    public PopupWindow popupWindow;//弹窗显示时屏蔽触摸事件
    /**
     * The index constants 0 to 4 in the listeners and setTabSelection assume exactly the five
     * fragments that initView adds, in that order. Nothing here removes entries, so each run of
     * initView appends to whatever the list already holds.
     */
    public List<Fragment> list = new ArrayList<>();

    /**
     * 控制界面切换的viewpager
     */
    @BindView(R.id.doctor_viewpager_show)
    public NoScrollViewPager doctorViewpagerShow;
    /**
     * The seven bound view fields are filled in by DoctorActivity_ViewBinding and set back to null
     * by its unbind(). Every method below dereferences them without a null check, so they must be
     * bound before setcCreate runs and must not be used after unbinding.
     */
    @BindView(R.id.doctor_btn5)
    public RadioButton doctorBtn5;
    /**
     * 切换界面用的按钮
     */
    @BindView(R.id.radio_doctor)
    public RadioGroup radioDoctor;
    @BindView(R.id.doctor_btn2)
    public RadioButton doctorBtn2;
    @BindView(R.id.doctor_btn4)
    public RadioButton doctorBtn4;
    @BindView(R.id.doctor_btn1)
    public RadioButton doctorBtn1;
    @BindView(R.id.doctor_btn3)
    public RadioButton doctorBtn3;


    /**
     * DoctorActivity_ViewBinding requires the view ids used in this class (doctor_viewpager_show,
     * radio_doctor and doctor_btn1 to doctor_btn5) when it searches the window.
     */
    @Override
    public int getLayout() {
        return R.layout.activity_doctor;
    }

    /**
     * All wiring happens in this one call, in this order: pages, the ViewPager and RadioGroup
     * listeners, the PatientType switch, then the click listeners. The order matters because the
     * PatientType switch depends on the two listeners already being attached.
     */
    @Override
    public void setcCreate() {
        initView();//初始化所有界面
    }


    /**
     * Both the listeners and setTabSelection depend on the page order in list. Index 0 is
     * DoctorFragment1 (doctorBtn1), 1 is Fragment2 (doctorBtn2), 2 is DoctorFragment2
     * (doctorBtn3), 3 is DoctorFragment4 (doctorBtn4) and 4 is DoctorFragment3 (doctorBtn5).
     */
    private void initView() {
        // This only starts the request. The system answers later through a callback, so the pages
        // below are built whether or not storage access ends up granted.
        requestMyPermissions();//运行时权限申请

        // Index 3 of this list, DoctorFragment4, is the page shown first by the setCurrentItem(3)
        // call below.
        list.add(new DoctorFragment1());
        list.add(new Fragment2());
        list.add(new DoctorFragment2());
        list.add(new DoctorFragment4());
        list.add(new DoctorFragment3());
        //禁止滚动
        doctorViewpagerShow.setNoScroll(true);
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), list);
        doctorViewpagerShow.setAdapter(adapter);
        // The page listener is attached only after this call, so selecting page 3 here does not
        // update the RadioGroup. The doctorBtn4 icon and colour below are set by hand for that
        // reason.
        doctorViewpagerShow.setCurrentItem(3);//默认显示第四个界面
        //初始化选中按钮的图标和颜色
        Drawable drawable = getResources().getDrawable(R.mipmap.bottom_nav44);
        // Only doctorBtn4 is styled here. The other four buttons keep the icon and colour the
        // layout gives them until the first switch restyles the whole bar. The icon goes in the
        // top slot, above the label, as in every other icon call in this class.
        doctorBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        doctorBtn4.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));

        //ViewPager切换时RadioGroup跟随改变
        doctorViewpagerShow.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    // Scroll progress and scroll state are ignored; the bar changes only when a
                    // page is selected.
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Assumes the RadioGroup's children are the five buttons in page order. A
                        // reordered or extra child would select the wrong button or throw on a
                        // null child. check() then fires onCheckedChanged, which switches to the
                        // same page again and restyles the buttons.
                        radioDoctor.check(radioDoctor.getChildAt(position).getId());

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                }
        );
        //RadioGroup选中时ViewPager跟随切换
        radioDoctor.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    // Fires when the checked id changes, whether from a tap on a button or from
                    // check() in onPageSelected. Each case moves to that button's page without
                    // animation and sets that button's text to action_color_blue_alpha and the
                    // other four to hei. It gives the checked button its highlighted icon
                    // (bottom_nav11, bottom_nav22, bottom_nav33, bottom_nav44 or bottom_nav55) and
                    // every other button its plain icon.
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // An id that matches no button, such as -1 after the group is cleared,
                        // falls through every case and changes nothing.
                        switch (checkedId) {
                            case R.id.doctor_btn1:
                                // setCurrentItem calls onPageSelected before returning, and that
                                // callback's check() asks for the id that is already checked.
                                // RadioGroup.check returns early for that id, so the two listeners
                                // do not keep calling each other.
                                doctorViewpagerShow.setCurrentItem(0, false);
                                doctorBtn1.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                                doctorBtn2.setTextColor(getResources().getColor(R.color.hei));
                                doctorBtn3.setTextColor(getResources().getColor(R.color.hei));
                                doctorBtn4.setTextColor(getResources().getColor(R.color.hei));
                                doctorBtn5.setTextColor(getResources().getColor(R.color.hei));
                                Resources resources21 = getResources();
                                Drawable drawable201 = resources21.getDrawable(R.mipmap.bottom_nav11);
                                doctorBtn1.setCompoundDrawablesWithIntrinsicBounds(null, drawable201, null, null);
                                Drawable drawable202 = resources21.getDrawable(R.mipmap.bottom_nav2);
                                doctorBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable202, null, null);
                                Drawable drawable203 = resources21.getDrawable(R.mipmap.bottom_nav3);
                                doctorBtn3.setCompoundDrawablesWithIntrinsicBounds(null, drawable203, null, null);
                                Drawable drawable204 = resources21.getDrawable(R.mipmap.bottom_nav4);
                                doctorBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable204, null, null);
                                Drawable drawable205 = resources21.getDrawable(R.mipmap.doctor_btn3_image1);
                                doctorBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable205, null, null);
                                break;
                            // doctorBtn5's plain icon is doctor_btn3_image1, both in this case and
                            // in every other case but its own.
                            case R.id.doctor_btn2:
                                doctorViewpagerShow.setCurrentItem(1, false);
                                doctorBtn2.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                                doctorBtn4.setTextColor(getResources().getColor(R.color.hei));
                                doctorBtn5.setTextColor(getResources().getColor(R.color.hei));
                                doctorBtn1.setTextColor(getResources().getColor(R.color.hei));
                                doctorBtn3.setTextColor(getResources().getColor(R.color.hei));
                                Resources resources1 = getResources();
                                Drawable drawable1 = resources1.getDrawable(R.mipmap.doctor_btn3_image1);
                                doctorBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
                                Drawable drawable3 = resources1.getDrawable(R.mipmap.bottom_nav22);
                                doctorBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable3, null, null);
                                Drawable drawable2 = resources1.getDrawable(R.mipmap.bottom_nav4);
                                doctorBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null);
                                Drawable drawable101 = resources1.getDrawable(R.mipmap.bottom_nav1);
                                doctorBtn1.setCompoundDrawablesWithIntrinsicBounds(null, drawable101, null, null);
                                Drawable drawable102 = resources1.getDrawable(R.mipmap.bottom_nav3);
                                doctorBtn3.setCompoundDrawablesWithIntrinsicBounds(null, drawable102, null, null);
                                break;
                            // Page 2 is DoctorFragment2, not DoctorFragment3. Buttons and
                            // fragments pair up by position in list, not by the number in the
                            // class name.
                            case R.id.doctor_btn3:
                                doctorViewpagerShow.setCurrentItem(2, false);
                                doctorBtn3.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                                doctorBtn1.setTextColor(getResources().getColor(R.color.hei));
                                doctorBtn2.setTextColor(getResources().getColor(R.color.hei));
                                doctorBtn4.setTextColor(getResources().getColor(R.color.hei));
                                doctorBtn5.setTextColor(getResources().getColor(R.color.hei));
                                Resources resources23 = getResources();
                                Drawable drawable206 = resources23.getDrawable(R.mipmap.bottom_nav33);
                                doctorBtn3.setCompoundDrawablesWithIntrinsicBounds(null, drawable206, null, null);
                                Drawable drawable207 = resources23.getDrawable(R.mipmap.bottom_nav1);
                                doctorBtn1.setCompoundDrawablesWithIntrinsicBounds(null, drawable207, null, null);
                                Drawable drawable208 = resources23.getDrawable(R.mipmap.bottom_nav2);
                                doctorBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable208, null, null);
                                Drawable drawable209 = resources23.getDrawable(R.mipmap.bottom_nav4);
                                doctorBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable209, null, null);
                                Drawable drawable210 = resources23.getDrawable(R.mipmap.doctor_btn3_image1);
                                doctorBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable210, null, null);
                                break;
                            // Gives the same look that initView sets by hand for the default page
                            // 3, plus plain icons on the other four buttons.
                            case R.id.doctor_btn4:
                                doctorViewpagerShow.setCurrentItem(3, false);
                                doctorBtn5.setTextColor(getResources().getColor(R.color.hei));
                                doctorBtn4.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                                doctorBtn2.setTextColor(getResources().getColor(R.color.hei));
                                doctorBtn1.setTextColor(getResources().getColor(R.color.hei));
                                doctorBtn3.setTextColor(getResources().getColor(R.color.hei));
                                Resources resources2 = getResources();
                                Drawable drawable4 = resources2.getDrawable(R.mipmap.doctor_btn3_image1);
                                doctorBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable4, null, null);
                                Drawable drawable6 = resources2.getDrawable(R.mipmap.bottom_nav2);
                                doctorBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable6, null, null);
                                Drawable drawable5 = resources2.getDrawable(R.mipmap.bottom_nav44);
                                doctorBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable5, null, null);
                                Drawable drawable103 = resources2.getDrawable(R.mipmap.bottom_nav1);
                                doctorBtn1.setCompoundDrawablesWithIntrinsicBounds(null, drawable103, null, null);
                                Drawable drawable104 = resources2.getDrawable(R.mipmap.bottom_nav3);
                                doctorBtn3.setCompoundDrawablesWithIntrinsicBounds(null, drawable104, null, null);
                                break;
                            // doctorBtn5 gets bottom_nav55 here, but its click listener sets
                            // doctor_btn3_image2. When a tap changes the check,
                            // CompoundButton.performClick toggles the button first and calls the
                            // click listener after, so this case runs first and doctor_btn3_image2
                            // is what stays. When the page listener checks the button, only this
                            // case runs and bottom_nav55 stays.
                            case R.id.doctor_btn5:
                                doctorViewpagerShow.setCurrentItem(4, false);
                                doctorBtn5.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                                doctorBtn2.setTextColor(getResources().getColor(R.color.hei));
                                doctorBtn4.setTextColor(getResources().getColor(R.color.hei));
                                doctorBtn1.setTextColor(getResources().getColor(R.color.hei));
                                doctorBtn3.setTextColor(getResources().getColor(R.color.hei));
                                Resources resources12 = getResources();
                                Drawable drawable12 = resources12.getDrawable(R.mipmap.bottom_nav55);
                                doctorBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable12, null, null);
                                Drawable drawable9 = resources12.getDrawable(R.mipmap.bottom_nav2);
                                doctorBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable9, null, null);
                                Drawable drawable11 = resources12.getDrawable(R.mipmap.bottom_nav4);
                                doctorBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable11, null, null);
                                Drawable drawable105 = resources12.getDrawable(R.mipmap.bottom_nav1);
                                doctorBtn1.setCompoundDrawablesWithIntrinsicBounds(null, drawable105, null, null);
                                Drawable drawable106 = resources12.getDrawable(R.mipmap.bottom_nav3);
                                doctorBtn3.setCompoundDrawablesWithIntrinsicBounds(null, drawable106, null, null);
                                break;
                        }
                    }
                }
        );
        //根据传入的PatientType切换界面
        int PatientType = getIntent().getIntExtra("PatientType", 0);
        if (PatientType != 0) {
            // Runs after both listeners are attached, so the page switch it makes keeps the
            // RadioGroup in step. Had it run earlier, only the page would move.
            setTabSelection(PatientType);
        }
        // The click listeners repeat the styling of the matching onCheckedChanged case. A tap on
        // the button that is already checked leaves the group's check unchanged, because
        // RadioButton.toggle only turns a button on. In that case onCheckedChanged stays silent
        // and only this listener runs. When the check does change, this listener runs right after
        // onCheckedChanged.
        doctorBtn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // false skips the slide animation, as in the checked-change path, so a tap
                        // jumps straight to the page.
                        doctorViewpagerShow.setCurrentItem(0, false);
                        doctorBtn1.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                        doctorBtn2.setTextColor(getResources().getColor(R.color.hei));
                        doctorBtn3.setTextColor(getResources().getColor(R.color.hei));
                        doctorBtn4.setTextColor(getResources().getColor(R.color.hei));
                        doctorBtn5.setTextColor(getResources().getColor(R.color.hei));
                        Resources resources = getResources();
                        Drawable drawableB1 = resources.getDrawable(R.mipmap.bottom_nav11);
                        doctorBtn1.setCompoundDrawablesWithIntrinsicBounds(null, drawableB1, null, null);
                        Drawable drawableB2 = resources.getDrawable(R.mipmap.bottom_nav2);
                        doctorBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawableB2, null, null);
                        Drawable drawableB3 = resources.getDrawable(R.mipmap.bottom_nav3);
                        doctorBtn3.setCompoundDrawablesWithIntrinsicBounds(null, drawableB3, null, null);
                        Drawable drawableB4 = resources.getDrawable(R.mipmap.bottom_nav4);
                        doctorBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawableB4, null, null);
                        Drawable drawableB5 = resources.getDrawable(R.mipmap.doctor_btn3_image1);
                        doctorBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawableB5, null, null);
                    }
                }
        );
        // Same page, colours and icons as the doctor_btn2 case of onCheckedChanged: page 1 with
        // bottom_nav22 on doctorBtn2.
        doctorBtn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Once the pager has laid out its pages, asking for the page already
                        // shown, as on a repeat tap, returns without selecting it again, so
                        // onPageSelected does not fire.
                        doctorViewpagerShow.setCurrentItem(1, false);
                        doctorBtn2.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                        doctorBtn4.setTextColor(getResources().getColor(R.color.hei));
                        doctorBtn5.setTextColor(getResources().getColor(R.color.hei));
                        doctorBtn1.setTextColor(getResources().getColor(R.color.hei));
                        doctorBtn3.setTextColor(getResources().getColor(R.color.hei));
                        Resources resources1 = getResources();
                        Drawable drawable1 = resources1.getDrawable(R.mipmap.doctor_btn3_image1);
                        doctorBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
                        Drawable drawable3 = resources1.getDrawable(R.mipmap.bottom_nav22);
                        doctorBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable3, null, null);
                        Drawable drawable2 = resources1.getDrawable(R.mipmap.bottom_nav4);
                        doctorBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null);
                        Drawable drawable107 = resources1.getDrawable(R.mipmap.bottom_nav1);
                        doctorBtn1.setCompoundDrawablesWithIntrinsicBounds(null, drawable107, null, null);
                        Drawable drawable108 = resources1.getDrawable(R.mipmap.bottom_nav3);
                        doctorBtn3.setCompoundDrawablesWithIntrinsicBounds(null, drawable108, null, null);
                    }
                }
        );
        // Same as the doctor_btn3 case: page 2 with bottom_nav33 on doctorBtn3.
        doctorBtn3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doctorViewpagerShow.setCurrentItem(2, false);
                        doctorBtn3.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                        doctorBtn1.setTextColor(getResources().getColor(R.color.hei));
                        doctorBtn2.setTextColor(getResources().getColor(R.color.hei));
                        doctorBtn4.setTextColor(getResources().getColor(R.color.hei));
                        doctorBtn5.setTextColor(getResources().getColor(R.color.hei));
                        Resources resources = getResources();
                        Drawable drawableB1 = resources.getDrawable(R.mipmap.bottom_nav33);
                        doctorBtn3.setCompoundDrawablesWithIntrinsicBounds(null, drawableB1, null, null);
                        Drawable drawableB2 = resources.getDrawable(R.mipmap.bottom_nav1);
                        doctorBtn1.setCompoundDrawablesWithIntrinsicBounds(null, drawableB2, null, null);
                        Drawable drawableB3 = resources.getDrawable(R.mipmap.bottom_nav2);
                        doctorBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawableB3, null, null);
                        Drawable drawableB4 = resources.getDrawable(R.mipmap.bottom_nav4);
                        doctorBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawableB4, null, null);
                        Drawable drawableB5 = resources.getDrawable(R.mipmap.doctor_btn3_image1);
                        doctorBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawableB5, null, null);
                    }
                }
        );
        // Same as the doctor_btn4 case and as the initial styling in initView: page 3 with
        // bottom_nav44 on doctorBtn4.
        doctorBtn4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doctorViewpagerShow.setCurrentItem(3, false);
                        doctorBtn5.setTextColor(getResources().getColor(R.color.hei));
                        doctorBtn4.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                        doctorBtn2.setTextColor(getResources().getColor(R.color.hei));
                        doctorBtn1.setTextColor(getResources().getColor(R.color.hei));
                        doctorBtn3.setTextColor(getResources().getColor(R.color.hei));
                        Resources resources = getResources();
                        Drawable drawableA5 = resources.getDrawable(R.mipmap.doctor_btn3_image1);
                        doctorBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawableA5, null, null);
                        Drawable drawableA7 = resources.getDrawable(R.mipmap.bottom_nav2);
                        doctorBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawableA7, null, null);
                        Drawable drawableA6 = resources.getDrawable(R.mipmap.bottom_nav44);
                        doctorBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawableA6, null, null);
                        Drawable drawable109 = resources.getDrawable(R.mipmap.bottom_nav1);
                        doctorBtn1.setCompoundDrawablesWithIntrinsicBounds(null, drawable109, null, null);
                        Drawable drawable110 = resources.getDrawable(R.mipmap.bottom_nav3);
                        doctorBtn3.setCompoundDrawablesWithIntrinsicBounds(null, drawable110, null, null);
                    }
                }
        );

        // Matches the doctor_btn5 case except for doctorBtn5's own icon, which is
        // doctor_btn3_image2 here rather than bottom_nav55.
        doctorBtn5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doctorViewpagerShow.setCurrentItem(4, false);
                        doctorBtn5.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                        doctorBtn2.setTextColor(getResources().getColor(R.color.hei));
                        doctorBtn4.setTextColor(getResources().getColor(R.color.hei));
                        doctorBtn1.setTextColor(getResources().getColor(R.color.hei));
                        doctorBtn3.setTextColor(getResources().getColor(R.color.hei));
                        Resources resources = getResources();
                        Drawable drawableA = resources.getDrawable(R.mipmap.doctor_btn3_image2);
                        doctorBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawableA, null, null);
                        Drawable drawableA3 = resources.getDrawable(R.mipmap.bottom_nav2);
                        doctorBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawableA3, null, null);
                        Drawable drawableA2 = resources.getDrawable(R.mipmap.bottom_nav4);
                        doctorBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawableA2, null, null);
                        Drawable drawable111 = resources.getDrawable(R.mipmap.bottom_nav1);
                        doctorBtn1.setCompoundDrawablesWithIntrinsicBounds(null, drawable111, null, null);
                        Drawable drawable112 = resources.getDrawable(R.mipmap.bottom_nav3);
                        doctorBtn3.setCompoundDrawablesWithIntrinsicBounds(null, drawable112, null, null);
                    }
                }
        );
    }

    /**
     * Request系统权限
     */
    private void requestMyPermissions() {
        // The && means the request is made only when neither storage permission is granted; if
        // either one already is, nothing is requested, including the other. For example, with READ
        // granted and WRITE not, the first check is true but the second is false, so no dialog
        // appears.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 100 is the value the permission result callback receives for this
            // request.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
        }
    }


    /**
     * Fragment的button和adapter串联器
     */
    public void setTabSelection(int position) {
        // position is used twice. First it is a page index: ViewPager clamps it into 0..4 and
        // moves there with animation, firing onPageSelected. Then it is matched against the
        // R.id.doctor_btn ids. Example: position 2 matches no case, so the page moves to 2 and the
        // page listener checks the third button, whose onCheckedChanged case restyles the bar.
        // Example: R.id.doctor_btn4, a large resource id, is clamped to page 4 and briefly checks
        // the fifth button. The case then moves to page 3, which checks doctorBtn4, and finally
        // applies its own colours and icons.
        doctorViewpagerShow.setCurrentItem(position);
        switch (position) {
            // The cases style the bar like onCheckedChanged, except that doctorBtn2 and doctorBtn4
            // take their icons from doctor_btn5_image1/2 and doctor_btn4_image1/2 instead of
            // bottom_nav2/22 and bottom_nav4/44. Any listeners fired by the setCurrentItem calls
            // finish before the styling below, so these icons are the ones left showing.
            case R.id.doctor_btn1:
                doctorViewpagerShow.setCurrentItem(0, false);
                doctorBtn1.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                doctorBtn2.setTextColor(getResources().getColor(R.color.hei));
                doctorBtn3.setTextColor(getResources().getColor(R.color.hei));
                doctorBtn4.setTextColor(getResources().getColor(R.color.hei));
                doctorBtn5.setTextColor(getResources().getColor(R.color.hei));
                Resources resources21 = getResources();
                Drawable drawable211 = resources21.getDrawable(R.mipmap.bottom_nav11);
                doctorBtn1.setCompoundDrawablesWithIntrinsicBounds(null, drawable211, null, null);
                Drawable drawable212 = resources21.getDrawable(R.mipmap.doctor_btn5_image1);
                doctorBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable212, null, null);
                Drawable drawable213 = resources21.getDrawable(R.mipmap.bottom_nav3);
                doctorBtn3.setCompoundDrawablesWithIntrinsicBounds(null, drawable213, null, null);
                Drawable drawable214 = resources21.getDrawable(R.mipmap.doctor_btn4_image1);
                doctorBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable214, null, null);
                Drawable drawable215 = resources21.getDrawable(R.mipmap.doctor_btn3_image1);
                doctorBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable215, null, null);
                break;
            // Selecting page 1 highlights doctorBtn2 with doctor_btn5_image2.
            case R.id.doctor_btn2:
                doctorViewpagerShow.setCurrentItem(1, false);
                doctorBtn2.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                doctorBtn4.setTextColor(getResources().getColor(R.color.hei));
                doctorBtn5.setTextColor(getResources().getColor(R.color.hei));
                doctorBtn1.setTextColor(getResources().getColor(R.color.hei));
                doctorBtn3.setTextColor(getResources().getColor(R.color.hei));
                Resources resources1 = getResources();
                Drawable drawable1 = resources1.getDrawable(R.mipmap.doctor_btn3_image1);
                doctorBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
                Drawable drawable3 = resources1.getDrawable(R.mipmap.doctor_btn5_image2);
                doctorBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable3, null, null);
                Drawable drawable2 = resources1.getDrawable(R.mipmap.doctor_btn4_image1);
                doctorBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null);
                Drawable drawable113 = resources1.getDrawable(R.mipmap.bottom_nav1);
                doctorBtn1.setCompoundDrawablesWithIntrinsicBounds(null, drawable113, null, null);
                Drawable drawable114 = resources1.getDrawable(R.mipmap.bottom_nav3);
                doctorBtn3.setCompoundDrawablesWithIntrinsicBounds(null, drawable114, null, null);
                break;
            // The icons for doctorBtn1, doctorBtn3 and doctorBtn5 here are the same as in the
            // listeners; only doctorBtn2 and doctorBtn4 differ.
            case R.id.doctor_btn3:
                doctorViewpagerShow.setCurrentItem(2, false);
                doctorBtn3.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                doctorBtn1.setTextColor(getResources().getColor(R.color.hei));
                doctorBtn2.setTextColor(getResources().getColor(R.color.hei));
                doctorBtn4.setTextColor(getResources().getColor(R.color.hei));
                doctorBtn5.setTextColor(getResources().getColor(R.color.hei));
                Resources resources23 = getResources();
                Drawable drawable216 = resources23.getDrawable(R.mipmap.bottom_nav33);
                doctorBtn3.setCompoundDrawablesWithIntrinsicBounds(null, drawable216, null, null);
                Drawable drawable217 = resources23.getDrawable(R.mipmap.bottom_nav1);
                doctorBtn1.setCompoundDrawablesWithIntrinsicBounds(null, drawable217, null, null);
                Drawable drawable218 = resources23.getDrawable(R.mipmap.doctor_btn5_image1);
                doctorBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable218, null, null);
                Drawable drawable219 = resources23.getDrawable(R.mipmap.doctor_btn4_image1);
                doctorBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable219, null, null);
                Drawable drawable220 = resources23.getDrawable(R.mipmap.doctor_btn3_image1);
                doctorBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable220, null, null);
                break;
            // doctorBtn4 gets doctor_btn4_image2 here, not bottom_nav44 as in the listeners and in
            // initView.
            case R.id.doctor_btn4:
                doctorViewpagerShow.setCurrentItem(3, false);
                doctorBtn5.setTextColor(getResources().getColor(R.color.hei));
                doctorBtn4.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                doctorBtn2.setTextColor(getResources().getColor(R.color.hei));
                doctorBtn1.setTextColor(getResources().getColor(R.color.hei));
                doctorBtn3.setTextColor(getResources().getColor(R.color.hei));
                Resources resources2 = getResources();
                Drawable drawable4 = resources2.getDrawable(R.mipmap.doctor_btn3_image1);
                doctorBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable4, null, null);
                Drawable drawable6 = resources2.getDrawable(R.mipmap.doctor_btn5_image1);
                doctorBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable6, null, null);
                Drawable drawable5 = resources2.getDrawable(R.mipmap.doctor_btn4_image2);
                doctorBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable5, null, null);
                Drawable drawable115 = resources2.getDrawable(R.mipmap.bottom_nav1);
                doctorBtn1.setCompoundDrawablesWithIntrinsicBounds(null, drawable115, null, null);
                Drawable drawable116 = resources2.getDrawable(R.mipmap.bottom_nav3);
                doctorBtn3.setCompoundDrawablesWithIntrinsicBounds(null, drawable116, null, null);
                break;
            // doctorBtn5 uses doctor_btn3_image2, as its click listener does, rather than
            // bottom_nav55.
            case R.id.doctor_btn5:
                // For R.id.doctor_btn5 the clamped first call has already reached page 4 with
                // animation, so this repeat finds the page current and changes nothing.
                doctorViewpagerShow.setCurrentItem(4, false);
                doctorBtn5.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                doctorBtn2.setTextColor(getResources().getColor(R.color.hei));
                doctorBtn4.setTextColor(getResources().getColor(R.color.hei));
                doctorBtn1.setTextColor(getResources().getColor(R.color.hei));
                doctorBtn3.setTextColor(getResources().getColor(R.color.hei));
                Resources resources = getResources();
                Drawable drawable12 = resources.getDrawable(R.mipmap.doctor_btn3_image2);
                doctorBtn5.setCompoundDrawablesWithIntrinsicBounds(null, drawable12, null, null);
                Drawable drawable9 = resources.getDrawable(R.mipmap.doctor_btn5_image1);
                doctorBtn2.setCompoundDrawablesWithIntrinsicBounds(null, drawable9, null, null);
                Drawable drawable11 = resources.getDrawable(R.mipmap.doctor_btn4_image1);
                doctorBtn4.setCompoundDrawablesWithIntrinsicBounds(null, drawable11, null, null);
                Drawable drawable117 = resources.getDrawable(R.mipmap.bottom_nav1);
                doctorBtn1.setCompoundDrawablesWithIntrinsicBounds(null, drawable117, null, null);
                Drawable drawable118 = resources.getDrawable(R.mipmap.bottom_nav3);
                doctorBtn3.setCompoundDrawablesWithIntrinsicBounds(null, drawable118, null, null);
                break;

        }
    }

    /**
     * 屏蔽拦截手势
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false before calling super means no view in this activity's window sees the
        // event while the popup is up. With no popup set, or once it is dismissed, dispatch goes
        // on normally.
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 设置弹窗
     */
    public void setComparePop(PopupWindow popupWindow) {
        // Only stores the reference. Passing null turns the touch block off, and a stored popup
        // also stops blocking as soon as it is no longer showing.
        this.popupWindow = popupWindow;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the back key; every other key goes to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The test is strictly greater. After a toast at 10,000 ms, a press at 11,500 ms or at
            // exactly 12,000 ms exits, while a press at 12,500 ms warns again and restarts the
            // two-second window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                // finish() closes this activity; System.exit(0) then ends the app process.
                System.exit(0);
            }
            // The press is consumed in both branches, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
