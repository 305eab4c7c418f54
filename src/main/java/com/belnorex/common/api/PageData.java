/*
 * Holds one page of results plus the total count across pages.
 */
package com.belnorex.common.api;

import java.util.List;

import lombok.Data;

/**
 * 分页数据
 */
@Data
public class PageData<T> {
    private long total;
    private List<T> list;
}
