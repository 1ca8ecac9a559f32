/*
 * Moves its content children up or down with translationY while the finger drags, and shows a
 * status TextView, added in the constructor, in the space opened at the top or bottom.
 * onInterceptTouchEvent takes over a gesture once startsDrag accepts it. onTouchEvent then follows
 * the finger at half distance, and on release past mTriggerDistance it calls refresh or loadMore.
 * Those set mRefreshing or mLoading, hold the content at plus or minus the trigger distance and
 * call the listener. The matching stop method clears the flag and moves the content back to 0.
 * ScrollViewExtend can also call loadMore directly.
 */
package my_view.tao_bao_refresh;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalong.refreshlayout.OnRefreshListener;
import com.sl.house_property.R;

/**
 * 下拉刷新、上拉加载更多的容器：内容在顶部时下拉、在底部时上拉，拉过一段距离松手，
 * 便调用 OnRefreshListener 的 onRefresh 或 onLoadMore，直到 stopRefresh / stopLoadMore。
 */
public class TaoBaoRefreshLayout extends FrameLayout {
    private final int mTouchSlop;
    /**
     * 60 dp in pixels, e.g. 180 px at density 3. The finger must travel twice that, 360 px,
     * because the content follows at half distance.
     */
    private final int mTriggerDistance;
    private final TextView mStatus;
    private OnRefreshListener mOnRefreshListener;
    private boolean mCanLoad = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mDragging;
    private float mDownY;
    /**
     * Current translation of the content, positive when moved down; it is read on release to
     * decide the action.
     */
    private float mOffset;

    public TaoBaoRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        mStatus = new TextView(context);
        mStatus.setGravity(Gravity.CENTER);
        mStatus.setVisibility(GONE);
        addView(mStatus, new LayoutParams(LayoutParams.MATCH_PARENT, mTriggerDistance));
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        mOnRefreshListener = onRefreshListener;
    }

    /** 是否允许上拉加载更多 */
    public void setCanLoad(boolean canLoad) {
        mCanLoad = canLoad;
    }

    /** 传 true 时立即进入刷新 */
    public void setAutoRefresh(boolean autoRefresh) {
        // refresh returns early when no listener is set, so setOnRefreshListener must be called
        // before this.
        if (autoRefresh) {
            refresh();
        }
    }

    public void stopRefresh(boolean isSuccess) {
        // The flag check means a late or repeated call leaves the content where it is, for example
        // during a load.
        if (mRefreshing) {
            mRefreshing = false;
            moveTo(0);
        }
    }

    public void stopLoadMore(boolean isSuccess) {
        if (mLoading) {
            mLoading = false;
            moveTo(0);
        }
    }

    private void refresh() {
        // Only one operation runs at a time: a refresh or load in progress blocks any new one.
        if (mRefreshing || mLoading || mOnRefreshListener == null) {
            return;
        }
        mRefreshing = true;
        moveTo(mTriggerDistance);
        mStatus.setText(R.string.refresh_running);
        mOnRefreshListener.onRefresh();
    }

    void loadMore() {
        if (mRefreshing || mLoading || !mCanLoad || mOnRefreshListener == null) {
            return;
        }
        mLoading = true;
        moveTo(-mTriggerDistance);
        mStatus.setText(R.string.loading);
        mOnRefreshListener.onLoadMore();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Each new gesture starts undecided. Returning true on a later move sends the rest of
            // the gesture to onTouchEvent instead of the child.
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mDragging = startsDrag(ev.getY() - mDownY);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // The assignment inside the condition latches dragging once it starts, so the
                // content keeps following even if dy later falls back within the touch slop.
                if (mDragging || (mDragging = startsDrag(dy))) {
                    moveTo(dy / 2);
                    // Example with trigger 180: dy 400 gives 200, the release-to-refresh text; dy
                    // 100 gives the pull text; dy -400 gives -200, the release-to-load text; dy
                    // -100 gives the pull-up text.
                    mStatus.setText(dy / 2 >= mTriggerDistance ? R.string.refresh_release
                            : dy > 0 ? R.string.refresh_pull
                            : dy / 2 <= -mTriggerDistance ? R.string.load_release : R.string.load_pull);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Saved before moveTo(0) resets mOffset. refresh or loadMore then move the
                    // content back out to the trigger distance.
                    float offset = mOffset;
                    moveTo(0);
                    if (offset >= mTriggerDistance) {
                        refresh();
                    } else if (offset <= -mTriggerDistance) {
                        loadMore();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** 在顶部往下拉，或在底部往上拉（允许加载时）才算拖动 */
    private boolean startsDrag(float dy) {
        if (mRefreshing || mLoading || mOnRefreshListener == null) {
            return false;
        }
        // A downward pull needs content that cannot scroll up any further (at the top). An upward
        // pull needs loading to be allowed and content that cannot scroll down.
        return dy > mTouchSlop && !canContentScroll(-1)
                || dy < -mTouchSlop && mCanLoad && !canContentScroll(1);
    }

    private boolean canContentScroll(int direction) {
        // Only the first visible scrollable view found, searching children depth first, decides.
        // If none is found the content counts as at both ends, so any pull past the slop starts a
        // drag.
        for (int i = 0; i < getChildCount(); i++) {
            View target = findScrollable(getChildAt(i));
            if (target != null) {
                return target.canScrollVertically(direction);
            }
        }
        return false;
    }

    private View findScrollable(View view) {
        if (view == mStatus || view.getVisibility() != VISIBLE) {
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

    /** 内容移动 offset（正为下移），露出顶部或底部的提示 */
    private void moveTo(float offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mStatus) {
                getChildAt(i).setTranslationY(offset);
            }
        }
        LayoutParams params = (LayoutParams) mStatus.getLayoutParams();
        // At 0 the status is hidden anyway. Positive offsets open space at the top, negative ones
        // at the bottom.
        params.gravity = offset >= 0 ? Gravity.TOP : Gravity.BOTTOM;
        mStatus.setLayoutParams(params);
        mStatus.setVisibility(offset == 0 ? GONE : VISIBLE);
    }
}
