package my_view.tao_bao_refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollViewExtend extends ScrollView {
    public ScrollViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
