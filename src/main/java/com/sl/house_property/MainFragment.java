/*
 * Runs the home tab: a banner carousel, the user's chosen community address, shortcut buttons and
 * a paged feed of posted goods where users can like, comment, reply, delete their own comments,
 * buy or add to cart. Most requests build a map of userid (or "0" when nobody is logged in), app,
 * class and an MD5 sign of app plus class plus Md5.secret, subscribe through a Loader, and hand
 * the subscription to the hosting BaseActivity. Feed rows live in discoveryListEntities, which the
 * outer adapter reads by position; like, comment and deleteComment change that list in place after
 * the server succeeds and then refresh only the affected row. The field page holds the next page
 * to ask for, and the chosen address is saved in shared preferences as "address,wy_id" and
 * restored when the view is built.
 */
package com.sl.house_property;

import adapter.BaseRecycleViewAdapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cutil.ScreenUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selectpicker.OptionsPopupWindow;
import com.sl.house_property.databinding.FragmentMainBinding;
import com.sl.house_property.databinding.ItemCommentBinding;
import com.sl.house_property.databinding.ItemDiscoveryBinding;
import com.sl.house_property.db.CommentBeanData;
import com.sl.house_property.db.dao.CommentDao;
import com.sl.house_property.discovery.DeleteCommentDialog;
import com.sl.house_property.discovery.GoodsInfoDialog;
import com.sl.house_property.discovery.HistoryRecordActivity;
import com.sl.house_property.discovery.HistoryRecordActivitytwo;
import com.sl.house_property.discovery.SelectDialog;
import com.sl.house_property.okgonet.HttpConstants;
import com.sl.house_property.order.SettleActivity;
import com.sl.house_property.user.MyMarketShopActivity;
import com.sl.house_property.user.MyPropertyActivity;
import com.squareup.picasso.Picasso;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import entity.Advert_carouseleEntity;
import entity.DiscoveryListEntity;
import entity.GoodsDetailEntity;
import entity.HomelistitemEntity;
import entity.MainF1Entity;
import entity.MyAddress;
import entity.RegisterUser;

import http.ApiConfig;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import my_view.CommentDialog;
import my_view.tao_bao_refresh.FullyGridLayoutManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

import tools.Config;

import utils.CommonUtils;
import utils.DateUtils;
import utils.DateUtilss;
import utils.JsonUtils;
import utils.KeyboardUtil;
import utils.Md5;
import utils.SPUtils;
import utils.UtilHelpers;

public class MainFragment extends BaseFragment<FragmentMainBinding> implements View.OnClickListener, MainTabActivity.MyOnTouchListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Raw fragment arguments copied out of the Bundle in onCreate; nothing else in this class
     * reads them.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Address entries returned by GetMyAddress. getGankList (codes 0 and 1) and requestVersion
     * overwrite it, and the address label's click handler treats null or empty as "not loaded yet"
     * and fetches it instead of showing the picker.
     */
    private ArrayList<HomelistitemEntity> list;


    private OnFragmentInteractionListener mListener;
    /**
     * Backing list for the feed adapter. Code paths clear and refill this same instance rather
     * than replacing it, because the adapter and every bound row's listeners index into it by
     * position.
     */
    private ArrayList<DiscoveryListEntity> discoveryListEntities = new ArrayList<>();

    private Loader mGankLoader;//网络请求
    private ProgressDialog progressDialog;
    /**
     * Property id of the chosen address. An empty value makes onResume request the address list
     * with code 1, which picks the first entry; it is also passed to the property service screen
     * as wyuserId.
     */
    private String wy_id = "";
    /**
     * Banner captions, rebuilt on each configFragments call so they stay index-aligned with
     * mBannerImages.
     */
    private List<String> bannerTitile;
    private RegisterUser user;
    private BaseRecycleViewAdapter baseRecycleViewAdapterh;
    private BaseRecycleViewAdapter baseRecycleViewAdapterv;
    private ArrayList<String> mBannerImages;
    /**
     * Area text that requestVersion matches against each address entry's area to choose wy_id.
     */
    private String areatwo = "";
    /**
     * Id of the last logged-in user seen by requestVersion; it keeps its previous value when no
     * user is logged in.
     */
    private String userid = "";
    /**
     * Position of the feed row that the comment bar will post to; -1 means no row is targeted and
     * the send button does nothing.
     */
    private int commentPosition = -1;//评论的item
    /**
     * -1 for a top-level comment, otherwise the index in the target row's comment list of the
     * comment being replied to; comment() uses it to add reply_id and the reply nickname.
     */
    private int itemIndex = -1;//回复的index
    /**
     * Next feed page to request, starting at 1.
     */
    private int page = 1;
    /**
     * Timestamp read from the first locally stored comment record, used in onCreate to decide
     * whether the stored records are from today.
     */
    private String miyuetime;
    /**
     * Last keyboard height computed by the global layout listener; the listener only acts when the
     * new height differs from this.
     */
    private int currentKeyboardH;// 键盘高度
    /**
     * Height of the comment input bar, sampled whenever the keyboard height changes.
     */
    private int editTextBodyHeight;

    /**
     * Host activity cast in onCreateVew; it owns the subscriptions and shows toasts and dialogs,
     * so it must be set before any request starts.
     */
    BaseActivity baseActivity;

    public MainFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MainFragment.
     */
    public static MainFragment newInstance(String param1, String param2) {
        // Stores both parameters in the argument Bundle so they survive the fragment being
        // recreated; onCreate reads them back under the same keys.
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Only runs while no user is cached on the fragment but one is now logged in (for example,
        // on return from the login screen). It reloads the banner and the first feed page once,
        // then caches the user so later resumes skip this block.
        if(this.user==null){
            RegisterUser user = Config.getInstance(getActivity()).getUser();
            if(user!=null){
                Map<String,String> map = new HashMap<>();
                if(user!=null){
                    map.put("userid", user.getUserid());
                }else{
                    map.put("userid","0");
                }
                map.put("app","Advert");
                map.put("class","Advertr_an_AdvertHomeList");
                map.put("sign", Md5.md5("Advert"+"Advertr_an_AdvertHomeList"+Md5.secret));
                // Banner request through the five-argument overload; code 0 makes its callback
                // parse the carousel and rebuild the banner.
                getGankList(ApiConfig.BASE_URL, map, getResources().getString(R.string.requsting), 0,false);
                this.user=user;
                // Resets paging so the feed reload replaces the rows instead of appending to them.
                page=1;
                getlist(page);
            }
        }

        // Without a chosen property id, fetches the address list with code 1, whose callback
        // selects the first entry automatically without showing a picker.
        if(wy_id.equals("")){
            Map<String, String> map = new HashMap<>();
            RegisterUser user = Config.getInstance(getContext()).getUser();
            if (user != null) {
                map.put("userid", user.getUserid());
            } else {
                map.put("userid", "0");
            }
            map.put("sign", Md5.md5("CasGetMyAddress" + Md5.secret));
            map.put("app", "Cas");
            map.put("class", "GetMyAddress");
            getGankList(ApiConfig.BASE_URL, map,"",1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Loads the locally stored comment records. If the first record's time is not today, the
        // whole loaded list is deleted; a ParseException is only logged and the records are kept.
        CommentDao dao = new CommentDao(getActivity());
        ArrayList<CommentBeanData> list = dao.queryAll();
        if(list.size()>0){
            miyuetime = list.get(0).getMiyuetime();
            try {
                Log.e("时间",""+DateUtilss.IsToday(miyuetime));
                if(!DateUtilss.IsToday(miyuetime)){
                   dao.delete(list);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 获取地址
     * @param url
     * @param params
     * @param message
     * @param requstecode
     */
    private void getGankList(String url, final Map<String, String> params, String message,final int requstecode) {

        // Shows a non-cancelable progress dialog and also posts a dismiss 13000 ms later, so the
        // dialog comes down even if neither callback runs. When it returns, the callback branches
        // on requstecode: 0 lets the user pick an address from a popup and 1 takes the first
        // address silently.
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
        mDataBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        },13000);
        mGankLoader=new Loader();
        // Any non-zero status toasts the server message instead of parsing, and a thrown error
        // toasts the generic failure text; both paths dismiss the progress dialog first.
        baseActivity.addSubscription(mGankLoader.getMovie(url, params).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(final Resultcode resultcode) {
                progressDialog.dismiss();
                if (resultcode.status == 0) {
                    switch (requstecode){
                        case 0://执行的是获取我的小区和地址
                            Log.e("测试1","");
                            Gson gson=new Gson();
                            // resultcode.data arrives as Gson's generic LinkedTreeMap, so it is
                            // turned back into JSON text to let org.json pull out the "home" array
                            // before Gson maps it to HomelistitemEntity objects.
                            String data = gson.toJson((LinkedTreeMap)resultcode.data);
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                JSONArray home = jsonObject.getJSONArray("home");
                                Type type1=new TypeToken<ArrayList<HomelistitemEntity>>(){}.getType();
                                list=gson.fromJson(home.toString(),type1);
                                // An empty or missing address list ends here with no picker,
                                // leaving wy_id and the label unchanged.
                                if (list == null || list.isEmpty()) {
                                    return;
                                }
                                ArrayList<String> items=new ArrayList<>();
                                for (int j = 0; j < list.size(); j++) {
                                    items.add(list.get(j).getAddress());
                                }
                                OptionsPopupWindow popupWindow=new OptionsPopupWindow(getContext());
                                popupWindow.setPicker(items);
                                popupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int option2, int options3) {
                                        if (list.size() > 0) {
                                            //赋值
                                            Log.e("设置的数据1",list.get(options1).getAddress());
                                            // Persists the choice as "address,wy_id"; onCreateVew
                                            // later splits this value on the comma, taking index 0
                                            // as the label and index 1 as wy_id.
                                            SPUtils.setSP(getActivity(), DoConfig.MY_HOUST_ADDRESS, list.get(options1).getAddress()+","+list.get(options1).getWy_id());
                                            mDataBinding.tv1Address.setText(list.get(options1).getAddress());
                                            wy_id = list.get(options1).getWy_id();
                                        }
                                    }
                                });
                                // The picker is anchored to the bottom of the fragment's root
                                // view; options1 is the index into list of the chosen row.
                                popupWindow.showAtLocation(mDataBinding.getRoot(), Gravity.BOTTOM,0,0);





                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case 1://获取地址
                            Log.e("测试2","");
                            Gson gson2=new Gson();
                            String data2 = gson2.toJson((LinkedTreeMap)resultcode.data);
                            try {
                                JSONObject jsonObject = new JSONObject(data2);
                                JSONArray home = jsonObject.getJSONArray("home");
                                Type type1=new TypeToken<ArrayList<HomelistitemEntity>>(){}.getType();
                                // Replaces the cached address list, so a later tap on the address
                                // label shows a picker from this result instead of fetching again.
                                list=gson2.fromJson(home.toString(),type1);
                                if (list == null || list.isEmpty()) {
                                    return;
                                }
                                ArrayList<String> items=new ArrayList<>();
                                for (int j = 0; j < list.size(); j++) {
                                    items.add(list.get(j).getAddress());
                                }
                                //赋值
                                if (list.size() > 0) {
                                    //赋值
                                    Log.e("设置的数据3",list.get(0).getAddress());
                                    // Same stored format as a manual pick, but always using entry
                                    // 0 of the returned list.
                                    SPUtils.setSP(getActivity(), DoConfig.MY_HOUST_ADDRESS, list.get(0).getAddress()+","+list.get(0).getWy_id());
                                    mDataBinding.tv1Address.setText(list.get(0).getAddress());
                                    wy_id = list.get(0).getWy_id();

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                } else {
                    Toast.makeText(getContext(), resultcode.msg, Toast.LENGTH_SHORT).show();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                progressDialog.dismiss();
                Toast.makeText(getContext(), getString(R.string.getdatafailure), Toast.LENGTH_SHORT).show();
                throwable.printStackTrace();
            }
        }));
    }
    @Override
    protected int getLayoutId() {
        // Layout inflated by BaseFragment and exposed through mDataBinding.
        return R.layout.fragment_main;
    }
    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreateVew(LayoutInflater inflater, Bundle savedInstanceState) {
        // Order matters here: baseActivity and progressDialog are set first because every request
        // helper uses them, and the feed adapter is installed before autoRefresh starts a load
        // whose callback reads the RecyclerView's adapter.
        super.onCreateVew(inflater, savedInstanceState);
        baseActivity = (BaseActivity) getActivity();
        progressDialog = new ProgressDialog(getContext());
        //初始化View
        intRecycleView();
        mDataBinding.taobaoRefreshLayout.setOnRefreshLoadMoreListener(onrefalshlister);
        mDataBinding.scan.setOnClickListener(this);
        mDataBinding.entrancegurd.setOnClickListener(this);
        mDataBinding.cargara.setOnClickListener(this);
        mDataBinding.moew1.setOnClickListener(this);
        // Forces the l3 container to the full screen width reported by ScreenUtils.
        View l3 = mDataBinding.l3;
        LinearLayout.LayoutParams ly= (LinearLayout.LayoutParams) l3.getLayoutParams();
        ly.width= ScreenUtils.getScreenWidth();
        l3.setLayoutParams(ly);
        // Starting the refresh animation calls onRefresh in the listener below, which sets page to
        // 1 and loads the first feed page.
        mDataBinding.taobaoRefreshLayout.autoRefresh();

        //获取当前用户地址小区
        String adsress = SPUtils.getSp(getContext(), DoConfig.MY_HOUST_ADDRESS,"智慧小区");

        // The stored value is used only when it is non-empty and differs from the default passed
        // to getSp. A value without a comma throws ArrayIndexOutOfBoundsException on s[1] after
        // the label is already set; the empty catch swallows it and wy_id keeps its old value.
        if(!TextUtils.isEmpty(adsress)&&!adsress.equals("智慧小区")){
            try {
                String[] s = adsress.split(",");
                String s1 = s[0];
                Log.e("地址1",s1);
                mDataBinding.tv1Address.setText(s1);
                wy_id=s[1];
            }catch (Exception e){

            }
        }
        mDataBinding.tv1Address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no cached addresses, requests them with code 0, which shows the picker once
                // the data arrives; otherwise it builds the picker immediately from the cached
                // list.
                if(list==null||list.isEmpty()||list.size()<=0){
                //请求小区和地址
                    Map<String, String> map = new HashMap<>();
                    RegisterUser user = Config.getInstance(getContext()).getUser();
                    if (user != null) {
                        map.put("userid", user.getUserid());
                    } else {
                        map.put("userid", "0");
                    }
                    map.put("sign", Md5.md5("CasGetMyAddress" + Md5.secret));
                    map.put("app", "Cas");
                    map.put("class", "GetMyAddress");
                    getGankList(ApiConfig.BASE_URL, map,"",0);
                    return;
                }
                ArrayList<String> items=new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    items.add(list.get(i).getAddress());
                }
                OptionsPopupWindow popupWindow=new OptionsPopupWindow(getContext());
                popupWindow.setPicker(items);
                popupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // options1 indexes into list, so the stored string, wy_id and label all
                        // come from the same entry.
                        if (list.size() > 0) {
                            //赋值
                            Log.e("设置的数据2",list.get(options1).getAddress());
                            SPUtils.setSP(getActivity(), DoConfig.MY_HOUST_ADDRESS, list.get(options1).getAddress()+","+list.get(options1).getWy_id());
                            wy_id = list.get(options1).getWy_id();
                            mDataBinding.tv1Address.setText(list.get(options1).getAddress());
                        }
                    }
                });
                popupWindow.showAtLocation(mDataBinding.getRoot(),Gravity.BOTTOM,0,0);

            }
        });

        ((MainTabActivity) getActivity()).registerMyOnTouchListener(this);
        // Requests the banner carousel at view creation, independent of login; with no user the
        // request goes out with userid "0".
        RegisterUser user = Config.getInstance(getActivity()).getUser();
        Map<String,String> map = new HashMap<>();
        if(user!=null){
            map.put("userid", user.getUserid());
        }else{
            map.put("userid","0");
        }
        map.put("app","Advert");
        map.put("class","Advertr_an_AdvertHomeList");
        map.put("sign", Md5.md5("Advert"+"Advertr_an_AdvertHomeList"+Md5.secret));
        getGankList(ApiConfig.BASE_URL, map, getResources().getString(R.string.requsting), 0,false);
        // Property service entry: logged-out users go to login. A FANGCHAN_DATA preference of "0"
        // (also the default) opens MyPropertyActivity for a result with request code 0; any other
        // value opens the service history screen with the user id, current wy_id, nickname and
        // dataType 1.
        mDataBinding.service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Config.getInstance(getContext()).getUser()==null){
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }else{
                    String fangchan = SPUtils.getSp(getActivity(), DoConfig.FANGCHAN_DATA,"0");
                    Log.e("fangchan",fangchan);
                    if(fangchan.equals("0")){
                        Intent intent = new Intent(getActivity(), MyPropertyActivity.class);
                        intent.putExtra("usertitile","我的房产");
                        startActivityForResult(intent,0);
                    }else{
                        Intent intent = new Intent(getContext(), HistoryRecordActivitytwo.class);
                        // Fetches the user again instead of reusing an outer variable; the null
                        // check above makes this non-null here.
                        RegisterUser user = Config.getInstance(getActivity()).getUser();
                        intent.putExtra("userId",user.getUserid());
                        intent.putExtra("wyuserId",wy_id);
                        intent.putExtra("userName",user.getNickname());
                        intent.putExtra("title","物业服务");
                        intent.putExtra("dataType",1);
                        startActivity(intent);
                    }
                }
            }
        });



    }


    /**
     * Forwards a Uri to the host only when onAttach found that the host implements the listener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement the interface leave mListener null, so onButtonPressed
        // becomes a no-op.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }

    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host so the detached activity is not reached through this
        // fragment.
        mListener = null;
    }


    /**
     * Lets the hosting activity receive interactions from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    @Override
    public void onClick(View view) {
        // Each branch either builds an Intent and starts it or shows a toast; an id not listed
        // here does nothing.
        Intent intent=null;
        switch (view.getId()) {
            case R.id.scan://扫一扫
                // Scanning needs a logged-in user; otherwise the login screen opens instead of the
                // QR scanner.
                if(Config.getInstance(getContext()).getUser()==null){
                    intent = new Intent(getContext(), LoginActivity.class);

                }else {
                    //扫一扫
                    intent = new Intent(getActivity(), QRcodeActivity.class);

                }
                startActivity(intent);
                break;
            case R.id.entrancegurd:
                // Access code entry follows the same gate as the service button: login first, then
                // MyPropertyActivity while FANGCHAN_DATA is "0", and only then CodeActivity.
                if(Config.getInstance(getContext()).getUser()==null){
                    intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                String fangchan = SPUtils.getSp(getActivity(), DoConfig.FANGCHAN_DATA,"0");
                Log.e("fangchan",fangchan);
                if(fangchan.equals("0")){
                    intent= new Intent(getActivity(),MyPropertyActivity.class);
                    intent.putExtra("usertitile","我的房产");
                    startActivityForResult(intent,0);
                    return;
                }
                //提示
                if(Config.getInstance(getContext()).getUser()==null){
                    intent = new Intent(getContext(), LoginActivity.class);

                }else {
                    //产生二维码
                    intent = new Intent(getActivity(), CodeActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.cargara:
                Toast.makeText(getContext(),"功能正在开发",Toast.LENGTH_SHORT).show();
                break;
            case R.id.moew1:
                // Opens the market shop screen without any login check.
                startActivity(new Intent(getActivity(), MyMarketShopActivity.class));
                break;
        }
    }
    /**
     * 填充轮播图数据
     */
    private void configFragments(ArrayList<Advert_carouseleEntity> banner) {
        //先停止，再更新数据
        mDataBinding.banner.releaseBanner();
        bannerTitile = new ArrayList<>();
        mBannerImages = new ArrayList<>();
        for(int i=0;i<banner.size();i++){
            Advert_carouseleEntity entity = banner.get(i);
            // A null entry still adds an empty title and a null image, so both lists stay the same
            // length and index i keeps matching entity i.
            if(entity==null){
                bannerTitile.add("");
            }
            else{
                bannerTitile.add(entity.getAdvert_source());
            }
            mBannerImages.add(entity == null ? null : entity.getAdvert_img());
        }

        mDataBinding.banner.setBannerTitles(bannerTitile);
        mDataBinding.banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                // The banner passes each element of mBannerImages as an Object; it is cast to
                // String and loaded with Picasso into the slide's ImageView.
                Picasso
                        .with(context)
                        .load((String) o)
                        .into(imageView);
            }
        });
        //设置图片集合
        mDataBinding.banner.setImages(mBannerImages);
        //设置banner动画效果
        mDataBinding.banner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔
        mDataBinding.banner.setDelayTime(5000);
        //设置是否自动轮播（不设置则没有轮播）
        mDataBinding.banner.isAutoPlay(true);
        //设置指示器的样式和位置
        mDataBinding.banner.setBannerStyle(1);
        mDataBinding.banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        mDataBinding.banner.start();

        // Bolds the usershoptextid label through its Paint, without changing its typeface.
        mDataBinding.usershoptextid.getPaint().setFakeBoldText(true);

    }

    /**
     * 更新编辑框显示状态
     *
     * @param visibility
     */
    public void updateEditTextBodyVisible(int visibility) {
        // VISIBLE gives the comment bar focus and opens the keyboard on the input; GONE shows the
        // host's bottom navigation again and hides the keyboard; any other value only changes the
        // bar's visibility.
        mDataBinding.llComment.setVisibility(visibility);
        if (View.VISIBLE == visibility) {
            mDataBinding.llComment.requestFocus();
            //弹出键盘
            CommonUtils.showSoftInput(mDataBinding.etComment.getContext(), mDataBinding.etComment);
        } else if (View.GONE == visibility) {
            ((MainTabActivity)getActivity()).visibilyBottom(View.VISIBLE);
            //隐藏键盘
            CommonUtils.hideSoftInput(mDataBinding.etComment.getContext(), mDataBinding.etComment);
        }
    }

    /**
     * 设置整体布局监听
     */
    private void setViewTreeObserver() {
        // Adds a layout listener that derives the keyboard height from the window's visible frame
        // and hides the comment bar once the keyboard has closed; every call to this method
        // registers one more listener.
        final ViewTreeObserver swipeRefreshLayoutVTO = mDataBinding.myl1.getViewTreeObserver();
        swipeRefreshLayoutVTO.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mDataBinding.myl1.getWindowVisibleDisplayFrame(r);

                int stateBarHeight = ImmersionBar.getStatusBarHeight(getActivity());//状态栏高度
                int screenHeight = mDataBinding.myl1.getRootView().getHeight();
                // Pins r.top to the status bar height so the visible height is measured the same
                // way whether or not the window is full screen.
                if (r.top != stateBarHeight) {
                    //根据r.top是否和状态栏同高判断当前模式是否全屏
                    r.top = stateBarHeight;
                }

                // The keyboard height is the root view height minus the visible frame height.
                // Example: root 1920, r.top 60, r.bottom 1100 gives 1920 - 1040 = 880, so the
                // keyboard is open; r.bottom 1920 gives 1920 - 1860 = 60, which is under 150 and
                // counts as closed.
                int keyboardHeight = screenHeight - (r.bottom - r.top);
                // Layout passes fire repeatedly; returning when the height is unchanged keeps this
                // from reacting, and changing the layout again, on every pass.
                if (keyboardHeight == currentKeyboardH) {
                    //有变化时才处理，否则会陷入死循环
                    return;
                }

                currentKeyboardH = keyboardHeight;
                editTextBodyHeight = mDataBinding.llComment.getHeight();
                // 150 pixels is the cut-off below which the keyboard is treated as hidden, so the
                // comment bar is removed and the bottom navigation comes back.
                if (keyboardHeight < 150) {//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE);
                    return;
                }
            }
        });
    }
    /**
     * 请求发布信息
     */
    private void getlist(int page1) {
        // Builds the IndexGoodsLists request for one feed page; page1 is sent as a string and also
        // passed to getGankList2, which uses it to choose between replacing and appending rows.
        RegisterUser user = Config.getInstance(getContext()).getUser();
        Map<String, String> map = new HashMap<>();
        if (user != null) {
            map.put("userid", user.getUserid());
        } else {
            map.put("userid", "0");
        }
        map.put("app", "Goods");
        map.put("type","1");
        map.put("class", "IndexGoodsLists");
        map.put("page", page1 + "");

        map.put("sign", Md5.md5("Goods" + "IndexGoodsLists" + Md5.secret));
        getGankList2(ApiConfig.BASE_URL, map, getResources().getString(R.string.requsting), page1);
    }
    /**
     * 获取view的Y轴相对坐标
     *
     * @return
     */
    private int getCoordinateY(View view) {
        // getLocationOnScreen fills [x, y] with the view's top-left in screen pixels; only y is
        // returned, so callers compare vertical positions across different parents.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }
    /**
     * 初始化发布信息列表
     */
    private void intRecycleView() {
        // This first send-button listener is replaced by the one set further down in this method,
        // because a view holds only one OnClickListener.
        mDataBinding.tvSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewTreeObserver();
            }
        });
        // While the comment bar is open, a touch on the scroll view closes it and returns true,
        // consuming that event so it does not also scroll.
        mDataBinding.scrollViewExtend.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mDataBinding.llComment.getVisibility() == View.VISIBLE) {
                    updateEditTextBodyVisible(View.GONE);
                    return true;
                }
                return false;
            }
        });
        LinearLayoutManager linearLayoutManager01 = new LinearLayoutManager(baseActivity);
        // Nested scrolling is turned off so the list scrolls together with the surrounding scroll
        // view instead of on its own.
        mDataBinding.recyView.setNestedScrollingEnabled(false);
        mDataBinding.recyView.setLayoutManager(linearLayoutManager01);
        // Local adapter for the feed rows; each bind reads discoveryListEntities by position and
        // wires the row's menu, comments, avatar and media grid.
        BaseRecycleViewAdapter<ItemDiscoveryBinding> baseRecycleViewAdapterh = new BaseRecycleViewAdapter<>(getActivity(), R.layout.item_discovery);

        baseRecycleViewAdapterh.setHasStableIds(true);
        // Fresh list shared with the adapter through setData below; later loads mutate this
        // instance.
        discoveryListEntities = new ArrayList<>();
        baseRecycleViewAdapterh.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView<ItemDiscoveryBinding>() {
            @Override
            public void onBindViewHolder(ItemDiscoveryBinding homeGridAdapterItemBinding, final int position) {
                // Skips binding when the adapter asks for a position beyond the current data.
                if (position >= discoveryListEntities.size()) return;
                final DiscoveryListEntity discoveryListEntity = discoveryListEntities.get(position);
                homeGridAdapterItemBinding.tvNikeName.setText(discoveryListEntity.getNickname());
                homeGridAdapterItemBinding.tvContent.setText(discoveryListEntity.getGoods_detail());
                homeGridAdapterItemBinding.ivComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final CommentDialog commentDialog = new CommentDialog(baseActivity);
                        // The operation menu shows its buy options only for entries whose type is
                        // "2", and shows the liked state when is_like is 1.
                        commentDialog.setShowBug(discoveryListEntity.getType().equals("2"));
                        commentDialog.setPraise(discoveryListEntity.getIs_like() == 1);
                        // Bottom edge of the comment icon on screen, captured when the menu opens;
                        // the scroll step below aligns this edge with the comment bar.
                        final int mBottomY = getCoordinateY(homeGridAdapterItemBinding.ivComment) + homeGridAdapterItemBinding.ivComment.getHeight();
                        commentDialog.setOnCommentOperateListener(new CommentDialog.OnCommentOperateListener() {
                            @Override
                            public void click(int type) {
                                switch (type){
                                    // Menu types 1 and 2 both call like(), which toggles the like
                                    // on the server and then flips the local state.
                                    case 1:// 代表点赞
                                    case 2:
                                        commentDialog.dismiss();
                                        //提交点赞数据
                                        like(discoveryListEntity.getGoods_id(),position);
                                        break;
                                    case 3:// 代表评论
                                        // Marks this as a top-level comment, so comment() adds no
                                        // reply_id and sets no reply nickname.
                                        itemIndex = -1;
                                        mDataBinding.llComment.setVisibility(View.VISIBLE);
                                        mDataBinding.etComment.requestFocus();
                                        mDataBinding.etComment.setHint("评论");
                                        if(getActivity() instanceof MainTabActivity){
                                            ((MainTabActivity)getActivity()).visibilyBottom(View.GONE);
                                        }
                                        KeyboardUtil.showSoftInput(getContext());
                                        commentPosition = position;
                                        commentDialog.dismiss();
                                        mDataBinding.etComment.setText("");

                                        // Waits 300 ms so the keyboard and comment bar are laid
                                        // out, then scrolls by icon bottom minus (bar top - 20).
                                        // Example: icon bottom 1200 and bar top 900 give 1200 -
                                        // 880 = 320 pixels of scrolling, lifting the icon just
                                        // above the bar.
                                        homeGridAdapterItemBinding.ivComment.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {// 评论框bottom 和点击的图标bottom的差值
                                                int commentTop = getCoordinateY(mDataBinding.llComment) - 20;//代表父布局的可见图形距离父或父父布局的顶部的距离 是精确值
                                                int y = mBottomY - commentTop;
                                                mDataBinding.scrollViewExtend.smoothScrollBy(0, y);
                                            }
                                        }, 300);
                                        break;
                                    case 4:// 代表购买
                                        // Types 4 (buy) and 5 (add to cart) both fetch goods
                                        // details first; the type is passed on so the details
                                        // dialog knows which action to take.
                                        getGoodsDetail(discoveryListEntity.getGoods_id(), discoveryListEntity, type);
                                        commentDialog.dismiss();
                                        break;
                                    case 5: // 代表加入购物车
                                        getGoodsDetail(discoveryListEntity.getGoods_id(), discoveryListEntity, type);
                                        commentDialog.dismiss();
                                        break;
                                }
                            }
                        });
                        new XPopup.Builder(baseActivity)
                                .hasShadowBg(false)
                                .atView(homeGridAdapterItemBinding.ivComment)
                                .asCustom(commentDialog)
                                .show();
                    }
                });

                // Likers are joined with commas, so nicknames "A" and "B" show as "A,B"; an empty
                // like list hides the label.
                if(discoveryListEntity.getLike().isEmpty()){
                    homeGridAdapterItemBinding.tvLike.setVisibility(View.GONE);
                }else {
                    homeGridAdapterItemBinding.tvLike.setVisibility(View.VISIBLE);
                    StringBuilder like = new StringBuilder();
                    for (int i = 0; i < discoveryListEntity.getLike().size(); i++) {
                        if (i != 0) {
                            like.append(",");
                        }
                        like.append(discoveryListEntity.getLike().get(i).getNickname());
                    }
                    homeGridAdapterItemBinding.tvLike.setText(like.toString());
                }
                homeGridAdapterItemBinding.tvTime.setText(DateUtils.getDate(discoveryListEntity.getCtime()));
                // Each bind creates a new one-column grid manager and a new comment adapter for
                // this row; rows without comments hide the list.
                if (discoveryListEntity.getDis_content().isEmpty()){
                    homeGridAdapterItemBinding.rvComment.setVisibility(View.GONE);
                }else {
                    homeGridAdapterItemBinding.rvComment.setVisibility(View.VISIBLE);
                    FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 1);
                    manager.setOrientation(FullyGridLayoutManager.VERTICAL);
                    manager.setSmoothScrollbarEnabled(true);
                    homeGridAdapterItemBinding.rvComment.setLayoutManager(manager);
                    BaseRecycleViewAdapter<ItemCommentBinding> adapter = new BaseRecycleViewAdapter<>(getActivity(),R.layout.item_comment);
                    homeGridAdapterItemBinding.rvComment.setAdapter(adapter);
                    final ArrayList<DiscoveryListEntity.Dis_content> dis_content = discoveryListEntity.getDis_content();
                    adapter.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView<ItemCommentBinding>() {
                        @Override
                        public void onBindViewHolder(ItemCommentBinding commentDataBinding, final int itemPosition) {
                            // An empty reply marks a plain comment, shown as "nickname:
                            // contents"; otherwise the reply layout shows the author, the reply
                            // label, the replied-to nickname with a colon, and then the contents.
                            if (TextUtils.isEmpty(dis_content.get(itemPosition).getReply())) {
                                commentDataBinding.llHf.setVisibility(View.GONE);
                                commentDataBinding.ll.setVisibility(View.VISIBLE);
                                commentDataBinding.tvName.setText(dis_content.get(itemPosition).getNickname() + ":  ");
                                commentDataBinding.tvInfo.setText(dis_content.get(itemPosition).getContents());
                            }else {
                                commentDataBinding.ll.setVisibility(View.GONE);
                                commentDataBinding.llHf.setVisibility(View.VISIBLE);
                                commentDataBinding.tvName2.setText(dis_content.get(itemPosition).getNickname());
                                commentDataBinding.tvInfo2.setText("回复");
                                commentDataBinding.tvName3.setText(dis_content.get(itemPosition).getReply() + ":");
                                commentDataBinding.tvInfo3.setText(dis_content.get(itemPosition).getContents());
                            }
                            commentDataBinding.llItem.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RegisterUser user = Config.getInstance(getContext()).getUser();
                                    // Taps on comments do nothing while no user is logged in.
                                    if (user == null) {
                                        return;
                                    }
                                    final int mBottomY = getCoordinateY(homeGridAdapterItemBinding.ivComment) + homeGridAdapterItemBinding.ivComment.getHeight();
                                    // A non-null from_id that differs from the current user means
                                    // someone else's comment, which opens the bar as a reply; the
                                    // user's own comment, or one with a null from_id, offers
                                    // deletion instead.
                                    if (dis_content.get(itemPosition).getFrom_id() != null &&
                                            !user.getUserid().equals(dis_content.get(itemPosition).getFrom_id())) {//他人的评论则回复，否则可删除自己的评论
                                        //显示评论框
                                        itemIndex = itemPosition;
                                        mDataBinding.llComment.setVisibility(View.VISIBLE);
                                        mDataBinding.etComment.requestFocus();
                                        mDataBinding.etComment.setHint("回复 "+dis_content.get(itemPosition).getNickname());
                                        if(getActivity() instanceof MainTabActivity){
                                            ((MainTabActivity)getActivity()).visibilyBottom(View.GONE);
                                        }
                                        KeyboardUtil.showSoftInput(getContext());
                                        // Targets the outer feed row, captured as position at bind
                                        // time, not the inner comment index.
                                        commentPosition = position;
                                        mDataBinding.etComment.setText("");
                                        homeGridAdapterItemBinding.ivComment.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {// 评论框bottom 和点击的图标bottom的差值
                                                // Same 300 ms delayed alignment as for a new
                                                // comment, measured from the row's comment icon.
                                                int commentTop = getCoordinateY(mDataBinding.llComment)-20;//代表父布局的可见图形距离父或父父布局的顶部的距离 是精确值
                                                int y = mBottomY - commentTop ;
                                                mDataBinding.scrollViewExtend.smoothScrollBy(0, y);
                                            }
                                        },300);
                                    } else {
                                        // Closes any open comment bar before the delete dialog
                                        // appears.
                                        mDataBinding.llComment.setVisibility(View.GONE);
                                        DeleteCommentDialog dialog = new DeleteCommentDialog(getContext());
                                        dialog.setOnSelectListener(new SelectDialog.OnSelectListener() {
                                            // Any selection from the dialog deletes the comment;
                                            // the row and comment positions are the ones captured
                                            // when this item was bound.
                                            @Override
                                            public void select(int index) {
                                                //删除评论
                                                deleteComment(dis_content.get(itemPosition).getDis_id(), user.getUserid(),position,itemPosition);
                                            }
                                        });
                                        new XPopup.Builder(getContext()).asCustom(dialog).show();
                                    }
                                }
                            });
                        }
                    });
                    // Gives the inner adapter the row's own comment list object, so additions and
                    // removals made on that list show after the row is refreshed.
                    adapter.setData(dis_content);
                }

                // The same default rectangle image is used while the avatar loads and when loading
                // fails.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.icon_default_rectangle);
                options.error(R.mipmap.icon_default_rectangle);
                Glide.with(getContext()).load(discoveryListEntity.getAvatar()).apply(options).into(homeGridAdapterItemBinding.imageHead);
                homeGridAdapterItemBinding.imageHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the poster's history screen, using the nickname both as the user
                        // name and as the title.
                        Intent intent = new Intent(getContext(), HistoryRecordActivity.class);
                        intent.putExtra("userId",discoveryListEntity.getUserid());
                        intent.putExtra("userName",discoveryListEntity.getNickname());
                        intent.putExtra("title",discoveryListEntity.getNickname());
                        startActivity(intent);
                    }
                });

                //填充用户发布的图片
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                // Files ending in ".mp4" or ".avi" become type 2 grid items and everything else
                // type 1, with the same URL as thumbnail and full image. With no pic entries, a
                // non-empty thumb becomes the only image; with neither, the grid gets an empty
                // list.
                if (discoveryListEntity.getPic().size() > 0) {
                    for (int i = 0; i < discoveryListEntity.getPic().size(); i++) {
                        if(discoveryListEntity.getPic().get(i).endsWith(".mp4")||discoveryListEntity.getPic().get(i).endsWith(".avi")){
                            ImageInfo info = new ImageInfo();
                            info.setType(2);
                            info.setBigImageUrl(discoveryListEntity.getPic().get(i));
                            info.setThumbnailUrl(discoveryListEntity.getPic().get(i));
                            imageInfo.add(info);
                        }else{
                            ImageInfo info = new ImageInfo();
                            info.setType(1);
                            info.setBigImageUrl(discoveryListEntity.getPic().get(i));
                            info.setThumbnailUrl(discoveryListEntity.getPic().get(i));
                            imageInfo.add(info);
                        }
                    }
                }else if(!TextUtils.isEmpty(discoveryListEntity.getThumb())){
                      ImageInfo info = new ImageInfo();
                      info.setType(1);
                      info.setBigImageUrl(discoveryListEntity.getThumb());
                      info.setThumbnailUrl(discoveryListEntity.getThumb());
                    imageInfo.add(info);
                }
                homeGridAdapterItemBinding.nineGrid.setAdapter(new NineGridViewClickAdapter(getContext(), imageInfo));
            }
        });
        mDataBinding.recyView.setAdapter(baseRecycleViewAdapterh);
        // Registers the still-empty shared list; the first page fills it when the refresh
        // finishes.
        baseRecycleViewAdapterh.setData(discoveryListEntities);


        mDataBinding.tvSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a chosen feed row nothing is sent. Otherwise the keyboard and bar are
                // closed, the bottom navigation returns, and the text is posted with itemIndex
                // deciding between a comment and a reply; commentPosition keeps its value after
                // sending.
                if (commentPosition != -1) {
                    MainTabActivity mainTabActivity = (MainTabActivity) getActivity();
                    CommonUtils.hideSoftInput(getContext(), mDataBinding.etComment);
                    mDataBinding.llComment.setVisibility(View.GONE);
                    mainTabActivity.visibilyBottom(View.VISIBLE);
                    //提交数据
                    Log.e("xxx",discoveryListEntities.get(commentPosition).getGoods_id());
                    comment(discoveryListEntities.get(commentPosition).getGoods_id(), commentPosition,itemIndex,mDataBinding.etComment.getText().toString());
                }
            }
        });
    }
    @Override
    public boolean onTouch(MotionEvent ev) {
        // Only ACTION_DOWN is examined. Focus on the send button leaves the bar open so the tap
        // can reach it; otherwise, when UtilHelpers.hideKeyboard reports true, the keyboard and
        // bar close and the bottom navigation returns.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getId() == R.id.tv_send_comment) {
                return false;
            }
            if (UtilHelpers.hideKeyboard(ev, getActivity().getCurrentFocus(), getActivity())) {
                CommonUtils.hideSoftInput(mDataBinding.etComment.getContext(), mDataBinding.etComment);
                MainTabActivity mainTabActivity = (MainTabActivity) getActivity();
                mainTabActivity.visibilyBottom(View.VISIBLE);
                mDataBinding.llComment.setVisibility(View.GONE);
            }
        }
        // Returning false on every path lets the host keep dispatching the event normally.
        return false;
    }


    /**
     * 获取详情
     * @param goods_id
     */
    private void getGoodsDetail(final String goods_id, final DiscoveryListEntity entity, final int goodtype) {
        // Fetches details for one goods id and shows GoodsInfoDialog with the feed entry and the
        // parsed "info" array; the dialog's choice then completes the action named by goodtype.
        RegisterUser user = Config.getInstance(getContext()).getUser();
        Map<String, String> map = new HashMap<>();
        if (user != null) {
            map.put("userid", user.getUserid());
        } else {
            map.put("userid", "0");
        }
        map.put("app", "Goods");
        map.put("class", "GoodsInfo");
        map.put("goods_id", goods_id);
        map.put("sign", Md5.md5("Goods" + "GoodsInfo" + Md5.secret));
        // The progress message and cancel flag are set, yet this method does not call show(); the
        // callbacks still dismiss the dialog.
        progressDialog.setMessage("获取信息中");
        progressDialog.setCancelable(false);
        mGankLoader = new Loader();
        Subscription subscription = mGankLoader.getMovie(ApiConfig.BASE_URL, map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(final Resultcode resultcode) {
                progressDialog.dismiss();
                if (resultcode.status == 0) {
                    Gson gson = new Gson();
                    String data = gson.toJson((LinkedTreeMap) resultcode.data);
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        JSONArray info = jsonObject.getJSONArray("info");
                        Type type1 = new TypeToken<ArrayList<GoodsDetailEntity>>() {}.getType();
                        ArrayList<GoodsDetailEntity> GoodsDetailEntitys = gson.fromJson(info.toString(), type1);
                        //显示dialog
                        GoodsInfoDialog dialog = new GoodsInfoDialog(baseActivity, entity,GoodsDetailEntitys);
                        dialog.setOnConfirmListener(new GoodsInfoDialog.OnGoodsSelectPropertyListener() {
                            @Override
                            public void onSelect(String productcode, int carNum) {
                                // 4 opens the settlement screen with goodsType 1, the goods id,
                                // the chosen product code and quantity as a string; 5 sends the
                                // same choice to addCart; other values do nothing.
                                if (goodtype == 4) {
                                    Intent intent=new Intent(baseActivity, SettleActivity.class);
                                    intent.putExtra("goodsType", 1);
                                    intent.putExtra("goods_id", goods_id);
                                    intent.putExtra("product_code",productcode);
                                    intent.putExtra("sale_num",carNum+"");
                                    startActivity(intent);
                                }else if (goodtype == 5){
                                    addCart(goods_id, productcode, carNum + "");
                                }
                            }
                        });
                        new XPopup.Builder(baseActivity).asCustom(dialog).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-zero status shows the server message and no dialog appears.
                    baseActivity.setToast(resultcode.msg);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                progressDialog.dismiss();
                // Network or parsing failures in the request stream end here, after the progress
                // dialog is dismissed.
                baseActivity.setToast(2, "获取信息失败");
                throwable.printStackTrace();
            }
        });
        baseActivity.addSubscription(subscription);
    }
     /**
     * 回复或评论某人
     */

    private void comment(String goods_id,int po,int itemindex,String content) {
        // Posts a comment, or a reply when itemindex is not -1, on the goods in feed row po; after
        // the server accepts it, the new line is appended locally instead of reloading the feed.
        RegisterUser user = Config.getInstance(getContext()).getUser();
        Map<String, String> map = new HashMap<>();
        if (user != null) {
            map.put("userid", user.getUserid());
        } else {
            map.put("userid", "0");
        }
        //提交评论数据
        map.put("app", "Goods");
        map.put("class", "DisGoods");
        map.put("goods_id", goods_id);
        // reply_id is sent only for replies whose target comment has a non-empty from_id;
        // otherwise the request is a plain comment.
        if(itemindex!=-1){
           String formId= discoveryListEntities.get(po).getDis_content().get(itemindex).getFrom_id();
            if(!TextUtils.isEmpty(formId)){
                map.put("reply_id", formId);
            }
        }
        map.put("contents", content);
        map.put("sign", Md5.md5("Goods" + "DisGoods" + Md5.secret));
        progressDialog.setMessage("提交中");
        progressDialog.setCancelable(false);
        mGankLoader = new Loader();
        Subscription subscription = mGankLoader.getMovie(ApiConfig.BASE_URL, map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(final Resultcode resultcode) {
                progressDialog.dismiss();
                if (resultcode.status != 0) {
                    baseActivity.setToast(1, resultcode.msg);
                }
                // The local update also needs a user for the nickname, so a success with no
                // logged-in user changes nothing on screen.
                if (resultcode.status == 0 && user != null) {
                    String nickname = user.getNickname();
                    //遍历列表并填充
                    BaseRecycleViewAdapter<ItemDiscoveryBinding> baseRecycleViewAdapterh = (BaseRecycleViewAdapter<ItemDiscoveryBinding>) mDataBinding.recyView.getAdapter();
                    // The new comment carries only contents, nickname and, for replies, the
                    // replied-to nickname; it has no from_id or dis_id until the feed is reloaded
                    // from the server.
                    DiscoveryListEntity.Dis_content dis_content = new DiscoveryListEntity.Dis_content();
                    dis_content.setContents(content);
                    dis_content.setNickname(nickname);
                    DiscoveryListEntity discoveryListEntity = discoveryListEntities.get(po);
                    ArrayList<DiscoveryListEntity.Dis_content> dis_contents = discoveryListEntity.getDis_content();
                    if (itemindex != -1) {
                        dis_content.setReply(dis_contents.get(itemindex).getNickname());
                    }
                    dis_contents.add(dis_content);
                    discoveryListEntity.setDis_content(dis_contents);
                    // Rebinds just row po with the updated entry, which rebuilds its nested
                    // comment list.
                    baseRecycleViewAdapterh.upDateOne(po, discoveryListEntity);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                progressDialog.dismiss();
                baseActivity.setToast(2, "提交失败");
                throwable.printStackTrace();
            }
        });
        baseActivity.addSubscription(subscription);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only while the fragment is started, paired with stopAutoPlay in onStop.
        mDataBinding.banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.banner.stopAutoPlay();
    }

    /**
     * 发布的信息data解析------->>>集合
     *
     * @param url
     * @param params
     * @param message
     * @param pageNumber
     */
    private void getGankList2(String url, final Map<String, String> params, String message, final int pageNumber) {
        // Like getGoodsDetail, this sets the progress text but does not show the dialog; the
        // callbacks dismiss it regardless.
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        mGankLoader=new Loader();
        Subscription s=mGankLoader.getMovie(url, params).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(final Resultcode resultcode) {
                // Both finish calls run on every response, because the same method serves
                // pull-to-refresh and load-more.
                mDataBinding.taobaoRefreshLayout.finishRefresh();
                mDataBinding.taobaoRefreshLayout.finishLoadMore();
                progressDialog.dismiss();
                // A non-zero status only toasts the message; the list and page stay unchanged.
                if (resultcode.status != 0) {
                    baseActivity.setToast(1, resultcode.msg);
                }
                if (resultcode.status == 0) {
                    Gson gson = new Gson();
                    String data = gson.toJson((LinkedTreeMap) resultcode.data);
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        JSONArray info = jsonObject.getJSONArray("info");
                        Type type1 = new TypeToken<ArrayList<DiscoveryListEntity>>() {
                        }.getType();
                        ArrayList<DiscoveryListEntity> DiscoveryEntities = gson.fromJson(info.toString(), type1);

                        //遍历列表并填充
                        BaseRecycleViewAdapter<ItemDiscoveryBinding> baseRecycleViewAdapterh = (BaseRecycleViewAdapter<ItemDiscoveryBinding>) mDataBinding.recyView.getAdapter();
                        // Page 1 replaces all rows and sets page to 2. A later page is appended; a
                        // non-empty one increments page, while an empty one marks the footer as
                        // having no more data and leaves page alone. Example: refresh gives page
                        // 2, a load returning 10 rows gives 3, and an empty load keeps 3.
                        if (pageNumber == 1) {
                            discoveryListEntities.clear();
                            discoveryListEntities.addAll(DiscoveryEntities);
                            baseRecycleViewAdapterh.setData(discoveryListEntities);
                            page = 2;
                        } else {
                            discoveryListEntities.addAll(DiscoveryEntities);
                            baseRecycleViewAdapterh.setData(discoveryListEntities);
                            if (DiscoveryEntities.isEmpty()) {
                                mDataBinding.taobaoRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                page++;
                            }
                        }
                    } catch (Exception e) {
                        e.fillInStackTrace();
                        baseActivity.setToast(2, getString(R.string.getdatafailure));
                    }

                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                progressDialog.dismiss();
                mDataBinding.taobaoRefreshLayout.finishRefresh();
                mDataBinding.taobaoRefreshLayout.finishLoadMore();
                baseActivity.setToast(2, getString(R.string.getdatafailure));
                throwable.printStackTrace();
            }
        });
        baseActivity.addSubscription(s);
    }

    /**
     * 执行轮播图的数据解析----------》Bean模型
     * @param url
     * @param params
     * @param message
     * @param requstecode
     */
    private void getGankList(String url, final Map<String, String> params, String message, final int requstecode, boolean showProgress) {
        // Silent variant used for the banner: no progress dialog, and only request code 0 is
        // parsed, mapping data to MainF1Entity and passing its carousel list to configFragments.
        mGankLoader=new Loader();
        Subscription s=mGankLoader.getMovie(url, params).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(final Resultcode resultcode) {
                // The server message is toasted for any non-zero status, whatever the request
                // code.
                if (resultcode.status != 0) {
                    baseActivity.setToast(1, resultcode.msg);
                }
                if (resultcode.status == 0) {
                    if(requstecode==0){
                        Gson gson=new Gson();
                        MainF1Entity mainfentity=gson.fromJson(gson.toJson((LinkedTreeMap)resultcode.data),MainF1Entity.class);
                        configFragments(mainfentity.getAdvert_carousel());
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                baseActivity.setToast(2, getString(R.string.getdatafailure));
                throwable.printStackTrace();
            }
        });
        baseActivity.addSubscription(s);

    }
    /**
     * Shared by pull-to-refresh and load-more: load-more requests the current page value, and
     * refresh resets it to 1 so getGankList2 replaces the rows.
     */
    private OnRefreshLoadMoreListener onrefalshlister = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            //上拉加载
            getlist(page);
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            page=1;
            getlist(page);
        }
    };
    /**
     * 点赞
     * goods_id
     */
    private void like(String goods_id, int po) {
        // 直接将nickname插入集合的下标最后一个
        // 直接移除集合中的集合
        RegisterUser user = Config.getInstance(getContext()).getUser();
        // Toggles the like on the server with AddUp; the local state flips only after a status of
        // 0 with a logged-in user.
        Map<String, String> map = new HashMap<>();
        if (user != null) {
            map.put("userid", user.getUserid());
        } else {
            map.put("userid", "0");
        }
        map.put("app", "Goods");
        map.put("class", "AddUp");
        map.put("goods_id", goods_id);
        map.put("sign", Md5.md5("Goods" + "AddUp" + Md5.secret));
        progressDialog.setMessage("提交中");
        progressDialog.setCancelable(false);
        mGankLoader = new Loader();
        Subscription subscription = mGankLoader.getMovie(ApiConfig.BASE_URL, map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(final Resultcode resultcode) {
                progressDialog.dismiss();
                if(resultcode.status!=0){
                    baseActivity.setToast(1,resultcode.msg);
                }
                if (resultcode.status == 0 && user != null) {

                    BaseRecycleViewAdapter<ItemDiscoveryBinding> baseRecycleViewAdapterh= (BaseRecycleViewAdapter<ItemDiscoveryBinding>) mDataBinding.recyView.getAdapter();
                    // An is_like of 1 means the user already liked it: the flag becomes 0 and the
                    // first like entry with the user's id is removed (the loop breaks after one
                    // removal). Otherwise the flag becomes 1 and a like with the user's nickname
                    // and id is appended, so the joined liker text changes on rebind.
                    if(discoveryListEntities.get(po).getIs_like()==1){
                        discoveryListEntities.get(po).setIs_like(0);
                        ArrayList<DiscoveryListEntity.Like> likes = discoveryListEntities.get(po).getLike();
                        
                        for(int i=0;i<likes.size();i++){
                            if(user.getUserid().equals(likes.get(i).getUserid())){
                                likes.remove(i);
                                break;
                            }
                        }
                        discoveryListEntities.get(po).setLike(likes);
                    }else{
                        discoveryListEntities.get(po).setIs_like(1);
                        DiscoveryListEntity.Like like = new DiscoveryListEntity.Like();
                        like.setNickname(user.getNickname());
                        like.setUserid(user.getUserid());
                        discoveryListEntities.get(po).getLike().add(like);
                    }
                    // Refreshes only row po so the like label and menu state reflect the toggled
                    // values.
                    baseRecycleViewAdapterh.upDateOne(po,discoveryListEntities.get(po));
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                progressDialog.dismiss();
                baseActivity.setToast(2, "提交失败");
                throwable.printStackTrace();
            }
        });
        baseActivity.addSubscription(subscription);
    }
    /**
     * 加入购物车
     *
     * @param goods_id     商品id
     * @param product_code 商品码
     * @param num
     */
    private void addCart(String goods_id, String product_code, String num) {
        // Adds the chosen product code and quantity of a goods item to the cart; the outcome is
        // reported only through a toast and no local list changes.
        RegisterUser user = Config.getInstance(getContext()).getUser();
        Map<String, String> map = new HashMap<>();
        if (user != null) {
            map.put("userid", user.getUserid());
        } else {
            map.put("userid", "0");
        }
        map.put("app", "Goods");
        map.put("class", "AddCart");
        map.put("goods_id", goods_id);
        map.put("product_code", product_code);
        map.put("num", num);
        map.put("sign", Md5.md5("Goods" + "AddCart" + Md5.secret));
        progressDialog.setMessage("提交中");
        progressDialog.setCancelable(false);
        mGankLoader = new Loader();
        Subscription subscription = mGankLoader.getMovie(ApiConfig.BASE_URL, map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(final Resultcode resultcode) {
                progressDialog.dismiss();
                if (resultcode.status == 0 ) {
                    baseActivity.setToast(0, "成功加入购物车");
                // 成功加入购物车
                } else {
                    baseActivity.setToast(3, resultcode.msg);
                // 其他错误信息
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                progressDialog.dismiss();
                baseActivity.setToast(2, "提交失败");
                throwable.printStackTrace();
            }
        });
        baseActivity.addSubscription(subscription);
    }
    /**
     * 更新用户小区和地址
     *
     * @param communtyNmaeid
     */
    private void requestVersion(String communtyNmaeid) {

        // Requests the address list through OkGo rather than the Loader, so this call is not added
        // to the activity's subscriptions and shows no progress dialog.
        RegisterUser user = Config.getInstance(getContext()).getUser();
        if (user != null) {
            userid = user.getUserid();
        }
        OkGo.<String>post(HttpConstants.URiBase)
                .params("app", "Cas")
                .params("sign", Md5.md5("Cas" + "GetMyAddress" + Md5.secret))
                .params("userid", userid)
                .params("class", "GetMyAddress")
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("onSuccess", response.body());
                        MyAddress myAddress = JsonUtils.fromJson(response.body(), MyAddress.class);

                        // On status 0 the address list is replaced, and wy_id becomes that of the
                        // last entry whose area equals areatwo, since the loop does not stop at
                        // the first match; with no match wy_id is unchanged.
                        if (myAddress.getStatus() == 0) {
                            list = (ArrayList<HomelistitemEntity>) myAddress.getData().getHome();
                            ArrayList<String> items = new ArrayList<>();
                            for (int j = 0; j < list.size(); j++) {
                                items.add(list.get(j).getAddress());
                            }
                            if (list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    HomelistitemEntity entity = list.get(i);
                                    if (entity.getArea().equals(areatwo)) {
                                        wy_id = entity.getWy_id();
                                        Log.e("wy_id", wy_id);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors and completion only call the superclass, so a failure leaves list
                        // and wy_id as they were.
                        super.onError(response);

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 删除评论
     * @param dis_id
     * @param userid
     */
    private void deleteComment(String dis_id,String userid,final int superPosition,final int itemPosition){
        // Deletes a comment by dis_id for the given user; on success the comment at itemPosition
        // is removed from row superPosition's local list and that row is rebound.
        Map<String, String> map = new HashMap<>();
        // Unlike the other helpers, this shows the progress dialog with whatever message was last
        // set.
        progressDialog.show();
        map.put("app", "Goods");
        map.put("class", "DelDis");
        map.put("sign", Md5.md5("Goods" + "DelDis" + Md5.secret));
        map.put("dis_id",dis_id);
        map.put("userid",userid);
        // Reuses the Loader left in mGankLoader by the last request instead of creating a new one.
        baseActivity.addSubscription(mGankLoader.getMovie(ApiConfig.BASE_URL, map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                progressDialog.dismiss();
                if(resultcode.status==0){
                    BaseRecycleViewAdapter<ItemDiscoveryBinding> baseRecycleViewAdapterh= (BaseRecycleViewAdapter<ItemDiscoveryBinding>) mDataBinding.recyView.getAdapter();
                    DiscoveryListEntity entity = discoveryListEntities.get(superPosition);
                    ArrayList<DiscoveryListEntity.Dis_content> dis_contents = entity.getDis_content();
                    // Removing by index shifts later comments down one place; their click
                    // listeners, bound with the old indexes, are refreshed by the rebind of this
                    // row.
                    dis_contents.remove(itemPosition);
                    entity.setDis_content(dis_contents);
                    baseRecycleViewAdapterh.upDateOne(superPosition, entity);
                    //移除当前的dis_content
                }else{
                    // A non-zero status toasts the server message and leaves the list untouched.
                    Toast.makeText(getContext(),resultcode.msg,Toast.LENGTH_SHORT).show();
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                progressDialog.dismiss();
                Toast.makeText(getContext(),getString(R.string.getdatafailure),Toast.LENGTH_SHORT).show();

            }
        }));


    }
}
