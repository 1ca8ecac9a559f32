/*
 * Describes one post in a feed together with its likers and comment thread. The like and comment
 * lists start empty and can be replaced whole, and is_like can be flipped, so a screen can update
 * a post in place after a like or a comment without reloading it. Being Serializable, a post can
 * travel in an Intent extra.
 */
package entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 集市的一条发布（说说或商品）：发布人、内容、图片、喜欢的人和评论
 */
public class DiscoveryListEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String goods_id;
    private String userid;
    private String nickname;
    private String avatar;
    // 1 说说，2 商品
    private String type;
    // 商品名称
    private String title;
    private String goods_detail;
    /**
     * Starts empty, so a post built in code with no images gives size 0 without a null check.
     */
    private ArrayList<String> pic = new ArrayList<>();
    private String thumb;
    private String ctime;
    // 当前用户是否喜欢：1 喜欢
    private int is_like;
    /**
     * Each entry names one user who liked the post, in the order the list was given.
     */
    private ArrayList<Like> like = new ArrayList<>();
    private ArrayList<Dis_content> dis_content = new ArrayList<>();

    public String getGoods_id() {
        return goods_id;
    }

    public String getUserid() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * type is a string, so compare it with "1" or "2" as text, not as numbers.
     */
    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getGoods_detail() {
        return goods_detail;
    }

    public ArrayList<String> getPic() {
        return pic;
    }

    public String getThumb() {
        return thumb;
    }

    public String getCtime() {
        return ctime;
    }

    public int getIs_like() {
        return is_like;
    }

    /**
     * Only the local flag changes here; the like list is separate, so a toggled like also needs an
     * updated list through setLike for the two to agree.
     */
    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public ArrayList<Like> getLike() {
        return like;
    }

    /**
     * Replaces the whole list object, so anyone still holding the old list from getLike sees no
     * change.
     */
    public void setLike(ArrayList<Like> like) {
        this.like = like;
    }

    public ArrayList<Dis_content> getDis_content() {
        return dis_content;
    }

    public void setDis_content(ArrayList<Dis_content> dis_content) {
        this.dis_content = dis_content;
    }

    /**
     * 喜欢这条发布的人
     */
    public static class Like implements Serializable {
        private static final long serialVersionUID = 1L;
        private String userid;
        private String nickname;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    /**
     * 一条评论：reply 为被回复人的昵称，普通评论为空
     */
    public static class Dis_content implements Serializable {
        private static final long serialVersionUID = 1L;
        private String dis_id;
        private String from_id;
        private String nickname;
        /**
         * Defaults to "" rather than null, so a plain comment built in code reads back as an empty
         * string and can be tested with isEmpty.
         */
        private String reply = "";
        private String contents;

        public String getDis_id() {
            return dis_id;
        }

        public String getFrom_id() {
            return from_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }
    }
}
