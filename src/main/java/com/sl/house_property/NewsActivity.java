/*
 * Shows one news message screen: the base class supplies the activity_news layout, and the bar
 * title comes from the message passed in the launching intent.
 */
package com.sl.house_property;

import android.os.Bundle;
import android.view.View;

import com.sl.house_property.databinding.ActivityNewsBinding;

import entity.Message_listEntity;

public class NewsActivity extends BaseActivity<ActivityNewsBinding> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_news;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry a Message_listEntity under the exact key "newstitile",
        // spelled as shown.
        Message_listEntity itemtitle=(Message_listEntity)getIntent().getSerializableExtra("newstitile");
        // Passes the message title and a listener that calls finish() when clicked.
        setAbr(itemtitle.getMessage_title(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null, 0, null, 0, null, "");
    }
}
