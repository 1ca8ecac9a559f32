package my_view.two_recy_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ChooseMoneyLayout extends GridView {
    public ChooseMoneyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
