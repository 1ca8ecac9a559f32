/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry here serves: its content,
 * pulled down at its top, refreshes; pulled up at its end, loads more, until finishRefresh / finishLoadMore.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private OnRefreshListener mRefreshListener;
    private OnRefreshLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    private boolean mDragging;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    @Override
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
    }

    @Override
    public void autoRefresh() {
        if (mRefreshing || mLoading || mRefreshListener == null) {
            return;
        }
        mRefreshing = true;
        mNoMoreData = false;
        moveTo(mTriggerDistance);
        mRefreshListener.onRefresh(this);
    }

    private void loadMore() {
        if (mRefreshing || mLoading || mNoMoreData || mLoadMoreListener == null) {
            return;
        }
        mLoading = true;
        moveTo(-mTriggerDistance);
        mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public void finishRefresh() {
        mRefreshing = false;
        moveTo(mLoading ? -mTriggerDistance : 0);
    }

    @Override
    public void finishLoadMore() {
        mLoading = false;
        moveTo(mRefreshing ? mTriggerDistance : 0);
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        finishLoadMore();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mDragging = startsDrag(ev.getY() - mDownY);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float offset = (ev.getY() - mDownY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging || (mDragging = startsDrag(offset * 2))) {
                    moveTo(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    moveTo(0);
                    if (offset >= mTriggerDistance) {
                        autoRefresh();
                    } else if (offset <= -mTriggerDistance) {
                        // Here loading more starts only from a pull up. With auto load-more on, as
                        // by default, the library also starts it when the content is scrolled to
                        // its end.
                        loadMore();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private boolean startsDrag(float dy) {
        if (mRefreshing || mLoading) {
            return false;
        }
        return dy > mTouchSlop && mRefreshListener != null && !canContentScroll(-1)
                || dy < -mTouchSlop && mLoadMoreListener != null && !mNoMoreData && !canContentScroll(1);
    }

    private boolean canContentScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View target = findScrollable(getChildAt(i));
            if (target != null) {
                return target.canScrollVertically(direction);
            }
        }
        return false;
    }

    private static View findScrollable(View view) {
        if (view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view instanceof ScrollView || view instanceof NestedScrollView || view instanceof RecyclerView
                || view instanceof AbsListView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View target = findScrollable(group.getChildAt(i));
                if (target != null) {
                    return target;
                }
            }
        }
        return null;
    }

    /**
     * No header or footer is drawn and nothing animates: the children jump straight to the offset.
     * The library shows its header or footer and springs back.
     */
    private void moveTo(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }
}
