/*
 * Shows the signed-in user's keys as a list of addresses, each with its household members'
 * fingerprint status and a grid of door-card tiles. Pulling to refresh, or loading more, calls
 * getList, which posts a signed request through Loader. On success the response is kept twice:
 * once as the dataList given to the outer adapter, and once as the jsonArray field that each row's
 * binder reads by position. Each outer row then builds two nested lists of its own. intRecycle
 * must run before the first request, because addRecycleData writes through the adapter that
 * intRecycle attaches.
 */
package com.sl.house_property.user;

import adapter.BaseRecycleViewAdapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cutil.ScreenUtils;
import com.cutil.SizeUtils;
import com.dalong.refreshlayout.OnRefreshListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityMyKeyManagementBinding;
import com.sl.house_property.databinding.KeyitemoneBinding;
import com.sl.house_property.databinding.KeyitemtwoBinding;
import com.sl.house_property.databinding.KeymanagementitemBinding;

import entity.KeyEntity;
import entity.RegisterUser;

import http.ApiConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import my_view.tao_bao_refresh.FullyGridLayoutManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

import tools.Config;

import utils.Md5;

/**
 * Screen whose layout is bound through ActivityMyKeyManagementBinding, reached as mDataBinding in
 * the base class.
 */
public class MyKeyManagement extends BaseActivity<ActivityMyKeyManagementBinding> {

    /**
     * Inner adapters are rebuilt on every outer row bind, so these two fields end up holding only
     * the adapters from the most recently bound row.
     */
    private BaseRecycleViewAdapter baseRecycleViewAdapter;
    private BaseRecycleViewAdapter baseRecycleViewAdapter2;
    private BaseRecycleViewAdapter itemAdapter;
    /**
     * Starting data for the outer adapter; it stays empty until addRecycleData replaces it with
     * dataList.
     */
    private ArrayList<LinkedTreeMap> simpleEntities = new ArrayList<>();
    /**
     * Raw list from the last successful response; it is also the outer adapter's data, so its size
     * sets the row count.
     */
    private ArrayList<LinkedTreeMap> dataList;
    private Loader mGankLoader;
    /**
     * The same records as dataList, converted to org.json objects so the row binder can read
     * fields by name at a given position.
     */
    private JSONArray jsonArray;
    private ArrayList<KeyEntity> list;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_key_management;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super .onCreate(savedInstanceState);
        // The back action only closes the screen.
        setAbr("钥匙管理",new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                finish();
            }
        },0,null,0,null,0,null,"");
        // The adapter must be attached before refreshing starts, because a successful response
        // casts myrevice's current adapter and sets data on it.
        intRecycle();
        mDataBinding.taobaoRefreshLayout.setOnRefreshListener(onrefalshlister);
        mDataBinding.taobaoRefreshLayout.setAutoRefresh(true);


    }

    /**
     * Refresh and load-more both reload the whole list, with no paging. The delayed stop calls end
     * the animation even if no response arrives.
     */
    private OnRefreshListener onrefalshlister=new OnRefreshListener() {
        @Override
        public void onRefresh() {
            getList();
            mDataBinding.taobaoRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDataBinding.taobaoRefreshLayout.stopRefresh(true);
                }
            }, 2000);
        }

        @Override
        public void onLoadMore() {
            getList();
            mDataBinding.taobaoRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDataBinding.taobaoRefreshLayout.stopLoadMore(true);
                }
            }, 3000);

        }
    };

    private void getList(){
        // With no stored user, the id "0" is sent in its place.
        RegisterUser user = Config.getInstance(MyKeyManagement.this).getUser();
        Map<String, String> params = new HashMap<>();
        if (user!=null){
            params.put("userid", user.getUserid());
        }else {
            params.put("userid", "0");
        }
        params.put("app", "Cas");
        params.put("class", "FingerPrintList");
        // The sign is the MD5 of the app and class values joined, followed by the shared secret
        // from Md5.
        params.put("sign", Md5.md5("CasFingerPrintList"+Md5.secret));
        // Request code 0 is the only one the response handler acts on.
        getGankList(ApiConfig.BASE_URL, params, getResources().getString(R.string.requsting),0);

    }

    private void getGankList(String url, Map<String, String> params, String loadingMsg, final int requestcode) {
        mGankLoader = new Loader();
        this.addSubscription(mGankLoader.getMovie(url, params)
                        .subscribe(new Action1<Resultcode>() {
                            @Override
                            public void call(Resultcode resultcode) {
                                // The dialog is dismissed and both refresh animations are stopped
                                // on every reply, before the status is checked.
                                progressDialog.dismiss();
                                mDataBinding.taobaoRefreshLayout.stopRefresh(true);
                                mDataBinding.taobaoRefreshLayout.stopLoadMore(true);
                                // Any non-zero status only shows the server message, and the
                                // current list is left as it is.
                                if(resultcode.status!=0){
                                    setToast(resultcode.msg);
                                }
                                if (resultcode.status == 0&&requestcode==0) {
                                    Gson gson=new Gson();
                                    dataList = (ArrayList<LinkedTreeMap>) resultcode.data;
                                    // The parsed list is turned back into JSON text so it can be
                                    // read again as a JSONArray.
                                    String s = gson.toJson(dataList);
                                    try {
                                        // A null or empty list shows the empty view and leaves the
                                        // adapter data untouched.
                                        if (dataList == null || dataList.size() == 0) {
                                            showData(false);
                                         return;
                                        }
                                        // jsonArray must be set before addRecycleData, since
                                        // binding rows reads from it by position.
                                        jsonArray = new JSONArray(s);
                                        showData(true);
                                        addRecycleData();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                progressDialog.dismiss();
                                showData(false);
                            }
                        })
        );
    }



    /**
     * Replaces the outer adapter's data with dataList; only its size matters, as row contents come
     * from jsonArray.
     */
    private void addRecycleData(){
        ((BaseRecycleViewAdapter)mDataBinding.myrevice.getAdapter()).setData(dataList);
    }

    private void intRecycle(){
        simpleEntities = new ArrayList<>();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1);
        manager.setOrientation(FullyGridLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        mDataBinding.myrevice.setLayoutManager(manager);

        // Outer adapter: one row per address record, each row building its own fingerprint and
        // door-card lists.
        itemAdapter = new BaseRecycleViewAdapter( this, R.layout.keymanagementitem);
        itemAdapter.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView() {
            @Override
            public void onBindViewHolder(Object holder, final int position) {
                final KeymanagementitemBinding rootView = (KeymanagementitemBinding)holder;
                try {
                    // The position indexes jsonArray, which holds the same records in the same
                    // order as the adapter's dataList.
                    JSONObject o = jsonArray.getJSONObject(position);

                    String card_count = o.getString("card_count");
                    String address = o.getString("address");
                    JSONArray family = o.getJSONArray("family");
                    int cardnumber=0;
                    // A card_count with any non-digit character, or an empty one, counts as zero
                    // cards. For example, "3" gives three tiles and "3a" gives none.
                    if (card_count.matches("\\d+")){
                        cardnumber = Integer.parseInt(card_count);
                    }
                    // one placeholder entry per door card
                    final ArrayList<String> cardlist=new ArrayList();
                    for (int i=0;i<cardnumber;i++){
                        cardlist.add("1");
                    }
                    // The family array is mapped to KeyEntity objects through Gson by field name.
                    Type listType = new TypeToken<ArrayList<KeyEntity>>(){}.getType();
                    Gson gson=new Gson();
                    final ArrayList<KeyEntity> keyEntities = gson.fromJson(family.toString(), listType);
                    rootView.address.setText(address);
                    FullyGridLayoutManager manager = new FullyGridLayoutManager(MyKeyManagement.this, 1);
                    manager.setOrientation(FullyGridLayoutManager.VERTICAL);
                    manager.setSmoothScrollbarEnabled(true);
                    rootView.fingerprintRevice.setLayoutManager(manager);
                    baseRecycleViewAdapter = new BaseRecycleViewAdapter(MyKeyManagement.this, R.layout.keyitemone);
                    baseRecycleViewAdapter.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView() {
                        @SuppressLint("ClickableViewAccessibility")
                        @Override
                        public void onBindViewHolder(Object holder, final int position) {

                            // The guard skips positions past the end of the member list.
                            if (position < keyEntities.size()) {
                                final KeyitemoneBinding rootView = (KeyitemoneBinding) holder;
                                KeyEntity keyEntity = keyEntities.get(position);
                                rootView.name.setText(keyEntity.getMember_name());
                                // A value of "1" selects the zhiwen1 icon and "0" selects zhiwen.
                                // Any other value leaves the icon unchanged.
                                if (keyEntity.getIs_fingerpint().equals("1")){
                                    rootView.zhiwen.setImageResource(R.mipmap.zhiwen1);
                                }
                                if (keyEntity.getIs_fingerpint().equals("0")){
                                    rootView.zhiwen.setImageResource(R.mipmap.zhiwen);
                                }
                            }
                        }
                    });
                    rootView.fingerprintRevice.setAdapter(baseRecycleViewAdapter);

                    baseRecycleViewAdapter.setData(keyEntities);
                    // Door cards are laid out two per row.
                    FullyGridLayoutManager manager1 = new FullyGridLayoutManager(MyKeyManagement.this, 2);
                    manager1.setOrientation(FullyGridLayoutManager.VERTICAL);
                    manager1.setSmoothScrollbarEnabled(true);
                    rootView.doorCardRevice.setLayoutManager(manager1);
                    LinearLayout.LayoutParams doorCardReviceParams = (LinearLayout.LayoutParams) rootView.doorCardRevice.getLayoutParams();
                    // The margin is a twentieth of a card tile's height. With a 1080 px screen and
                    // 96 px for 32 dp: (1080-96)/2 = 492, then 492*95/165 = 283, and 283/10/2 = 14
                    // px.
                    doorCardReviceParams.topMargin = (((ScreenUtils.getScreenWidth()) - SizeUtils.dp2px(32))/ 2 * 95 / 165) / 10/2;
                    doorCardReviceParams.bottomMargin = (((ScreenUtils.getScreenWidth()) - SizeUtils.dp2px(32))/ 2 * 95 / 165) / 10 / 2;
                    rootView.doorCardRevice.setLayoutParams(doorCardReviceParams);
                    baseRecycleViewAdapter2 = new BaseRecycleViewAdapter(MyKeyManagement.this, R.layout.keyitemtwo);
                    baseRecycleViewAdapter2.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView() {
                        @Override
                        public void onBindViewHolder(Object holder, final int position) {
                                KeyitemtwoBinding rootView = (KeyitemtwoBinding) holder;
                                int width = SizeUtils.dp2px(32);
                                // w is half the screen width after the 32 dp inset. h keeps a
                                // 165:95 card aspect ratio, using integer arithmetic throughout.
                                int w = ((ScreenUtils.getScreenWidth()) - width) / 2;
                                int h = w * 95 / 165;
                                LinearLayout.LayoutParams cardViewParams = (LinearLayout.LayoutParams) rootView.cardView.getLayoutParams();
                                cardViewParams.height = h;
                                cardViewParams.weight = (((ScreenUtils.getScreenWidth()) - width) / 2) ;
                                rootView.cardView.setLayoutParams(cardViewParams);
                                RelativeLayout.LayoutParams cardParams = (RelativeLayout.LayoutParams) rootView.card.getLayoutParams();
                                // Left-column tiles get twice the left margin of right-column
                                // tiles. With w = 492: 492/5/6 = 16, so 32 px on the left and 16
                                // px on the right.
                                if (position % 2 == 0) {
                                    cardParams.leftMargin = w / 5 / 6 * 2;
                                } else {
                                    cardParams.leftMargin = w / 5 / 6;
                                }
                                if (cardlist.size() < 3) {
                                    cardParams.topMargin = h / 10 / 2;
                                } else {
                                    cardParams.topMargin = h / 10 / 2;
                                }
                                // The card fills nine tenths of its tile. With w = 492 and h = 283
                                // this gives 442 by 254 px.
                                cardParams.width = (w * 9) / 10;
                                cardParams.height = h * 9 / 10;
                                rootView.card.setLayoutParams(cardParams);
                        }
                    });
                    rootView.doorCardRevice.setAdapter(baseRecycleViewAdapter2);
                    // The placeholder list only sets how many tiles appear; its entries are never
                    // read.
                    baseRecycleViewAdapter2.setData(cardlist);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        mDataBinding.myrevice.setAdapter(itemAdapter);
        itemAdapter.setData(simpleEntities);
    }


    /**
     * The content and no-data views are shown exclusively: one is made visible while the other is
     * hidden.
     */
    private void showData(boolean show){
        if (show){
            mDataBinding.content.setVisibility(View.VISIBLE);
            mDataBinding.noDate.setVisibility(View.GONE);
        }else {
            mDataBinding.content.setVisibility(View.GONE);
            mDataBinding.noDate.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Gives the row's fingerprint list a one-column vertical layout and creates a keyitemone
     * adapter with a bind callback.
     */
    private void setFingerprintRecycle(ArrayList<KeyEntity> list, KeymanagementitemBinding rootView) {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1);
        manager.setOrientation(FullyGridLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        rootView.fingerprintRevice.setLayoutManager(manager);
        BaseRecycleViewAdapter baseRecycleViewAdapter = new BaseRecycleViewAdapter(this, R.layout.keyitemone);
        baseRecycleViewAdapter.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onBindViewHolder(Object holder, final int position) {

                if (position < simpleEntities.size()) {
                    KeyEntity keyEntity = MyKeyManagement.this.list.get(position);

                }
            }
        });
    }
}
