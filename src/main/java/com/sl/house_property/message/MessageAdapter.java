package com.sl.house_property.message;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sl.house_property.R;

public class MessageAdapter extends BaseQuickAdapter<MessageEntity.StoreInfo, BaseViewHolder> {

      public MessageAdapter() {
            super(R.layout.item_message);
      }

      @Override
      protected void convert(BaseViewHolder helper, MessageEntity.StoreInfo item) {
            Glide.with(mContext).load(item.getImg()).apply(new RequestOptions().transform(new GlideRoundTransform(16))).into((ImageView) helper.itemView.findViewById(R.id.iv));
            helper.setText(R.id.tv_name, item.getStore_name());
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_time, item.getCtime());

            if (item.getIs_dot().equals("1")) {
                  helper.getView(R.id.view).setVisibility(View.VISIBLE);
            } else {
                  helper.getView(R.id.view).setVisibility(View.GONE);
            }
      }
}
