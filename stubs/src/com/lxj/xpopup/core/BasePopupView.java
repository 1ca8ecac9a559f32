/*
 * Stand-in for the XPopup library (com.lxj.xpopup): a popup is a full-screen layer added over the
 * activity's decor view, holding the content of getImplLayoutId(); a tap on the layer outside the
 * content, or dismiss(), removes it.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    protected final View contentView;
    protected View atView;
    private Context hostContext;
    private boolean hasShadowBg = true;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        hostContext = context;
        contentView = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false);
        contentView.setClickable(true);
        addView(contentView);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    protected abstract int getImplLayoutId();

    /** Called once, when the popup is first shown: its views are there to be found. */
    protected void onCreate() {
    }

    public void setPopupOptions(Context context, boolean hasShadowBg, View atView) {
        this.hostContext = context;
        this.hasShadowBg = hasShadowBg;
        this.atView = atView;
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        setBackgroundColor(hasShadowBg ? Color.parseColor("#7F000000") : Color.TRANSPARENT);
        if (!created) {
            created = true;
            onCreate();
        }
        ViewGroup decorView = (ViewGroup) findActivity(hostContext).getWindow().getDecorView();
        decorView.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
