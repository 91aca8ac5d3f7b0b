/*
 * Page of MatchMeta rows, reached through MatchRecordResult.getData. pageNum and pages are boxed
 * Integers and list is a plain List, each possibly null.
 */
package com.module.matchlibrary.data;

import java.util.List;

/**
 * A page of match records: its number, the page count and the rows.
 */
public class MatchRecordData {
    private Integer pageNum;
    private Integer pages;
    private List<MatchMeta> list;

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPages() {
        return pages;
    }

    public List<MatchMeta> getList() {
        return list;
    }
}
