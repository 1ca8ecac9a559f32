/*
 * Settings screen for changing the password, clearing the cache, opening AdeviseActivity, the
 * about page and logging out. Cache clearing is split across a Handler and a worker thread: the
 * click sends message 1, the Handler starts clearCache on a new thread, and that thread deletes
 * the cache, waits 4 s and sends message 0. The Handler handles message 0 on the main thread by
 * dismissing the progress dialog and refreshing the size label.
 */
package com.sl.house_property;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.sl.house_property.databinding.ActivitySettingBinding;

import tools.APKVersionCodeUtils;
import tools.Config;

import utils.CacheDataManager;

public class SettingActivity extends BaseActivity< ActivitySettingBinding>implements View.OnClickListener{
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbr("系统设置", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, 0, null, 0, null, 0,null,"");
        mDataBinding.id1.setOnClickListener(this);
        mDataBinding.id2.setOnClickListener(this);
        mDataBinding.id3.setOnClickListener(this);
        mDataBinding.loginout.setOnClickListener(this);
        mDataBinding.id0.setOnClickListener(this);
        // Version label is the version name prefixed with V, for example V1.2 for version name
        // 1.2.
        mDataBinding.myverion.setText("V" +APKVersionCodeUtils.getVerName(this));
        // If reading the cache size throws, the label keeps its layout text.
        try {
            mDataBinding.cachsiez.setText(CacheDataManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id0:
                startActivity(new Intent(this, ModifyPswdActivity.class));
                break;
            case R.id.id1:
                // The dialog is non-cancelable, so the user waits until message 0 dismisses it.
                progressDialog.setMessage("正在清理...");
                progressDialog.setCancelable(false);
                progressDialog.show();
                 handler.sendEmptyMessage(1);
                break;
            case R.id.id2:
                startActivity(new Intent(this, AdeviseActivity.class));
                break;
            case R.id.id3:
                WebActivitytwo.runActivity(this, "关于我们", "https://wy.portal.example/articlemobile/index/detail?article_id=3");
                break;
            case R.id.loginout:
                // Logout order: remove the push alias, delete the stored user, close the open
                // activities through existActivitys, then start LoginActivity.
                JPushInterface.deleteAlias(getApplicationContext(), 0);
                Config.getInstance(this).DeleteUser();
                MyApplication.getApp().existActivitys();
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }
    }
    /**
     * Runs on the main thread, so message 0 may touch views; message 1 only starts the worker,
     * which keeps the file deletion off the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    progressDialog.dismiss();
                    setToast(getString(R.string.clearup));
                    try {
                        mDataBinding.cachsiez.setText(CacheDataManager.getTotalCacheSize(SettingActivity.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    new Thread(new clearCache()).start();
                    break;
            }
        }
    };
    class clearCache implements Runnable {
        @Override
        public void run() {
            try {
                CacheDataManager.clearAllCache(SettingActivity.this);
                // The 4 s pause keeps the dialog up a fixed time after clearing before the main
                // thread is told to refresh the size.
                Thread.sleep(4000);
                handler.sendEmptyMessage(0);
            } catch (Exception e) {
            }
        }
    }
}
