/*
 * Extends SearchRepository with the SortViewModel behind a sorted list screen and a search-more
 * flag. The model has to be set before getTitle is called.
 */
package com.rr.hitube.ui.sort.repository;

import com.rr.core.utils.StrUtil;
import com.rr.hitube.model.SortViewModel;
import com.rr.hitube.ui.search.repository.SearchRepository;

public class SortListRepository extends SearchRepository {

    SortViewModel sortViewModel;
    private boolean isSearchMore;

    public SortViewModel getSortViewModel() {
        return sortViewModel;
    }

    /**
     * Returns the model's keyword when it is not empty (per StrUtil.isEmpty) and the model's title
     * otherwise; e.g. keyword "cats" with title "Music" gives "cats".
     */
    public String getTitle() {
        if(StrUtil.isEmpty(sortViewModel.getKeyword())){
            return sortViewModel.getTitle();
        }else{
            return sortViewModel.getKeyword();
        }
    }

    public boolean isSearchMore() {
        return isSearchMore;
    }

    public void setSearchMore(boolean searchMore) {
        isSearchMore = searchMore;
    }

    public void setSortViewModel(SortViewModel sortViewModel) {
        this.sortViewModel = sortViewModel;
    }
}
