/*
 * A vertical LinearLayout that adds a text header above its inflated content and a text footer
 * below it. A drag is intercepted once it passes the touch slop and the content can no longer
 * scroll that way, and the direction is kept in mPullState. onTouchEvent then updates the hint
 * text as the pull grows. On release beyond 60dp it marks that side as refreshing and calls its
 * listener. While either side is refreshing, new pulls are ignored until the caller invokes the
 * matching complete method, which clears the flag and hides the text.
 */
package com.teltelix.aiyuehealth.view.shuaxin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的容器：包住一个列表/滚动控件，内容在顶部时下拉触发头部刷新，
 * 在底部时上拉触发底部加载；刷新完成后调用onHeaderRefreshComplete/onFooterRefreshComplete。
 */
public class PullToRefreshView extends LinearLayout {
    /**
     * Which edge the current gesture pulls; chosen once per gesture after the slop is passed, and
     * reset on down, up and cancel.
     */
    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    public TextView mHeaderView;
    public TextView mFooterView;
    public OnHeaderRefreshListener mOnHeaderRefreshListener;
    public OnFooterRefreshListener mOnFooterRefreshListener;
    public boolean mHeaderRefreshing = false;
    public boolean mFooterRefreshing = false;
    private int mPullState = PULL_NONE;
    private float mLastDownY;
    /**
     * Absolute distance from the down point, compared with mRefreshDistance on release.
     */
    private float mPullDistance;
    private final int mTouchSlop;
    private final int mRefreshDistance;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60dp in pixels, e.g. 180 px at density 3.
        mRefreshDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeaderView = newStateView(context);
        mFooterView = newStateView(context);
    }

    private TextView newStateView(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        // Header and footer stay hidden until a pull starts or a refresh runs.
        tv.setVisibility(GONE);
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after inflation so the header sits before the XML child and the footer after it.
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** 被包住的内容（头部和底部之间的第一个子View） */
    private View getContentView() {
        // Returns null when only header and footer exist; callers then treat the content as unable
        // to scroll, so a pull in either direction with a listener can start.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y gives a fixed reference point for the whole gesture.
                mLastDownY = e.getRawY();
                mPullState = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - mLastDownY;
                // A direction is chosen only beyond the touch slop and while neither side is
                // refreshing, so taps and small jitters still reach the child.
                if (Math.abs(deltaY) > mTouchSlop && !mHeaderRefreshing && !mFooterRefreshing) {
                    View content = getContentView();
                    // canScrollVertically(-1) being false means the content is at its top;
                    // returning true takes the rest of the gesture from the child and sends it to
                    // onTouchEvent.
                    if (deltaY > 0 && mOnHeaderRefreshListener != null && (content == null || !content.canScrollVertically(-1))) {
                        mPullState = PULL_DOWN;
                        return true;
                    }
                    if (deltaY < 0 && mOnFooterRefreshListener != null && (content == null || !content.canScrollVertically(1))) {
                        mPullState = PULL_UP;
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 子View不处理按下时（如空白处）由这里接着判断拖动方向
                mLastDownY = event.getRawY();
                mPullState = PULL_NONE;
                // Claims the down event only when a listener is set; otherwise the gesture is left
                // for parent views.
                return mOnHeaderRefreshListener != null || mOnFooterRefreshListener != null;
            case MotionEvent.ACTION_MOVE:
                // Reached when the gesture came through this view's own down rather than
                // interception, so the direction is chosen here by the same rules.
                if (mPullState == PULL_NONE) {
                    float deltaY = event.getRawY() - mLastDownY;
                    // Moves within the slop or during a refresh are consumed without choosing a
                    // direction.
                    if (Math.abs(deltaY) <= mTouchSlop || mHeaderRefreshing || mFooterRefreshing) {
                        return true;
                    }
                    View content = getContentView();
                    if (deltaY > 0 && mOnHeaderRefreshListener != null && (content == null || !content.canScrollVertically(-1))) {
                        mPullState = PULL_DOWN;
                    } else if (deltaY < 0 && mOnFooterRefreshListener != null && (content == null || !content.canScrollVertically(1))) {
                        mPullState = PULL_UP;
                    } else {
                        // No listener, or the content can still scroll that way; the move is
                        // consumed but the state stays NONE, so a later move may still choose.
                        return true;
                    }
                }
                mPullDistance = Math.abs(event.getRawY() - mLastDownY);
                if (mPullState == PULL_DOWN) {
                    mHeaderView.setVisibility(VISIBLE);
                    // The hint flips at the threshold; e.g. a 200 px drag at density 3 (threshold
                    // 180) shows the release text.
                    mHeaderView.setText(mPullDistance >= mRefreshDistance ? "松开后刷新" : "下拉刷新");
                } else if (mPullState == PULL_UP) {
                    mFooterView.setVisibility(VISIBLE);
                    mFooterView.setText(mPullDistance >= mRefreshDistance ? "松开后加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel never starts a refresh, and neither does an up short of the threshold; in
                // those cases the hint is only hidden.
                boolean release = event.getAction() == MotionEvent.ACTION_UP && mPullDistance >= mRefreshDistance;
                if (mPullState == PULL_DOWN) {
                    if (release) {
                        headerRefreshing();
                    } else {
                        mHeaderView.setVisibility(GONE);
                    }
                } else if (mPullState == PULL_UP) {
                    if (release) {
                        footerRefreshing();
                    } else {
                        mFooterView.setVisibility(GONE);
                    }
                }
                // Reset so a stale distance cannot start a refresh in the next gesture.
                mPullState = PULL_NONE;
                mPullDistance = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** 头部刷新中 */
    public void headerRefreshing() {
        // Can also be called from code to show a refresh; the flag blocks further pulls until
        // onHeaderRefreshComplete.
        mHeaderRefreshing = true;
        mHeaderView.setVisibility(VISIBLE);
        mHeaderView.setText("正在刷新...");
        if (mOnHeaderRefreshListener != null) {
            mOnHeaderRefreshListener.onHeaderRefresh(this);
        }
    }

    /** 底部加载中 */
    public void footerRefreshing() {
        mFooterRefreshing = true;
        mFooterView.setVisibility(VISIBLE);
        mFooterView.setText("正在加载...");
        if (mOnFooterRefreshListener != null) {
            mOnFooterRefreshListener.onFooterRefresh(this);
        }
    }

    /** 头部刷新完成 */
    public void onHeaderRefreshComplete() {
        // The owner must call this when loading ends, or the flag stays set and no later pull is
        // accepted.
        mHeaderRefreshing = false;
        mHeaderView.setVisibility(GONE);
    }

    /** 底部加载完成 */
    public void onFooterRefreshComplete() {
        // Same rule for the footer: until this runs, both pull directions stay blocked.
        mFooterRefreshing = false;
        mFooterView.setVisibility(GONE);
    }

    /**
     * With a null listener, that edge can never be pulled.
     */
    public void setOnHeaderRefreshListener(OnHeaderRefreshListener headerRefreshListener) {
        mOnHeaderRefreshListener = headerRefreshListener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener footerRefreshListener) {
        mOnFooterRefreshListener = footerRefreshListener;
    }

    /** 上拉加载更多监听 */
    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    /** 下拉刷新监听 */
    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }
}
