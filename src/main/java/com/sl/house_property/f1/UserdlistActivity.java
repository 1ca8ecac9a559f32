/*
 * Shows the current user's garage parking records as a paged list with pull-to-refresh and
 * load-more. onCreate picks the API class from the title extra, starts the first request and
 * builds the adapter. getList builds a signed parameter map and getGankList sends it, turns the
 * rent_info array into Rent_info_Entity objects and passes them to addRecycleVerization. The
 * shared page counter decides whether a response replaces the list or is appended to it, and it
 * only advances after a non-empty page loads. Coming back from the pay screen with result 1
 * reloads from page 1.
 */
package com.sl.house_property.f1;

import adapter.BaseRecycleViewAdapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cutil.StringUtils;
import com.dalong.refreshlayout.OnRefreshListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.ActivityUserdlistBinding;
import com.sl.house_property.databinding.MyusedlistItemBinding;
import com.sl.house_property.user.MyPayActivity;

import entity.RegisterUser;
import entity.Rent_info_Entity;
import entity.SimpleEntity;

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

//停车记录页
public class UserdlistActivity extends BaseActivity<ActivityUserdlistBinding> {
    private BaseRecycleViewAdapter baseRecycleViewAdapter;
    //Api请求类型
    private String apiClass="UseGarageList";
    private ProgressDialog progressDialog;
    private Loader mGankLoader;
    /**
     * The list shown by the adapter; the bind callback and the pay button read rows from this
     * field by position.
     */
    private ArrayList<Rent_info_Entity> homegridentityvArrayList;

    //加载更多的方法
    private OnRefreshListener onrefalshlister=new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Resetting to 1 makes the next successful response replace the list instead of
            // appending to it.
            page=1;
            getList(page,pageSize);
            // Ends the refresh indicator after 2000 ms even if no response arrives; a response
            // stops it sooner.
            mDataBinding.taobaoRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDataBinding.taobaoRefreshLayout.stopRefresh(true);
                }
            }, 2000);
        }

        @Override
        public void onLoadMore() {
            // page is not changed here because getGankList already moved it past the last loaded
            // page, so this asks for the next one.
            getList(page,pageSize);
            mDataBinding.taobaoRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDataBinding.taobaoRefreshLayout.stopLoadMore(true);
                }
            }, 3000);
        }
    };

    //加载Recycleview数据显示
    private void addRecycleVerization(ArrayList<Rent_info_Entity> arrayList) {
        BaseRecycleViewAdapter adapter = (BaseRecycleViewAdapter) mDataBinding.recyView.getAdapter();
        // page is still the number of the page just received, because it is only incremented after
        // this call, so 1 means a first page or a reload.
        if(page==1){
            // Replaces the reference rather than clearing it; setData below is then given the same
            // object the bind callback reads.
            homegridentityvArrayList=arrayList;
        }else{
            homegridentityvArrayList.addAll(arrayList);
        }
        adapter.setData(homegridentityvArrayList);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_userdlist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String usertitile = getIntent().getStringExtra("usertitile");
        // A missing or empty title falls back to the default and keeps apiClass as
        // "UseGarageList"; a title such as "我的停车" switches to "MyGarageList".
        if(usertitile==null||usertitile.equals("")){
            usertitile="使用记录";
        }else {
            if (usertitile.contains("我的")) {
                apiClass="MyGarageList";
            }
        }
        setAbr(usertitile, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bar's back action closes the screen.
                finish();
            }
        },0,null,0,null,0,null,"");
        progressDialog=new ProgressDialog(this);
        progressDialog.show();
        progressDialog.setMessage(getString(R.string.loading));
        mDataBinding.taobaoRefreshLayout.setOnRefreshListener(onrefalshlister);
        // The first request is started before the adapter exists; intRecycleVerization sets it up
        // in the same call, before the asynchronous response is handled.
        getList(page,pageSize);
        intRecycleVerization();
    }

    private void getList(int page, int pageSize) {
        RegisterUser userr= Config.getInstance(this).getUser();
        Map map=new HashMap<String,String>();
        // With no stored user the request is sent with userid "0".
        if(userr!=null){
            map.put("userid",userr.getUserid());
        }else {
            map.put("userid","0");
        }
        map.put("app","Garage");
        map.put("class",apiClass);
        map.put("page",""+page);
        map.put("psize",""+pageSize);
        // The sign depends only on app and class, not on user or page, e.g.
        // md5("GarageMyGarageList" + secret) for the "my" list.
        map.put("sign", Md5.md5("Garage"+apiClass+Md5.secret));
        // Request code 0 is the only one the success handler parses.
        getGankList(ApiConfig.BASE_URL,map,getResources().getString(R.string.requsting),0);
    }

    private void getGankList(String url, Map<String, String> map, String tips, final int requsetCode) {
        progressDialog.setMessage(tips);
        // The dialog cannot be dismissed by the user while a request runs; only the success or
        // error callback closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        mGankLoader = new Loader();
        addSubscription(mGankLoader.getMovie(url, map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(final Resultcode resultcode) {
                progressDialog.dismiss();
                // Both indicators stop on every response, whichever action started it.
                mDataBinding.taobaoRefreshLayout.stopRefresh(true);
                mDataBinding.taobaoRefreshLayout.stopLoadMore(true);
                // A non-zero status shows the server message and does nothing else, so the list
                // and page stay as they were.
                if(resultcode.status!=0){
                    setToast(1,resultcode.msg);
                }
                if(resultcode.status==0){
                    if(requsetCode==0){
                        Gson gson=new Gson();
                        LinkedTreeMap data = (LinkedTreeMap) resultcode.data;
                        // The Gson map is written back to JSON so org.json can pick out the
                        // rent_info array, which Gson then parses into typed entities.
                        String s = gson.toJson(data);
                        try {
                            // A null data object or a count of "0" shows the empty view and leaves
                            // page unchanged, so load-more retries the same page.
                            if (data == null || "0".equalsIgnoreCase((String) data.get("count"))) {
                                showData(false);
                                return;
                            } else {
                                JSONObject jsonObject1 = new JSONObject(s);
                                showData(true);
                                JSONArray jsonArray = jsonObject1.getJSONArray("rent_info");
                                // The anonymous TypeToken subclass keeps the generic element type
                                // so Gson builds Rent_info_Entity objects instead of maps.
                                Type type = new TypeToken<ArrayList<Rent_info_Entity>>() {
                                }.getType();
                                Gson gson1 = new Gson();
                                ArrayList<Rent_info_Entity> rent_info_entities = gson1.fromJson(jsonArray.toString(), type);
                                addRecycleVerization(rent_info_entities);
                                // Advances only after rows were added, e.g. the first load sends
                                // page 1 and leaves page at 2 for the next load-more.
                                page++;
                            }
                        } catch (JSONException e) {
                            // A missing rent_info key lands here after showData(true), leaving the
                            // list and page unchanged.
                            e.printStackTrace();
                        }
                    }

                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On a network or parse error only the dialog is closed; the refresh indicators
                // are stopped by the delayed runnables.
                progressDialog.dismiss();
                setToast(2,getString(R.string.getdatafailure));
                throwable.printStackTrace();
            }
        }));
    }

    //Recycleview设置
    private void intRecycleVerization() {
        //设置GRIDLayoutmanager
        FullyGridLayoutManager manager=new FullyGridLayoutManager(this,1);
        // 垂直方向
        manager.setOrientation(FullyGridLayoutManager.VERTICAL);
        // A one-column vertical grid lays the records out as a plain list.
        manager.setSmoothScrollbarEnabled(true);
        mDataBinding.recyView.setLayoutManager(manager);
     baseRecycleViewAdapter=new BaseRecycleViewAdapter<ArrayList<Rent_info_Entity>>(this,R.layout.myusedlist_item);
        // Starts empty so the bind callback can check the size before any data has arrived.
        homegridentityvArrayList=new ArrayList<>();
        baseRecycleViewAdapter.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView() {
            @Override
            public void onBindViewHolder(Object dataBiding, final int position) {
                // Skips binding for positions past the current list.
                if(position<homegridentityvArrayList.size()) {
                    final MyusedlistItemBinding binding = (MyusedlistItemBinding) dataBiding;
                    binding.setMyentity(homegridentityvArrayList.get(position));
                    final Rent_info_Entity rent_info_entity = homegridentityvArrayList.get(position);
                    // Hidden on every bind because item views are reused; only a pending payment
                    // or a pending renewal shows it again.
                    binding.payContainer.setVisibility(View.GONE);

                    //车牌号
                    binding.carnumber.setText(rent_info_entity.getPlate_first()+rent_info_entity.getNumber_plate());

                    // With renewal status "0" the order status decides: "1" is unpaid with a pay
                    // button, "2" shows the entry state from status. Renewal "1" needs a top-up
                    // and shows the pay button, "2" shows left. Other values set no text.
                    if(StringUtils.equalsIgnoreCase(rent_info_entity.getGarage_renew_status(),"0")) {
                        //garage_order_status  订单状态：1：待支付 2：已支付
                        if (StringUtils.equalsIgnoreCase(rent_info_entity.getGarage_order_status(), "1")) {
                            binding.stop.setText("待支付");
                            binding.payContainer.setVisibility(View.VISIBLE);
                        } else if (StringUtils.equalsIgnoreCase(rent_info_entity.getGarage_order_status(), "2")) {
                            if (StringUtils.equalsIgnoreCase(rent_info_entity.getStatus(), "1")) {
                                //已入场
                                binding.stop.setText("已入场");
                            } else if (StringUtils.equalsIgnoreCase(rent_info_entity.getStatus(), "2")) {
                                //已离场
                                binding.stop.setText("已离场");
                            } else {
                                //未入场
                                binding.stop.setText("未入场");
                            }
                        }
                    }else{
                        //停车费是否需要补缴  1需要续费，2不需要续费
                        if( StringUtils.equalsIgnoreCase(rent_info_entity.getGarage_renew_status(),"1")){
                            binding.stop.setText("待续费");
                            binding.payContainer.setVisibility(View.VISIBLE);
                        }else if( StringUtils.equalsIgnoreCase(rent_info_entity.getGarage_renew_status(),"2")){
                            binding.stop.setText("已离场");
                        }
                    }

                    //总金额
                    binding.amountText.setText("¥" +rent_info_entity.getTotal_amount());
                    //总时长
                    binding.timeSpan.setText(rent_info_entity.getTime_span()+ "分钟");

                    binding.fragmentRecyclerviewVorizationItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the detail screen for the tapped record, passing the whole
                            // entity as an extra.
                            Intent intent1 = new Intent(UserdlistActivity.this, MyCarUsedHistoryDetailActivity.class);
                            intent1.putExtra("rent_info_entity",rent_info_entity);
                            startActivity(intent1);
                        }
                    });
                    binding.payBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Reads the row again when clicked, using the position captured at
                            // bind time.
                            final Rent_info_Entity homegentity = homegridentityvArrayList.get(position);

                            String total_amount = homegentity.getTotal_amount();
                            String renew_fee = homegentity.getRenew_fee();
                            // Both fields must parse as numbers, e.g. "12.5" and "3" give 15.5,
                            // sent as "15.5"; a null or non-numeric value throws here.
                            double total = Double.parseDouble(total_amount) + Double.parseDouble(renew_fee);


                            Intent intent = new Intent(UserdlistActivity.this, MyPayActivity.class);
                            intent.putExtra("payNumber", total + "");
                            intent.putExtra("title", "停车费");
                            intent.putExtra("orderSn", homegentity.getOrder_sn());
                            intent.putExtra("feeCategory", "4");
                            // Request code 5000 is the one onActivityResult checks for.
                            startActivityForResult(intent, 5000);
                        }
                    });
                }
            }
        });
        mDataBinding.recyView.setAdapter(baseRecycleViewAdapter);
        // Binds the empty list now; addRecycleVerization hands over real data later.
        baseRecycleViewAdapter.setData(homegridentityvArrayList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 from the pay screen reloads from page 1; other results leave the list
        // as is.
        if (5000 == requestCode
                && 1 == resultCode) {
            //充值成功更新数据列表
            page = 1;
            getList(page, pageSize);
        }
    }

    //虚假数据
    private ArrayList<SimpleEntity> getGridVorizationlist() {
        // Builds eight SimpleEntity rows whose second and third strings end in the index 0 to 7.
        ArrayList<SimpleEntity> simpleEntities=new ArrayList<>();
        for (int i=0;i<8;i++){
            SimpleEntity simpleEntity=new SimpleEntity();
            simpleEntity.setString1(" 13000000000");
            simpleEntity.setString2("b-012"+i);
            simpleEntity.setString3("b-01212"+i);
            simpleEntity.setString4("1小时35分");
            simpleEntities.add(simpleEntity);
        }
        return simpleEntities;
    }

    private void showData(boolean show) {
        // Shows the list container and hides the no-data view, or the reverse when show is false.
        if (show) {
            mDataBinding.myl1.setVisibility(View.VISIBLE);
            mDataBinding.noDate.setVisibility(View.GONE);
        } else {
            mDataBinding.myl1.setVisibility(View.GONE);
            mDataBinding.noDate.setVisibility(View.VISIBLE);
        }
    }
}
