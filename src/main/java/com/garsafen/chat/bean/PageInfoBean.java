package com.garsafen.chat.bean;

import com.garsafen.base.bean.BaseBean;

/**
 * The paging of one list: the page to ask for next, from 1, and the page size. A list asks for
 * page, shows the answer (replacing the list on the first page), then moves on with nextPage()
 * when the answer held items; refresh and retry start over with reset().
 */
public final class PageInfoBean extends BaseBean {

    private static final int FIRST_PAGE = 1;

    /**
     * Items asked for per page. Each list sets its own before the first request.
     */
    public int PAGE_SIZE = 20;

    private int page = FIRST_PAGE;

    public final int getPage() {
        return page;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final boolean isFirstPage() {
        return page == FIRST_PAGE;
    }

    public final void nextPage() {
        page++;
    }

    public final void reset() {
        page = FIRST_PAGE;
    }

    /**
     * Takes in the answer of the page asked for, by a list that moves on with nextPage() before it
     * asks for more: a failed later page steps back, so it is asked for again next time.
     */
    public final void updateWith(PageBean<?> bean) {
        if (!bean.isSuccess() && page > FIRST_PAGE) {
            page--;
        }
    }
}
