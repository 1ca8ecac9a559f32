package com.sl.house_property.discovery;

import adapter.BaseRecycleViewAdapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sl.house_property.BaseActivity;
import com.sl.house_property.BaseFragment;
import com.sl.house_property.MainTabActivity;
import com.sl.house_property.R;
import com.sl.house_property.databinding.FragmentDiscoveryBinding;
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
import tools.PicassoRoundTransform;

import utils.CommonUtils;
import utils.DateUtils;
import utils.KeyboardUtil;
import utils.Md5;
import utils.UtilHelpers;

/**
 * Implements MainTabActivity.MyOnTouchListener so the host activity can forward raw touch events
 * to onTouch, which closes the comment bar when the user touches elsewhere.
 */
public class DiscoveryFragment extends BaseFragment<FragmentDiscoveryBinding> implements MainTabActivity.MyOnTouchListener {
    /**
     * Replaced by a new Loader at the start of every request method except deleteComment, which
     * reuses whichever instance the last request created.
     */
    private Loader mGankLoader;
    BaseActivity baseActivity;
    /**
     * Backing list for the feed adapter; every response handler indexes it by the adapter position
     * it was given, changes the entry in place, then hands it back through setData or upDateOne.
     */
    private ArrayList<DiscoveryListEntity> discoveryListEntities = new ArrayList<>();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private ProgressDialog progressDialog;
    /**
     * Next page number to request; 1 means a full refresh that replaces the list, and getGankList
     * raises it by one after each page that loads with data.
     */
    private int page = 1;
    /**
     * Feed index of the post the comment bar is writing to; stays -1 until a comment or reply is
     * opened, and the send button does nothing while it is -1.
     */
    private int commentPosition = -1;

    /**
     * Layout inflated by BaseFragment into mDataBinding, which every other method reads its views
     * from.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    /**
     * Wires up the list and the refresh layout, then starts the first load; baseActivity and
     * progressDialog are created here, so all request methods depend on this having run first.
     */
    @Override
    protected void onCreateVew(LayoutInflater inflater, Bundle bundle) {
        super.onCreateVew(inflater, bundle);
        baseActivity = (BaseActivity) getActivity();
        progressDialog = new ProgressDialog(baseActivity);
        intRecycleView();
        mDataBinding.dw.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more reuses the current page value, which getGankList has already advanced past
            // the last page that returned data.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getlist(page);
            }

            // Resetting page to 1 makes getGankList take its first-page branch, clearing the list
            // instead of appending.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getlist(page);
            }
        });
        // autoRefresh triggers onRefresh above, so this is where the first network load comes
        // from; loadData is left empty.
        mDataBinding.dw.autoRefresh();
        MainTabActivity act = (MainTabActivity) getActivity();
        // Paired with the unregister call in onDestroy so the activity stops forwarding touches
        // once the fragment is gone.
        act.registerMyOnTouchListener(this);
        mDataBinding.ivAdd.setOnClickListener(new View.OnClickListener() {
            // The chosen entry's index goes to AddDiscoveryActivity as the "type" extra; request
            // code 14 is matched in onActivityResult to reload the feed.
            @Override
            public void onClick(View v) {
                CreateTypeSelectDialog selectDialog = new CreateTypeSelectDialog(act);
                selectDialog.setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        Intent intent = new Intent(getContext(), AddDiscoveryActivity.class);
                        intent.putExtra("type", position);
                        startActivityForResult(intent, 14);
                    }
                });
                XPopup.Builder builder = new XPopup.Builder(act);
                builder.asCustom(selectDialog).show();
            }
        });
    }

    /**
     * Unregisters the touch listener added in onCreateVew; getActivity is still the host at this
     * point in the lifecycle.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MainTabActivity act = (MainTabActivity) getActivity();
        act.unregisterMyOnTouchListener(this);
    }

    /**
     * Kept empty because loading is driven by the refresh layout's autoRefresh instead.
     */
    @Override
    public void loadData() {

    }

    /**
     * VISIBLE focuses the bar and opens the keyboard on etComment; GONE restores the activity's
     * bottom bar and closes the keyboard; any other value, such as INVISIBLE, only changes the
     * bar's visibility.
     */
    public void updateEditTextBodyVisible(int visibility) {
        mDataBinding.llComment.setVisibility(visibility);

        if (View.VISIBLE == visibility) {
            mDataBinding.llComment.requestFocus();
            CommonUtils.showSoftInput(mDataBinding.etComment.getContext(), mDataBinding.etComment);
        } else if (View.GONE == visibility) {
            MainTabActivity act = (MainTabActivity) getActivity();
            act.visibilyBottom(View.VISIBLE);
            CommonUtils.hideSoftInput(mDataBinding.etComment.getContext(), mDataBinding.etComment);
        }
    }

    /**
     * Keyboard height seen at the last layout pass, so layout callbacks that do not change it are
     * ignored.
     */
    private int currentKeyboardH;
    /**
     * Height of the comment bar, captured each time the measured keyboard height changes.
     */
    private int editTextBodyHeight;

    /**
     * Adds a global layout listener that estimates the keyboard height as the root view height
     * minus the visible window height and closes the comment bar when the keyboard has gone.
     * Example: root 2000 px, status bar 60, visible bottom 2000 gives 2000 - (2000 - 60) = 60,
     * under 150, so the bar is hidden; with the keyboard up and visible bottom 1200 it gives 860,
     * which is kept.
     */
    private void setViewTreeObserver() {
        ViewTreeObserver swipeRefreshLayoutVTO = mDataBinding.rl.getViewTreeObserver();
        swipeRefreshLayoutVTO.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mDataBinding.rl.getWindowVisibleDisplayFrame(r);
                int statusBarH = ImmersionBar.getStatusBarHeight(DiscoveryFragment.this);//状态栏高度
                int screenH = mDataBinding.rl.getRootView().getHeight();
                // Pins the visible top to the status bar height so the status bar is never counted
                // as keyboard, whatever top the window reports.
                if (r.top != statusBarH) {
                    //以状态栏高度作为可见区域的顶部
                    r.top = statusBarH;
                }

                int keyboardH = screenH - (r.bottom - r.top);

                // Layout passes fire often; only a change in the computed height is handled.
                if (keyboardH == currentKeyboardH) {//有变化时才处理
                    return;
                }

                currentKeyboardH = keyboardH;
                editTextBodyHeight = mDataBinding.llComment.getHeight();

                // Anything below 150 px is taken as the leftover of system bars, meaning the
                // keyboard is closed.
                if (keyboardH < 150) {//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE);
                    return;
                }
            }
        });
    }

    /**
     * Builds the GoodsLists request; userid falls back to "0" when no user is logged in, and sign
     * is the MD5 of the app and class values joined ("Goods" + "GoodsLists") followed by
     * Md5.secret, the same pattern every request in this class uses.
     */
    private void getlist(int page) {
        RegisterUser user = Config.getInstance(getContext()).getUser();
        Map<String, String> map = new HashMap<>();
        if (user != null)
            map.put("userid", user.getUserid());
        else
            map.put("userid", "0");
        map.put("app", "Goods");
        map.put("class", "GoodsLists");
        map.put("page", page + "");
        map.put("sign", Md5.md5("GoodsGoodsLists" + Md5.secret));
        // The page argument is passed along, but the success handler branches on the page field;
        // the two match because every caller passes the field itself.
        getGankList(ApiConfig.BASE_URL, map, getResources().getString(R.string.requsting), page);
    }

    /**
     * Standard factory that stores both strings in the arguments bundle, which onCreate reads back
     * into mParam1 and mParam2.
     */
    public static DiscoveryFragment newInstance(String param1, String param2) {
        DiscoveryFragment fragment = new DiscoveryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the view's top edge in screen coordinates (index 1 of getLocationOnScreen), used to
     * line up the comment bar with the tapped post.
     */
    private int getCoordinateY(View view) {
        int[] coordinate = new int[2];
        view.getLocationOnScreen(coordinate);
        return coordinate[1];
    }

    /**
     * Sets up the comment bar's touch and send handling and the feed adapter whose bind callback
     * builds each post row: name, text, likes, time, nested comments, avatar and media grid.
     */
    private void intRecycleView() {
        mDataBinding.tvSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewTreeObserver();
            }
        });
        // While the comment bar is open, the first touch on the scroll view only closes it and is
        // consumed by returning true, so that touch does not scroll the feed.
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
        LinearLayoutManager gridLayoutManager0 = new LinearLayoutManager(baseActivity);
        // The feed sits inside the scroll view sv, so nested scrolling is turned off and sv does
        // the scrolling; this is also why smoothScrollBy is called on sv, not on recyView.
        mDataBinding.recyView.setNestedScrollingEnabled(false);
        mDataBinding.recyView.setLayoutManager(gridLayoutManager0);
        BaseRecycleViewAdapter adapter = new BaseRecycleViewAdapter(getActivity(), R.layout.item_discovery);
        adapter.setHasStableIds(true);
        // A fresh list is assigned before the bind callback is attached; the callback reads the
        // field, so later in-place changes are what it sees.
        discoveryListEntities = new ArrayList<>();
        adapter.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView() {
            @Override
            public void onBindViewHolder(Object dataBinding, int position) {
                // Positions beyond the current list are skipped so a bind during a list change
                // cannot index past the end.
                if (position < discoveryListEntities.size()) {
                    final ItemDiscoveryBinding homeGridAdapterItemBinding = (ItemDiscoveryBinding) (dataBinding);
                    DiscoveryListEntity discoveryListEntity = discoveryListEntities.get(position);
                    homeGridAdapterItemBinding.tvNikeName.setText(discoveryListEntity.getNickname());//用户名
                    homeGridAdapterItemBinding.tvContent.setText(discoveryListEntity.getGoods_detail());//内容
                    //显示提示框的监听
                    homeGridAdapterItemBinding.ivComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // The buy and cart options are enabled only for posts whose type is
                            // "2", and the like entry reflects is_like == 1.
                            CommentDialog commentDialog = new CommentDialog(baseActivity);
                            commentDialog.setShowBug(discoveryListEntity.getType().equals("2"));
                            commentDialog.setPraise(discoveryListEntity.getIs_like() == 1);
                            // Screen Y of the bottom of this post's comment icon, captured at tap
                            // time and used after the keyboard opens to scroll the post just above
                            // the bar.
                            int mBottomY = getCoordinateY(homeGridAdapterItemBinding.ivComment) + homeGridAdapterItemBinding.ivComment.getHeight();
                            commentDialog.setOnCommentOperateListener(new CommentDialog.OnCommentOperateListener() {
                                @Override
                                public void click(int type) {
                                    // Both types send the same like request; like() itself decides
                                    // whether this is a like or an unlike from the entry's current
                                    // is_like.
                                    if (type == 1 || type == 2) {//喜欢
                                        commentDialog.dismiss();
                                        like(discoveryListEntity.getGoods_id(), position);
                                    } else if (type == 3) {//评论
                                        // -1 marks a top-level comment, so comment() sends no
                                        // reply_id and the new local entry gets no reply name.
                                        itemIndex = -1;
                                        //输入框显示，键盘展开，获得焦点
                                        mDataBinding.llComment.setVisibility(View.VISIBLE);
                                        mDataBinding.etComment.requestFocus();
                                        mDataBinding.etComment.setHint("评论");
                                        if (getActivity() instanceof MainTabActivity) {
                                            MainTabActivity activity1 = (MainTabActivity) getActivity();
                                            activity1.visibilyBottom(View.GONE);
                                        }
                                        KeyboardUtil.showSoftInput(getContext());
                                        // Remembered so the send button knows which post the text
                                        // belongs to.
                                        commentPosition = position;
                                        commentDialog.dismiss();
                                        mDataBinding.etComment.setText("");
                                        // The 300 ms delay lets the keyboard and bar lay out
                                        // before measuring. scrollTop puts the icon's bottom 20 px
                                        // above the bar: icon bottom 1500 and bar at 1100 gives
                                        // 1500 - 1080 = 420, scrolling up 420; icon bottom 900
                                        // gives -180, scrolling back down.
                                        homeGridAdapterItemBinding.ivComment.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                int y = getCoordinateY(mDataBinding.llComment);
                                                int scrollTop = mBottomY - (y - 20);
                                                mDataBinding.sv.smoothScrollBy(0, scrollTop);
                                            }
                                        }, 300);
                                    } else if (type == 4) {//购买
                                        // Buy and cart both first fetch the goods detail; the type
                                        // is carried through so the detail dialog's confirm picks
                                        // checkout for 4 or cart for 5.
                                        getGoodsDetail(discoveryListEntity.getGoods_id(), discoveryListEntity, type);
                                        commentDialog.dismiss();

                                    } else if (type == 5) {//加入购物车
                                        getGoodsDetail(discoveryListEntity.getGoods_id(), discoveryListEntity, type);
                                        commentDialog.dismiss();
                                    }
                                }
                            });
                            // Shown as a popup anchored to the comment icon, without a dimmed
                            // background.
                            new XPopup.Builder(baseActivity)
                                    .hasShadowBg(false)
                                    .atView(homeGridAdapterItemBinding.ivComment)
                                    .asCustom(commentDialog)
                                    .show();
                        }
                    });
                    // Names of users who liked the post, joined with commas and no spaces, e.g.
                    // likes from A and B show as "A,B"; the line is hidden when nobody has liked
                    // it.
                    if (discoveryListEntity.getLike().isEmpty()) {
                        homeGridAdapterItemBinding.tvLike.setVisibility(View.GONE);
                    } else {
                        homeGridAdapterItemBinding.tvLike.setVisibility(View.VISIBLE);
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < discoveryListEntity.getLike().size(); i++) {
                            if (i != 0) {
                                sb.append(",");
                            }
                            sb.append(discoveryListEntity.getLike().get(i).getNickname());
                        }
                        homeGridAdapterItemBinding.tvLike.setText(sb.toString());//喜欢这条信息的人
                    }
                    //显示时间
                    homeGridAdapterItemBinding.tvTime.setText(DateUtils.getDate(discoveryListEntity.getCtime()));
                    // A new nested comment adapter and layout manager are built at every bind,
                    // bound to this entry's own comment list.
                    if (discoveryListEntity.getDis_content().isEmpty()) {//没有评论
                        homeGridAdapterItemBinding.rvComment.setVisibility(View.GONE);
                    } else {
                        homeGridAdapterItemBinding.rvComment.setVisibility(View.VISIBLE);
                        FullyGridLayoutManager commentLayoutManager = new FullyGridLayoutManager(getActivity(), 1);
                        commentLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        commentLayoutManager.setSmoothScrollbarEnabled(true);
                        homeGridAdapterItemBinding.rvComment.setLayoutManager(commentLayoutManager);
                        final BaseRecycleViewAdapter commentAdapter = new BaseRecycleViewAdapter<ItemCommentBinding>(getActivity(), R.layout.item_comment);
                        homeGridAdapterItemBinding.rvComment.setAdapter(commentAdapter);
                        final ArrayList<DiscoveryListEntity.Dis_content> dis_content = discoveryListEntity.getDis_content();
                        commentAdapter.setOnBindViewHolder(new BaseRecycleViewAdapter.BindView() {
                            @Override
                            public void onBindViewHolder(Object dataBinding, final int itemPosition) {
                                ItemCommentBinding commentBinding = (ItemCommentBinding) dataBinding;
                                // An empty reply field means a plain comment shown as "name:
                                // content"; otherwise the row shows "name 回复 replyName: content".
                                if (TextUtils.isEmpty(dis_content.get(itemPosition).getReply())) {//普通评论，非回复
                                    commentBinding.llHf.setVisibility(View.GONE);
                                    commentBinding.ll.setVisibility(View.VISIBLE);
                                    commentBinding.tvName.setText(dis_content.get(itemPosition).getNickname() + ":  ");
                                    commentBinding.tvInfo.setText(dis_content.get(itemPosition).getContents()); //评论的内容
                                } else {
                                    commentBinding.ll.setVisibility(View.GONE);
                                    commentBinding.llHf.setVisibility(View.VISIBLE);
                                    commentBinding.tvName2.setText(dis_content.get(itemPosition).getNickname());
                                    commentBinding.tvInfo2.setText("回复");
                                    commentBinding.tvName3.setText(dis_content.get(itemPosition).getReply() + ":");
                                    commentBinding.tvInfo3.setText(dis_content.get(itemPosition).getContents());
                                }
                                commentBinding.llItem.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Tapping a comment does nothing when no user is logged
                                        // in, because both branches need the user id.
                                        RegisterUser user = Config.getInstance(getContext()).getUser();
                                        if (user == null)
                                            return;
                                        // Measured from the post's comment icon rather than the
                                        // tapped comment, so the reply scroll lines up the whole
                                        // post's action row.
                                        int mBottomY = getCoordinateY(homeGridAdapterItemBinding.ivComment) + homeGridAdapterItemBinding.ivComment.getHeight();
                                        // A comment with no from_id, or one written by the current
                                        // user, opens the delete dialog; anyone else's comment
                                        // opens the bar as a reply to it.
                                        if (dis_content.get(itemPosition).getFrom_id() == null || user.getUserid().equals(dis_content.get(itemPosition).getFrom_id())) {
                                            mDataBinding.llComment.setVisibility(View.GONE);
                                            DeleteCommentDialog deleteCommentDialog = new DeleteCommentDialog(getContext());
                                            deleteCommentDialog.setOnSelectListener(new SelectDialog.OnSelectListener() {
                                                @Override
                                                public void select(int which) {
                                                    // The post position and comment index are passed so
                                                    // deleteComment can remove that exact entry locally
                                                    // once the server confirms.
                                                    deleteComment(dis_content.get(itemPosition).getDis_id(), user.getUserid(), position, itemPosition);
                                                }
                                            });
                                            XPopup.Builder builder = new XPopup.Builder(getContext());
                                            builder.asCustom(deleteCommentDialog).show();
                                        } else {
                                            // Stores the replied comment's index so comment() can
                                            // add its author as reply_id and set the reply name on
                                            // the new local entry.
                                            itemIndex = itemPosition;
                                            //输入框显示，键盘展开，获得焦点
                                            mDataBinding.llComment.setVisibility(View.VISIBLE);
                                            mDataBinding.etComment.requestFocus();
                                            mDataBinding.etComment.setHint("回复 " + dis_content.get(itemPosition).getNickname());
                                            if (getActivity() instanceof MainTabActivity) {
                                                MainTabActivity activity1 = (MainTabActivity) getActivity();
                                                activity1.visibilyBottom(View.GONE);
                                            }
                                            KeyboardUtil.showSoftInput(getContext());
                                            // The reply goes to the same post, so commentPosition
                                            // is set exactly as for a top-level comment.
                                            commentPosition = position;
                                            mDataBinding.etComment.setText("");
                                            homeGridAdapterItemBinding.ivComment.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    int y = getCoordinateY(mDataBinding.llComment);
                                                    int scrollTop = mBottomY - (y - 20);
                                                    mDataBinding.sv.smoothScrollBy(0, scrollTop);
                                                }
                                            }, 300);
                                        }
                                    }
                                });
                            }
                        });
                        commentAdapter.setData(dis_content);
                    }
                    // Glide shows the default rectangle both while the avatar loads and when it
                    // fails.
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.placeholder(R.mipmap.icon_default_rectangle);
                    requestOptions.error(R.mipmap.icon_default_rectangle);
                    Glide.with(getContext()).load(discoveryListEntity.getAvatar()).apply(requestOptions).into(homeGridAdapterItemBinding.imageHead);
                    homeGridAdapterItemBinding.imageHead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the poster's history screen, passing the poster's id and using
                            // the nickname as both name and title.
                            Intent intent = new Intent(getContext(), HistoryRecordActivity.class);
                            intent.putExtra("userId", discoveryListEntity.getUserid());
                            intent.putExtra("userName", discoveryListEntity.getNickname());
                            intent.putExtra("title", discoveryListEntity.getNickname());
                            startActivity(intent);
                        }
                    });
                    // Builds the grid's media list: each pic URL ending in .mp4 or .avi becomes
                    // type 2 (video), any other becomes type 1 (image), with the same URL as full
                    // size and thumbnail.
                    ArrayList<ImageInfo> lImageInfo = new ArrayList<>();
                    // When pic is empty the non-empty thumb is shown as a single image; with
                    // neither, the grid gets an empty list.
                    if (discoveryListEntity.getPic().size() > 0) {
                        for (int p = 0; p < discoveryListEntity.getPic().size(); p++) {
                            if (discoveryListEntity.getPic().get(p).endsWith(".mp4") || discoveryListEntity.getPic().get(p).endsWith(".avi")) {
                                //设置视频的信息
                                ImageInfo info = new ImageInfo();
                                info.setType(2);
                                info.setBigImageUrl(discoveryListEntity.getPic().get(p));
                                info.setThumbnailUrl(discoveryListEntity.getPic().get(p));
                                lImageInfo.add(info);
                            } else {
                                //设置图片的信息
                                ImageInfo info = new ImageInfo();
                                info.setType(1);
                                info.setBigImageUrl(discoveryListEntity.getPic().get(p));
                                info.setThumbnailUrl(discoveryListEntity.getPic().get(p));
                                lImageInfo.add(info);
                            }
                        }
                    } else if (!TextUtils.isEmpty(discoveryListEntity.getThumb())) {
                        //设置图片的信息
                        ImageInfo info = new ImageInfo();
                        info.setType(1);
                        info.setBigImageUrl(discoveryListEntity.getThumb());
                        info.setThumbnailUrl(discoveryListEntity.getThumb());
                        lImageInfo.add(info);
                    }
                    // A new click adapter is set at every bind so recycled rows never keep a
                    // previous post's media.
                    homeGridAdapterItemBinding.nineGrid.setAdapter(new NineGridViewClickAdapter(getContext(), lImageInfo));
                }
            }
        });
        // The adapter is attached before the first load; responses later refill the same list
        // through setData.
        mDataBinding.recyView.setAdapter(adapter);
        adapter.setData(discoveryListEntities);
        // This listener is the one the send button ends up with. It needs a target post, then
        // hides the keyboard and bar, restores the bottom bar, and posts the text as typed, empty
        // text included, with the current itemIndex.
        mDataBinding.tvSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentPosition != -1) {
                    MainTabActivity activity1 = (MainTabActivity) getActivity();
                    CommonUtils.hideSoftInput(getContext(), mDataBinding.etComment);
                    mDataBinding.llComment.setVisibility(View.GONE);
                    activity1.visibilyBottom(View.VISIBLE);
                    Log.e("xxx", discoveryListEntities.get(commentPosition).getGoods_id());
                    comment(discoveryListEntities.get(commentPosition).getGoods_id(), commentPosition, itemIndex, mDataBinding.etComment.getText().toString());
                }
            }
        });
    }

    /**
     * Shared feed request: the success handler finishes both refresh and load-more, then parses
     * data into DiscoverEntity. Page 1 replaces the list and loads the cover and user avatar;
     * later pages append, and an empty page ends load-more.
     */
    private void getGankList(String url, Map<String, String> map, String msg, final int page) {
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        mGankLoader = new Loader();
        Subscription subscription = mGankLoader.getMovie(url,
                map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                // Both indicators are finished whichever one started this request, since the
                // handler cannot tell them apart.
                mDataBinding.dw.finishRefresh();
                mDataBinding.dw.finishLoadMore();
                progressDialog.dismiss();
                // A non-zero status shows the server message and skips parsing entirely.
                if (resultcode.status != 0)
                    baseActivity.setToast(1, resultcode.msg);
                if (resultcode.status == 0) {
                    Gson gson = new Gson();
                    // Gson delivered data as a LinkedTreeMap, so it is turned back into JSON and
                    // parsed again into the typed DiscoverEntity.
                    String json = gson.toJson((LinkedTreeMap) resultcode.data);
                    try {
                        DiscoverEntity entity = gson.fromJson(json, DiscoverEntity.class);
                        // Branches on the page field, not the argument, so the first-page path
                        // also runs for refreshes triggered from onActivityResult.
                        if (DiscoveryFragment.this.page == 1) {
                            String fengmian = entity.getFengmian();
                            String avatar = entity.getAvatar();
                            // The cover is loaded into the target field, whose onBitmapLoaded sets
                            // it as the background of view v; keeping the target in a field keeps
                            // it referenced while the load runs.
                            if (!TextUtils.isEmpty(fengmian))
                                Picasso.with(getActivity()).load(fengmian).placeholder(R.mipmap.icon_default_rectangle).into(target);
                            // The avatar is drawn round by PicassoRoundTransform directly into the
                            // head view.
                            if(!TextUtils.isEmpty(avatar))
                                Picasso.with(getActivity()).load(avatar).placeholder(R.mipmap.icon_default_rectangle).transform(new PicassoRoundTransform()).into(mDataBinding.head);
                            List<DiscoveryListEntity> info = entity.getInfo();
                            // Cleared and refilled rather than reassigned, so the adapter's bind
                            // callback keeps reading the same list object.
                            discoveryListEntities.clear();
                            discoveryListEntities.addAll(info);
                            ((BaseRecycleViewAdapter) mDataBinding.recyView.getAdapter()).setData(discoveryListEntities);
                            // After a refresh the next load-more asks for page 2.
                            DiscoveryFragment.this.page++;
                        } else {
                            List<DiscoveryListEntity> info = entity.getInfo();
                            discoveryListEntities.addAll(info);
                            ((BaseRecycleViewAdapter) mDataBinding.recyView.getAdapter()).setData(discoveryListEntities);
                            // An empty page marks the layout as having no more data and leaves
                            // page unchanged; a new refresh resets page to 1.
                            if (info.isEmpty())
                                mDataBinding.dw.finishLoadMoreWithNoMoreData();
                            else
                                DiscoveryFragment.this.page++;
                        }
                    } catch (Exception e) {
                        // Any parse or update failure leaves the list as it was and shows the
                        // generic data failure toast.
                        e.fillInStackTrace();
                        baseActivity.setToast(2, getString(R.string.getdatafailure));
                    }
                }
            }
        }, new Action1<Throwable>() {
            // A network error stops both indicators and the dialog, so the layout does not stay in
            // its loading state.
            @Override
            public void call(Throwable throwable) {
                progressDialog.dismiss();
                mDataBinding.dw.finishRefresh();
                mDataBinding.dw.finishLoadMore();
                baseActivity.setToast(2, getString(R.string.getdatafailure));
                throwable.printStackTrace();
            }
        });
        // Registered with the activity; the subscription's lifetime is handled there.
        baseActivity.addSubscription(subscription);
    }

    /**
     * Sends AddUp for both liking and unliking; on success the local entry is flipped according to
     * its current is_like and only that row is redrawn, so nothing is reloaded.
     */
    private void like(String goods_id, int position) {
        RegisterUser user = Config.getInstance(getContext()).getUser();
        Map<String, String> map = new HashMap<>();
        if (user != null)
            map.put("userid", user.getUserid());
        else
            map.put("userid", "0");
        map.put("app", "Goods");
        map.put("class", "AddUp");
        map.put("goods_id", goods_id);
        map.put("sign", Md5.md5("GoodsAddUp" + Md5.secret));
        progressDialog.setMessage("提交中");
        progressDialog.setCancelable(false);
        mGankLoader = new Loader();
        Subscription subscription = mGankLoader.getMovie(ApiConfig.BASE_URL,
                map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                progressDialog.dismiss();
                if (resultcode.status != 0)
                    baseActivity.setToast(1, resultcode.msg);
                // With no logged-in user the request still went out as userid "0", but nothing
                // changes locally because the Like entry needs the user's id and nickname.
                if (resultcode.status == 0 && user != null) {
                    BaseRecycleViewAdapter adapter = (BaseRecycleViewAdapter) mDataBinding.recyView.getAdapter();
                    // Already liked: clear the flag and remove the first Like whose userid matches
                    // the current user, then stop searching.
                    if (discoveryListEntities.get(position).getIs_like() == 1) {//已经喜欢，点击即为不喜欢
                        DiscoveryListEntity discoveryListEntity = discoveryListEntities.get(position);
                        discoveryListEntity.setIs_like(0);
                        ArrayList<DiscoveryListEntity.Like> likes = discoveryListEntities.get(position).getLike();
                        for (int i = 0; i < likes.size(); i++) {
                            if (user.getUserid().equals(likes.get(i).getUserid())) {
                                likes.remove(i);
                                break;
                            }
                        }
                        discoveryListEntities.get(position).setLike(likes);
                    } else {
                        // Not yet liked: set the flag and append a Like built from the current
                        // user, which the likes line shows on the next bind.
                        discoveryListEntities.get(position).setIs_like(1);
                        DiscoveryListEntity.Like like = new DiscoveryListEntity.Like();
                        like.setNickname(user.getNickname());
                        like.setUserid(user.getUserid());
                        discoveryListEntities.get(position).getLike().add(like);
                    }
                    DiscoveryListEntity discoveryListEntity = discoveryListEntities.get(position);
                    // Redraws only this row with the updated entry instead of resetting the whole
                    // list.
                    adapter.upDateOne(position, discoveryListEntity);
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
     * Sends AddCart with the chosen product code and quantity as strings; only a toast reports the
     * result, and no local list changes.
     */
    private void addCart(final String goodsId, String productCode, String saleNum) {
        RegisterUser user = Config.getInstance(getContext()).getUser();
        Map<String, String> map = new HashMap<>();
        if (user != null)
            map.put("userid", user.getUserid());
        else
            map.put("userid", "0");
        map.put("app", "Goods");
        map.put("class", "AddCart");
        map.put("goods_id", goodsId);
        map.put("product_code", productCode);
        map.put("num", saleNum);
        map.put("sign", Md5.md5("GoodsAddCart" + Md5.secret));
        progressDialog.setMessage("提交中");
        progressDialog.setCancelable(false);
        mGankLoader = new Loader();
        Subscription subscription = mGankLoader.getMovie(ApiConfig.BASE_URL,
                map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                progressDialog.dismiss();
                if (resultcode.status == 0) {
                    baseActivity.setToast(0, "成功加入购物车");
                } else {
                    baseActivity.setToast(3, resultcode.msg);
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
     * Copies the two factory arguments into mParam1 and mParam2 when the fragment was created
     * through newInstance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Forwarded from the host activity for every touch. On ACTION_DOWN, a focused send button is
     * left alone so its click still goes through; otherwise, when UtilHelpers.hideKeyboard reports
     * the touch should close the keyboard, the bar closes and the bottom bar returns. It always
     * returns false, so the event keeps going.
     */
    @Override
    public boolean onTouch(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v;
            if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getId() == R.id.tv_send_comment) {
                return false;
            } else
                v = getActivity().getCurrentFocus();
            if (UtilHelpers.hideKeyboard(ev, v, getActivity())) {
                CommonUtils.hideSoftInput(mDataBinding.etComment.getContext(), mDataBinding.etComment);
                MainTabActivity act = (MainTabActivity) getActivity();
                act.visibilyBottom(View.VISIBLE);
                mDataBinding.llComment.setVisibility(View.GONE);
            }
        }
        return false;
    }

    /**
     * Receives the cover bitmap from getGankList's first-page branch and uses it as the background
     * of view v; failure and preparation leave v unchanged.
     */
    private Target target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            BitmapDrawable bd = new BitmapDrawable(bitmap);
            mDataBinding.v.setBackground(bd);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    /**
     * Fetches GoodsInfo, parses its "info" array into GoodsDetailEntity items and opens
     * GoodsInfoDialog for them; confirming with type 4 opens checkout, with type 5 calls addCart,
     * passing the chosen product code and quantity.
     */
    private void getGoodsDetail(final String goods_id, final DiscoveryListEntity discoveryListEntity, final int type) {
        RegisterUser user = Config.getInstance(getContext()).getUser();
        Map<String, String> map = new HashMap<>();
        if (user != null)
            map.put("userid", user.getUserid());
        else
            map.put("userid", "0");
        map.put("app", "Goods");
        map.put("class", "GoodsInfo");
        map.put("goods_id", goods_id);
        map.put("sign", Md5.md5("GoodsGoodsInfo" + Md5.secret));
        progressDialog.setMessage("获取信息中");
        progressDialog.setCancelable(false);
        mGankLoader = new Loader();
        Subscription subscription = mGankLoader.getMovie(ApiConfig.BASE_URL,
                map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                progressDialog.dismiss();
                if (resultcode.status == 0) {
                    Gson gson = new Gson();
                    String json = gson.toJson((LinkedTreeMap) resultcode.data);
                    try {
                        // A missing or malformed "info" array throws JSONException, which is only
                        // logged, so no dialog appears and no toast is shown.
                        JSONArray jsonArray = new JSONObject(json).getJSONArray("info");
                        Type listType = new TypeToken<ArrayList<GoodsDetailEntity>>() {
                        }.getType();
                        ArrayList<GoodsDetailEntity> goodsDetailEntity = gson.fromJson(jsonArray.toString(), listType);
                        GoodsInfoDialog goodsInfoDialog = new GoodsInfoDialog(baseActivity, discoveryListEntity, goodsDetailEntity);
                        goodsInfoDialog.setOnConfirmListener(new GoodsInfoDialog.OnGoodsSelectPropertyListener() {
                            @Override
                            public void onSelect(String product_code, int sale_num) {
                                // Checkout gets goodsType 1 and the quantity as a string, the same
                                // form addCart sends.
                                if (type == 4) {
                                    Intent intent = new Intent(baseActivity, SettleActivity.class);
                                    intent.putExtra("goodsType", 1);
                                    intent.putExtra("goods_id", goods_id);
                                    intent.putExtra("product_code", product_code);
                                    intent.putExtra("sale_num", sale_num + "");
                                    startActivity(intent);
                                } else {
                                    if (type == 5)
                                        addCart(goods_id, product_code, sale_num + "");
                                }
                            }
                        });
                        new XPopup.Builder(baseActivity)
                                .asCustom(goodsInfoDialog)
                                .show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Uses the one-argument setToast with the server message, unlike the typed
                    // toasts used elsewhere.
                    baseActivity.setToast(resultcode.msg);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                progressDialog.dismiss();
                baseActivity.setToast(2, "获取信息失败");
                throwable.printStackTrace();
            }
        });
        baseActivity.addSubscription(subscription);
    }

    /**
     * Sends DisGoods with the text; when itemIndex points at a comment whose from_id is non-empty,
     * reply_id is added. On success a local comment entry is appended to the post and its row
     * redrawn.
     */
    private void comment(String goods_id, final int position, final int itemIndex, final String content) {
        RegisterUser user = Config.getInstance(getContext()).getUser();
        Map<String, String> map = new HashMap<>();
        if (user != null)
            map.put("userid", user.getUserid());
        else
            map.put("userid", "0");
        map.put("app", "Goods");
        map.put("class", "DisGoods");
        map.put("goods_id", goods_id);
        if (itemIndex != -1) {
            // itemIndex indexes the comments of the post at position, the same pair the bind
            // callback used when the reply was opened.
            String from_id = discoveryListEntities.get(position).getDis_content().get(itemIndex).getFrom_id();
            if (!TextUtils.isEmpty(from_id))
                map.put("reply_id", from_id);
        }
        map.put("contents", content);
        map.put("sign", Md5.md5("GoodsDisGoods" + Md5.secret));
        progressDialog.setMessage("提交中");
        progressDialog.setCancelable(false);
        mGankLoader = new Loader();
        Subscription subscription = mGankLoader.getMovie(ApiConfig.BASE_URL,
                map).subscribe(new Action1<Resultcode>() {
            @Override
            public void call(Resultcode resultcode) {
                progressDialog.dismiss();
                if (resultcode.status != 0)
                    baseActivity.setToast(1, resultcode.msg);
                // As with likes, no local entry is added without a logged-in user, because the
                // nickname comes from the user.
                if (resultcode.status == 0 && user != null) {
                    String nikeName = user.getNickname();
                    BaseRecycleViewAdapter adapter = (BaseRecycleViewAdapter) mDataBinding.recyView.getAdapter();
                    DiscoveryListEntity.Dis_content dis_content = new DiscoveryListEntity.Dis_content();
                    dis_content.setContents(content);
                    dis_content.setNickname(nikeName);
                    DiscoveryListEntity discoveryListEntity = discoveryListEntities.get(position);
                    ArrayList<DiscoveryListEntity.Dis_content> dis_contents = discoveryListEntity.getDis_content();
                    // For a reply, the replied comment's nickname is stored as reply, which the
                    // bind callback uses to show the reply layout.
                    if (itemIndex != -1)
                        dis_content.setReply(dis_contents.get(itemIndex).getNickname());
                    // Appended at the end, so the new comment appears last in the post's list.
                    dis_contents.add(dis_content);
                    discoveryListEntity.setDis_content(dis_contents);
                    adapter.upDateOne(position, discoveryListEntity);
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
     * Index of the comment being replied to within the target post's comments, or -1 for a
     * top-level comment; set when the bar opens and read when send is pressed.
     */
    private int itemIndex = -1;

    /**
     * Reloads from page 1 when the new-post screen started with request code 14 returns result
     * code 200; other results leave the feed as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 14 && resultCode == 200) {
            page = 1;
            getlist(page);
        }
    }

    /**
     * Sends DelDis for one comment; on success removes the comment at itemIndex from the post's
     * local list and redraws only that row. The dialog is shown here before the request, unlike
     * the other request methods.
     */
    private void deleteComment(String dis_id, String user_id, final int position, final int itemIndex) {
        Map<String, String> map = new HashMap<>();
        progressDialog.show();
        map.put("app", "Goods");
        map.put("class", "DelDis");
        map.put("sign", Md5.md5("GoodsDelDis" + Md5.secret));
        map.put("dis_id", dis_id);
        map.put("userid", user_id);
        baseActivity.addSubscription(mGankLoader.getMovie(ApiConfig.BASE_URL, map)
                .subscribe(new Action1<Resultcode>() {
                    @Override
                    public void call(Resultcode resultcode) {
                        progressDialog.dismiss();
                        // A non-zero status shows the server message in a plain Toast and leaves
                        // the local comment in place.
                        if (resultcode.status != 0) {
                            Toast.makeText(getContext(), resultcode.msg, Toast.LENGTH_SHORT).show();
                        } else {
                            BaseRecycleViewAdapter adapter = (BaseRecycleViewAdapter) mDataBinding.recyView.getAdapter();
                            DiscoveryListEntity discoveryListEntity = discoveryListEntities.get(position);
                            ArrayList<DiscoveryListEntity.Dis_content> dis_contents = discoveryListEntity.getDis_content();
                            // Removing by int index deletes the entry at that position, which is
                            // the comment the user tapped when the dialog opened.
                            dis_contents.remove(itemIndex);
                            discoveryListEntity.setDis_content(dis_contents);
                            adapter.upDateOne(position, discoveryListEntity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        progressDialog.dismiss();
                        Toast.makeText(getContext(), getString(R.string.getdatafailure), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
