package my_view.tao_bao_refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TaoBaoRefreshLayout extends FrameLayout {
    public TaoBaoRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
