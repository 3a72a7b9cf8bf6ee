/*
 * Bottom sheet listing one centered row for each non-null playback format, labelled by its quality
 * label. The row whose URL equals curUrl is drawn in a highlight color. Tapping a row passes that
 * format to the ClarityItemClickListener and dismisses the dialog. The constructor builds the rows
 * first, then init sizes the window to one row height per format and anchors it to the bottom.
 */
package com.rr.hitube.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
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

public class ClarityDialog extends Dialog {
    private LinearLayout container;
    private List<DetailModel.PlayerFormats> playerFormats;
    private Context mContext;
    private String curUrl;
    private ClarityItemClickListener clarityItemClickListener;
    public interface ClarityItemClickListener{
        void onItemClick(DetailModel.PlayerFormats playerFormats);
    }
    private int currentSelect=-1;
    /**
     * Pixel value of 57dp, shared by every row and by the window height computed in init.
     */
    private final int height = DisplayUtil.convertDIP2PX(57f);;
    public ClarityDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }


    /**
     * The fields must be assigned before initView, which reads playerFormats, curUrl and the
     * listener while building rows.
     */
    public ClarityDialog(@NonNull Context context, List<DetailModel.PlayerFormats> playerFormats,ClarityItemClickListener clarityItemClickListener,String curUrl) {
        this(context, R.style.bottom_dialog);
        mContext = context;
        this.playerFormats =playerFormats;
        this.curUrl =curUrl;
        this.clarityItemClickListener =clarityItemClickListener;
        initView();
        init();
   }

    private void addFirstItem() {
        TextView textView =new TextView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        textView.setTextColor(Color.parseColor("#FF222222"));
        textView.setTextSize(18);
        textView.setText("自动");
        textView.setGravity(Gravity.CENTER);
        container.addView(textView,params);

    }

    private void init() {
        Window window = getWindow();
        // With a null or empty list, the window keeps the default size, gravity and animation of
        // its style.
        if(window!=null&&!ListUtils.isEmpty(playerFormats)){
            // Height is the list size times the row height, e.g. four formats give 4 × 57dp.
            int containerHeight =playerFormats.size()*height;
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,containerHeight);
            window.setWindowAnimations(R.style.dialog_anim_scale_in_out);
        }
    }

    private void initView() {
        setContentView(R.layout.exchange_spu_mode_dialog);
        container =findViewById(R.id.container);
        // A null or empty list leaves the container with no rows.
        if(ListUtils.isEmpty(playerFormats))return;
        for(int i= 0;i<playerFormats.size();i++){
            DetailModel.PlayerFormats playerFormat =playerFormats.get(i);
            if(playerFormat!=null){
                TextView textView =new TextView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                // Each non-null format needs a non-null URL, because equals is called on it.
                textView.setTextColor(Color.parseColor(playerFormat.getUrl().equals(curUrl)?"#FF9600":"#FF222222"));
                textView.setTextSize(18);
                String label= String.format("%s", playerFormat.getQualityLabel());
                textView.setText(label);
                textView.setGravity(Gravity.CENTER);
                container.addView(textView,params);
                // The index is copied to an effectively final local so the click lambda can
                // capture it.
                int index =i;
                textView.setOnClickListener(view -> {
                    currentSelect =index;
                    if(clarityItemClickListener!=null) clarityItemClickListener.onItemClick(playerFormat);
                    dismiss();
                });
            }
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
