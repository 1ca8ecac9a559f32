/*
 * Base for data-bound fragments. onCreateView inflates getLayoutId into mDataBinding without
 * attaching it, creates progressDialog and then calls the onCreateVew hook. loadData runs later
 * from onActivityCreated, so subclasses can rely on the binding and the dialog being ready in
 * both.
 */
package com.sl.house_property;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 所有 Fragment 的基类：mDataBinding 为 getLayoutId() 布局的绑定；onCreateVew 里初始化界面，之后 loadData 加载数据
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    protected T mDataBinding;
    protected ProgressDialog progressDialog;

    protected abstract int getLayoutId();

    protected abstract void loadData();

    /**
     * Empty hook for view setup; overriding it is optional.
     */
    protected void onCreateVew(LayoutInflater inflater, Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        progressDialog = new ProgressDialog(getActivity());
        onCreateVew(inflater, savedInstanceState);
        return mDataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }
}
