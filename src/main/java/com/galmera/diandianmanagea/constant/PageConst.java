/*
 * Page size for paged lists: ten items per page.
 */
package com.galmera.diandianmanagea.constant;

/**
 * Describe：分页常量
 */

public interface PageConst {
    int DEFAULT_PAGE_SIZE = 10;
}
