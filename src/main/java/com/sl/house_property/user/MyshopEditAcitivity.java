/*
 * Reuses the parent screen as it is and only replaces the text of its title view with the add-shop
 * string, once the parent's onCreate has run.
 */
package com.sl.house_property.user;

import android.os.Bundle;
import android.widget.TextView;

import com.sl.house_property.R;

/**
 * 描述：发布营销广告，即为还没有的广告填写 MyshopModifyAcitivity 的表单（不带 contentId，后台新建一条）
 */
public class MyshopEditAcitivity extends MyshopModifyAcitivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(R.string.addshop);
    }
}
