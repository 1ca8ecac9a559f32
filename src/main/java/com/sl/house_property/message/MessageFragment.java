package com.sl.house_property.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sl.house_property.MainTabActivity;
import com.sl.house_property.R;
import com.sl.house_property.WebActivitytwo;

import entity.RegisterUser;

import http.ApiConfig;

import java.util.HashMap;
import java.util.Map;

import my_loader.Loader;
import my_loader.Resultcode;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import tools.Config;

import utils.Md5;

/**
 * 消息页面
 */

public class MessageFragment extends Fragment {
      private MessageAdapter adapter = null;
      private TextView tvTitle;
      private SmartRefreshLayout sr;
      private final CompositeSubscription subscriptions = new CompositeSubscription();

      @Nullable
      @Override
      public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_message, null);
      }


      public static MessageFragment newInstance() {
            MessageFragment fragment = new MessageFragment();
            fragment.setArguments(new Bundle());
            return fragment;
      }

      @Override
      public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            RecyclerView rv = view.findViewById(R.id.rv);
            tvTitle = view.findViewById(R.id.tv_title);
            adapter = new MessageAdapter();
            rv.setAdapter(adapter);
            rv.setLayoutManager(new LinearLayoutManager(getContext()));

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                  @Override
                  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        WebActivitytwo.runActivity(getContext(),
                                ((MessageEntity.StoreInfo) adapter.getData().get(position)).getTitle(),
                                ((MessageEntity.StoreInfo) adapter.getData().get(position)).getUrl());
                  }
            });
            sr = view.findViewById(R.id.sr);
            sr.setOnRefreshListener(new OnRefreshListener() {
                  @Override
                  public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                        getData();
                  }
            });
      }

      @Override
      public void onResume() {
            super.onResume();
            getData();
      }

      @Override
      public void onPause() {
            super.onPause();
            subscriptions.clear();
      }

      private void getData() {
            RegisterUser user = Config.getInstance(getContext()).getUser();
            Map<String, String> map = new HashMap<>();
            if (user != null) {
                  map.put("userid", user.getUserid());
            } else {
                  map.put("userid", "0");
            }
            map.put("app", "Store");
            map.put("class", "GetMsgList");
            map.put("sign", Md5.md5("StoreGetMsgList" + Md5.secret));
            Loader load = new Loader();
            Observable<Resultcode> movie = load.getMovie(ApiConfig.BASE_URL, map);
            subscriptions.add(movie.subscribe(new Action1<Resultcode>() {
                  @Override
                  public void call(Resultcode resultcode) {
                        sr.finishRefresh();
                        if (resultcode.status != 0) {
                              Toast.makeText(getContext(), resultcode.msg, Toast.LENGTH_SHORT).show();
                              return;
                        }

                        Gson gson = new Gson();
                        MessageEntity messageEntity = gson.fromJson(gson.toJson((LinkedTreeMap) resultcode.data), MessageEntity.class);
                        int count = Integer.parseInt(messageEntity.getMsg_count());
                        if (count > 0) {
                              tvTitle.setText("消息(" + count + ")");
                              try {
                                    MainTabActivity activity = (MainTabActivity) getActivity();
                                    if (activity != null)
                                          activity.setMessageCount(count);
                              } catch (Exception e) {
                                    e.fillInStackTrace();
                              }
                        } else {
                              MainTabActivity activity = (MainTabActivity) getActivity();
                              if (activity != null)
                                    activity.setMessageCount(count);
                              tvTitle.setText("消息");
                        }
                        adapter.setNewData(messageEntity.getStoreInfo());
                  }
            }, getError()));
      }

      private Action1<Throwable> getError() {
            return new Action1<Throwable>() {
                  @Override
                  public void call(Throwable e) {
                        e.fillInStackTrace();
                        sr.finishRefresh();
                        Toast.makeText(getContext(), getString(R.string.getdatafailure), Toast.LENGTH_SHORT).show();
                  }
            };
      }
}
