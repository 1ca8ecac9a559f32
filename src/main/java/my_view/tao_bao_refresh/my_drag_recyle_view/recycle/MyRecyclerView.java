/*
 * A RecyclerView holding an editing flag that mLongClickRunnable switches on; callers post or
 * remove that runnable through mHandler. After that, onTouchEvent reports each finger lift or
 * cancel to the listener.
 */
package my_view.tao_bao_refresh.my_drag_recyle_view.recycle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可拖动排序的图片列表：mLongClickRunnable 运行后进入编辑状态，此后每次松手（拖动结束）告诉 onEventUpLis
 */
public class MyRecyclerView extends RecyclerView {
    /**
     * Bound to the main looper, so the runnable sets mEditing on the same thread that reads it in
     * onTouchEvent.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mEditing;
    public final Runnable mLongClickRunnable = new Runnable() {
        @Override
        public void run() {
            mEditing = true;
        }
    };
    private onEventUpLis mOnEventUpLis;

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnEventUpLis(onEventUpLis lis) {
        mOnEventUpLis = lis;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // super runs first so scrolling and dragging see the event before the listener does; its
        // result is returned unchanged.
        boolean handled = super.onTouchEvent(e);
        int action = e.getActionMasked();
        if (mEditing && mOnEventUpLis != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            mOnEventUpLis.onEventUp();
        }
        return handled;
    }

    public interface onEventUpLis {
        void onEventUp();
    }
}
