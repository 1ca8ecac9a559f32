/*
 * Shows a paged list of messages fetched from the server inside a pull-to-refresh layout, and
 * opens a web detail screen when a row is tapped. Every load goes through getlist, which builds
 * the signed request, and getGankList, which sends it and parses the reply. Pull-to-refresh resets
 * the page counter to 1, and load-more asks for the counter's current value. A reply is used only
 * if the page it asked for still equals the counter. Its items then replace the list on page 1 or
 * are appended, and the counter moves forward only after a non-empty page.
 */
package com.sl.house_property;

import adapter.BaseRecycleViewAdapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalong.refreshlayout.OnRefreshListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.sl.house_property.databinding.ActivityNewlistBinding;
import com.sl.house_property.databinding.FragmentRecyclerviewVorizationItemBinding;
import com.squareup.picasso.Picasso;

import entity.Message_listEntity;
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
import tools.PicassoRoundTransform;

import utils.Md5;

public class NewlistActivity extends BaseActivity<ActivityNewlistBinding> {

    /**
     * Replaced by a new Loader on each request.
     */
    private Loader mGankLoader;
    private ProgressDialog progressDialog;
    /**
     * Adapter bound to the recycler view; addRecycleVerization fetches it back from the view
     * rather than from this field.
     */
    private BaseRecycleViewAdapter baseRecycleViewAdapterv;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_newlist;
    }

    /**
     * Builds the request for one page. Without a logged-in user the userid sent is "0". The sign
     * is the MD5 of the app and class values joined ("Message" + "Message_an_MessageList")
     * followed by the shared secret. The page number is passed again as the request code so the
     * reply can be matched to it.
     */
    private void getlist(int nowpage) {
        RegisterUser user = Config.getInstance(this).getUser();
        Map<String, String> maps = new HashMap<>();
        if (user != null)
            maps.put("userid", user.getUserid());
        else
            maps.put("userid", "" + 0);
        maps.put("app", "Message");
        maps.put("class", "Message_an_MessageList");
        maps.put("sign", Md5.md5("MessageMessage_an_MessageList" + Md5.secret));
        maps.put("psize", "" + pageSize);
        maps.put("p", "" + nowpage);
        getGankList(ApiConfig.BASE_URL, maps, getResources().getString(R.string.requsting), nowpage);

    }

    /**
     * Each branch also schedules a 10-second fallback that stops its indicator if no reply has
     * stopped it by then.
     */
    private OnRefreshListener onrefalshlister = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Resetting to 1 before the request makes the reply replace the list instead of
            // appending to it.
            page = 1;
            getlist(page);
            mDataBinding.taobaoRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDataBinding.taobaoRefreshLayout.stopRefresh(true);
                }
            }, 10000);
        }

        @Override
        public void onLoadMore() {
            // No increment here: page was already advanced by the last non-empty reply, so it
            // names the next page to fetch.
            getlist(page);
            mDataBinding.taobaoRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDataBinding.taobaoRefreshLayout.stopLoadMore(true);
                }
            }, 10000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        String usertitile = getIntent().getStringExtra("usertitile");
        // A missing or empty title extra falls back to the default community-list title.
        if (usertitile == null || usertitile.equals("")) {
            usertitile = "社区列表";
        }
        setAbr(usertitile, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null, 0, null, 0, null, "");
        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        progressDialog.setMessage(getString(R.string.loading));
        mDataBinding.taobaoRefreshLayout.setOnRefreshListener(onrefalshlister);
        // The adapter must exist before the first reply arrives, because addRecycleVerization
        // reads it back from the recycler view.
        intRecycleVerization();
        page = 1;
        getlist(page);
    }


    /**
     * Rows shown by the list; the bind callback always reads this field, so when page 1 swaps in a
     * new list object the rows pick it up.
     */
    private ArrayList<Message_listEntity> homegridentityvArrayList = new ArrayList<Message_listEntity>();


    /**
     * Sets up a single-column vertical grid and an adapter whose bind callback fills each row from
     * homegridentityvArrayList by position.
     */
    private void intRecycleVerization() {
        final FullyGridLayoutManager gridvListVerization = new FullyGridLayoutManager(this, 1);
        gridvListVerization.setOrientation(FullyGridLayoutManager.VERTICAL);
        gridvListVerization.setSmoothScrollbarEnabled(true);
        mDataBinding.recyView.setLayoutManager(gridvListVerization);
        baseRecycleViewAdapterv = new BaseRecycleViewAdapter(this, R.layout.fragment_recyclerview_vorization_item);
        baseRecycleViewAdapterv.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView() {
            @Override
            public void onBindViewHolder(Object object, final int position) {
                // For a position past the end of the list, binding does nothing.
                if (position < homegridentityvArrayList.size()) {
                    FragmentRecyclerviewVorizationItemBinding binding = (FragmentRecyclerviewVorizationItemBinding) object;
                    binding.setMyentity(homegridentityvArrayList.get(position));
                    // Picasso is called only when a picture URL exists; the placeholder shows
                    // while loading and the image is rounded by PicassoRoundTransform.
                    if (homegridentityvArrayList.get(position).getMessage_picture() != null) {
                        Picasso.with(NewlistActivity.this).load(homegridentityvArrayList.get(position).getMessage_picture()).placeholder(R.mipmap.error).transform(new PicassoRoundTransform()).into(binding.imageView);
                    }
                    binding.fragmentRecyclerviewVorizationItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The detail screen reads these two extras under the keys "url" and
                            // "titile".
                            Intent detailsIntent = new Intent(NewlistActivity.this, NewsDetailActivity.class);
                            detailsIntent.putExtra("url", homegridentityvArrayList.get(position).getMessage_url());
                            detailsIntent.putExtra("titile", homegridentityvArrayList.get(position).getMessage_title());
                            startActivity(detailsIntent);
                        }
                    });
                }
            }
        });
        mDataBinding.recyView.setAdapter(baseRecycleViewAdapterv);
        baseRecycleViewAdapterv.setData(homegridentityvArrayList);
    }

    /**
     * Merges a parsed page into the shown rows. The items are first appended to the current list;
     * then, on page 1, the field is pointed at the new list alone, so a refresh shows only the
     * fresh items. For example, with 10 rows shown, a page-2 reply of 10 gives 20 rows, while a
     * page-1 reply of 10 gives those 10. The adapter's data is reset to the field either way.
     */
    private void addRecycleVerization(ArrayList<Message_listEntity> list) {
        BaseRecycleViewAdapter mRecyclerViewAdapter = (BaseRecycleViewAdapter) mDataBinding.recyView.getAdapter();
        homegridentityvArrayList.addAll(list);
        if (page == 1) {
            homegridentityvArrayList = list;
        }
        mRecyclerViewAdapter.setData(homegridentityvArrayList);
    }

    /**
     * Sends the request and handles its reply; requstecode is the page the request asked for. The
     * blocking progress dialog is dismissed in both the success and the error callback.
     */
    private void getGankList(String url, Map<String, String> params, String msg, final int requstecode) {
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
        mGankLoader = new Loader();
        addSubscription(mGankLoader.getMovie(url, params).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                NewlistActivity.this.progressDialog.dismiss();
                // Both indicators are stopped whatever the reply, since nothing records whether
                // the request came from refresh or load-more.
                mDataBinding.taobaoRefreshLayout.stopRefresh(true);
                mDataBinding.taobaoRefreshLayout.stopLoadMore(true);
                if (resultcode.status != 0)
                    setToast(1, resultcode.msg);
                if (resultcode.status == 0) {
                    // Replies for a page that no longer matches the counter are dropped. For
                    // example, if a refresh resets page to 1 while a page-3 request is in flight,
                    // the late page-3 reply is ignored.
                    if (requstecode == page) {
                        // The data arrives as a Gson tree map, so it is written back to JSON text
                        // to read the "message_list" array and map it to entities.
                        String json = new Gson().toJson((LinkedTreeMap) resultcode.data);
                        JSONObject jsonObject;
                        ArrayList<Message_listEntity> userMessageListEntities = null;
                        try {
                            jsonObject = new JSONObject(json);
                            JSONArray jsonArray = jsonObject.getJSONArray("message_list");
                            Type type = new TypeToken<ArrayList<Message_listEntity>>() {
                            }.getType();
                            userMessageListEntities = new Gson().fromJson(jsonArray.toString(), type);
                            addRecycleVerization(userMessageListEntities);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The counter advances only after a non-empty page, so load-more after an
                        // empty page asks for the same page again.
                        if (userMessageListEntities!=null&&userMessageListEntities.size() > 0) {
                            page++;
                        }
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On a network error the refresh indicators are left to the 10-second timers.
                NewlistActivity.this.progressDialog.dismiss();
                setToast(2, getString(R.string.getdatafailure));
                throwable.printStackTrace();
            }
        }));
    }
}
