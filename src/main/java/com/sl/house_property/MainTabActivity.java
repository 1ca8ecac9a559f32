/*
 * Switches tabs by hiding the current fragment and showing or adding the chosen one in a single
 * transaction, with the visible index kept in current. Each fragment is tagged with its index, so
 * after the activity is recreated, onCreate finds the surviving fragments by tag instead of adding
 * duplicates. dispatchTouchEvent passes every event to the registered listeners before normal
 * dispatch.
 */
package com.sl.house_property;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sl.house_property.cart.CartFragment;
import com.sl.house_property.databinding.ActivityMainTabBinding;
import com.sl.house_property.discovery.DiscoveryFragment;
import com.sl.house_property.message.MessageFragment;

import java.util.ArrayList;

import tools.Config;

/**
 * 应用的首页：底部五个标签（首页、集市、购物车、消息、我的），各对应一个 Fragment，首次选中时创建；
 * 购物车、消息和我的需要先登录。触摸事件先交给注册的 Fragment（它们据此收起评论框）。
 */
public class MainTabActivity extends BaseActivity<ActivityMainTabBinding> implements Main4Fragment.OnFragmentInteractionListener {

    public interface MyOnTouchListener {
        boolean onTouch(MotionEvent ev);
    }

    /**
     * A listener stays in this list until the fragment that registered it unregisters it.
     */
    private final ArrayList<MyOnTouchListener> onTouchListeners = new ArrayList<>();
    /**
     * Indexed like tabs, from 0 for home to 4 for me; an entry stays null until that tab is first
     * shown.
     */
    private final Fragment[] fragments = new Fragment[5];
    private TextView[] tabs;
    /**
     * -1 means no fragment is visible yet, so showTab has nothing to hide.
     */
    private int current = -1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main_tab;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabs = new TextView[]{mDataBinding.tabHome, mDataBinding.tabMarket, mDataBinding.tabCart,
                mDataBinding.tabMessage, mDataBinding.tabMe};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
            fragments[i] = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            // After recreation, the fragment that is not hidden is the one shown last; recording
            // it lets showTab(0) hide it.
            if (fragments[i] != null && !fragments[i].isHidden()) {
                current = i;
            }
        }
        showTab(0);
    }

    private void showTab(int index) {
        // Tabs 2 to 4 need a stored user. Without one, the login screen opens and the method
        // returns, so current and the selected tab stay unchanged.
        if (index >= 2 && Config.getInstance(this).getUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // When index equals current, the same fragment is hidden and shown in one transaction and
        // ends up visible.
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = newFragment(index);
            // The tag is the index as text, for example "3" for messages, which is the tag
            // onCreate looks up after recreation.
            transaction.add(R.id.fl_content, fragments[index], String.valueOf(index));
        } else {
            transaction.show(fragments[index]);
            // The me tab reloads its data each time it is shown again; when it is first created it
            // is only added.
            if (index == 4) {
                ((Main4Fragment) fragments[index]).refreshData();
            }
        }
        transaction.commit();
        for (int i = 0; i < tabs.length; i++) {
            // Only the tab just shown is marked selected.
            tabs[i].setSelected(i == index);
        }
        current = index;
    }

    private Fragment newFragment(int index) {
        switch (index) {
            case 0:
                return MainFragment.newInstance("", "");
            case 1:
                return DiscoveryFragment.newInstance("", "");
            case 2:
                return CartFragment.newInstance();
            case 3:
                return MessageFragment.newInstance();
            default:
                // Any index other than 0 to 3 gives the me fragment.
                return Main4Fragment.newInstance("", "");
        }
    }

    /**
     * 显示或隐藏底部标签栏（写评论时隐藏）
     */
    public void visibilyBottom(int visibility) {
        // Takes View visibility constants such as VISIBLE or GONE.
        mDataBinding.llBottom.setVisibility(visibility);
    }

    /**
     * 消息标签上的未读条数
     */
    public void setMessageCount(int count) {
        mDataBinding.messageCount.setText(String.valueOf(count));
        // A count of 0 or less hides the badge, although its text is still set.
        mDataBinding.messageCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void registerMyOnTouchListener(MyOnTouchListener listener) {
        onTouchListeners.add(listener);
    }

    public void unregisterMyOnTouchListener(MyOnTouchListener listener) {
        onTouchListeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Iterates over a copy so a listener can unregister itself during the callback. Return
        // values are ignored, and the event always goes on to normal dispatch.
        for (MyOnTouchListener listener : new ArrayList<>(onTouchListeners)) {
            listener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }
}
