/*
 * Holds one list cell as an int type code plus slots for a title, an app, a single category and a
 * list of categories. Nothing here ties slots to types: unset slots stay null and the type starts
 * at 0.
 */
package com.rr.hitube.model;

import java.util.List;

/**
 * One cell of the "more" page. Type 0 sort cell, 1 recommend tags, 2 title, 3 spacer, 4 app cell.
 */
public class SortMoreViewModel {
    private int type;
    private TitleModel title;
    private AppModel app;
    private SortViewModel sortViewModel;
    private List<SortViewModel> sortViewModels;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public TitleModel getTitle() {
        return title;
    }

    public void setTitle(TitleModel title) {
        this.title = title;
    }

    public AppModel getApp() {
        return app;
    }

    public void setApp(AppModel app) {
        this.app = app;
    }

    public SortViewModel getSortViewModel() {
        return sortViewModel;
    }

    public void setSortViewModel(SortViewModel sortViewModel) {
        this.sortViewModel = sortViewModel;
    }

    public List<SortViewModel> getSortViewModels() {
        return sortViewModels;
    }

    public void setSortViewModels(List<SortViewModel> sortViewModels) {
        this.sortViewModels = sortViewModels;
    }
}
