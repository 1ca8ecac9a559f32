/*
 * Read-only holder for one page of the market list: cover image, avatar and posts. info starts as
 * an empty list rather than null.
 */
package com.sl.house_property.discovery;

import java.util.ArrayList;
import java.util.List;

import entity.DiscoveryListEntity;

/**
 * 集市列表的一页：封面、头像和发布
 */
public class DiscoverEntity {
    private String fengmian;
    private String avatar;
    private List<DiscoveryListEntity> info = new ArrayList<>();

    public String getFengmian() {
        return fengmian;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<DiscoveryListEntity> getInfo() {
        return info;
    }
}
