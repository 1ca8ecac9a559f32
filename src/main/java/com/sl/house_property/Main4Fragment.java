/*
 * Builds the user-centre tab: it sizes a header from the screen width, shows the stored user's
 * nickname, avatar and gender icon, and wires rows, order shortcuts and a function list to the
 * screens they open. On view creation it asks the server whether a face record exists for the user
 * and keeps the answer in faceExists. The face row leads through a picker screen to a two-step
 * upload: the compressed photo goes up first (request 21007), and the file path the server returns
 * is then submitted as face info (request 21008). Both requests report through onResponse and
 * onFailure, which share one progress dialog and a Handler that updates its text.
 */
package com.sl.house_property;

import adapter.BaseRecycleViewAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cutil.SizeUtils;
import com.cutil.StringUtils;
import com.google.gson.Gson;
import com.sl.house_property.cart.AddressListActivity;
import com.sl.house_property.databinding.FragmentMain4Binding;
import com.sl.house_property.databinding.UserFragmentItemBinding;
import com.sl.house_property.dialog.DialogHelp;
import com.sl.house_property.discovery.LikeActivity;
import com.sl.house_property.f1.UserdlistActivity;
import com.sl.house_property.order.OrderActivity;
import com.sl.house_property.user.MyAuthorizedFamilyHistory;
import com.sl.house_property.user.MyBillHistory;
import com.sl.house_property.user.MyGuaranteeHistory;
import com.sl.house_property.user.MyKeyManagement;
import com.sl.house_property.user.MyMarketShopActivity;
import com.sl.house_property.user.MyPropertyActivity;
import com.sl.house_property.user.MyServiceHistory;
import com.sl.house_property.user.MyUserMessage;
import com.sl.house_property.user.MyWalletActivity;
import com.squareup.picasso.Picasso;

import entity.MyUserFEntity;
import entity.RegisterUser;

import http.ApiConfig;
import http.FileUpLoad.retrofit.RetrofitCallBack;
import http.FileUpLoad.retrofit.RetrofitHttpUpLoad;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import my_view.tao_bao_refresh.FullyGridLayoutManager;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

import rx.Subscription;
import rx.functions.Action1;

import tools.Config;
import tools.ImageCompress;

import utils.BitmapTools;
import utils.Md5;
import utils.MyPhoneValue;
import utils.SPUtils;
import utils.SelectPicDanimicActivity;

/**
 * Implements RetrofitCallBack so upload results come back through onResponse and onFailure, told
 * apart by the request code passed to addToEnqueue.
 */
public class Main4Fragment extends BaseFragment<FragmentMain4Binding> implements RetrofitCallBack {

    /**
     * Set in onAttach and cleared in onDetach, so onButtonPressed forwards a Uri only while the
     * fragment is attached.
     */
    private OnFragmentInteractionListener mListener;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    public Main4Fragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment Main4Fragment.
     */
    public static Main4Fragment newInstance(String param1, String param2) {
        Main4Fragment fragment = new Main4Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        onclik = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was built through newInstance; a fragment made
        // with the empty constructor keeps both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; any other activity makes attaching throw a
        // RuntimeException, so this fragment cannot be placed in it.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Base-class loading hook; it only redraws the header from the locally stored user and makes
     * no network call.
     */
    @Override
    protected void loadData() {
        initData();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    private BaseRecycleViewAdapter baseRecycleViewAdapter;

    @Override
    protected void onCreateVew(LayoutInflater inflater, Bundle savedInstanceState) {
        super.onCreateVew(inflater, savedInstanceState);
        // Assigned before getlist starts, because the request callbacks use it for toasts and for
        // registering the subscription; the cast requires the host to extend BaseActivity.
        baseActivity = (BaseActivity) getActivity();
        mDataBinding.ll4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
            }
        });
        mDataBinding.ll5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivitytwo.runActivity(getActivity(), "",
                        "https://wy.example/articlemobile/index/detail?article_id=19");
            }
        });
        mDataBinding.ll6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivitytwo.runActivity(getActivity(), "",
                        "https://wy.example/articlemobile/index/detail?article_id=1");
            }
        });

        // The profile screen opens with request code 0; when it returns, onActivityResult
        // refreshes the header if the result code is 205.
        mDataBinding.userImage.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyUserMessage.class);
                intent.putExtra("usertitile", "个人信息");
                startActivityForResult(intent, 0);
            }
        });

        // Request code 0 is the only code whose successful reply is stored in faceExists, so this
        // call decides which dialog the face row shows; it runs only here, once per view creation.
        getlist(0);
        initUserList();

        initTopView();
        //个人数据组件
        initData();
    }

    /**
     * The casts below require topView to sit in a LinearLayout and userLayout and userImage in
     * RelativeLayouts; a different parent in the layout throws ClassCastException.
     */
    private void initTopView() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        View topVie = mDataBinding.topView;
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) topVie.getLayoutParams();
        linearParams.width = dm.widthPixels;
        // Keeps a 375:152 aspect ratio from the screen width; on a 1080 px wide screen the height
        // is 1080*152/375 = 437 after integer division.
        linearParams.height = linearParams.width * 152 / 375;
        topVie.setLayoutParams(linearParams);

        View userlayout = mDataBinding.userLayout;
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) userlayout
                .getLayoutParams();
        relativeParams.width = dm.widthPixels;
        // The user block is 28 dp shorter than the header; if dp2px(28) gives 84 px, a 437 px
        // header leaves 353 px.
        relativeParams.height = linearParams.height - SizeUtils.dp2px(28);
        userlayout.setLayoutParams(relativeParams);

        userImageView = mDataBinding.userImage;
        RelativeLayout.LayoutParams relativeParamsmessage = (RelativeLayout.LayoutParams)
                userImageView.getLayoutParams();
        // The avatar is square at 70% of the user block height: 353 * 0.70 = 247.1, truncated to
        // 247 by the int cast.
        relativeParamsmessage.width = (int) ((relativeParams.height)*0.70);
        relativeParamsmessage.height = (int) ((relativeParams.height)*0.70);
        userImageView.setLayoutParams(relativeParamsmessage);

        //我的钱包
        mDataBinding.llQianbao.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row passes its label under the extra key "usertitile" and uses request code
                // 0, so returning from any of these screens goes through onActivityResult.
                Intent intent = new Intent(getActivity(), MyWalletActivity.class);
                intent.putExtra("usertitile", "我的钱包");
                startActivityForResult(intent, 0);
            }
        });
        //授权家庭
        mDataBinding.llShouquan.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyAuthorizedFamilyHistory.class);
                intent.putExtra("usertitile", "授权家庭");
                startActivityForResult(intent, 0);
            }
        });

        mDataBinding.ll2.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyPropertyActivity.class);
                intent.putExtra("usertitile", "我的房产");
                startActivityForResult(intent, 0);
            }
        });
        mDataBinding.llYaoshi.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyKeyManagement.class);
                intent.putExtra("usertitile", "钥匙管理");
                startActivityForResult(intent, 0);
            }
        });
        mDataBinding.ll3.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                // FANGCHAN_DATA defaults to "0" when it has not been saved; "0" sends the user to
                // the property screen instead of the face flow, so such a user never reaches the
                // upload.
                String fangchan = SPUtils.getSp(getActivity(), DoConfig.FANGCHAN_DATA,
                        "0");
                if (fangchan.equals("0")) {
                    Intent intent = new Intent(getActivity(), MyPropertyActivity.class);
                    intent.putExtra("usertitile", "我的房产");
                    startActivityForResult(intent, 0);
                } else {
                    // faceExists holds the reply from the IsExsitFace check; 1 means a face record
                    // was reported, so the user confirms re-entry before the upload dialog. If
                    // that check failed or has not answered yet, faceExists is still 0 and the
                    // upload dialog opens directly.
                    if (faceExists == 1) {
                        new DialogHelp().showDownloadDialog(getActivity(), "该用户已进行人脸识别验证，是否进重新录入?",
                                "确定", new DialogHelp.ClickListener() {
                                    @Override
                                    public void confirm() {
                                        new DialogHelptwo().showDownloadDialog(getActivity(), "",
                                                "", "好的，去上传人脸照片", new DialogHelptwo
                                                        .ClickListener() {
                                                    @Override
                                                    public void confirm() {
                                                        // Request code 1000 doubles as the picker's photoid
                                                        // and becomes part of the saved file name in
                                                        // setIconDataFromIntent.
                                                        takeMyPhoto(1000);
                                                    }

                                                    @Override
                                                    public void cancle() {

                                                    }
                                                });
                                    }

                                    @Override
                                    public void cancle() {

                                    }
                                });
                    } else {
                        new DialogHelptwo().showDownloadDialog(getActivity(), "", "",
                                "好的，去上传人脸照片", new DialogHelptwo.ClickListener() {
                                    @Override
                                    public void confirm() {
                                        takeMyPhoto(1000);
                                    }

                                    @Override
                                    public void cancle() {

                                    }
                                });
                    }
                }
            }
        });

        mDataBinding.ll1.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LikeActivity.class);
                startActivityForResult(intent, 0);
            }
        });
        mDataBinding.llShouhuo.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddressListActivity.class);
                intent.putExtra("usertitile", "收货地址");
                startActivityForResult(intent, 0);
            }
        });

        mDataBinding.tvOrder1.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                // The eight order shortcuts differ only in extras: tvOrder1, 2, 3 and 7 send type
                // 1 with orderType 1 to 4, and tvOrder4, 5, 6 and 8 send type 2 with orderType 1
                // to 4.
                Intent intent = new Intent(getActivity(), OrderActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("orderType", 1);
                startActivityForResult(intent, 0);
            }
        });

        mDataBinding.tvOrder2.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OrderActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("orderType", 2);
                startActivityForResult(intent, 0);
            }
        });

        mDataBinding.tvOrder3.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OrderActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("orderType", 3);
                startActivityForResult(intent, 0);
            }
        });

        mDataBinding.tvOrder7.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OrderActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("orderType", 4);
                startActivityForResult(intent, 0);
            }
        });

        mDataBinding.tvOrder4.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OrderActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("orderType", 1);
                startActivityForResult(intent, 0);
            }
        });

        mDataBinding.tvOrder5.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OrderActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("orderType", 2);
                startActivityForResult(intent, 0);
            }
        });
        mDataBinding.tvOrder6.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OrderActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("orderType", 3);
                startActivityForResult(intent, 0);
            }
        });
        mDataBinding.tvOrder8.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OrderActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("orderType", 4);
                startActivityForResult(intent, 0);
            }
        });

    }
    //我的功能列表
    private void initUserList() {
        // Kept in a field because the bind and click callbacks index it by adapter position;
        // setData hands the adapter this same list.
        myUserFEntities = getMyActivityList();
        baseRecycleViewAdapter = new BaseRecycleViewAdapter(getActivity(), R.layout.user_fragment_item);
        baseRecycleViewAdapter.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView<UserFragmentItemBinding>() {
            @Override
            public void onBindViewHolder(UserFragmentItemBinding binding, int position) {
                binding.ivIcon.setImageResource(myUserFEntities.get(position).getImagetResource());
                binding.tvTitle.setText(myUserFEntities.get(position).getTitile());
            }
        });
        baseRecycleViewAdapter.setOnItemClickListener(new BaseRecycleViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each row opens the Activity class stored in its entity and passes the entity's
                // title as "usertitile", with request code 0.
                Intent intent = new Intent(getActivity(), myUserFEntities.get(position).getMyclazz());
                intent.putExtra("usertitile", myUserFEntities.get(position).getTitile());
                startActivityForResult(intent, 0);
            }
        });
        // A grid with one span, so the items stack in a single column.
        mDataBinding.userRecycler.setLayoutManager(new FullyGridLayoutManager(getActivity(), 1));
        mDataBinding.userRecycler.setAdapter(baseRecycleViewAdapter);
        baseRecycleViewAdapter.setData(myUserFEntities);
    }

    /**
     * Run when a child screen returns result code 205; repeating initTopView also sets the click
     * listeners again, replacing the earlier ones, and initData reloads the stored user.
     */
    public void refreshData(){
        initTopView();
        initData();
    }

    private void initData() {
        // Reads the user cached in Config rather than asking the server, so the header only shows
        // what other screens have saved there.
        RegisterUser user = Config.getInstance(getActivity()).getUser();
        mDataBinding.username.setText(user.getNickname());
        // An empty avatar URL loads the bundled head image; a non-empty URL uses that same image
        // as placeholder and on error.
        if (StringUtils.isEmpty(user.getAvatar())) {
            Picasso.with(getActivity()).load(R.mipmap.head)
                    .error(R.mipmap.head).placeholder(R.mipmap.head).into(
                    mDataBinding.userImage);
        } else {
            Picasso.with(getActivity()).load(user.getAvatar())
                    .error(R.mipmap.head).placeholder(R.mipmap.head).into(
                    mDataBinding.userImage);
        }
        String gender = user.getGender();
        // Gender "0", "1" and "2" each pick an icon; any other value leaves usermale showing
        // whatever it held before.
        if (gender.equals("0")) {
            Picasso.with(getActivity()).load(R.mipmap.icon_secret).into(
                    mDataBinding.usermale);
        } else if (gender.equals("1")) {
            Picasso.with(getActivity()).load(R.mipmap.boy).into(
                    mDataBinding.usermale);
        } else if (gender.equals("2")) {
            Picasso.with(getActivity()).load(R.mipmap.lady).into(
                    mDataBinding.usermale);
        }
    }

    /**
     * Pairs titles from R.array.useraction with icons and target screens by index, so the three
     * sources must stay in the same order.
     */
    public ArrayList<MyUserFEntity> getMyActivityList() {
        ArrayList<MyUserFEntity> list = new ArrayList<>();
        //文字
        String[] tiltetwo = getActivity().getResources().getStringArray(R.array.useraction);
        int[] imagerid = {R.mipmap.genren, R.mipmap.qianbao, R.mipmap.shangcheng, R.mipmap
                .zhangdan, R.mipmap.fuwu, R.mipmap.fuwu, R.mipmap.baoxiu, R.mipmap
                .shouquan, R.mipmap.fangchan, R.mipmap.yaoshi};
        Class[] clazz = {MyUserMessage.class, MyWalletActivity.class, MyMarketShopActivity
                .class, MyBillHistory.class, MyServiceHistory.class,
                UserdlistActivity.class, MyGuaranteeHistory.class,
                MyAuthorizedFamilyHistory.class, MyPropertyActivity.class, MyKeyManagement
                .class};
        // Builds nine entries from indices 0 to 8 of the three arrays, so the string array must
        // hold at least nine titles or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 9; i++) {
            MyUserFEntity model = new MyUserFEntity();
            model.setImagetResource(imagerid[i]);
            model.setMyclazz(clazz[i]);
            model.setTitile(tiltetwo[i]);
            list.add(model);
        }
        return list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main4;
    }
    @Override
    public void onResume() {
        super.onResume();
        onclik = true;
    }

    private ImageView userImageView;
    private boolean istakepic;

    BaseActivity baseActivity;
    private ArrayList<MyUserFEntity> myUserFEntities;
    //拍照是压缩图的名字

    private String otherphoto = "otherphoto.jpg";

    /**
     * Collects the paths resolved from picked-image Uris in setIconDataFromIntent; onDestroy
     * deletes each of them.
     */
    private ArrayList<String> deletePath = new ArrayList<>();
    //请求业务图片

    private int userImgeREQUST = 10000;

    private String fileolod = "";

    @Override
    public void onDestroy() {
        super.onDestroy();
        //删除临时图片文件
        if (deletePath.size() > 0) {
            for (int j = 0; j < deletePath.size(); j++) {
                File file = new File(deletePath.get(j));
                BitmapTools.deleteFile(file);
            }
        }
    }

    /**
     * Opens the picker with cropping on at 100 by 100 and entertype 100; photoid is both an extra
     * and the request code, so the result reaches onActivityResult under that code.
     */
    private void takeMyPhoto(int photoid) {
        Intent intent = new Intent(getActivity(),
                SelectPicDanimicActivity.class);
        intent.putExtra("photoid", photoid);
        intent.putExtra("crop", true);
        intent.putExtra("cropx", 100);
        intent.putExtra("cropy", 100);
        intent.putExtra("entertype", 100);
        startActivityForResult(intent, photoid);
        // Comes after startActivityForResult so the slide animation applies to the transition just
        // started.
        getActivity().overridePendingTransition(R.anim.slide_from_bottom, R.anim
                .slide_out_bottom);
    }

    @Override
    public void onActivityResult(int requsetCoed, int resulCode, Intent data) {
        super.onActivityResult(requsetCoed, resulCode, data);
        Log.e("测试", "测试");
        // Result code 205 means a child screen asked for a header refresh; it is tested before
        // data, so a 205 result never starts an upload even if it carries data.
        if (resulCode == 205) {
            refreshData();
        } else if (data != null) {
            try {
                setIconDataFromIntent(data, requsetCoed, resulCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setIconDataFromIntent(final Intent intent, int photoId, int
            resultCode) {
        // The path is resolved from the returned Uri and recorded so onDestroy can delete it.
        final String path = BitmapTools.getPathByUri(getActivity(), intent
                .getData());
        deletePath.add(path);
        // The millisecond timestamp keeps repeated picks from overwriting each other's saved file.
        String timeStamps = System.currentTimeMillis() + "";
        ImageCompress imageCompress = new ImageCompress();
        ImageCompress.CompressOptions options = new ImageCompress.CompressOptions();
        options.uri = intent.getData();
        // 压缩宽高都取屏幕宽度
        options.maxHeight = options.maxWidth = MyPhoneValue.getScreeWidth(getActivity());
        // Decodes the image from the Uri, bounded to the screen width in both directions as set
        // above.
        Bitmap bitmap = imageCompress.compressFromUri(getActivity(), options);
        try {
            // Saved in a haotian folder on external storage as timestamp + photoId + otherphoto,
            // for example T1000otherphoto.jpg for request 1000; an IOException shows a failure
            // toast and nothing is uploaded.
            File file = BitmapTools.saveFile(bitmap, Environment
                    .getExternalStorageDirectory()
                    .getPath() + "/haotian", timeStamps + photoId +
                    otherphoto);
            uploaduPuserImageone(file);
        } catch (IOException e) {
            e.printStackTrace();
            baseActivity.setToast(getString(R.string.add_discovery_pic_fail));
        }
    }


    //提交人脸信息
    private void uploaduPuserImage(String filepath) {
        // Second step of the face upload, started from onResponse for 21007; it submits the
        // server-side file path under faceinfo, not the image itself.
        progressDialog.setMessage(getString(R.string.requsting));
        progressDialog.setCancelable(false);
        progressDialog.show();
        RetrofitHttpUpLoad instance = RetrofitHttpUpLoad.getInstance();
        // The uploader comes from getInstance, so it is cleared before this request's parameters
        // are added.
        instance.clear();
        Map map = new HashMap<String, File>();
        RegisterUser user = Config.getInstance(getActivity()).getUser();
        // With no stored user the request still goes out, with "0" as the user id.
        if (user != null) {
            map.put("userid", user.getUserid());
        } else {
            map.put("userid", "0");
        }
        map.put("app", "Door");
        map.put("class", "AddFaceInfo");
        // The sign is the MD5 of the app and class values joined, followed by Md5.secret, so it
        // must change whenever either of those two values does.
        map.put("sign", Md5.md5("DoorAddFaceInfo" + Md5.secret));
        map.put("faceinfo", filepath);
        Map<String, RequestBody> stringRequestBodyMap = instance.addParameter(map)
                .bulider();
        instance.setHandler(handler);
        // The reply is tagged 21008, which onResponse answers with a toast.
        instance.addToEnqueue(instance
                .mHttpService.upLoadAgree(ApiConfig.BASE_URL,
                        stringRequestBodyMap), this, 21008);
    }

    /**
     * The only Message code the handler reacts to; the handler reaches the uploader through
     * setHandler in both upload methods.
     */
    private int progressmes = 1000;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // Only messages with what 1000 change the text, and only while the dialog is showing;
            // msg.obj must be a String or the cast throws.
            if (msg.what == progressmes && progressDialog != null
                    && progressDialog.isShowing()) {
                // Posted through the host activity so the dialog text is changed on the UI thread.
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.setMessage((String) msg.obj);
                    }
                });
            }
        }
    };

    @Override
    public void onResponse(Response response, int requsetCode) {
        // Dismissed for every request code before the switch, so the 21007 branch shows the same
        // dialog again when uploaduPuserImage starts the second request.
        progressDialog.dismiss();
        switch (requsetCode) {
            case 21007:
                final Resultcode resultcode = (Resultcode) response.body();
                if (resultcode.status == 0) {
                    Object object = resultcode.data;
                    // data is serialised back to JSON with Gson and parsed as a JSONObject to read
                    // filepath; optString does not throw when the key is missing, so the second
                    // request is still sent, while a parse failure shows a toast instead.
                    String jsobo = new Gson().toJson(object);
                    try {
                        JSONObject jsonObject = new JSONObject(jsobo);
                        String fileoldpath = jsonObject.optString("filepath");
                        Log.e("获得的图片链接", fileoldpath);
                        uploaduPuserImage(fileoldpath);
                    } catch (Exception e) {
                        baseActivity.setToast(getString(R.string.getdatafailure));
                    }
                } else {
                    baseActivity.setToast(resultcode.msg);
                }
                break;
            // Final step of the face flow; success only shows a toast and does not change
            // faceExists.
            case 21008:
                final Resultcode resultcode2 = (Resultcode) response.body();
                if (resultcode2.status == 0) {
                    baseActivity.setToast("上传成功");
                } else {
                    baseActivity.setToast(resultcode2.msg);
                }
                break;
        }
    }

    /**
     * Either upload step ends here on failure; the dialog closes, a toast is shown and the flow
     * stops.
     */
    @Override
    public void onFailure(Response response, int requsetCode) {
        progressDialog.dismiss();
        baseActivity.setToast(getString(R.string.getdatafailure));
    }


    //上传人脸照片
    private void uploaduPuserImageone(File file) {
        // First step of the face upload: sends the compressed file under avatar to the Cas
        // UploadFacePic endpoint and tags the reply 21007, whose handler reads filepath and starts
        // uploaduPuserImage.
        progressDialog.setMessage(getString(R.string.requsting));
        progressDialog.setCancelable(false);
        progressDialog.show();
        RetrofitHttpUpLoad instance = RetrofitHttpUpLoad.getInstance();
        instance.clear();
        // Left as a raw Map so it can hold String values next to the File under avatar.
        Map map = new HashMap<String, File>();
        RegisterUser user = Config.getInstance(getActivity()).getUser();
        if (user != null) {
            map.put("userid", user.getUserid());
        } else {
            map.put("userid", "0");
        }
        map.put("app", "Cas");
        map.put("class", "UploadFacePic");
        map.put("sign", Md5.md5("CasUploadFacePic" + Md5
                .secret));
        map.put("avatar", file);
        Map<String, RequestBody> stringRequestBodyMap = instance.addParameter(map)
                .bulider();
        instance.setHandler(handler);
        instance.addToEnqueue(instance
                .mHttpService.upLoadAgree(ApiConfig.BASE_URL,
                        stringRequestBodyMap), this, 21007);
    }

    /**
     * Set only from a successful IsExsitFace reply to request code 0; the ll3 handler compares it
     * with 1.
     */
    private double faceExists = 0;

    /**
     * Replaced with a new Loader on every getGankList call.
     */
    private Loader mGankLoader;

    //状态获取
    private void getlist(final int requstecode) {
        // With no stored user the check is sent with user id "0".
        RegisterUser user = Config.getInstance(getContext()).getUser();
        Map map = new HashMap<String, String>();
        if (user != null)
            map.put("userid", user.getUserid());
        else
            map.put("userid", "0");
        map.put("app", "Door");
        map.put("class", "IsExsitFace");
        // Signed the same way as the uploads, from the app and class values plus Md5.secret.
        map.put("sign", Md5.md5("DoorIsExsitFace" + Md5.secret));
        getGankList(ApiConfig.BASE_URL, map, getResources().getString(R.string.requsting),
                requstecode);
    }

    private void getGankList(String url, final Map<String, String> map, String message,
                             final int requstecode) {
        mGankLoader = new Loader();
        Subscription subscription = mGankLoader.getMovie(url,
                map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                // A non-zero status shows the server message; a zero status stores the face flag
                // only for request code 0.
                if (resultcode.status != 0) {
                    baseActivity.setToast(1,resultcode.msg);
                }
                // data is cast to Double, so a reply whose data has any other runtime type throws
                // ClassCastException inside the subscriber.
                if (resultcode.status == 0&&requstecode==0) {
                    //判断是否上传人脸
                    faceExists = (Double) resultcode.data;
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On error the progress dialog is dismissed, a failure toast is shown and
                // faceExists keeps its previous value.
                progressDialog.dismiss();
                baseActivity.setToast(2,getString(R.string.getdatafailure));
                throwable.printStackTrace();

            }
        });
        // Registered with the host activity through addSubscription instead of being kept in this
        // fragment.
        baseActivity.addSubscription(subscription);
    }

    /**
     * Set true in onResume and false in onPause, so it is true only while the fragment is resumed.
     */
    private boolean onclik = false;


}
