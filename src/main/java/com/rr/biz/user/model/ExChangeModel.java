/*
 * Wraps the list of exchange SPU entries, each with its own SKU list; spuList stays null until
 * set.
 */
package com.rr.biz.user.model;

import java.util.List;

public class ExChangeModel {

    private List<ExchangeSpuModel> spuList;

    public List<ExchangeSpuModel> getSpuList() {
        return spuList;
    }

    public void setSpuList(List<ExchangeSpuModel> spuList) {
        this.spuList = spuList;
    }
}
