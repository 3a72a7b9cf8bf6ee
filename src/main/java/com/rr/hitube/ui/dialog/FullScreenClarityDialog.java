/*
 * Full-screen overlay form of the quality picker. The formats share the long side of the display
 * in equal widths, each labelled by quality and highlighted when its URL equals curUrl. Tapping a
 * format calls the shared ClarityDialog listener and dismisses the dialog. Tapping the surrounding
 * view_container also dismisses, without making a choice. The window fills the screen in both
 * directions.
 */
package com.rr.hitube.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rr.core.utils.DisplayUtil;
import com.rr.core.utils.ListUtils;
import com.rr.hitube.R;
import com.rr.hitube.model.DetailModel;

import java.util.List;

public class FullScreenClarityDialog extends Dialog {
    private LinearLayout container;
    private List<DetailModel.PlayerFormats> playerFormats;
    private Context mContext;
    private String curUrl;
    private ClarityDialog.ClarityItemClickListener clarityItemClickListener;
    /**
     * Pixel value of 30dp, used as the height of each entry.
     */
    private final int height = DisplayUtil.convertDIP2PX(30f);
    /**
     * Computed in initView before any entry is created; stays 0 when the list is empty.
     */
    private int width=0;

    public FullScreenClarityDialog(@NonNull Context context, List<DetailModel.PlayerFormats> playerFormats, ClarityDialog.ClarityItemClickListener clarityItemClickListener,String curUrl) {
        super(context, R.style.transparent_dialog);
        mContext = context;
        this.playerFormats =playerFormats;
        this.curUrl =curUrl;
        this.clarityItemClickListener =clarityItemClickListener;
        initView();
        init();
    }

    private void addFirstItem() {
        TextView textView =new TextView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setTextSize(18);
        textView.setText("自动");
        textView.setGravity(Gravity.CENTER);
        container.addView(textView,params);
    }

    private void init() {
        Window window = getWindow();
        if(window!=null){
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void initView() {
        setContentView(R.layout.full_charlity_layout);
        container =findViewById(R.id.container);
        // An empty list returns before the outside-tap listener is attached, so view_container
        // then does not dismiss.
        if(ListUtils.isEmpty(playerFormats))return;
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // The larger of the two display dimensions is the long side, whatever the current
        // orientation.
        int min = Math.max(dm.widthPixels,dm.heightPixels);
        // Subtracts a 50dp margin from each end and splits the rest evenly, e.g. a 1920px side at
        // 3x density with 3 formats gives (1920 − 300) / 3 = 540px; integer division drops any
        // remainder.
        width=(min -DisplayUtil.convertDIP2PX(50f)*2)/playerFormats.size();
        for(int i= 0;i<playerFormats.size();i++){
            DetailModel.PlayerFormats playerFormat =playerFormats.get(i);
            if(playerFormat!=null){
                TextView textView =new TextView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                // The current URL is highlighted as in ClarityDialog, so each non-null format
                // needs a non-null URL.
                textView.setTextColor(Color.parseColor(playerFormat.getUrl().equals(curUrl)?"#FF9600":"#FFFFFF"));
                textView.setTextSize(18);
                String label= String.format("%s", playerFormat.getQualityLabel());
                textView.setText(label);
                textView.setGravity(Gravity.CENTER);
                container.addView(textView,params);
                textView.setOnClickListener(view -> {
                    if(clarityItemClickListener!=null) clarityItemClickListener.onItemClick(playerFormat);
                    dismiss();
                });
            }
        }
        findViewById(R.id.view_container).setOnClickListener(view -> dismiss());
    }
}
