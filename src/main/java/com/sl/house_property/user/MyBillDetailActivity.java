/*
 * Shows one bill by reading the BillItem passed in the launching intent and binding it to the
 * detail layout, under a title bar whose back action closes the screen.
 */
package com.sl.house_property.user;

import android.os.Bundle;
import android.view.View;

import com.sl.house_property.BaseActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityMyBillDetailBinding;

import entity.BillItem;

public class MyBillDetailActivity extends BaseActivity<ActivityMyBillDetailBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbr("账单详情", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null, 0, null, 0, null, "");
        // The key must match the one the sender used; if the extra is missing, null is bound as
        // the detail.
        BillItem serializableExtra = (BillItem) getIntent().getSerializableExtra("billItem");
        mDataBinding.setDetail(serializableExtra);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_bill_detail;
    }
}
