/*
 * Takes over another HomeRepository's continuation, itct, recommend list, sort view models and
 * special list position, so this instance continues from that state.
 */
package com.rr.hitube.ui.sort.repository;

import com.rr.hitube.ui.home.repository.HomeRepository;

public class MoreRepository extends HomeRepository {

    public void setHomeRepository(HomeRepository homeRepository) {
        setContinuation(homeRepository.getContinuation());
        setItct(homeRepository.getItct());
        setRecommends(homeRepository.getRecommends());
        setSortViewModels(homeRepository.getSortViewModels());
        setSpecialListPos(homeRepository.getSpecialListPos());
    }
}
