package my_view.tao_bao_refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.ScrollView;

/**
 * 滚到底时通知外层的 TaoBaoRefreshLayout 加载更多。
 */
public class ScrollViewExtend extends ScrollView {
    public ScrollViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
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
