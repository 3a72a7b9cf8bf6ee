/*
 * List response whose items are CoinsRecordModel entries.
 */
package com.rr.biz.user.model;

import com.rr.biz.common.model.BaseListModel;

public class CoinsRecordListModel extends BaseListModel<CoinsRecordModel> {
}
