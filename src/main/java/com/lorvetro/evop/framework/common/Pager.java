/*
 * Mutable page counter for paged queries, starting at page 1 with 10 items per page unless told
 * otherwise; plus advances, restore resets and minus steps back.
 */
package com.lorvetro.evop.framework.common;

import android.support.annotation.NonNull;

/**
 * pager
 */
public class Pager {

    private static final int DEFAULT_PAGE_SIZE = 10;
    private static final int DEFAULT_PAGE = 1;
    private int page;
    private int pageSize;

    /**
     * Private, so instances come only from the init factories.
     */
    private Pager(int page, int pageSize) {
        super();
        this.page = page;
        this.pageSize = pageSize;
    }

    @NonNull
    public static Pager init() {
        return init(DEFAULT_PAGE, DEFAULT_PAGE_SIZE);
    }

    @NonNull
    public static Pager init(int pageSize) {
        return init(DEFAULT_PAGE, pageSize);
    }

    @NonNull
    public static Pager init(int page, int pageSize) {
        return new Pager(page, pageSize);
    }

    public void plus() {
        page++;
    }

    public void restore() {
        page = DEFAULT_PAGE;
    }

    public void minus() {

        // Floors at DEFAULT_PAGE: from page 2 minus gives 1, and from 1 it stays 1; plus has no
        // upper bound.
        if (page > DEFAULT_PAGE) {
            page--;
        }
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }
}
