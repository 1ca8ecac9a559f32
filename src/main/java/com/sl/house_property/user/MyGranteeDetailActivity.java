/*
 * Shows the details of one repair request. onCreate reads the list entity passed under
 * "Repair_listEntity", labels its state, sets up a horizontal image strip and posts a signed
 * "Serve_an_RepairInfo" request. The first "repair_info" record in the response is bound to the
 * layout and kept in the entity field, and its image URL array replaces the strip's list. The pay
 * button opens MyPayActivity with the stored entity's amount and is made visible only when that
 * record's state is "2". Tapping a thumbnail opens a full-screen preview of the current URL list
 * at that position.
 */
package com.sl.house_property.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.cutil.SizeUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityMyGranteeDetailBinding;

import entity.RegisterUser;
import entity.RepairDetailEntity;
import entity.Repair_listEntity;

import http.ApiConfig;

import imageselector.FullScreenOnlinePreviewActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import my_view.RecyclerViewSpacesItemDecoration;
import my_view.tao_bao_refresh.my_drag_recyle_view.example.callback.ItemDragHelperCallback;
import my_view.tao_bao_refresh.my_drag_recyle_view.example.listener.OnItemOnclikListener;
import my_view.tao_bao_refresh.my_drag_recyle_view.recycle.UrlMyRecyclerView;
import my_view.tao_bao_refresh.my_drag_recyle_view.recyledapter.UrlRecycleAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

import tools.Config;

import utils.Md5;

public class MyGranteeDetailActivity extends BaseActivity<ActivityMyGranteeDetailBinding> {
    /**
     * One adapter instance is shared by the RecyclerView, the drag callback and the click
     * listener; addRecycleVerization later swaps its data through setmData.
     */
    private UrlRecycleAdapter baseRecycleViewAdapter;
    /**
     * Starts empty and is reassigned to the loaded record's image array, so the click handler and
     * previewPicture read whatever list the field holds at click time.
     */
    private ArrayList<String> homegridentityvArrayList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_grantee_detail;
    }

    /**
     * A new Loader is created on every getGankList call and replaces this one.
     */
    private Loader mGankLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbr("报修详情", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null, 0, null, 0, null, "");

        // The state label is set from the passed-in list entity before any network call; codes
        // other than "1", "2" and "3" leave the label as the layout defines it.
        Repair_listEntity repair_listEntity = (Repair_listEntity) getIntent().getSerializableExtra("Repair_listEntity");
        if (repair_listEntity.getRepair_state().equals("1")) {
            mDataBinding.billstate.setText("待确认");
        }

        if (repair_listEntity.getRepair_state().equals("2")) {
            mDataBinding.billstate.setText("待付款");

        }

        if (repair_listEntity.getRepair_state().equals("3")) {
            mDataBinding.billstate.setText("已完成");

        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


        // Adds 8dp gaps left and right of each thumbnail and none above or below, using the keys
        // RecyclerViewSpacesItemDecoration is given.
        HashMap<String, Integer> spaceMap = new HashMap<>();
        spaceMap.put("top_decoration", 0);
        spaceMap.put("bottom_decoration", 0);
        spaceMap.put("left_decoration", SizeUtils.dp2px(8));
        spaceMap.put("right_decoration", SizeUtils.dp2px(8));

        mDataBinding.recyleTop.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceMap));
        mDataBinding.recyleTop.setLayoutManager(linearLayoutManager);
        baseRecycleViewAdapter = new UrlRecycleAdapter(homegridentityvArrayList, this);
        mDataBinding.recyleTop.setFocusableInTouchMode(false);
        mDataBinding.recyleTop.requestFocus();
        // Reads the entity field, which is assigned only when the detail response arrives. It
        // passes the repair money as the amount, with fixed feeCategory "2" and feeType "7".
        mDataBinding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyGranteeDetailActivity.this, MyPayActivity.class);
                intent.putExtra("payNumber", entity.getRepair_money());
                intent.putExtra("title", "缴费");
                intent.putExtra("feeCategory", "2");
                intent.putExtra("feeType", "7");
                startActivity(intent);
            }
        });
        //扩展的recyleview实现拖动，长按拖动
        ItemDragHelperCallback callback = new ItemDragHelperCallback(baseRecycleViewAdapter);
        final ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mDataBinding.recyleTop);
        mDataBinding.recyleTop.setAdapter(baseRecycleViewAdapter);
        listenDragView(mDataBinding.recyleTop, baseRecycleViewAdapter, homegridentityvArrayList, helper);
        // With no stored user, the request is sent with userid "0".
        RegisterUser registerUser = Config.getInstance(this).getUser();
        Map<String, String> params = new HashMap<>();
        if (registerUser != null) {
            params.put("userid", registerUser.getUserid());
        } else {
            params.put("userid", "0");
        }
        params.put("app", "Serve");
        params.put("class", "Serve_an_RepairInfo");
        // The signature is the MD5 of app name + class name + Md5.secret, so changing "app" or
        // "class" means changing this line too.
        params.put("sign", Md5.md5("Serve" + "Serve_an_RepairInfo" + Md5.secret));
        params.put("serve_repair_id", repair_listEntity.getServe_repair_id());

        // requestCode 0 is the only code the success handler parses for this screen.
        getGankList(ApiConfig.BASE_URL, params, getResources().getString(R.string.requsting), 0);
    }

    /**
     * 设置图片点击事件
     *
     * @param urlMyRecyclerView
     * @param baseRecycleViewAdapter
     * @param list
     * @param itemTouchHelper
     */
    private void listenDragView(final UrlMyRecyclerView urlMyRecyclerView, final UrlRecycleAdapter baseRecycleViewAdapter, final ArrayList<String> list, final ItemTouchHelper itemTouchHelper) {
        // Only clicks on a view with id R.id.item open a preview, and only when the URL at that
        // position is non-null; long click and drag completion do nothing. The click path reads
        // the homegridentityvArrayList field, not the list parameter.
        baseRecycleViewAdapter.SetOnClikListener(new OnItemOnclikListener() {
            @Override
            public void OnItemClik(View v, int position) {
                if (v.getId() == R.id.item) {
                    if (homegridentityvArrayList.get(position) != null) {
                        previewPicture(position);
                    }
                }
            }

            @Override
            public void OnItemLongClik(RecyclerView.ViewHolder v, View Itemview, int position) {

            }

            @Override
            public void OnItemChangeOver() {

            }
        });
    }

    /**
     * 预览图片
     */
    void previewPicture(int pos) {
        // An empty list opens no preview; for a non-empty list, the tapped position is passed on
        // unchanged.
        if (homegridentityvArrayList.size() < 1)
            return;
        FullScreenOnlinePreviewActivity.openActivity(MyGranteeDetailActivity.this, homegridentityvArrayList, pos);
    }

    private void getGankList(String url, Map<String, String> params, String msg, final int requestCode) {

        mGankLoader = new Loader();
        addSubscription(mGankLoader.getMovie(url, params).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                // Every response dismisses the progress dialog first; a non-zero status only shows
                // the server message.
                progressDialog.dismiss();
                if (resultcode.status != 0) {
                    setToast(resultcode.msg);
                }
                if (resultcode.status == 0 && requestCode == 0) {

                    // resultcode.data arrives as a Gson LinkedTreeMap. It is serialized back to
                    // JSON text so that org.json can extract "repair_info", which Gson then maps
                    // to RepairDetailEntity objects.
                    String jo = new Gson().toJson((LinkedTreeMap) resultcode.data);
                    JSONArray ja = null;
                    try {
                        ja = new JSONObject(jo).getJSONArray("repair_info");
                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<RepairDetailEntity>>() {
                        }.getType();
                        ArrayList<RepairDetailEntity> simpleEntity = gson.fromJson(ja.toString(), type);

                        addRecycleVerization(simpleEntity);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }

        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On a network error, the dialog is dismissed and a generic failure toast is
                // shown.
                progressDialog.dismiss();

                setToast(getString(R.string.getdatafailure));
                throwable.printStackTrace();
            }
        }));
    }

    /**
     * Holds the first detail record; it stays null until a successful response with at least one
     * record.
     */
    private RepairDetailEntity entity;

    /**
     * 显示报修详情及图片列表
     *
     * @param zcwyListEntities
     */
    private void addRecycleVerization(final ArrayList<RepairDetailEntity> zcwyListEntities) {
        // An empty "repair_info" array changes nothing, including the pay button's visibility.
        if (zcwyListEntities.size() > 0) {
            mDataBinding.setMyentity(zcwyListEntities.get(0));
            entity = zcwyListEntities.get(0);
            // Only state "2" (awaiting payment) shows the pay button; every other state hides it.
            if (entity.getRepair_state().equals("2"))
                mDataBinding.save.setVisibility(View.VISIBLE);
            else
                mDataBinding.save.setVisibility(View.GONE);

            // The loaded array may be null; the adapter still receives it, and the check below
            // then hides the image section.
            homegridentityvArrayList = zcwyListEntities.get(0).getRepair_img_array();
            baseRecycleViewAdapter.setmData(homegridentityvArrayList);
            if (homegridentityvArrayList != null && homegridentityvArrayList.size() >= 1) {
                mDataBinding.imageslayout.setVisibility(View.VISIBLE);
            } else {
                mDataBinding.imageslayout.setVisibility(View.GONE);
            }
        }
    }
}
