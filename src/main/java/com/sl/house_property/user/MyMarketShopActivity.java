/*
 * Shows a paged list of advertorial entries loaded from the server, with pull-to-refresh,
 * load-more and a swipe menu on each row to edit or delete that entry. Every request goes through
 * getGankList, whose last argument doubles as a request tag: list loads pass the page number and
 * deletes pass deleteCode plus the row position, so one response handler can tell them apart. The
 * page counter and the shared homegridentityvArrayList hold the paging state. A non-empty page
 * advances the counter, and returning from the add or modify screen reloads from page one.
 */
package com.sl.house_property.user;

import adapter.BaseRecycleViewAdapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalong.refreshlayout.OnRefreshListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.NewsDetailActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityMyMarketShopBinding;
import com.sl.house_property.databinding.MyshopItemBinding;
import com.squareup.picasso.Picasso;

import entity.Advertorial_listEntity;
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

public class MyMarketShopActivity extends BaseActivity<ActivityMyMarketShopBinding> {
    private ProgressDialog progressDialog;
    private Loader mGankLoader;
    /**
     * Request code shared by the add and the modify screens, so onActivityResult reloads the list
     * when either one returns.
     */
    private int myeditcode = 1000;
    /**
     * Base of the delete request tags: deleting row n sends deleteCode + n, e.g. row 3 gives
     * 1000003, far above any page number the list reaches.
     */
    private int deleteCode = 1000000;
    /**
     * Used only as the exclusive upper bound of the delete tag range checked in getGankList.
     */
    private int editCode = 2000000;
   private  BaseRecycleViewAdapter baseRecycleViewAdapter;
    /**
     * Read from the launching intent. The default -1 filters the list by the signed-in user's id,
     * and any other value requests with userid 0.
     */
    private int type = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing or empty title gives the default shop-list title and no add button; a supplied
        // title also gets an add button that opens the create screen.
        String titile = getIntent().getStringExtra("usertitile");
        type = getIntent().getIntExtra("type", -1);
        if (null == titile || titile.equals("")) {
            setAbr(getString(R.string.shoplist), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, 0, null, 0, null, 0, null, "");
        }
        else {
            setAbr(titile, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, R.mipmap.zengjia, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyMarketShopActivity.this, MyshopEditAcitivity.class);
                    startActivityForResult(intent, myeditcode);
                }
            }, 0, null, 0, null, "");
        }
        progressDialog = new ProgressDialog(this);
        mDataBinding.taobaoRefreshLayout.setCanLoad(true);
        mDataBinding.taobaoRefreshLayout.setOnRefreshListener(onrefalshlister);
        // The adapter must be attached before auto refresh fires, because the refresh response
        // fills the list that the adapter reads.
        intRecycleVerization();
        page = 1;
        // Triggers onRefresh, which performs the first load.
        mDataBinding.taobaoRefreshLayout.setAutoRefresh(true);
    }
    public static boolean isRefrash;
    private void intRecycleVerization() {
        // A one-column grid laid out vertically, so it behaves as a plain vertical list.
        FullyGridLayoutManager linearLayoutManager = new FullyGridLayoutManager(this, 1);
        linearLayoutManager.setOrientation(FullyGridLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        mDataBinding.recyView.setLayoutManager(linearLayoutManager);

        baseRecycleViewAdapter = new BaseRecycleViewAdapter(MyMarketShopActivity.this, R.layout.myshop_item);
        baseRecycleViewAdapter.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView<MyshopItemBinding>() {
            @Override
            public void onBindViewHolder(final MyshopItemBinding holder, final int position) {

                // Positions at or past the end of the list are left unbound, so get(position)
                // cannot throw.
                if (position < homegridentityvArrayList.size()) {
                    final MyshopItemBinding homeGridAdapterItemBinding = holder;
                    holder.setMyentity(homegridentityvArrayList.get(position));
                    homeGridAdapterItemBinding.mymenu.setIos(true).setLeftSwipe(true);
                    // Tapping the row body opens the entry's URL in the detail screen under the
                    // entry's title.
                    homeGridAdapterItemBinding.mshopitem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MyMarketShopActivity.this, NewsDetailActivity.class);
                            intent.putExtra("url", homegridentityvArrayList.get(position).getAdvertorial_url());
                            intent.putExtra("titile", homegridentityvArrayList.get(position).getAdvertorial_title());
                            startActivity(intent);
                        }
                    });
                    // The first picture is loaded only when the array is non-empty and its first
                    // URL is longer than five characters; otherwise the default rectangle image is
                    // shown.
                    if (homegridentityvArrayList.get(position).getAdvertorial_picture_array().size() > 0) {
                        String url = homegridentityvArrayList.get(position).getAdvertorial_picture_array().get(0);
                        if (homegridentityvArrayList.get(position).getAdvertorial_picture_array().get(0).length() > 5) {
                            Picasso.with(MyMarketShopActivity.this).load(url).placeholder(R.mipmap.icon_default_rectangle).into(homeGridAdapterItemBinding.sceExecute);
                        } else {
                            Picasso.with(MyMarketShopActivity.this).load(R.mipmap.icon_default_rectangle).placeholder(R.mipmap.icon_default_rectangle).into(homeGridAdapterItemBinding.sceExecute);
                        }
                    } else {
                        Picasso.with(MyMarketShopActivity.this).load(R.mipmap.icon_default_rectangle).placeholder(R.mipmap.icon_default_rectangle).into(homeGridAdapterItemBinding.sceExecute);
                    }
                    // Closes the swipe menu, then passes the entry's title, phone, content and id
                    // to the modify screen.
                    homeGridAdapterItemBinding.edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            homeGridAdapterItemBinding.mymenu.smoothClose();
                            Intent intent = new Intent(MyMarketShopActivity.this, MyshopModifyAcitivity.class);
                            Advertorial_listEntity advertorial_listEntity = homegridentityvArrayList.get(position);
                            if (advertorial_listEntity!=null){
                            intent.putExtra("title",advertorial_listEntity.getAdvertorial_title());
                            intent.putExtra("phone",advertorial_listEntity.getAdvertorial_author_phone());
                            intent.putExtra("content",advertorial_listEntity.getAdvertorial_content());
                                intent.putExtra("contentId",advertorial_listEntity.getAdvertorial_content_id());
                            }
                            startActivityForResult(intent, myeditcode);
                        }
                    });
                    homeGridAdapterItemBinding.delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses the position captured when the row was bound; the response
                            // handler later removes the entry by its id instead.
                            deleteAdvertorial(homegridentityvArrayList, position);
                        }
                    });
                }
            }
        });
        mDataBinding.recyView.setAdapter(baseRecycleViewAdapter);
        baseRecycleViewAdapter.setData(homegridentityvArrayList);
    }

    /**
     * Sends the delete request for the entry at position. The list is not changed here; the entry
     * is removed only after the server answers with status 0. When nobody is signed in, userid 0
     * is sent. The sign is the MD5 of the app and class names plus the shared secret, the same
     * pattern as the list request.
     */
    private void deleteAdvertorial(ArrayList<Advertorial_listEntity> homegridentityvArrayList,
                                   int position) {
        Advertorial_listEntity advertorial_listEntity = homegridentityvArrayList.get(position);
        RegisterUser user = Config.getInstance(this).getUser();
        Map<String, String> params = new HashMap<>();
        if (user != null)
            params.put("userid", user.getUserid());
        else
            params.put("userid", "0");
        params.put("app", "Advertorial");
        params.put("class", "Advertorial_an_DeleteAdvertorial");
        params.put("sign", Md5.md5("AdvertorialAdvertorial_an_DeleteAdvertorial" + Md5.secret));
        params.put("advertorial_content_id", advertorial_listEntity.getAdvertorial_content_id());

        getGankList(ApiConfig.BASE_URL, params, getResources().getString(R.string.requsting), deleteCode + position);
    }

    /**
     * Runs a request and handles its result in the subscriber. The page argument is the request
     * tag: when it equals the current page counter, the response is parsed as a page of entries,
     * and when it falls in the delete range, the deleted entry is dropped from the list. On
     * failure only a toast is shown and the list stays as it was.
     */
    private void getGankList(String url, Map<String, String> parm, String finalMessage, final int page) {
        mGankLoader = new Loader();
        addSubscription(mGankLoader.getMovie(url, parm).
                subscribe(new Action1<Resultcode>() {
                    @Override
                    public void call(Resultcode resultcode) {
                        // Both the refresh and the load-more spinners are stopped on every
                        // response, whichever one started the request.
                        progressDialog.dismiss();
                        mDataBinding.taobaoRefreshLayout.stopRefresh(true);
                        mDataBinding.taobaoRefreshLayout.stopLoadMore(true);
                        // A nonzero status shows the server message and skips all list handling.
                        if (resultcode.status != 0) {
                            setToast(resultcode.msg);
                        }
                        if (resultcode.status == 0) {
                            // A response for a page other than the current counter is not read as
                            // list data, e.g. a late page 3 answer after a refresh has reset the
                            // counter to 1, or any delete tag.
                            if (page == MyMarketShopActivity.this.page) {
                                LinkedTreeMap mm = (LinkedTreeMap) resultcode.data;
                                Gson gson = new Gson();
                                // The data arrives as a Gson map, so it is written back to JSON
                                // text to read advertorial_list with org.json, then parsed into
                                // typed entries.
                                String str = gson.toJson(mm);
                                JSONArray jsonArray = null;
                                try {
                                    jsonArray = new JSONObject(str).getJSONArray("advertorial_list");
                                    Type listType = new TypeToken<java.util.ArrayList<Advertorial_listEntity>>() {
                                    }.getType();
                                    ArrayList<Advertorial_listEntity> advertorialList = gson.fromJson(jsonArray.toString(), listType);
                                    // An empty page 1 switches to the no-data view; an empty later
                                    // page only reports that there is no more data and leaves the
                                    // counter unchanged.
                                    if (advertorialList == null || advertorialList.size() == 0) {
                                        if (MyMarketShopActivity.this.page == 1)
                                            showData(false);
                                        else
                                            setToast(getString(R.string.no_more_data));

                                    } else {
                                        showData(true);
                                        // Page 1 replaces the list content, while later pages
                                        // append to it. The counter moves on only after a
                                        // non-empty page, so an empty or failed load-more asks for
                                        // the same page again.
                                        if (MyMarketShopActivity.this.page == 1)
                                            homegridentityvArrayList.clear();
                                        addRecycleVerization(advertorialList);
                                        MyMarketShopActivity.this.page += 1;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // request codes in [deleteCode, editCode) are deletes: the item goes by its id, as the list may have changed since
                            if (page >= deleteCode && page < editCode) {
                                for (int i = 0; i < homegridentityvArrayList.size(); i++) {
                                    if (homegridentityvArrayList.get(i).getAdvertorial_content_id().equals(parm.get("advertorial_content_id"))) {
                                        homegridentityvArrayList.remove(i);
                                        break;
                                    }
                                }
                                // Hands the shortened list to the adapter so the removed row
                                // disappears.
                                baseRecycleViewAdapter.setData(homegridentityvArrayList);

                            }

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error path stops neither spinner; the ten-second timers posted by
                        // the refresh listener close them.
                        progressDialog.dismiss();
                        setToast(getString(R.string.getdatafailure));
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * Shared list of loaded entries. The bind callback reads it through the field, so when
     * addRecycleVerization replaces the field, later binds see the new list.
     */
    private ArrayList<Advertorial_listEntity> homegridentityvArrayList = new ArrayList<>();

    /**
     * Appends a page to the shared list and hands the list to the adapter; the parameter shadows
     * the field of the same name. On page 1 the field is then replaced by the incoming list
     * itself, so after a refresh that returns 10 entries the shared list holds exactly those 10.
     */
    private void addRecycleVerization(ArrayList<Advertorial_listEntity> homegridentityvArrayList) {
        BaseRecycleViewAdapter baseRecycleViewAdapter1 = (BaseRecycleViewAdapter) mDataBinding.recyView.getAdapter();
        this.homegridentityvArrayList.addAll(homegridentityvArrayList);
        if (page == 1)
            this.homegridentityvArrayList = homegridentityvArrayList;
        baseRecycleViewAdapter1.setData(this.homegridentityvArrayList);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the add or modify screen reloads from page 1, whatever its result code.
        if (requestCode == myeditcode) {
            mDataBinding.taobaoRefreshLayout.setAutoRefresh(true);
        }
    }

    /**
     * true shows the list and hides the empty placeholder; false does the opposite.
     */
    private void showData(boolean data) {
        if (data) {
            mDataBinding.content.setVisibility(View.VISIBLE);
            mDataBinding.noDate.setVisibility(View.GONE);
        } else {
            mDataBinding.content.setVisibility(View.GONE);
            mDataBinding.noDate.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Each callback posts a ten-second stop for its spinner, so the spinner closes even if no
     * response arrives to stop it sooner.
     */
    private OnRefreshListener onrefalshlister = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A refresh always restarts at page 1, and the response then clears the list before
            // adding.
            page = 1;
            getlist(page, pageSize);
            mDataBinding.taobaoRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDataBinding.taobaoRefreshLayout.stopRefresh(true);
                }
            }, 10000);
        }

        @Override
        public void onLoadMore() {
            // Load-more requests the current counter, which already points one past the last
            // loaded page.
            getlist(page, pageSize);
            mDataBinding.taobaoRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDataBinding.taobaoRefreshLayout.stopLoadMore(true);
                }
            }, 10000);
        }
    };

    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Builds the list request for one page. With type -1 the userid parameter is the signed-in
     * user's id and is left out entirely when nobody is signed in; any other type sends userid 0.
     * The page number is sent as the p parameter and is also passed on as the request tag.
     */
    private void getlist(int page, int psize) {
        RegisterUser user = Config.getInstance(this).getUser();
        Map<String, String> params = new HashMap<>();
        if (type == -1) {
            if (user != null)
                params.put("userid", user.getUserid());
        } else
            params.put("userid", "0");
        params.put("app", "Advertorial");
        params.put("class", "Advertorial_an_AdvertorialList");
        params.put("sign", Md5.md5("AdvertorialAdvertorial_an_AdvertorialList" + Md5.secret));
        params.put("psize", psize + "");
        params.put("p", page + "");

        getGankList(ApiConfig.BASE_URL, params, getResources().getString(R.string.requsting), page);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_market_shop;
    }
}
