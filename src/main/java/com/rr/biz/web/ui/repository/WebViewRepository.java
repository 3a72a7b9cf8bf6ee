/*
 * Keeps the web page's URL and title-bar model in memory; the presenter fills them from saved
 * state and reads them when it sets up the title bar and loads the page.
 */
package com.rr.biz.web.ui.repository;

import com.rr.biz.common.model.WebModel;
import com.rr.biz.common.ui.repository.MemoryRepository;

public class WebViewRepository extends MemoryRepository {
    WebModel.TitleBarModel titleBarModel;
    private String url;

    public String getTitle() {
        // Falls back to an empty string when no title-bar model is set.
        if (getTitleBarModel() != null) {
            return getTitleBarModel().getTitle();
        }
        return "";
    }

    public WebModel.TitleBarModel getTitleBarModel() {
        return this.titleBarModel;
    }

    public String getUrl() {
        return this.url;
    }

    public void setTitleBarModel(WebModel.TitleBarModel titleBarModel) {
        this.titleBarModel = titleBarModel;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
