/*
 * Centered popup that collects a family member's name and phone number and hands them to a
 * callback. onCreate binds the two fields and wires the submit and close buttons. Submit checks
 * the name, then the phone, showing a toast and stopping at the first failure. Close dismisses
 * without calling back.
 */
package com.sl.house_property.user;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lxj.xpopup.core.CenterPopupView;
import com.sl.house_property.R;

public class AddFamilyDialog extends CenterPopupView {

    private EditText etPhone;
    private EditText etName;
    private OnAddFamilyListener listener;

    public AddFamilyDialog(@NonNull Context context, OnAddFamilyListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        etPhone = (EditText) findViewById(R.id.et_input);
        etName = (EditText) findViewById(R.id.et_name);
        findViewById(R.id.btn_submit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so an entry of only spaces counts as empty.
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();

                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getContext(), "请输入家属姓名", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Only the length is checked, so any 11-character entry passes, while 10 or 12
                // characters are rejected.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    Toast.makeText(getContext(), "请输入正确手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                // With no listener the dialog stays open after a valid submit, since dismiss runs
                // only inside this branch.
                if (listener != null) {
                    listener.click(phone, name);
                    dismiss();
                }
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_add_family;
    }

    interface OnAddFamilyListener {
        void click(String phone, String name);
    }
}
