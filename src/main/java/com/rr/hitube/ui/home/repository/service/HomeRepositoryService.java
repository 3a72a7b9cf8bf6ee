/*
 * Narrow view of the home repository: read the recommends list and the position, and set
 * continuation, itct, recommends and position.
 */
package com.rr.hitube.ui.home.repository.service;

import com.rr.hitube.model.SortViewModel;

import java.util.List;

public interface HomeRepositoryService {
        List<SortViewModel> getRecommends();

        int getSpecialListPos();

        void setContinuation(String continuation);

        void setItct(String itct);

        void setRecommends(List<SortViewModel> recommends);

        void setSpecialListPos(int specialListPos);
}
