/*
 * Callbacks for an invitation-code screen: a reward-opened notice and an integer status update.
 */
package com.rr.biz.gold.ui.view;

import com.rr.biz.common.ui.view.BasePageView;

public interface InvitationCodeView extends BasePageView {
    void openRewardSuccess();

    void update(int status);

}
