/*
 * A FrameLayout that inflates the gender layout into itself and forwards clicks on its four
 * buttons to one listener. The three choices arrive through selected as string codes; any other
 * click ends in selectedCancel.
 */
package my_view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sl.house_property.R;
import com.sl.house_property.databinding.PopwindowLayoutGenderBinding;

/**
 * 选择性别（放在底部弹框里）：保密 "0"、男 "1"、女 "2"，或取消
 */
public class SelectGenderDialog extends FrameLayout implements View.OnClickListener {
    private final SelectedItemOnClickListener listener;

    public SelectGenderDialog(Context context, SelectedItemOnClickListener listener) {
        super(context);
        this.listener = listener;
        // Passing true attaches the inflated layout to this view. The binding is kept only long
        // enough to reach the buttons.
        PopwindowLayoutGenderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popwindow_layout_gender, this, true);
        binding.secrecy.setOnClickListener(this);
        binding.male.setOnClickListener(this);
        binding.female.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.secrecy:
                listener.selected("0");
                break;
            case R.id.male:
                listener.selected("1");
                break;
            case R.id.female:
                listener.selected("2");
                break;
            // Only the cancel view reaches this branch, because it is the one other view given
            // this listener.
            default:
                listener.selectedCancel();
        }
    }

    public interface SelectedItemOnClickListener {
        void selected(String index);

        void selectedCancel();
    }
}
