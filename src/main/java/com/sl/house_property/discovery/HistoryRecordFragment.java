/*
 * Shows a paged feed of posts from one of three list endpoints, chosen by the dataType argument,
 * and lets the user like a post, comment on it, reply to or delete a comment, and buy the post's
 * goods or add them to the cart. onCreate reads the arguments packed by newInstance. loadData
 * wires the refresh layout and builds the adapter, and its autoRefresh call runs getData. getData
 * fills discoveryListEntities, the list that every row binding and network callback indexes into.
 * Row callbacks store the tapped post in commentPosition and the tapped comment in itemIndex, and
 * the send button later reads both to call comment. Each request goes through Loader.getMovie with
 * an app/class pair and an Md5 sign, and each success handler edits the cached entity and redraws
 * that row.
 */
package com.sl.house_property.discovery;

import adapter.BaseRecycleViewAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.MainTabActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.FragmentHistoryRecordBinding;
import com.sl.house_property.databinding.ItemCommentBinding;
import com.sl.house_property.databinding.ItemDiscoveryBinding;
import com.sl.house_property.order.SettleActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import entity.DiscoveryListEntity;
import entity.GoodsDetailEntity;
import entity.RegisterUser;

import http.ApiConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import my_view.CommentDialog;
import my_view.tao_bao_refresh.FullyGridLayoutManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

import tools.Config;
import tools.PicassoRoundTransform;

import utils.CommonUtils;
import utils.DateUtils;
import utils.KeyboardUtil;
import utils.Md5;
import utils.UtilHelpers;

/**
 * Implements MainTabActivity.MyOnTouchListener so that host activities which register it forward
 * their touch events to onTouch.
 */
public class HistoryRecordFragment extends com.sl.house_property.BaseFragment<FragmentHistoryRecordBinding> implements MainTabActivity.MyOnTouchListener {
    /**
     * Defaults to 2, but onCreate always overwrites it from "param1". Every list request in
     * getData sends it as the "type" field.
     */
    private int type=2;//类别
    /**
     * Next page number to request. onRefresh resets it to 1. getData advances it only after a
     * success: always for page 1, and for later pages only when they are non-empty.
     */
    private int page =1;
    /**
     * Sent as userid by list requests whose dataType is anything other than 1.
     */
    private String userId;
    /**
     * Sent as userid by list requests only when dataType is 1.
     */
    private String wy_id;
    private Context context;
    private Loader loader ;
    /**
     * When 1, the header area rl1 is hidden on the first page. Any other value, including the
     * default 0, shows it with the cover and avatar images.
     */
    private int num;
    /**
     * Backing list shared by the row binder and every network callback. The post positions passed
     * between methods are indexes into this list.
     */
    private ArrayList<DiscoveryListEntity> discoveryListEntities=new ArrayList<>();
    /**
     * Index of the post whose comment bar was opened by a comment or reply tap. The send button
     * reads it, so a tap must set it before any send.
     */
    private int commentPosition=-1;
    /**
     * -1 means a top-level comment on the post. Any other value is the index, within the post's
     * dis_content, of the comment being replied to.
     */
    private int itemIndex=-1;
    /**
     * Last keyboard height measured by the layout listener, so that only changes in height are
     * handled.
     */
    private int currentKeyboardH;
    /**
     * Height of the comment bar llComment, captured each time the measured keyboard height
     * changes.
     */
    private int editTextBodyHeight;

    /**
     * Packs the five values into the arguments bundle: type under "param1" and userId under
     * "param2". dataType is never copied to a field; it is read from getArguments wherever it is
     * needed.
     */
    public static HistoryRecordFragment newInstance(int type,String userId,int num,int dataType,String wy_id) {
        HistoryRecordFragment fragment = new HistoryRecordFragment();
        Bundle args = new Bundle();
        args.putInt("param1", type);
        args.putString("param2", userId);
        args.putInt("num", num);
        args.putInt("dataType", dataType);
        args.putString("wy_id", wy_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null, so the fragment has to be created through newInstance. If
        // "num" is absent it falls back to 0.
        type = getArguments().getInt("param1");
        userId = getArguments().getString("param2");
        wy_id = getArguments().getString("wy_id");
        num = getArguments().getInt("num",0);
    }
    @Override
    protected void onCreateVew(LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        super.onCreateVew(inflater, savedInstanceState);
        if (getActivity() instanceof MainTabActivity) {
            ((MainTabActivity) getActivity()).registerMyOnTouchListener(this);
        }else if (getActivity() instanceof HistoryRecordActivity){
            ((HistoryRecordActivity) getActivity()).registerMyOnTouchListener(this);
        }else if (getActivity() instanceof LikeActivity){
            ((LikeActivity) getActivity()).registerMyOnTouchListener(this);
        }else if (getActivity() instanceof HistoryRecordActivitytwo){
            ((HistoryRecordActivitytwo) getActivity()).registerMyOnTouchListener(this);
        }
    }
    @Override
    protected void loadData() {
        // context and loader are created here, before any request runs, because getData and
        // deleteComment both use this loader.
        context=getContext();
        loader=new Loader();
        // onLoadMore keeps the current page, which getData already advanced after the last
        // successful load. onRefresh resets page to 1 so that the response replaces the list
        // instead of appending to it.
        mDataBinding.dw.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                getData();//刷新后加载数据
            }
        });
        // The adapter must be attached before autoRefresh runs getData, because getData's callback
        // casts recyView.getAdapter().
        intRecycleView();
        // Triggers onRefresh, so the first page loads along the same path as a manual
        // pull-to-refresh.
        mDataBinding.dw.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_record;
    }

    @Override
    public boolean onTouch(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getActivity().getCurrentFocus();
            // When the send button holds focus, the method returns before the hiding step, so the
            // comment bar stays open for the send.
            if (getActivity().getCurrentFocus() == null) {
            } else if (getActivity().getCurrentFocus().getId() == R.id.tv_send_comment) {
                return false;
            }
            //隐藏键盘
            if (UtilHelpers.hideKeyboard(ev, v, getActivity())) {
                CommonUtils.hideSoftInput(mDataBinding.etComment.getContext(), mDataBinding.etComment);
                if (getActivity() instanceof MainTabActivity){
                    ((MainTabActivity)getActivity()).visibilyBottom(View.VISIBLE);
                }
                mDataBinding.llComment.setVisibility(View.GONE);
            }
        }
        return false;
    }

    /**
     * Adds a global layout listener on rl that estimates the keyboard height and hides the comment
     * bar once that height drops. Each call adds a separate listener, and none is removed here.
     */
    private void setViewTreeObserver() {
        ViewTreeObserver swipeRefreshLayoutVTO = mDataBinding.rl.getViewTreeObserver();
        swipeRefreshLayoutVTO.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout () {
                Rect r = new Rect();
                mDataBinding.rl.getWindowVisibleDisplayFrame(r);
                int statusBarH = ImmersionBar.getStatusBarHeight(HistoryRecordFragment.this);
                int screenH = mDataBinding.rl.getRootView().getHeight();
                // r.top is pinned to the status bar height, so the visible height is measured from
                // below the status bar.
                if (r.top != statusBarH) {
                    r.top = statusBarH;
                }
                // With a 2000 px root, status bar 60 and visible bottom 1200, keyboardH = 2000 -
                // (1200 - 60) = 860. With the keyboard closed and bottom at 2000, keyboardH = 60.
                int keyboardH = screenH - (r.bottom - r.top);
                if (keyboardH == currentKeyboardH) {//有变化时才处理
                    return;
                }

                currentKeyboardH = keyboardH;
                editTextBodyHeight = mDataBinding.llComment.getHeight();
                // Heights under 150 px are treated as no keyboard. In the closed case above, 60 <
                // 150, so the bar is hidden.
                if (keyboardH < 150) {//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE);
                    return;
                }
            }
        });
    }

    /**
     * 编辑框的显示与隐藏
     *
     * @param visibility
     */
    public void updateEditTextBodyVisible(int visibility) {
        mDataBinding.llComment.setVisibility(visibility);
        if (View.VISIBLE == visibility) {
            mDataBinding.llComment.requestFocus();
            CommonUtils.showSoftInput(mDataBinding.etComment.getContext(), mDataBinding.etComment);
        } else if (View.GONE == visibility) {
            if (getActivity() instanceof MainTabActivity){
                ((MainTabActivity)getActivity()).visibilyBottom(View.VISIBLE);
            }
            CommonUtils.hideSoftInput(mDataBinding.etComment.getContext(), mDataBinding.etComment);
        }
    }

    /**
     * Builds the outer adapter whose binder renders each post, nests a comment list inside each
     * row, and wires the comment, reply, delete, like and purchase actions. The field list is
     * replaced here with a new empty one, which the adapter shares until getData fills it.
     */
    private void intRecycleView() {
        mDataBinding.tvSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setViewTreeObserver();
            }
        });
        // A touch on the scroll view while the comment bar is open closes the bar and consumes the
        // event, so that first touch only dismisses the bar.
        mDataBinding.sv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mDataBinding.llComment.getVisibility() == View.VISIBLE) {
                    updateEditTextBodyVisible(View.GONE);
                    return true;
                }
                return false;
            }
        });
        LinearLayoutManager manager=new LinearLayoutManager(context);
        mDataBinding.recyView.setNestedScrollingEnabled(false);
        mDataBinding.recyView.setLayoutManager(manager);
        //设置adapter
        BaseRecycleViewAdapter<ItemDiscoveryBinding> adapter1=new BaseRecycleViewAdapter<ItemDiscoveryBinding>(context, R.layout.item_discovery);
        adapter1.setHasStableIds(true);
        discoveryListEntities=new ArrayList<>();
        adapter1.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView<ItemDiscoveryBinding>() {
            @Override
            public void onBindViewHolder(ItemDiscoveryBinding homeGridAdapterItemBinding, int position) {
                // Positions at or beyond the list size are left unbound.
                if (position<discoveryListEntities.size()) {
                    homeGridAdapterItemBinding.ivComment.setVisibility(View.VISIBLE);
                    DiscoveryListEntity discoveryListEntity = discoveryListEntities.get(position);
                    homeGridAdapterItemBinding.tvNikeName.setText(discoveryListEntity.getNickname());
                    homeGridAdapterItemBinding.tvContent.setText(discoveryListEntity.getGoods_detail());
                    // Liker nicknames are joined with commas: likes named A and B show "A,B". An
                    // empty like list hides the line.
                    if (discoveryListEntity.getLike().isEmpty()){
                        homeGridAdapterItemBinding.tvLike.setVisibility(View.GONE);
                    }else {
                        homeGridAdapterItemBinding.tvLike.setVisibility(View.VISIBLE);
                        StringBuilder builder=new StringBuilder();
                        for (int i = 0; i < discoveryListEntity.getLike().size(); i++) {
                            if (i!=0){
                                builder.append(",");
                            }
                            builder.append(discoveryListEntity.getLike().get(i).getNickname());
                        }
                        homeGridAdapterItemBinding.tvLike.setText(builder.toString());
                    }
                    homeGridAdapterItemBinding.tvTime.setText(DateUtils.getDate(discoveryListEntity.getCtime()));
                    // Every bind creates a fresh one-column layout manager and comment adapter, so
                    // the nested list always reflects the entity's current dis_content.
                    if (discoveryListEntity.getDis_content().isEmpty()){
                        homeGridAdapterItemBinding.rvComment.setVisibility(View.GONE);
                    }else {
                        homeGridAdapterItemBinding.rvComment.setVisibility(View.VISIBLE);
                        FullyGridLayoutManager manager=new FullyGridLayoutManager(HistoryRecordFragment.this.context, 1);
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        manager.setSmoothScrollbarEnabled(true);
                        homeGridAdapterItemBinding.rvComment.setLayoutManager(manager);
                        BaseRecycleViewAdapter<ItemCommentBinding> adapter2=new BaseRecycleViewAdapter<ItemCommentBinding>(HistoryRecordFragment.this.context, R.layout.item_comment);
                        homeGridAdapterItemBinding.rvComment.setAdapter(adapter2);
                        ArrayList<DiscoveryListEntity.Dis_content> dis_content=discoveryListEntity.getDis_content();
                        adapter2.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView<ItemCommentBinding>() {
                            @Override
                            public void onBindViewHolder(ItemCommentBinding commentBinding, int position1) {
                                // An empty reply field shows "nickname:  contents". A non-empty
                                // one switches to the reply layout: nickname, the word for reply,
                                // "replyName:", then contents.
                                if (dis_content.get(position1).getReply().isEmpty()){
                                    commentBinding.llHf.setVisibility(View.GONE);
                                    commentBinding.ll.setVisibility(View.VISIBLE);
                                    commentBinding.tvName.setText(dis_content.get(position1).getNickname()+":  ");
                                    commentBinding.tvInfo.setText(dis_content.get(position1).getContents());
                                }else{
                                    commentBinding.ll.setVisibility(View.GONE);
                                    commentBinding.llHf.setVisibility(View.VISIBLE);
                                    commentBinding.tvName2.setText(dis_content.get(position1).getNickname());
                                    commentBinding.tvInfo2.setText("回复");
                                    commentBinding.tvName3.setText(dis_content.get(position1).getReply()+":");
                                    commentBinding.tvInfo3.setText(dis_content.get(position1).getContents());
                                }
                                //评论
                                commentBinding.llItem.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Taps are ignored when no user is logged in.
                                        RegisterUser user= Config.getInstance(getContext()).getUser();
                                        if (user==null){
                                            return;
                                        }
                                        // Screen y of the bottom edge of the post's comment icon,
                                        // measured before the keyboard opens. It is used later to
                                        // scroll the icon to just above the comment bar.
                                        int mBottomY=getCoordinateY(homeGridAdapterItemBinding.ivComment)+homeGridAdapterItemBinding.ivComment.getHeight();
                                        // A comment with no from_id, or one written by the current
                                        // user, opens the delete dialog. Anyone else's comment
                                        // opens the reply bar.
                                        if (dis_content.get(position1).getFrom_id()==null||user.getUserid().equals(dis_content.get(position1).getFrom_id())){
                                            mDataBinding.llComment.setVisibility(View.GONE);
                                            DeleteCommentDialog dialog=new DeleteCommentDialog(HistoryRecordFragment.this.getContext());
                                            dialog.setOnSelectListener(new SelectDialog.OnSelectListener() {
                                                @Override
                                                public void select(int which) {
                                                    // The selected option is ignored. deleteComment gets
                                                    // the post position and comment index captured when
                                                    // this row was bound.
                                                    deleteComment(dis_content.get(position1).getDis_id(),user.getUserid(),position,position1);
                                                }
                                            });
                                            new XPopup.Builder(getContext())
                                                    .asCustom(dialog)
                                                    .show();

                                        }else {
                                            // Setting itemIndex to this comment makes comment add
                                            // reply_id. commentPosition records the post.
                                            itemIndex=position1;
                                            mDataBinding.llComment.setVisibility(View.VISIBLE);
                                            mDataBinding.etComment.requestFocus();
                                            mDataBinding.etComment.setHint("回复 "+dis_content.get(position1).getNickname());
                                            if (getActivity() instanceof MainTabActivity){
                                                ((MainTabActivity)getActivity()).visibilyBottom(View.GONE);
                                            }
                                            KeyboardUtil.showSoftInput(getContext());
                                            commentPosition=position;
                                            mDataBinding.etComment.setText("");
                                            // The 300 ms delay lets the keyboard open and the
                                            // layout settle. Example: icon bottom 900, bar top 700
                                            // gives mTopY 680, so the view scrolls by 220 and the
                                            // icon's bottom lands 20 px above the bar.
                                            homeGridAdapterItemBinding.ivComment.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    int mTopY=getCoordinateY(mDataBinding.llComment)-20;
                                                    mDataBinding.sv.smoothScrollBy(0,mBottomY-mTopY);
                                                }
                                            },300);
                                        }
                                    }
                                });
                            }
                        });
                        adapter2.setData(dis_content);
                    }
                    // The same default rectangle stands in while the avatar loads and when loading
                    // fails.
                    RequestOptions options=new RequestOptions();
                    options.placeholder(R.mipmap.icon_default_rectangle);
                    options.error(R.mipmap.icon_default_rectangle);
                    Glide.with(context).load(discoveryListEntity.getAvatar()).apply(options).into(homeGridAdapterItemBinding.imageHead);
                    //如果是视频
                    ArrayList<ImageInfo> list=new ArrayList<>();
                    // Pic entries ending in .mp4 or .avi become type 2 entries and the rest type
                    // 1. With no pic entries, a non-empty thumb becomes a single type 1 entry. If
                    // both are empty, the grid gets an empty list.
                    if (discoveryListEntity.getPic().size()>0) {
                        for (int i = 0; i < discoveryListEntity.getPic().size(); i++) {
                            if (discoveryListEntity.getPic().get(i).endsWith(".mp4")
                                    ||discoveryListEntity.getPic().get(i).endsWith(".avi")){
                                ImageInfo info=new ImageInfo();
                                info.setType(2);
                                info.setBigImageUrl(discoveryListEntity.getPic().get(i));
                                info.setThumbnailUrl(discoveryListEntity.getPic().get(i));
                                list.add(info);
                            }else {
                                ImageInfo info=new ImageInfo();
                                info.setType(1);
                                info.setBigImageUrl(discoveryListEntity.getPic().get(i));
                                info.setThumbnailUrl(discoveryListEntity.getPic().get(i));
                                list.add(info);
                            }

                        }
                    }else if (!TextUtils.isEmpty(discoveryListEntity.getThumb())){
                        ImageInfo info=new ImageInfo();
                        info.setType(1);
                        info.setBigImageUrl(discoveryListEntity.getThumb());
                        info.setThumbnailUrl(discoveryListEntity.getThumb());
                        list.add(info);
                    }
                    // A new click adapter is built for each bind from the list assembled above.
                    homeGridAdapterItemBinding.nineGrid.setAdapter(new NineGridViewClickAdapter(context, list));
                    homeGridAdapterItemBinding.ivComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CommentDialog commentDialog=
                                    new CommentDialog(getContext());
                            // Passes true when the post's type is "2". CommentDialog decides what
                            // that flag shows.
                            commentDialog.setShowBug(discoveryListEntity.getType().equals("2"));
                            commentDialog.setPraise(discoveryListEntity.getIs_like()==1);
                            commentDialog.setPraise(discoveryListEntity.getIs_like()==1);
                            // Measured when the icon is tapped, before the dialog or the keyboard
                            // changes the layout.
                            int mBottomY=getCoordinateY(homeGridAdapterItemBinding.ivComment)+homeGridAdapterItemBinding.ivComment.getHeight();
                            commentDialog.setOnCommentOperateListener(new CommentDialog.OnCommentOperateListener() {
                                @Override
                                public void click(int type) {
                                    // Codes 1 and 2 both call like. like chooses between adding
                                    // and removing the like from the cached is_like, not from the
                                    // code.
                                    if (type==1||type==2) {//1、2点赞
                                        commentDialog.dismiss();
                                        like(discoveryListEntity.getGoods_id(), position);
                                    }else if (type==3){//评论
                                        // Resets itemIndex to -1 so that the send produces a
                                        // top-level comment on this post rather than a reply.
                                        itemIndex=-1;
                                        mDataBinding.llComment.setVisibility(View.VISIBLE);
                                        mDataBinding.etComment.requestFocus();
                                        mDataBinding.etComment.setHint("评论");
                                        if (getActivity() instanceof MainTabActivity){
                                            ((MainTabActivity)getActivity()).visibilyBottom(View.GONE);
                                        }
                                        KeyboardUtil.showSoftInput(getContext());
                                        commentPosition=position;
                                        commentDialog.dismiss();
                                        mDataBinding.etComment.setText("");
                                        homeGridAdapterItemBinding.ivComment.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                int mTopY=getCoordinateY(mDataBinding.llComment)-20;
                                                mDataBinding.sv.smoothScrollBy(0,mBottomY-mTopY);
                                            }
                                        },300);
                                    }else if (type==4){//购买
                                        // Codes 4 and 5 both fetch goods details. getGoodsDetail
                                        // uses the code after property selection: 4 buys now, 5
                                        // adds to the cart.
                                        getGoodsDetail(discoveryListEntity.getGoods_id(),discoveryListEntity,type);
                                        commentDialog.dismiss();
                                    }else if (type==5){
                                        getGoodsDetail(discoveryListEntity.getGoods_id(),discoveryListEntity,type);
                                        commentDialog.dismiss();
                                    }
                                }
                            });
                            new XPopup.Builder(getContext())
                                    .hasShadowBg(false)
                                    .atView(homeGridAdapterItemBinding.ivComment)
                                    .asCustom(commentDialog)
                                    .show();
                        }
                    });
                }
            }
        });
        mDataBinding.recyView.setAdapter(adapter1);
        adapter1.setData(discoveryListEntities);
        // Each host branch hides the keyboard and the bar, then sends the current text for
        // commentPosition and itemIndex. Only the MainTabActivity branch also restores the bottom
        // bar, and other host types send nothing.
        mDataBinding.tvSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof MainTabActivity){
                    MainTabActivity activity=(MainTabActivity)HistoryRecordFragment.this.getActivity();
                    CommonUtils.hideSoftInput(HistoryRecordFragment.this.getContext(), mDataBinding.etComment);
                    mDataBinding.llComment.setVisibility(View.GONE);
                    activity.visibilyBottom(View.VISIBLE);
                    comment(discoveryListEntities.get(commentPosition).getGoods_id(),commentPosition,itemIndex,mDataBinding.etComment.getText().toString());
                }else if (getActivity() instanceof HistoryRecordActivity){
                    CommonUtils.hideSoftInput(HistoryRecordFragment.this.getContext(), mDataBinding.etComment);
                    mDataBinding.llComment.setVisibility(View.GONE);
                    comment(discoveryListEntities.get(commentPosition).getGoods_id(),commentPosition,itemIndex,mDataBinding.etComment.getText().toString());
                }else if (getActivity() instanceof LikeActivity){
                    CommonUtils.hideSoftInput(HistoryRecordFragment.this.getContext(), mDataBinding.etComment);
                    mDataBinding.llComment.setVisibility(View.GONE);
                    comment(discoveryListEntities.get(commentPosition).getGoods_id(),commentPosition,itemIndex,mDataBinding.etComment.getText().toString());
                }else if (getActivity() instanceof HistoryRecordActivitytwo){
                    CommonUtils.hideSoftInput(HistoryRecordFragment.this.getContext(), mDataBinding.etComment);
                    mDataBinding.llComment.setVisibility(View.GONE);
                    comment(discoveryListEntities.get(commentPosition).getGoods_id(),commentPosition,itemIndex,mDataBinding.etComment.getText().toString());
                }
            }
        });
    }

    /**
     * 评论
     * @param position
     * @param id
     * @param itemIndex
     */
    private void comment(String id, int position, int itemIndex,String contents) {
        RegisterUser user = Config.getInstance(getContext()).getUser();
        Map<String, String> map = new HashMap<>();
        if (user != null) {
            map.put("userid", user.getUserid());
        } else {
            // Without a logged-in user, userid is sent as "0". The same fallback appears in the
            // other request builders.
            map.put("userid", "0");
        }
        map.put("app", "Goods");
        map.put("class", "DisGoods");
        map.put("goods_id", id);
        if (itemIndex!=-1) {//说明是回复
            String from_id=discoveryListEntities.get(position).getDis_content().get(itemIndex).getFrom_id();
            if (!TextUtils.isEmpty(from_id)) {
                map.put("reply_id", from_id);
            }
        }
        map.put("contents",contents);
        // The sign is the MD5 of the app and class values concatenated with Md5.secret. Every
        // request in this class follows this pattern with its own class name.
        map.put("sign", Md5.md5("GoodsDisGoods" + Md5.secret));
        progressDialog.setMessage("提交中");
        progressDialog.setCancelable(false);
        ((BaseActivity) getActivity()).addSubscription(new Loader().getMovie(ApiConfig.BASE_URL, map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                progressDialog.dismiss();
                if (resultcode.status != 0) {
                    Toast.makeText(getContext(), resultcode.msg, Toast.LENGTH_SHORT).show();
                }
                // A non-zero status shows the server message. A success without a user changes
                // nothing locally.
                if (resultcode.status == 0 && user != null) {
                    String name = user.getNickname();
                    BaseRecycleViewAdapter<ItemDiscoveryBinding> adapter =
                            (BaseRecycleViewAdapter<ItemDiscoveryBinding>) mDataBinding.recyView.getAdapter();
                    DiscoveryListEntity.Dis_content content = new DiscoveryListEntity.Dis_content();
                    content.setContents(contents);
                    content.setNickname(name);
                    DiscoveryListEntity entity = discoveryListEntities.get(position);
                    ArrayList<DiscoveryListEntity.Dis_content> list = entity.getDis_content();
                    if (itemIndex!=-1) {
                        content.setReply(list.get(itemIndex).getNickname());
                    }
                    // The post's list is changed in place and set back on the entity, then
                    // upDateOne redraws only that post's row.
                    list.add(content);
                    entity.setDis_content(list);
                    adapter.upDateOne(position, entity);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                progressDialog.dismiss();
                Toast.makeText(getContext(), "提交失败", Toast.LENGTH_SHORT).show();
                throwable.printStackTrace();
            }
        }));
    }

    /**
     * Fetches goods info and parses its "info" array into GoodsDetailEntity items for
     * GoodsInfoDialog. On selection, goodtype 4 opens SettleActivity with goodsType 1, and
     * goodtype 5 calls addCart. JSON errors are only printed, so no dialog appears.
     */
    private void getGoodsDetail(String goodsId, DiscoveryListEntity entity,int goodtype) {
        RegisterUser user = Config.getInstance(getContext()).getUser();
        Map<String, String> map = new HashMap<>();
        if (user != null) {
            map.put("userid", user.getUserid());
        } else {
            map.put("userid", "0");
        }
        //userid,app,class,sign,goods_id

        map.put("app", "Goods");
        map.put("class", "GoodsInfo");
        map.put("goods_id", goodsId);
        map.put("sign", Md5.md5("GoodsGoodsInfo" + Md5.secret));
        progressDialog.setMessage("获取信息中");
        progressDialog.setCancelable(false);
        ((BaseActivity) getActivity()).addSubscription(new Loader().getMovie(ApiConfig.BASE_URL, map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                progressDialog.dismiss();
                if (resultcode.status == 0) {
                    final Gson gson = new Gson();
                    // The response data comes as a Gson LinkedTreeMap. It is re-serialized to JSON
                    // so the "info" array can be read with org.json.
                    String strJson = gson.toJson((LinkedTreeMap) resultcode.data);
                    try {
                        JSONObject object = new JSONObject(strJson);
                        JSONArray jsonArray = object.getJSONArray("info");
                        Type listType = new TypeToken<ArrayList<GoodsDetailEntity>>() {
                        }.getType();
                        ArrayList<GoodsDetailEntity> listsGoodsDetail = gson.fromJson(jsonArray.toString(), listType);
                        GoodsInfoDialog dialog = new GoodsInfoDialog(getContext(), entity, listsGoodsDetail);
                        dialog.setOnConfirmListener(new GoodsInfoDialog.OnGoodsSelectPropertyListener() {
                            @Override
                            public void onSelect(String product_code, int gooddNum) {
                                if (goodtype==4) {
                                    Intent intent = new Intent(getContext(), SettleActivity.class);
                                    intent.putExtra("goodsType", 1);
                                    intent.putExtra("goods_id", goodsId);
                                    intent.putExtra("product_code", product_code);
                                    // The quantity is sent as a string, so 3 becomes "3".
                                    intent.putExtra("sale_num", gooddNum + "");
                                    startActivity(intent);
                                }else if (goodtype==5){
                                    //添加购物车
                                    addCart(goodsId,product_code,gooddNum+"");
                                }
                            }
                        });
                        new XPopup.Builder(getContext())
                                .asCustom(dialog)
                                .show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(getContext(), resultcode.msg, Toast.LENGTH_SHORT).show();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                progressDialog.dismiss();
                Toast.makeText(getContext(), "获取信息失败", Toast.LENGTH_SHORT).show();
                throwable.printStackTrace();
            }
        }));
    }

    /**
     * 添加购物车
     * */
    private void addCart(String id,String product_code,String sale_num){
        RegisterUser user = Config.getInstance(getContext()).getUser();
        Map<String, String> map = new HashMap<>();
        if (user != null) {
            map.put("userid", user.getUserid());
        } else {
            map.put("userid", "0");
        }
        map.put("app", "Goods");
        map.put("class", "AddCart");
        map.put("goods_id", id);
        map.put("product_code",product_code);
        map.put("num", sale_num);
        map.put("sign", Md5.md5("GoodsAddCart" + Md5.secret));
        progressDialog.setMessage("提交中");
        progressDialog.setCancelable(false);
        ((BaseActivity) getActivity()).addSubscription(new Loader().getMovie(ApiConfig.BASE_URL, map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                progressDialog.dismiss();
                if (resultcode.status == 0) {
                    Toast.makeText(getContext(), "成功加入购物车", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), resultcode.msg, Toast.LENGTH_SHORT).show();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                progressDialog.dismiss();
                Toast.makeText(getContext(), "提交失败", Toast.LENGTH_SHORT).show();
                throwable.printStackTrace();
            }
        }));
    }
    /**
     * 点赞
     */
    private void like(String id,int position) {
        RegisterUser user = Config.getInstance(getContext()).getUser();
        Map<String, String> map = new HashMap<>();
        if (user != null) {
            map.put("userid", user.getUserid());
        } else {
            map.put("userid", "0");
        }
        //userid,app,class,sign,goods_id

        map.put("app", "Goods");
        map.put("class", "AddUp");
        map.put("goods_id", id);
        map.put("sign", Md5.md5("GoodsAddUp" + Md5.secret));
        progressDialog.setMessage("提交中");
        progressDialog.setCancelable(false);
        ((BaseActivity) getActivity()).addSubscription(new Loader().getMovie(ApiConfig.BASE_URL, map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                    progressDialog.dismiss();
                if (resultcode.status!=0) {
                    Toast.makeText(getContext(), resultcode.msg, Toast.LENGTH_SHORT).show();
                }
                if (resultcode.status == 0 && user != null) {
                    BaseRecycleViewAdapter<ItemDiscoveryBinding> adapter =
                            (BaseRecycleViewAdapter<ItemDiscoveryBinding>) mDataBinding.recyView.getAdapter();
                    // The branch follows the cached is_like from before the request, not any value
                    // in the response.
                    if (discoveryListEntities.get(position).getIs_like()==1){
                        if (getArguments().getInt("dataType")!=3) {
                            discoveryListEntities.get(position).setIs_like(0);
                            ArrayList<DiscoveryListEntity.Like> list = discoveryListEntities.get(position).getLike();
                            for (int i = 0; i < list.size(); i++) {
                                if (user.getUserid().equals(list.get(i).getUserid())) {
                                    list.remove(i);
                                    break;
                                }
                            }
                            discoveryListEntities.get(position).setLike(list);
                        }else {
                            // Removing the post shifts every later index. notifyDataSetChanged
                            // rebinds all rows, so the positions captured in their listeners match
                            // the list again.
                            discoveryListEntities.remove(position);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }else{
                        discoveryListEntities.get(position).setIs_like(1);
                        DiscoveryListEntity.Like entity=new DiscoveryListEntity.Like();
                        entity.setNickname(user.getNickname());
                        entity.setUserid(user.getUserid());
                        discoveryListEntities.get(position).getLike().add(entity);
                    }
                    adapter.upDateOne(position,discoveryListEntities.get(position));
                    }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                progressDialog.dismiss();
                Toast.makeText(getContext(), "提交失败", Toast.LENGTH_SHORT).show();
                throwable.printStackTrace();
            }
        }));
    }
    /**
     * 获取view的y坐标
     *
     * @param view
     * @return
     */
    private int getCoordinateY(View view) {

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        return location[1];
    }

    /**
     * 获取数据
     */
    private void getData() {
        Map<String,String> map=new HashMap<>();
        map.put("type",type+"");
        map.put("app", "Goods");
        if (HistoryRecordFragment.this.getArguments().getInt("dataType")==1) {
            Log.e("物业id",wy_id);
            map.put("userid", wy_id);
            map.put("class", "WyGoodsLists");
            map.put("sign", Md5.md5("GoodsWyGoodsLists" + Md5.secret));
        }else if(HistoryRecordFragment.this.getArguments().getInt("dataType")==3){
            map.put("userid", userId);
            map.put("class", "UpGoodsLists");
            map.put("sign", Md5.md5("GoodsUpGoodsLists" + Md5.secret));
        }else {
            map.put("userid", userId);
            map.put("class", "MyGoodsLists");
            map.put("sign", Md5.md5("GoodsMyGoodsLists" + Md5.secret));
        }
        map.put("page",page+"");
        ((BaseActivity) getActivity()).addSubscription(loader.getMovie(ApiConfig.BASE_URL,map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                // Both the refresh and the load-more indicators are finished, whichever of the two
                // started this request.
                mDataBinding.dw.finishRefresh();
                mDataBinding.dw.finishLoadMore();
                progressDialog.dismiss();
                if (resultcode.status!=0){
                    Toast.makeText(context, resultcode.msg, Toast.LENGTH_SHORT).show();
                }
            if (resultcode.status==0){
               String strJson=new Gson().toJson((LinkedTreeMap) resultcode.data);
               // Parse exceptions are only printed, and processing continues with whatever was
               // parsed.
               JSONObject object1=null;
               JSONArray jsonArray=null;
                try {
                    object1 = new JSONObject(strJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    jsonArray=object1.getJSONArray("info");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Type listType = new TypeToken<ArrayList<DiscoveryListEntity>>() {
                }.getType();
                // For page 1, the header is set up and the list is cleared before the new entries
                // are added.
                if (page==1){
                    if (num==1){
                        mDataBinding.rl1.setVisibility(View.GONE);
                    }else {
                        mDataBinding.rl1.setVisibility(View.VISIBLE);
                        String fengmain=null;
                        try {
                            fengmain= object1.getString("fengmian");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String avatar=null;
                        try {
                            avatar= object1.getString("avatar");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The cover is loaded through target, which sets it as the background of
                        // v. The avatar is loaded straight into head with PicassoRoundTransform.
                        if (!TextUtils.isEmpty(fengmain)) {
                            Picasso.with(context)
                                    .load(fengmain)
                                    .placeholder(R.mipmap.icon_default_rectangle)
                                    .into(target);
                        }
                        if (!TextUtils.isEmpty(avatar)) {
                            Picasso.with(context)
                                    .load(avatar)
                                    .placeholder(R.mipmap.icon_default_rectangle)
                                    .transform(new PicassoRoundTransform())
                                    .into(mDataBinding.head);
                        }
                    }
                    ArrayList<DiscoveryListEntity> entities = new Gson().fromJson(jsonArray.toString(), listType);
                    HistoryRecordFragment.this.discoveryListEntities.clear();
                    HistoryRecordFragment.this.discoveryListEntities.addAll(entities);
                    ((BaseRecycleViewAdapter<ItemDiscoveryBinding >)mDataBinding.recyView.getAdapter()).setData(HistoryRecordFragment.this.discoveryListEntities);
                    // After the first page, page becomes 2, so the next load-more requests page 2.
                    page++;
                }else {
                    ArrayList<DiscoveryListEntity> entities = new Gson().fromJson(jsonArray.toString(), listType);
                    HistoryRecordFragment.this.discoveryListEntities.addAll(entities);
                    ((BaseRecycleViewAdapter<ItemDiscoveryBinding >)mDataBinding.recyView.getAdapter()).setData(HistoryRecordFragment.this.discoveryListEntities);
                    Log.e("sizi",discoveryListEntities.size()+"");
                    // An empty later page stops further load-more without advancing page. Entries
                    // from a non-empty page are appended before page increments.
                    if (entities.isEmpty()) {
                        mDataBinding.dw.finishLoadMoreWithNoMoreData();
                    }else {
                        page++;
                    }
                }
            }else {
                Log.e("xxxxx","fffff");
            }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                progressDialog.dismiss();
                mDataBinding.dw.finishRefresh();
                mDataBinding.dw.finishLoadMore();
                Toast.makeText(context, getString(R.string.getdatafailure), Toast.LENGTH_SHORT).show();
            }
        }));
    }
    /**
     * Picasso holds targets only weakly, so keeping this one in a field keeps it alive until the
     * cover loads. A loaded bitmap becomes the background of v; failure and prepare do nothing.
     */
    private Target target=new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            Drawable drawable1=new BitmapDrawable(bitmap);
            mDataBinding.v.setBackground(drawable1);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };
    /**
     * Shows the progress dialog and posts dis_id and userid to DelDis. On success it removes the
     * comment at itemPosition from the cached post and redraws that row. Failures show a toast.
     */
    private void deleteComment(String id, String userid, int position,int itemPosition) {
        Map<String, String> map = new HashMap<>();
        progressDialog.show();
        map.put("app", "Goods");
        map.put("class", "DelDis");
        map.put("sign", Md5.md5("GoodsDelDis" + Md5.secret));
        map.put("dis_id", id);
        map.put("userid", userid);
        ((BaseActivity) getActivity()).addSubscription(loader.getMovie(ApiConfig.BASE_URL,map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                progressDialog.dismiss();
                if (resultcode.status!=0){
                    Toast.makeText(context, resultcode.msg, Toast.LENGTH_SHORT).show();
                }else {
                    BaseRecycleViewAdapter<ItemDiscoveryBinding> adapter =
                            (BaseRecycleViewAdapter<ItemDiscoveryBinding>) mDataBinding.recyView.getAdapter();
                    DiscoveryListEntity entity=discoveryListEntities.get(position);
                    ArrayList<DiscoveryListEntity.Dis_content> list=entity.getDis_content();
                    list.remove(itemPosition);
                    entity.setDis_content(list);
                    adapter.upDateOne(position,entity);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                progressDialog.dismiss();
                Toast.makeText(context, getString(R.string.getdatafailure), Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
