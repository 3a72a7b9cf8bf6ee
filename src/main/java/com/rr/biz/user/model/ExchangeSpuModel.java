/*
 * Holds one exchange SPU: its name, a description with a link, a tag and a list of SKUs. Each SKU
 * is an ExchangeSkuModel carrying its own currency type, par value, stock count with a warning
 * text, and names. Both types only store values, with plain getters and setters.
 */
package com.rr.biz.user.model;

import com.rr.biz.common.model.BaseModel;

import java.util.List;

public class ExchangeSpuModel extends BaseModel {

    private String spuName;
    private String description;
    private String descriptionLink;
    private String tagId;
    /**
     * Null until set; callers iterating it must handle that case.
     */
    private List<ExchangeSkuModel> skuList;

    public String getSpuName() {
        return spuName;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionLink() {
        return descriptionLink;
    }

    public String getTagId() {
        return tagId;
    }

    public List<ExchangeSkuModel> getSkuList() {
        return skuList;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionLink(String descriptionLink) {
        this.descriptionLink = descriptionLink;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setSkuList(List<ExchangeSkuModel> skuList) {
        this.skuList = skuList;
    }

    /**
     * A static nested class, so SKUs can be created and deserialized without an outer SPU
     * instance.
     */
    public static class ExchangeSkuModel extends BaseModel{

        private String currencyType;
        /**
         * Kept as a string; numeric use needs parsing.
         */
        private String parValue;
        /**
         * An int that defaults to 0 when not set.
         */
        private int remainder;
        private String remainderWarning;
        private String onSaleSkuName;
        /**
         * A separate copy from the outer spuName; setting one never updates the other.
         */
        private String spuName;
        private String skuName;

        public String getCurrencyType() {
            return currencyType;
        }

        public String getParValue() {
            return parValue;
        }

        public int getRemainder() {
            return remainder;
        }

        public String getRemainderWarning() {
            return remainderWarning;
        }

        public String getOnSaleSkuName() {
            return onSaleSkuName;
        }

        public String getSpuName() {
            return spuName;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setCurrencyType(String currencyType) {
            this.currencyType = currencyType;
        }

        public void setParValue(String parValue) {
            this.parValue = parValue;
        }

        public void setRemainder(int remainder) {
            this.remainder = remainder;
        }

        public void setRemainderWarning(String remainderWarning) {
            this.remainderWarning = remainderWarning;
        }

        public void setOnSaleSkuName(String onSaleSkuName) {
            this.onSaleSkuName = onSaleSkuName;
        }

        public void setSpuName(String spuName) {
            this.spuName = spuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }
    }
}
