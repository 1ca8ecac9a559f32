/*
 * Measures its child under an UNSPECIFIED height spec and watches scroll changes. When it reaches
 * the end while moving down, it walks up the view tree and calls loadMore on the first
 * TaoBaoRefreshLayout it meets.
 */
package my_view.tao_bao_refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

/**
 * 滚到底时通知外层的 TaoBaoRefreshLayout 加载更多；里面的列表按全部内容量高（不按可见高度截断），整个展开由它滚动。
 */
public class ScrollViewExtend extends ScrollView {
    public ScrollViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // UNSPECIFIED with 0 used lets the child take its full content height;
        // FullyGridLayoutManager reacts to this mode.
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t > oldt means moving down, and canScrollVertically(1) false means at the bottom.
        // loadMore ignores calls while it is busy, so repeated events here start only one load.
        if (t > oldt && !canScrollVertically(1)) {
            ViewParent parent = getParent();
            while (parent != null && !(parent instanceof TaoBaoRefreshLayout)) {
                parent = parent.getParent();
            }
            if (parent != null) {
                ((TaoBaoRefreshLayout) parent).loadMore();
            }
        }
    }
}
