package com.rr.biz.user.ui.purse.repository;

import com.rr.biz.common.ui.repository.LoaderRepository;

/**
 * Paging state of one purse tab; type 1 is the gold ledger, 2 the coin ledger.
 */
public class PurseListRepository extends LoaderRepository {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
