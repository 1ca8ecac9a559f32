/*
 * Holder for merchant messages: an unread count stored as a string, and one entry per store with
 * its latest message. storeInfo starts as an empty list rather than null.
 */
package com.sl.house_property.message;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家消息：未读条数和各商家的最新一条
 */
public class MessageEntity {
    /**
     * Stored as a string, so callers have to parse it before using it as a number.
     */
    private String msg_count;
    private List<StoreInfo> storeInfo = new ArrayList<>();

    public String getMsg_count() {
        return msg_count;
    }

    public List<StoreInfo> getStoreInfo() {
        return storeInfo;
    }

    /**
     * 一个商家的消息：is_dot 为 "1" 时未读
     */
    public static class StoreInfo {
        private String store_name;
        private String img;
        private String title;
        private String ctime;
        private String is_dot;
        private String url;

        public String getStore_name() {
            return store_name;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getCtime() {
            return ctime;
        }

        public String getIs_dot() {
            return is_dot;
        }

        public String getUrl() {
            return url;
        }
    }
}
