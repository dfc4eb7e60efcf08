/*
 * Shows a list of images full screen in a swipeable pager, starting at a given index, with a
 * "current/total" counter. setcCreate reads the image list and start index from the intent, then
 * sizes the view array and runs initViewPager, initTextView and initVpListener in that order. The
 * adapter builds a ZoomImageView for each page and loads it with Glide. A short tap on any image
 * closes the activity.
 */
package com.teltelix.aiyuehealth.activity.patient.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DecodeFormat;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.view.ZoomImageView;

import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;

import app.util.AppUtils;

/**
 * 放大图片的Activity
 */
public class ZoomImageViewActivity extends BaseActivity {
    @BindView(R.id.mZoomViewPager)
    public ViewPager mZoomViewPager;
    @BindView(R.id.mZoomTv)
    public TextView mZoomTv;
    /**
     * Pager views by position. Each one is written when its page is created and read back to
     * remove it. initData sizes the array to the url count.
     */
    public ImageView[] mImageViews;
    public int mIndex;
    public ArrayList<String> mUrl;
    public String type;

    @Override
    public int getLayout() {
        return R.layout.activity_zoom_image_view;
    }

    @Override
    public void setcCreate() {
        Bundle extras = getIntent().getExtras();
        mUrl = extras.getStringArrayList("list");
        // "position" is a zero-based index carried as a string. A non-numeric value makes parseInt
        // throw.
        mIndex = Integer.parseInt(extras.getString("position"));
        type = getIntent().getStringExtra("type");
        // With a single image the counter is hidden.
        if (mUrl.size() > 1) {
            mZoomTv.setVisibility(View.VISIBLE);
        } else {
            mZoomTv.setVisibility(View.GONE);
        }
        // initViewPager must run before initTextView. It opens the page at the zero-based mIndex,
        // and initTextView then pre-increments mIndex to show one-based numbering. For position
        // "2" and five urls, the pager opens the third image and the counter reads "3/5"; swapping
        // the two calls would open the fourth image.
        initData();//初始化数据
        initViewPager();//初始化ViewPager
        initTextView();//初始化TextView的值
        initVpListener();//初始化ViewPager监听器

    }

    /**
     * 初始化数据
     */
    private void initData() {
        mImageViews = new ImageView[mUrl.size()];
    }

    /**
     * 初始化TextView
     */
    private void initTextView() {
        mZoomTv.setText((++mIndex) + "/" + mUrl.size());
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        mZoomViewPager.setAdapter(mAdapter);
        mZoomViewPager.setCurrentItem(mIndex);
    }

    /**
     * 初始化ViewPager监听器
     */
    private void initVpListener() {
        mZoomViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page changes rewrite the counter from the pager's own position, e.g. position 0
                // shows "1/5".
                mZoomTv.setText((position + 1) + "/" + mUrl.size());
            }
        });
    }

    /**
     * The adapter is created with the activity but reads mUrl only when called, so setAdapter must
     * wait until mUrl is set.
     */
    public PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mUrl.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ZoomImageView iv = new ZoomImageView(ZoomImageViewActivity.this);
            // For type "本地" the string is loaded as given. Otherwise it is appended to
            // AppUtils.getSettings.
            if (!TextUtils.isEmpty(type) && type.equals("本地")) {
                // Integer.MIN_VALUE is Glide's original-size value, so images load at full
                // resolution. The memory cache is skipped, while the disk cache keeps its
                // automatic strategy.
                Glide.with(ZoomImageViewActivity.this).asDrawable()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .load(mUrl.get(position))
                        .skipMemoryCache(true)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(R.drawable.lodingss)
                        .placeholder(R.drawable.lodingss)
                        .into(iv);
            } else {
                Glide.with(ZoomImageViewActivity.this).asDrawable()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .load(AppUtils.getSettings(ZoomImageViewActivity.this) + mUrl.get(position))
                        .skipMemoryCache(true)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(R.drawable.lodingss)
                        .placeholder(R.drawable.lodingss)
                        .into(iv);
            }
            setIvListener(iv);
            container.addView(iv);
            // The view is stored so that destroyItem removes this same instance.
            mImageViews[position] = iv;
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mImageViews[position]);
        }
    };

    /**
     * 设置imageView点击事件
     *
     * @param imageView
     */
    public void setIvListener(ZoomImageView imageView) {
        // A short click, as ZoomImageView reports it, closes the activity.
        imageView.setShortClickListener(new ZoomImageView.IvOnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills mZoomViewPager and mZoomTv from this activity's view tree.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
