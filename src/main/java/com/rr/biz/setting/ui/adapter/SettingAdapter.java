/*
 * Binds setting rows: each SettingViewModel fills a SettingViewLayout inflated from item_setting
 * with its name, text, right image and description. A row of type 1 whose text is empty also gets
 * a yellow badge with the unbind-phone string, added as a custom view.
 */
package com.rr.biz.setting.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rr.biz.setting.R;
import com.rr.biz.setting.ui.viewmodel.SettingViewModel;
import com.rr.biz.setting.widget.SettingViewLayout;
import com.rr.core.utils.DisplayUtil;
import com.rr.core.widget.adapter.RecyclerViewAdapter;
import com.rr.core.widget.adapter.ViewHolder;

public class SettingAdapter extends RecyclerViewAdapter<SettingViewModel, ViewHolder> {

    @Override
    public void onBindViewHolder(ViewHolder holder, SettingViewModel model, int position) {
        // The cast holds because onCreateNewViewHolder inflates item_setting, whose root must be a
        // SettingViewLayout.
        SettingViewLayout itemView = (SettingViewLayout) holder.itemView;
        itemView.setName(model.getName());
        itemView.setText(model.getText());
        itemView.setRightPic(model.getRightPic());
        // The badge needs both conditions: type 1 with text "" gets it, while type 1 with any
        // text, or any other type, does not.
        if(model.getType() == 1 && TextUtils.isEmpty(model.getText())){
            TextView per = new TextView(holder.itemView.getContext());
            per.setTextColor(Color.parseColor("#FFFFFF"));
            per.setText(R.string.unbind_phone);
            per.setPadding(DisplayUtil.convertDIP2PX(15),DisplayUtil.convertDIP2PX(2),DisplayUtil.convertDIP2PX(15),DisplayUtil.convertDIP2PX(2));
            per.setBackgroundResource(R.drawable.verification_code_yellow);
            itemView.addCustomizeView(per);
        }
        itemView.setDescription(model.getContent());

    }

    @Override
    public ViewHolder onCreateNewViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting, parent, false);
        return new ViewHolder(view);
    }
}
