/*
 * Mutable holder that bundles a ShareModel, content and type strings, and the ResolveInfo list
 * that the field comment calls the share list. The fields are package-private, so code in the same
 * package can bypass the accessors.
 */
package com.rr.biz.setting.ui.viewmodel;

import android.content.pm.ResolveInfo;

import com.rr.biz.common.model.ShareModel;

import java.util.List;

public class ShareViewModel {

    ShareModel shareModel;

    String content;

    String type;

    /**
     * ShareList
     */
    List<ResolveInfo> resolveInfos;

    public String getContent() {
        return content;
    }

    public List<ResolveInfo> getResolveInfos() {
        return resolveInfos;
    }

    public ShareModel getShareModel() {
        return shareModel;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getResolveInfos.
     */
    public void setResolveInfos(List<ResolveInfo> resolveInfos) {
        this.resolveInfos = resolveInfos;
    }

    public void setShareModel(ShareModel shareModel) {
        this.shareModel = shareModel;
    }

    public void setType(String type) {
        this.type = type;
    }
}
