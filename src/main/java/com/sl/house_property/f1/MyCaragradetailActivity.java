/*
 * Shows one SimpleEntity passed in through the launching intent, using its first string as the
 * action-bar title and binding the whole entity to the layout.
 */
package com.sl.house_property.f1;

import android.os.Bundle;
import android.view.View;

import com.sl.house_property.BaseActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityMyCaragradetailBinding;

import entity.SimpleEntity;

public class MyCaragradetailActivity extends BaseActivity<ActivityMyCaragradetailBinding> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_caragradetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry a SimpleEntity under "cagitem", since the next line
        // calls a method on it without a null check.
        SimpleEntity simpleEntity = (SimpleEntity) getIntent().getSerializableExtra("cagitem");
        setAbr(simpleEntity.getString1(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's click listener simply closes this screen.
                MyCaragradetailActivity.this.finish();
            }
        }, 0, null, 0, null, 0, null, "");
        mDataBinding.setMyentity(simpleEntity);
    }
}
