/*
 * Immutable value for one row of the local comment table, pairing its _id with the miyuetime text,
 * as CommentDao.queryAll reads it.
 */
package com.sl.house_property.db;

/**
 * 本地数据库 comment 表的一行：miyuetime 为秘钥的生成时间（"yyyy-MM-dd HH:mm:ss"）
 */
public class CommentBeanData {
    private final long id;
    private final String miyuetime;

    public CommentBeanData(long id, String miyuetime) {
        this.id = id;
        this.miyuetime = miyuetime;
    }

    public long getId() {
        return id;
    }

    public String getMiyuetime() {
        return miyuetime;
    }
}
