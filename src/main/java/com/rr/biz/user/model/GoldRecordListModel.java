/*
 * List response whose items are GoldRecordModel entries.
 */
package com.rr.biz.user.model;

import com.rr.biz.common.model.BaseListModel;

public class GoldRecordListModel extends BaseListModel<GoldRecordModel> {
}
