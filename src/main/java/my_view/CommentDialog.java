/*
 * Shows a horizontally attached popup whose praise, comment, bug and add buttons each report a
 * numeric code to one registered listener. Call setPraise so the praise button's label matches the
 * code it sends: 1 when already praised, 2 otherwise. setShowBug shows or hides the bug and add
 * buttons together with the view with id v.
 */
package my_view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.HorizontalAttachPopupView;
import com.sl.HouseProperty.R;

public class CommentDialog extends HorizontalAttachPopupView {
    private final TextView tvZan;
    private boolean isPraise;

    public CommentDialog(@NonNull Context context) {
        super(context);
        tvZan = findViewById(R.id.tv_zan);
        // The listener is read at click time, so it may be set after construction; clicks before
        // then are ignored.
        tvZan.setOnClickListener(v -> {
            if (isPraise) {
                if (listener != null) {
                    listener.click(1);
                }
            } else {
                if (listener != null) {
                    listener.click(2);
                }
            }
        });
        // The remaining buttons send fixed codes: comment 3, bug 4, add 5.
        findViewById(R.id.tv_comment).setOnClickListener(v -> {
            if (listener != null) {
                listener.click(3);
            }
        });

        findViewById(R.id.tv_bug).setOnClickListener(v -> {
            if (listener != null) {
                listener.click(4);
            }
        });

        findViewById(R.id.tv_add).setOnClickListener(v -> {
            if (listener != null) {
                listener.click(5);
            }
        });
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    public void setShowBug(boolean show) {
        if (show) {
            findViewById(R.id.tv_bug).setVisibility(VISIBLE);
            findViewById(R.id.v).setVisibility(VISIBLE);
            findViewById(R.id.tv_add).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.tv_bug).setVisibility(GONE);
            findViewById(R.id.v).setVisibility(GONE);
            findViewById(R.id.tv_add).setVisibility(GONE);

        }
    }

    public void setPraise(boolean isPraise) {
        // Until this is called isPraise stays false, so a click sends 2 and the label is still
        // whatever the layout gives it.
        this.isPraise = isPraise;
        if (isPraise) {
            tvZan.setText("取消");
        } else {
            tvZan.setText("赞");
        }

    }

    public interface OnCommentOperateListener {
        void click(int position);
    }

    private OnCommentOperateListener listener;

    @Override
    protected Drawable getPopupBackground() {
        return getResources().getDrawable(R.drawable.round_blank);
    }

    public void setOnCommentOperateListener(OnCommentOperateListener listener) {
        this.listener = listener;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_comment;
    }

}
