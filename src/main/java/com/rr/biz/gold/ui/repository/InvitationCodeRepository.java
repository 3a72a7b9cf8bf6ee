package com.rr.biz.gold.ui.repository;

import com.rr.biz.common.ui.repository.MemoryRepository;

/**
 * Holds the reward shown on the invitation-code page and in its success dialog.
 */
public class InvitationCodeRepository extends MemoryRepository {
    private int gold;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
