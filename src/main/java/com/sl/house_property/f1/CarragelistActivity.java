/*
 * Shows the signed-in user's garage rentals as a paged list fetched from the server, and lets each
 * row open a payment confirmation. getlist builds a signed request for one page and getGankList
 * sends it. The response is kept only if it still belongs to the current page counter; it is then
 * merged through addRecycleVerization into homegridentityvArrayList, and the counter moves on when
 * rows arrived. Pull-to-refresh resets the counter to 1, while load-more asks for whatever page
 * the counter holds. Tapping a row's stop button fetches that rental's times through
 * getTempGarageButtonData and getTempGarageData, which open ConfirmCarmoneyDialog with the unit
 * price saved from the latest list response.
 */
package com.sl.house_property.f1;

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
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityCarrageBinding;
import com.sl.house_property.databinding.MycaragelistItemBinding;

import entity.RegisterUser;
import entity.RentEntity;
import entity.SimpleEntity;

import http.ApiConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import my_view.ConfirmCarmoneyDialog;
import my_view.tao_bao_refresh.FullyGridLayoutManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

import tools.Config;

import utils.Md5;

public class CarragelistActivity extends BaseActivity<ActivityCarrageBinding> {

    private Loader mGankLoader;
    private BaseRecycleViewAdapter baseRecycleViewAdapter;
    private ProgressDialog progressDialog;
    private ConfirmCarmoneyDialog confirmCarmoneyDialog;
    /**
     * Unit price read from "per_price" in the most recent successful list response. It stays 0
     * until a list page has loaded and is passed unchanged to the confirmation dialog.
     */
    private double price;

    /**
     * The response handler also stops both indicators, but the error callback never does, so the
     * delayed stops here are what end the spinner after a failed request.
     */
    private OnRefreshListener onrefalshlister = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // With the counter back at 1, the next applied response replaces the list instead of
            // appending to it.
            page = 1;
            getlist(page, pageSize);
            mDataBinding.taobaoRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDataBinding.taobaoRefreshLayout.stopRefresh(true);
                }
            }, 2000);
        }

        @Override
        public void onLoadMore() {
            // No reset here: page already points past the last non-empty page, so this asks for
            // the next one. After an empty page the counter was not advanced, so the same page is
            // requested again.
            getlist(page, pageSize);
            mDataBinding.taobaoRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDataBinding.taobaoRefreshLayout.stopLoadMore(true);
                }
            }, 3000);
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_carrage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Optional title from the launching intent; a missing or empty value falls back to the
        // default garage-list title.
        String usertitile = intent.getStringExtra("usertitile");
        if (usertitile == null || usertitile.equals("")) {
            usertitile = "车库列表";
        }

        setAbr(usertitile, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarragelistActivity.this.finish();
            }
        }, 0, null, 0, null, 0, null, "");

        // Shown before the first load so the screen stays blocked until the page-1 response or the
        // error callback dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        progressDialog.setMessage(getString(R.string.loading));

        mDataBinding.taobaoRefreshLayout.setOnRefreshListener(onrefalshlister);
        intRecycleVerization();
        page = 1;
        getlist(page, pageSize);
    }

    private void intRecycleVerization() {
        // A grid with one column, so rows stack as a plain vertical list.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1);
        manager.setOrientation(FullyGridLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        mDataBinding.recyView.setLayoutManager(manager);
        baseRecycleViewAdapter = new BaseRecycleViewAdapter<RentEntity>(this, R.layout.mycaragelist_item);
        baseRecycleViewAdapter.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView() {
            @Override
            public void onBindViewHolder(Object holder, int position) {
                // A position past the end of the backing list is left unbound instead of throwing.
                if (position < homegridentityvArrayList.size()) {
                    final RentEntity rentEntity = homegridentityvArrayList.get(position);
                    String type = homegridentityvArrayList.get(position).getType();
                    MycaragelistItemBinding binding = (MycaragelistItemBinding) holder;
                    binding.setMyentity(homegridentityvArrayList.get(position));
                    // Type "1" is a short-term booking shown with its date and time window. Type
                    // "2" is a long-term booking shown with weekdays and a daily window. Any other
                    // type gets only the data-binding values.
                    if (type.equals("1")) {
                        binding.weekLayout.setVisibility(View.GONE);
                        binding.states.setText("短期");
                        binding.time.setText(rentEntity.getDate() + " "+ rentEntity.getStart_time() + "-" + rentEntity.getEnd_time());
                    } else if (type.equals("2")) {
                        binding.states.setText("长期");

                        // The week arrives as a bracketed list string. For example, "[1,3,0]"
                        // becomes "1,3,0"; the loop appends Monday and Wednesday, the check below
                        // appends Sunday, giving "周一，周三，周日，", and the trailing separator is then
                        // cut.
                        String week = rentEntity.getWeek();
                        week = week.replace("[", ""); week = week.replace("]", "");
                        StringBuffer buffer = new StringBuffer();

                        // If the text is empty once the brackets are stripped, the split is
                        // skipped and the weekday text ends up empty.
                        if (!"".equalsIgnoreCase(week.trim())){
                            String[] weeks = week.split(",");
                            for (String strWeek : weeks) {
                                switch (strWeek) {
                                    case "1":
                                        buffer.append("周一，");
                                        break;
                                    case "2":
                                        buffer.append("周二，");
                                        break;
                                    case "3":
                                        buffer.append("周三，");
                                        break;
                                    case "4":
                                        buffer.append("周四，");
                                        break;
                                    case "5":
                                        buffer.append("周五，");
                                        break;
                                    case "6":
                                        buffer.append("周六，");
                                        break;
                                    case "0":
                                        break;
                                }
                            }
                        }
                        // Sunday is appended last so it ends the list
                        if (week.contains("0")) {
                            buffer.append("周日，");
                        }
                        String eweeks = buffer.toString();
                        // Every appended day carries a full-width comma, so only the last one is
                        // removed.
                        if (eweeks.endsWith("，")) {
                            eweeks = eweeks.substring(0, eweeks.length()-1);
                        }
                        binding.eweek.setText(eweeks);
                        binding.time.setText(rentEntity.getStart_time() + "-" + rentEntity.getEnd_time());
                    }

                    binding.stop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // rentEntity is captured per row, so each button requests its own
                            // rental.
                            getTempGarageButtonData(rentEntity.getRent_id());
                        }
                    });

                }
            }
        });

        mDataBinding.recyView.setAdapter(baseRecycleViewAdapter);
        // The adapter and the activity start out sharing this list instance; addRecycleVerization
        // hands the adapter the current list again after each load.
        baseRecycleViewAdapter.setData(homegridentityvArrayList);
    }

    private ArrayList<SimpleEntity> getGridVorizationlist() {
        ArrayList<SimpleEntity> simpleEntityArrayList = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            SimpleEntity simpleEntity = new SimpleEntity();
            simpleEntity.setString1(" 短期");
            simpleEntity.setString2("b-012" + i);
            simpleEntity.setString3("12:34-13;56");
            simpleEntityArrayList.add(simpleEntity);

        }
        return simpleEntityArrayList;
    }

    private ArrayList<RentEntity> homegridentityvArrayList = new ArrayList<>();

    /**
     * Appends the incoming rows to the kept list, but while page is still 1 the field is replaced
     * by the incoming list itself, so a refresh drops older rows. Because the counter is advanced
     * only after this call, page 1 here means the first page has just arrived.
     */
    private void addRecycleVerization(ArrayList<RentEntity> homegridentityvArrayList) {
        // This local variable shadows the field, but both refer to the adapter set in
        // intRecycleVerization.
        BaseRecycleViewAdapter baseRecycleViewAdapter = (BaseRecycleViewAdapter) mDataBinding.recyView.getAdapter();
        this.homegridentityvArrayList.addAll(homegridentityvArrayList);
        if (page == 1) {
            this.homegridentityvArrayList = homegridentityvArrayList;
        }
        baseRecycleViewAdapter.setData(this.homegridentityvArrayList);
    }

    /**
     * pageNum goes into the request and also serves as the request code that getGankList compares
     * with page when the reply arrives.
     */
    private void getlist(int pageNum, int pageSize) {
        RegisterUser user = Config.getInstance(this).getUser();
        Map<String, String> map = new HashMap<>();

        //判断用户是否登录
        if (user != null) {
            map.put("userid", user.getUserid());

        } else {
            // A guest is sent as userid "0".
            map.put("userid", "0");
        }

        map.put("app", "Garage");
        map.put("class", "TempGarageList");
        // The sign is the MD5 of the app and class values joined together plus Md5.secret, so it
        // must change whenever either value changes.
        map.put("sign", Md5.md5("GarageTempGarageList" + Md5.secret));
        map.put("psize", "" + pageSize);
        map.put("page", "" + pageNum);
        getGankList(ApiConfig.BASE_URL, map, getResources().getString(R.string.requsting), pageNum);
    }

    private void getGankList(String url, Map<String, String> map, String msg, final int requstecode) {
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
        mGankLoader = new Loader();
        addSubscription(mGankLoader.getMovie(url, map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(final Resultcode resultcode) {
                progressDialog.dismiss();
                // Ends both the refresh and the load-more indicator, whichever action started the
                // request.
                mDataBinding.taobaoRefreshLayout.stopRefresh(true);
                mDataBinding.taobaoRefreshLayout.stopLoadMore(true);
                if (resultcode.status != 0)
                    setToast(1, resultcode.msg);
                if (resultcode.status == 0) {
                    // Drops replies for a page the counter has moved past. For example, two
                    // load-mores for page 2: the first is applied and moves page to 3, so the
                    // second no longer matches. A page-2 reply that arrives after a refresh reset
                    // the counter to 1 is dropped too.
                    if (requstecode == page) {
                        // The data comes back as Gson's generic map. Re-serialising it to a JSON
                        // string lets org.json read the fields and lets Gson rebuild typed
                        // RentEntity objects.
                        LinkedTreeMap linkedTreeMap = (LinkedTreeMap) resultcode.data;
                        String json = new Gson().toJson(linkedTreeMap);

                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // A missing "rent_info" or "per_price" throws a JSONException that is
                            // only printed, so the list, price and counter stay as they were.
                            JSONArray jsonArray = jsonObject.getJSONArray("rent_info");
                            price = jsonObject.getDouble("per_price");
                            Type type = new TypeToken<ArrayList<RentEntity>>() {
                            }.getType();
                            ArrayList<RentEntity> serCarEntityArrayList = new Gson().fromJson(jsonArray.toString(), type);
                            addRecycleVerization(serCarEntityArrayList);
                            // The do/while(false) lets break skip the increment, so an empty page
                            // leaves the counter in place.
                            do {
                                if (serCarEntityArrayList == null || serCarEntityArrayList.size() <= 0) {
                                    break;
                                }
                                page += 1;
                            } while (false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Unlike the success path, this leaves the refresh indicators running; the delayed
                // stops in onrefalshlister end them.
                progressDialog.dismiss();
                setToast(2, getString(R.string.getdatafailure));
                throwable.printStackTrace();
            }
        }));
    }


    /**
     * Asks the server for one rental's time window before payment, signed by the same
     * app-plus-class rule as getlist.
     */
    private void getTempGarageButtonData(String rent_id) {
        RegisterUser user = Config.getInstance(this).getUser();
        Map<String, String> map = new HashMap<>();
        if (user != null) {
            map.put("userid", user.getUserid());
        } else {
            map.put("userid", "0");
        }
        map.put("app", "Garage");
        map.put("class", "TempGarageButton");
        map.put("rent_id", rent_id);
        map.put("sign", Md5.md5("GarageTempGarageButton" + Md5.secret));

        getTempGarageData(ApiConfig.BASE_URL, map, getResources().getString(R.string.requsting));
    }

    /**
     * On success, opens the confirmation dialog with the returned rent id, start time and end
     * time, plus the price saved by the last list load. A reply missing any of these keys throws a
     * JSONException that is only printed, so no dialog appears.
     */
    private void getTempGarageData(String requstUrl, Map<String, String> map, String msg) {
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
        mGankLoader = new Loader();
        addSubscription(mGankLoader.getMovie(requstUrl, map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(final Resultcode resultcode) {
                progressDialog.dismiss();
                mDataBinding.taobaoRefreshLayout.stopRefresh(true);
                mDataBinding.taobaoRefreshLayout.stopLoadMore(true);
                if (resultcode.status != 0)
                    setToast(1, resultcode.msg);

                if (resultcode.status == 0) {
                    LinkedTreeMap hashMap = (LinkedTreeMap) resultcode.data;
                    String datas = new Gson().toJson(hashMap);
                    try {

                        JSONObject jsonObject = new JSONObject(datas);
                        String rent_id = jsonObject.getString("rent_id");
                        String start_time = jsonObject.getString("start_time");
                        String end_time = jsonObject.getString("end_time");
                        System.out.println(start_time + "     " + end_time);


                        confirmCarmoneyDialog = new ConfirmCarmoneyDialog(CarragelistActivity.this, "", rent_id, start_time, end_time, price);
                        confirmCarmoneyDialog.show();//确认支付费用

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                progressDialog.dismiss();
                setToast(2, getString(R.string.getdatafailure));
                throwable.printStackTrace();
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request 5000 with code 1 reloads from page 1, which replaces the current
        // rows.
        if (5000 == requestCode) {
            if (1 == resultCode) {
                page = 1;
                getlist(page, pageSize);
            }
        }
    }
}
