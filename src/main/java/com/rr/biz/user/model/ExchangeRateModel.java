/*
 * Holds a float rate, myr, with its effective date; the date stays an unparsed string.
 */
package com.rr.biz.user.model;

import com.rr.biz.common.model.BaseModel;

public class ExchangeRateModel extends BaseModel {

    private String effectiveDate;
    private float myr;

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public float getMyr() {
        return myr;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setMyr(float myr) {
        this.myr = myr;
    }
}
