/*
 * Lets a user bind a home by picking a community, building, unit and room in that order, then
 * entering the owner's name and ID number and submitting. Each row click sends a GetHomeByPid
 * request whose home_id is the level chosen just above it, and getGankList routes the reply by a
 * request code from 1 to 5. Replies to codes 1 to 4 fill a bottom picker. Choosing an item stores
 * it in mQu, mLou, mDan or mFang and resets every deeper level. Code 5 sends AddMyHouse for the
 * chosen room and then notifies the OnBindHouseListener.
 */
package com.sl.house_property;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.CenterPopupView;
import com.selectpicker.OptionsPopupWindow;

import entity.MyHomequEntity;

import http.ApiConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import rx.functions.Action1;

import utils.Md5;

/**
 * Description：绑定房屋
 */
public class BindHouseDialog extends CenterPopupView {
    /**
     * Receives onSubmit after a successful code 5 request; while it is null, a successful submit
     * neither notifies anyone nor closes the dialog.
     */
    private OnBindHouseListener listener;
    private TextView tvQu;
    private TextView tvLou;
    private TextView tvDan;
    private TextView tvFang;
    private EditText etName;
    private EditText etCardNumber;
    public ProgressDialog progressDialog;
    /**
     * Sent as "userid" on every request and read at click time, so setUserId must be called before
     * the user taps any row for its value to be sent.
     */
    private String userId = "";
    Loader mGankLoader = new Loader();
    /**
     * Selecting any level resets the ones below it to null, so the submit check that all four are
     * set means a full path was picked from the top down.
     */
    private MyHomequEntity mQu = null, mLou = null, mDan = null, mFang = null;

    public BindHouseDialog(@NonNull Context context) {
        super(context);
    }


    /**
     * Only stores the id; requests already sent are unaffected.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Created here and dismissed in both request callbacks.
        progressDialog = new ProgressDialog(getContext());
        tvQu = (TextView) findViewById(R.id.tv_qu);
        tvLou = (TextView) findViewById(R.id.lou);
        tvDan = (TextView) findViewById(R.id.dan);
        tvFang = (TextView) findViewById(R.id.fang);
        etName = (EditText) findViewById(R.id.et_name);
        etCardNumber = (EditText) findViewById(R.id.et_cardNumber);
        // Community row: the top level, so its request carries no home_id.
        findViewById(R.id.ll_qu).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final Map<String, String> map = new HashMap<String, String>();
                // The sign is the MD5 of the app and class names joined together and followed by
                // Md5.secret; it leaves out userid and home_id, so every GetHomeByPid call
                // computes the same value.
                String sign_str = Md5.md5("TrendGetHomeByPid" + Md5.secret);
                map.put("userid", userId);
                map.put("app", "Trend");
                map.put("class", "GetHomeByPid");
                map.put("sign", sign_str);
                getGankList(ApiConfig.BASE_URL, map, 1);
            }
        });
        findViewById(R.id.ll_lou).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The building list needs the chosen community's home_id as its parent, so a
                // missing community stops here with a toast.
                if (mQu == null) {
                    Toast.makeText(getContext(), "请选择小区", Toast.LENGTH_SHORT).show();
                    return;
                }
                final Map<String, String> map = new HashMap<String, String>();
                String sign_str = Md5.md5("TrendGetHomeByPid" + Md5.secret);
                map.put("userid", userId);
                map.put("app", "Trend");
                map.put("class", "GetHomeByPid");
                // The community's id becomes the parent id, so the server is asked for that
                // community's buildings.
                map.put("home_id", mQu.getHome_id());
                map.put("sign", sign_str);
                getGankList(ApiConfig.BASE_URL, map, 2);
            }
        });
        // Unit row: it checks the community, then the building, so the toast names the highest
        // missing level; with nothing chosen the user sees the community prompt, not the building
        // prompt.
        findViewById(R.id.ll_dan).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQu == null) {
                    Toast.makeText(getContext(), "请选择小区", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mLou == null) {
                    Toast.makeText(getContext(), "请选择楼号", Toast.LENGTH_SHORT).show();
                    return;
                }
                final Map<String, String> map = new HashMap<String, String>();
                String sign_str = Md5.md5("TrendGetHomeByPid" + Md5.secret);
                map.put("userid", userId);
                map.put("app", "Trend");
                map.put("class", "GetHomeByPid");
                map.put("home_id", mLou.getHome_id());
                map.put("sign", sign_str);
                // Code 3 makes the reply fill mDan.
                getGankList(ApiConfig.BASE_URL, map, 3);
            }
        });
        // Room row: the same checks as the unit row, plus the unit, whose home_id becomes the
        // parent of the room list.
        findViewById(R.id.ll_fang).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQu == null) {
                    Toast.makeText(getContext(), "请选择小区", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mLou == null) {
                    Toast.makeText(getContext(), "请选择楼号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mDan == null) {
                    Toast.makeText(getContext(), "请选择单元", Toast.LENGTH_SHORT).show();
                    return;
                }
                final Map<String, String> map = new HashMap<String, String>();
                String sign_str = Md5.md5("TrendGetHomeByPid" + Md5.secret);
                map.put("userid", userId);
                map.put("app", "Trend");
                map.put("class", "GetHomeByPid");
                map.put("home_id", mDan.getHome_id());
                map.put("sign", sign_str);
                // Code 4 routes the reply to the room picker.
                getGankList(ApiConfig.BASE_URL, map, 4);
            }
        });

        // Submit checks the four levels from the top down and then the two text fields; the first
        // check that fails shows its toast, and nothing is sent.
        findViewById(R.id.tv_submit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQu == null) {
                    Toast.makeText(getContext(), "请选择小区", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mLou == null) {
                    Toast.makeText(getContext(), "请选择楼号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mDan == null) {
                    Toast.makeText(getContext(), "请选择单元", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mFang == null) {
                    Toast.makeText(getContext(), "请选择房号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // trim() makes an input of only spaces count as empty.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getContext(), "请输入户主姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                String cardNumber = etCardNumber.getText().toString().trim();
                if (TextUtils.isEmpty(cardNumber)) {
                    Toast.makeText(getContext(), "请输入身份证号", Toast.LENGTH_SHORT).show();
                    return;
                }
                final Map<String, String> map = new HashMap<String, String>();
                // The sign uses "Cas" + "AddMyHouse", matching this request's app and class values
                // instead of the Trend pair used for the lookups.
                String sign_str = Md5.md5("CasAddMyHouse" + Md5.secret);
                map.put("userid", userId);
                map.put("app", "Cas");
                map.put("class", "AddMyHouse");
                // Only the room's home_id is sent; the upper levels serve only to narrow the
                // pickers.
                map.put("home_id", mFang.getHome_id());
                map.put("relname", name);
                map.put("idcard", cardNumber);
                map.put("sign", sign_str);
                getGankList(ApiConfig.BASE_URL, map, 5);
            }
        });

        // Cancel closes the dialog without notifying the listener.
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    // 请求接口，按 requstecode 处理小区/楼号/单元/房号的选择或提交绑定
    private void getGankList(String url, Map<String, String> params, final int requstecode) {
        // Request codes: 1 community, 2 building, 3 unit, 4 room, 5 submit. The first callback
        // handles server replies and the second handles failed requests.
        mGankLoader.getMovie(url, params).subscribe(
                new Action1<Resultcode>() {
                    @Override
                    public void call(final Resultcode resultcode) {
                        progressDialog.dismiss();
                        // Any non-zero status shows the server's message and, because the branch
                        // below requires zero, nothing else happens.
                        if (resultcode.status != 0) {
                            Toast.makeText(getContext(), resultcode.msg, Toast.LENGTH_SHORT).show();
                        }
                        if (resultcode.status == 0) {
                            // For lookups (codes below 5), a null or empty list ends with a "no
                            // data" toast and no picker. Code 5 skips this check through
                            // short-circuiting, so a submit reply is never cast. For codes 1 to 4,
                            // data must be an ArrayList or the cast throws.
                            if (requstecode < 5 && (resultcode.data == null || ((ArrayList) resultcode.data).isEmpty())) {
                                Toast.makeText(getContext(), "未发现相关数据", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (requstecode == 1) {
                                // data arrives as an untyped list, so it is written back to JSON
                                // and parsed with a TypeToken, which carries the element type
                                // MyHomequEntity that Gson needs to build typed objects.
                                String strResult = new Gson().toJson((ArrayList) resultcode.data);
                                Type type = new TypeToken<ArrayList<MyHomequEntity>>() {
                                }.getType();
                                final ArrayList<MyHomequEntity> list = new Gson().fromJson(strResult, type);
                                // names is built in the same order as list, so the picker's index
                                // options1 maps straight to list.get(options1).
                                ArrayList<String> names = new ArrayList<String>();
                                for (int i = 0; i < list.size(); i++) {
                                    names.add(list.get(i).getHome_name());
                                }
                                OptionsPopupWindow pop = new OptionsPopupWindow(getContext());
                                pop.setPicker(names);
                                pop.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int option2, int options3) {
                                        // Example: picking index 2 stores list.get(2) as the
                                        // community, then clears the building, unit and room and
                                        // their labels, so an old building cannot be sent under a
                                        // new community.
                                        mQu = list.get(options1);
                                        tvQu.setText(mQu.getHome_name());
                                        //清除掉下级的累，让他们重新选择
                                        mLou = null;
                                        tvLou.setText("请选择楼号");
                                        mDan = null;
                                        tvDan.setText("请选择单元");
                                        mFang = null;
                                        tvFang.setText("请选择房号");
                                    }
                                });
                                // Shown at the bottom of this dialog's root view, in a separate
                                // popup window.
                                pop.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
                            } else if (requstecode == 2) {
                                String strResult = new Gson().toJson((ArrayList) resultcode.data);
                                Type type = new TypeToken<ArrayList<MyHomequEntity>>() {
                                }.getType();
                                final ArrayList<MyHomequEntity> list = new Gson().fromJson(strResult, type);
                                ArrayList<String> names = new ArrayList<String>();
                                for (int i = 0; i < list.size(); i++) {
                                    names.add(list.get(i).getHome_name());
                                }
                                OptionsPopupWindow pop = new OptionsPopupWindow(getContext());
                                pop.setPicker(names);
                                pop.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int option2, int options3) {
                                        // The same as code 1 one level down: the community is
                                        // kept, and the unit and room are reset.
                                        mLou = list.get(options1);
                                        tvLou.setText(mLou.getHome_name());
                                        //清除掉下级的累，让他们重新选择
                                        mDan = null;
                                        tvDan.setText("请选择单元");
                                        mFang = null;
                                        tvFang.setText("请选择房号");
                                    }
                                });
                                pop.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
                            } else if (requstecode == 3) {
                                String strResult = new Gson().toJson((ArrayList) resultcode.data);
                                Type type = new TypeToken<ArrayList<MyHomequEntity>>() {
                                }.getType();
                                final ArrayList<MyHomequEntity> list = new Gson().fromJson(strResult, type);
                                ArrayList<String> names = new ArrayList<String>();
                                for (int i = 0; i < list.size(); i++) {
                                    names.add(list.get(i).getHome_name());
                                }
                                OptionsPopupWindow pop = new OptionsPopupWindow(getContext());
                                pop.setPicker(names);
                                pop.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int option2, int options3) {
                                        // Only the room below the unit is reset.
                                        mDan = list.get(options1);
                                        tvDan.setText(mDan.getHome_name());
                                        //清除掉下级的累，让他们重新选择
                                        mFang = null;
                                        tvFang.setText("请选择房号");
                                    }
                                });
                                pop.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
                            } else if (requstecode == 4) {
                                String strResult = new Gson().toJson((ArrayList) resultcode.data);
                                Type type = new TypeToken<ArrayList<MyHomequEntity>>() {
                                }.getType();
                                final ArrayList<MyHomequEntity> list = new Gson().fromJson(strResult, type);
                                ArrayList<String> names = new ArrayList<String>();
                                for (int i = 0; i < list.size(); i++) {
                                    names.add(list.get(i).getHome_name());
                                }
                                OptionsPopupWindow pop = new OptionsPopupWindow(getContext());
                                pop.setPicker(names);
                                pop.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int option2, int options3) {
                                        // Room is the last level, so nothing is reset.
                                        mFang = list.get(options1);
                                        tvFang.setText(mFang.getHome_name());
                                    }
                                });
                                pop.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
                            } else if (requstecode == 5) {
                                // Notifying and closing both depend on a listener; with no
                                // listener, the dialog stays open after a successful submit.
                                if (listener != null) {
                                    listener.onSubmit();
                                    dismiss();
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On a failed request the user sees the getdatafailure string, and all
                        // selections stay as they were.
                        progressDialog.dismiss();
                        Toast.makeText(getContext(), getContext().getString(R.string.getdatafailure), Toast.LENGTH_SHORT).show();
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Must be set before submitting, since the success branch acts only when a listener exists.
     */
    public void setOnBindHouseListener(OnBindHouseListener listener) {
        this.listener = listener;
    }

    public interface OnBindHouseListener {
        void onSubmit();
    }

    /**
     * CenterPopupView inflates this layout, so it must contain every view id looked up in
     * onCreate.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bind_house;
    }
}
