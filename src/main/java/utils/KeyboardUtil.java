/*
 * Drives a custom KeyboardView for one EditText using two layouts, province abbreviations and
 * letters/digits. Typing any character switches to letters, deleting down to empty returns to
 * provinces, and the mode key toggles between the two. showKeyboard chooses the layout from
 * whether the text is empty.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.sl.house_property.R;

/**
 * 车牌号输入键盘：先选省份简称，再输入字母与数字
 */
public class KeyboardUtil {
    private final KeyboardView keyboardView;
    private final EditText editText;
    private final Keyboard provinceKeyboard;
    private final Keyboard lettersKeyboard;

    public KeyboardUtil(Activity activity, EditText editText) {
        // The KeyboardView is found by R.id.keyboard_view, so the activity's layout must contain
        // one.
        this(activity, (KeyboardView) activity.findViewById(R.id.keyboard_view), editText);
    }

    public KeyboardUtil(Context context, KeyboardView keyboardView, EditText editText) {
        this.keyboardView = keyboardView;
        this.editText = editText;
        provinceKeyboard = new Keyboard(context, R.xml.province_abbreviation);
        lettersKeyboard = new Keyboard(context, R.xml.number_or_letters);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                Editable editable = KeyboardUtil.this.editText.getText();
                // Edits use only the selection start, so with a range selected a key inserts
                // before the range and delete removes the character before it.
                int start = KeyboardUtil.this.editText.getSelectionStart();
                if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {//省份与字母键盘切换
                    KeyboardUtil.this.keyboardView.setKeyboard(KeyboardUtil.this.keyboardView.getKeyboard() == provinceKeyboard ? lettersKeyboard : provinceKeyboard);
                } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
                    if (start > 0) {
                        editable.delete(start - 1, start);
                    }
                    // Once the field is empty, the next key is expected to be a province again.
                    if (editable.length() == 0) {
                        KeyboardUtil.this.keyboardView.setKeyboard(provinceKeyboard);
                    }
                } else if (primaryCode == Keyboard.KEYCODE_DONE) {
                    hideKeyboard();
                } else {
                    // The key code is inserted as one UTF-16 character, so the codes in the key
                    // XML must be code points; for example, 65 inserts A.
                    editable.insert(start, Character.toString((char) primaryCode));
                    //输入省份后切换到字母键盘
                    KeyboardUtil.this.keyboardView.setKeyboard(lettersKeyboard);
                }
            }

            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
    }

    public void showKeyboard() {
        // Reopening with text already present resumes on the letters layout.
        keyboardView.setKeyboard(editText.length() == 0 ? provinceKeyboard : lettersKeyboard);
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    public boolean isShow() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    /**
     * 输入框不再弹出系统键盘
     */
    public void hideSoftInputMethod() {
        // setShowSoftInputOnFocus needs API 21. After it, focusing the field no longer brings up
        // the system keyboard, and the next call closes any keyboard already open.
        editText.setShowSoftInputOnFocus(false);
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 弹出系统键盘
     */
    public static void showSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput toggles, so if the keyboard is already showing, this call hides it
        // instead.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
