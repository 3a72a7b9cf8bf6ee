/*
 * Shows a bottom-anchored dialog that lists one tappable row per exchange SPU, built once in the
 * constructor from the list it is given. Tapping a row records its index in currentSelect, passes
 * that model to the listener and closes the dialog. Every later show() repaints the rows so the
 * one whose tag equals currentSelect is orange. The nested adapter reads the same list and
 * highlight index for use with an adapter-backed view.
 */
package com.rr.biz.user.ui.exchange;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rr.biz.user.R;
import com.rr.biz.user.model.ExchangeSpuModel;
import com.rr.core.utils.DisplayUtil;
import com.rr.core.utils.ListUtils;

import java.util.List;

public class ExchangeSpuModeDialog extends Dialog {
    private LinearLayout container;
    private List<ExchangeSpuModel> spuModels;
    private ExchangeSpuModeDialog.SpuItemClickListener spuItemClickListener;
    /**
     * -1 matches no row index or tag, so nothing is highlighted until a row has been tapped.
     */
    private int currentSelect = -1;
    private Context mContext;

    public ExchangeSpuModeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The list, listener and context must be stored before initView runs, because initView reads
     * all three to build the rows.
     */
    public ExchangeSpuModeDialog(@NonNull Context context, List<ExchangeSpuModel> spuModels, SpuItemClickListener spuItemClickListener) {
        this(context, R.style.bottom_dialog);
        this.spuModels = spuModels;
        this.spuItemClickListener = spuItemClickListener;
        this.mContext = context;
        initView();
        init();
    }

    private void init() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The window height is the same 293dp that initView divides among the rows, so the
            // rows together fill the dialog.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.convertDIP2PX(293.0F));
            window.setWindowAnimations(R.style.dialog_anim_scale_in_out);
        }
    }


    private void initView() {
        setContentView(R.layout.exchange_spu_mode_dialog);
        container = (LinearLayout) findViewById(R.id.container);

        // A null or empty list leaves the container with no rows, which also keeps the division
        // below from dividing by zero.
        if (ListUtils.isEmpty(spuModels)) {
            return;
        }

        // Integer division, e.g. 293dp at density 2 gives 586px, and 3 models give 195px rows with
        // 1px left over. Null entries still count in size() but add no row, so the rows then fill
        // less than the full height.
        int height = DisplayUtil.convertDIP2PX(293.0F) / spuModels.size();

        for (int i = 0; i < spuModels.size(); i++) {
            ExchangeSpuModel exchangeSpuModel = spuModels.get(i);

            if (exchangeSpuModel == null) {
                continue;
            }

            TextView textView = new TextView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            textView.setTextColor(Color.parseColor("#FF222222"));
            textView.setTextSize(18);
            textView.setText(exchangeSpuModel.getSpuName());
            textView.setGravity(Gravity.CENTER);
            // The copied index serves the click lambda and the tag that show() compares, and it
            // stays the list index even when earlier null entries were skipped.
            final int position = i;
            textView.setTag(position);
            container.addView(textView, layoutParams);
            textView.setOnClickListener((view)->{
                currentSelect = position;
                if (null != spuItemClickListener) {
                    // Looks the model up again by its original index, which is valid because
                    // skipped null entries do not shift the indexes.
                    spuItemClickListener.onSpuItemClick(spuModels.get(position));
                }
                dismiss();
            });
        }
    }


    @Override
    public void show() {
        // The tag holds a boxed Integer, so equals against Integer.valueOf(currentSelect) matches
        // exactly the tapped row and no row while currentSelect is -1.
        super.show();
        // highlight the currently selected item
        for  (int i = 0; i < container.getChildCount(); ++i) {
            ((TextView)container.getChildAt(i)).setTextColor(Color.parseColor(Integer.valueOf(currentSelect).equals(container.getChildAt(i).getTag()) ? "#FF9600" : "#FF222222"));
        }
    }

    /**
     * Serves the same spuModels list to an adapter-backed view, treating a null list as empty and
     * painting the item at currentSelect orange.
     */
    private class SpuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (spuModels == null) {
                return 0;
            }
            return spuModels.size();
        }

        @Override
        public ExchangeSpuModel getItem(int position) {
            if (spuModels == null) {
                return null;
            }
            return spuModels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // New views get fixed styling only once, but the colour is set again below on every
            // call because a recycled view may still carry an old highlight.
            if (convertView == null) {
                convertView = new TextView(mContext);
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
                ((TextView)convertView).setTextColor(Color.parseColor("#FF222222"));
                ((TextView)convertView).setTextSize(18);
                ((TextView)convertView).setGravity(Gravity.CENTER);
                convertView.setLayoutParams(layoutParams);
            }
            ((TextView)convertView).setTextColor(Color.parseColor(currentSelect == position ? "#FF9600" : "#FF222222"));
            ExchangeSpuModel exchangeSpuModel = getItem(position);
            if (exchangeSpuModel == null) {
                return convertView;
            }
            ((TextView)convertView).setText(exchangeSpuModel.getSpuName());
            return convertView;
        }
    }

    /**
     * Called with the tapped model before the dialog is dismissed.
     */
    public interface SpuItemClickListener {
        void onSpuItemClick(ExchangeSpuModel exchangeSpuModel);
    }
}
