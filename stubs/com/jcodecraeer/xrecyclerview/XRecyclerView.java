// Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview), which the registry does not serve:
// a RecyclerView that reports pull-to-refresh and load-more through its LoadingListener.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class XRecyclerView extends RecyclerView {
    private LoadingListener mLoadingListener;
    private boolean isLoadingData = false;
    private boolean isRefreshing = false;
    private float mDownY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /** Ends the refresh the listener was told about. */
    public void refreshComplete() {
        isRefreshing = false;
    }

    /** Ends the load-more the listener was told about; the next scroll to the end asks again. */
    public void loadMoreComplete() {
        isLoadingData = false;
    }

    /** Scrolled to rest on the last row: asks the listener for more. */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || isRefreshing) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager) || layoutManager.getItemCount() == 0) {
            return;
        }
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (last >= layoutManager.getItemCount() - 1) {
            isLoadingData = true;
            mLoadingListener.onLoadMore();
        }
    }

    /** A downward pull at the top of the list (more than 60dp) asks the listener to refresh. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = e.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                float pulled = e.getRawY() - mDownY;
                if (mDownY != -1 && !canScrollVertically(-1) && mLoadingListener != null && !isRefreshing
                        && pulled > 60 * getResources().getDisplayMetrics().density) {
                    isRefreshing = true;
                    mLoadingListener.onRefresh();
                }
                mDownY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
