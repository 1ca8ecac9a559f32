/*
 * Base for screens whose content sits below a shared title bar. onCreate sets the title-bar layout
 * as the content view and inflates the subclass layout from getLayoutResId into its container as
 * mDataBinding. Subclasses must call super.onCreate before they touch mDataBinding or
 * progressDialog. setAbr fills in the bar, addSubscription collects RxJava subscriptions, and
 * onDestroy cancels them and closes the progress dialog.
 */
package com.sl.house_property;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.sl.house_property.databinding.TabActionbarBinding;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 所有页面的基类：标题栏 tab_actionbar 下放 getLayoutResId() 的布局，mDataBinding 为其绑定
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {
    protected T mDataBinding;
    protected ProgressDialog progressDialog;
    /**
     * Paging defaults for subclasses that load lists: the first page is 1, with 10 rows per page.
     */
    public int page = 1;
    public int pageSize = 10;
    private TabActionbarBinding mActionbarBinding;
    private CompositeSubscription mCompositeSubscription;

    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionbarBinding = DataBindingUtil.setContentView(this, R.layout.tab_actionbar);
        // attachToRoot is true, so the subclass view is added straight into the title bar's
        // container.
        mDataBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutResId(), mActionbarBinding.container, true);
        progressDialog = new ProgressDialog(this);
    }

    /**
     * 标题栏：标题、返回，右侧两个图标按钮，以及右侧文字按钮（可带图标）
     */
    protected void setAbr(String title, View.OnClickListener backListener,
                          int rightImage1, View.OnClickListener rightListener1,
                          int rightImage2, View.OnClickListener rightListener2,
                          int rightTextImage, View.OnClickListener rightTextListener, String rightText) {
        mActionbarBinding.actionbar.setVisibility(View.VISIBLE);
        mActionbarBinding.title.setText(title);
        mActionbarBinding.back.setOnClickListener(backListener);
        setRightImage(mActionbarBinding.rightImage1, rightImage1, rightListener1);
        // This view follows rightImage1: it is shown when an icon is given and hidden when the id
        // is 0.
        findViewById(R.id.right_image1_word).setVisibility(rightImage1 == 0 ? View.GONE : View.VISIBLE);
        setRightImage(mActionbarBinding.rightImage2, rightImage2, rightListener2);
        mActionbarBinding.rightText.setText(rightText);
        // Passing 0 as rightTextImage removes any left icon from the text button.
        mActionbarBinding.rightText.setCompoundDrawablesWithIntrinsicBounds(rightTextImage, 0, 0, 0);
        mActionbarBinding.rightText.setOnClickListener(rightTextListener);
    }

    private void setRightImage(ImageView view, int image, View.OnClickListener listener) {
        // A resource id of 0 means no button, so the view is hidden. It still receives the
        // listener, so passing null clears an earlier one.
        view.setVisibility(image == 0 ? View.GONE : View.VISIBLE);
        if (image != 0) {
            view.setImageResource(image);
        }
        view.setOnClickListener(listener);
    }

    /**
     * 状态栏用深色文字（浅色背景的页面）
     */
    protected void setDarkTextStatebar() {
        // Replaces all system UI flags with this single flag, so any other flag set earlier on the
        // decor view is dropped.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void setToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * type：0 成功，1 提示，2 失败，3 警告
     */
    public void setToast(int type, String message) {
        setToast(message);
    }

    public void addSubscription(Subscription subscription) {
        // Created on first use, so screens that never subscribe allocate nothing.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    protected void onDestroy() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        // Dismissing before super.onDestroy keeps the dialog from outliving its window.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
