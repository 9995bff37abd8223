/*
 * One page of a paged list: its items, plus the total item and page counts across all pages.
 */
package com.jalvelix.baselib.model;

import java.util.List;

/**
 * 分页数据
 */
public class Page<T> {
    private List<T> datas;
    private int totalCount;
    private int totalPage;

    public List<T> getDatas() {
        return datas;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
