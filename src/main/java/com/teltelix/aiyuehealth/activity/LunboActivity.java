/*
 * Shows a three-page swipeable intro in a ViewPager with a RadioGroup as its page indicator, then
 * opens LogeActivity. setcCreate fills the page list, installs the adapter and wires two
 * listeners: a page change checks the matching radio button, and a checked button moves the pager.
 * Because checking the third button launches LogeActivity and finishes this one, reaching the last
 * page by swipe or by tap leaves the screen.
 */
package com.teltelix.aiyuehealth.activity;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.adapter.lunbo.MyPagerAdapter;
import com.teltelix.aiyuehealth.fragment.lunbo.LunboFragment1;
import com.teltelix.aiyuehealth.fragment.lunbo.LunboFragment2;
import com.teltelix.aiyuehealth.fragment.lunbo.LunboFragment3;

import java.util.ArrayList;
import java.util.List;

public class LunboActivity extends BaseActivity {

    @BindView(R.id.viewpager_id)
    public ViewPager viewpagerId;
    @BindView(R.id.lunbo_radio1)
    public RadioButton lunboRadio1;
    @BindView(R.id.lunbo_radio2)
    public RadioButton lunboRadio2;
    @BindView(R.id.lunbo_radio3)
    public RadioButton lunboRadio3;
    @BindView(R.id.lunbo_radio)
    public RadioGroup lunboRadio;
    /**
     * Page fragments in display order; index 0 to 2 is the pager position each radio button
     * selects below.
     */
    public List<Fragment> list = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_lunbo;
    }

    @Override
    public void setcCreate() {
        list.add(new LunboFragment1());
        list.add(new LunboFragment2());
        list.add(new LunboFragment3());
        MyPagerAdapter mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), list);
        viewpagerId.setAdapter(mPagerAdapter);
        viewpagerId.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the page position to the RadioGroup child at the same index, so the
                // layout's child order must follow the page order; for example, swiping to page 2
                // checks the third child, which fires the checked listener below.
                lunboRadio.check(lunboRadio.getChildAt(position).getId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        lunboRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Pages switch without animation. RadioGroup.check on an already checked button
                // does not notify again, and selecting the page already shown does not report a
                // new selection, so the two listeners do not call each other in a loop.
                switch (checkedId){
                    case R.id.lunbo_radio1:
                        viewpagerId.setCurrentItem(0,false);
                        break;
                    case R.id.lunbo_radio2:
                        viewpagerId.setCurrentItem(1,false);
                        break;
                    case R.id.lunbo_radio3:
                        viewpagerId.setCurrentItem(2,false);
                        // Reaching the last page, by swipe or by tap, immediately opens
                        // LogeActivity and closes this screen, so the third page is shown only
                        // briefly.
                        Intent intent=new Intent(LunboActivity.this,LogeActivity.class);
                        startActivity(intent);
                        finish();

                        break;
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.finish();
    }

}
