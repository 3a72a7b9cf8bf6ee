/*
 * Arranges child views into wrapping rows, up to a maximum row count, and builds those children
 * itself from either exchange SKU models or search-history entries. Each measure pass clears and
 * rebuilds the shared row state (mLines, mLine, mUsedWidth) from the visible children. The
 * following layout pass places the children recorded there, so layout reflects the latest measure.
 * setData inflates fixed-width SKU cells, sized so three fit across the screen, whose enabled
 * state depends on the user's getMyr value and coins. refreshWord inflates single-line word chips,
 * and clicks on either kind are reported through FlowItemClickListener with the item's text.
 */
package com.rr.biz.user.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rr.biz.common.util.BuriedPointUtil;
import com.rr.biz.common.util.MapParams;
import com.rr.biz.local.bean.SearchHistoryBean;
import com.rr.biz.user.MyUserManager;
import com.rr.biz.user.R;
import com.rr.biz.user.model.ExchangeSpuModel;
import com.rr.core.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Both onMeasure and onLayout are overridden, so LinearLayout's orientation logic does not
 * position the children; the base class supplies addView and the layout params type.
 */
public class FlowLayout extends LinearLayout {

    public static final int MODE_LEFT = 1;
    public static final int MODE_CENTER = 2;
    public static final int MODE_RIGHT = 3;
    /**
     * Outer margin on each side, used only in the SKU cell width formula in addItem.
     */
    public static final int DEFAULT_SPACING = DisplayUtil.convertDIP2PX(16);
    private int mHorizontalSpacing = DisplayUtil.convertDIP2PX(7);
    private int mVerticalSpacing = DisplayUtil.convertDIP2PX(10);
    /**
     * Set to false by the first pass that runs and never set back, so only the very first onLayout
     * can be skipped, and only when its bounds did not change.
     */
    boolean mNeedLayout = true;

    /**
     * Running width of the row being filled in onMeasure, including trailing spacing; reset to 0
     * for each new row.
     */
    private int mUsedWidth = 0;

    private final List<Line> mLines = new ArrayList<Line>();
    /**
     * Row currently being filled; once the row cap is hit it is already stored in mLines, which
     * the contains check after the loop accounts for.
     */
    private Line mLine = null;
    /**
     * Children after the row that reaches this cap are neither measured nor placed in any row.
     */
    private int mMaxLinesCount = 2;
    private int mLayoutMode = MODE_CENTER;
    private FlowItemClickListener mFlowItemClickListener;
    /**
     * Inflated for every item by setData and refreshWord; it needs a TextView with id tv_item, or
     * addItem and addWord add nothing.
     */
    private int mItemLayout = R.layout.item_interest_choose;
    /**
     * Left x shared by all rows, taken from the first nonzero offset passed to layoutView and then
     * kept.
     */
    private int firstLeft  = 0;

    private Context mContext;

    public FlowLayout(Context context) {
        this(context, null);
    }


    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void setHorizontalSpacing(int mHorizontalSpacing) {
        // A relayout is posted only when the value actually changes.
        if (this.mHorizontalSpacing != mHorizontalSpacing) {
            this.mHorizontalSpacing = mHorizontalSpacing;
            requestLayoutInner();
        }
    }


    public void setVerticalSpacing(int mVerticalSpacing) {
        if (this.mVerticalSpacing != mVerticalSpacing) {
            this.mVerticalSpacing = mVerticalSpacing;
            requestLayoutInner();
        }
    }

    /**
     * It can be set on of the {@link #MODE_LEFT},{@link #MODE_CENTER} and {@link #MODE_RIGHT}.
     */
    @Override
    public void setLayoutMode(int mode) {
        this.mLayoutMode = mode;
    }

    /**
     * The max lines to be show, default 2.
     */
    public void setMaxLines(int max) {
        if (this.mMaxLinesCount != max) {
            this.mMaxLinesCount = max;
            requestLayoutInner();
        }
    }

    /**
     * Stacks the rows from the top padding; each row moves the y offset down by its height plus
     * mVerticalSpacing, so rows of 40 and 36 px with 10 px spacing start at paddingTop and
     * paddingTop + 50.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mNeedLayout && !changed) {
            return;
        }
        mNeedLayout = false;
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        for (int i = 0, size = mLines.size(); i < size; i++) {
            Line line = mLines.get(i);
            line.layoutView(paddingLeft, paddingTop);
            paddingTop += line.mHeight + mVerticalSpacing;
        }

    }


    /**
     * With fixed width, sizes come from layout params, which addItem sets to the cell width and
     * 40dp; otherwise measured sizes are used, valid only after measure.
     */
    public int getViewWidth(View view) {
        return isFixWidth ? view.getLayoutParams().width : view.getMeasuredWidth();
    }

    public int getViewHight(View view) {
        return isFixWidth ? view.getLayoutParams().height : view.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Content size after padding; sizeWidth is the limit each row is filled against.
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        restoreLine();

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            // 子view测量
            if (modeWidth == MeasureSpec.EXACTLY) {
                modeWidth = MeasureSpec.AT_MOST;
            }
            if (modeHeight == MeasureSpec.EXACTLY) {
                modeHeight = MeasureSpec.AT_MOST;
            }
            child.measure(MeasureSpec.makeMeasureSpec(sizeWidth, modeWidth),
                    MeasureSpec.makeMeasureSpec(sizeHeight, modeHeight));

            if (mLine == null) {
                mLine = new Line();
            }
            //如果当前宽度大于容器宽度也添加进去
            int childWidth = getViewWidth(child);
            mUsedWidth += childWidth;
            if (mUsedWidth <= sizeWidth) {
                mLine.addView(child);
                mUsedWidth += mHorizontalSpacing;
                // Once the used width, spacing included, reaches the limit, the row closes at once
                // so the next child starts fresh.
                if (mUsedWidth >= sizeWidth) {
                    // newLine returns false at the row cap; breaking leaves the remaining children
                    // unmeasured and unplaced.
                    if (!newLine()) {
                        break;
                    }
                }
            } else {
                // A child wider than the whole row still gets a row of its own rather than being
                // dropped.
                if (mLine.getViewCount() == 0) {
                    mLine.addView(child);
                    if (!newLine()) {
                        break;
                    }
                } else {
                    if (!newLine()) {
                        break;
                    }
                    mLine.addView(child);
                    // newLine reset mUsedWidth to 0, so the count restarts with this child and its
                    // spacing.
                    mUsedWidth += childWidth + mHorizontalSpacing;
                }
            }
        }

        // 把剩余最多一行的View都添加进容器
        if (mLine != null && mLine.getViewCount() > 0 && !mLines.contains(mLine)) {
            mLines.add(mLine);
        }

        // 设置容器的大小
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0, size = mLines.size(); i < size; i++) {
            height += mLines.get(i).mHeight;
        }
        // Two rows of 40 px, 10 px spacing and 8 px padding top and bottom give 40 + 40 + 10 + 16
        // = 106, then resolveSize fits it to the spec; width is always the full spec size.
        height += mVerticalSpacing * Math.max(0, mLines.size() - 1) + (getPaddingTop() + getPaddingBottom());
        height = resolveSize(height, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * SKU picked by the last click on an enabled item; setData clears it.
     */
    private ExchangeSpuModel.ExchangeSkuModel currenSelect;


    private void removeOtherViewSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.setSelected(false);
        }
    }


    public ExchangeSpuModel.ExchangeSkuModel getCurrenSelect() {
        return currenSelect;
    }

    /**
     * Returns without adding anything when the inflated view, the model or its tv_item TextView is
     * null.
     */
    public void addItem(int layout, ExchangeSpuModel.ExchangeSkuModel exchangeSkuModel) {
        View itemView = LayoutInflater.from(getContext()).inflate(layout, null);
        if (itemView == null) {
            return;
        }
        if (exchangeSkuModel == null) {
            return;
        }

        TextView item = itemView.findViewById(R.id.tv_item);
        if (item == null) {
            return;
        }

        String skuName = exchangeSkuModel.getSkuName();
        String onSaleSkuName = exchangeSkuModel.getOnSaleSkuName();

        if (TextUtils.isEmpty(onSaleSkuName)) {
            item.setText(skuName);
        } else {
            // "A" with sale name "B" gives "A  B": strikethrough over index 0 to 1, color over 3
            // to 4, orange when enabled and grey otherwise.
            String allText = skuName + "  " + onSaleSkuName;
            SpannableStringBuilder ssb = new SpannableStringBuilder(allText);
            StrikethroughSpan strikeThrough = new StrikethroughSpan();
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor(isEnable(exchangeSkuModel) ? "#FF9600" : "#CACACA"));
            ssb.setSpan(strikeThrough, 0, skuName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(fcs, (skuName + "  ").length(), allText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            item.setText(ssb);
        }
        // Screen width minus two outer margins and two gaps, split three ways: a 1080 px screen
        // with 48 px margin and 21 px spacing gives (1080 - 138) / 3 = 314 px.
        int spanWidth = (getResources().getDisplayMetrics().widthPixels - (2 * DEFAULT_SPACING + mHorizontalSpacing * 2)) / 3;

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                spanWidth,
                DisplayUtil.convertDIP2PX(40));


        // parValue must parse as a float, since Float.parseFloat throws otherwise; when getMyr
        // returns 0 this block is skipped and the text keeps the layout's color.
        float myr = MyUserManager.getInstance().getMyr();
        //汇率不为零才去控制
        if (myr != 0) {
            //兑换所需的数量超过了累积的数量，不可兑换
            if ((Float.parseFloat(exchangeSkuModel.getParValue()) / myr) > MyUserManager.getInstance().getUser().getAccumulativeCoins()) {
                item.setTextColor(Color.parseColor("#CACACA"));
                item.setEnabled(false);
            } else {
                item.setTextColor(Color.parseColor("#222222"));
                item.setEnabled(true);
            }
        }

        //剩余数量为零
        if (exchangeSkuModel.getRemainder() == 0) {
            item.setTextColor(Color.parseColor("#CACACA"));
            item.setEnabled(false);
        }


        addView(itemView, lp);
        // The listener sits on the whole item view, so it fires even when the inner TextView is
        // disabled; isEnable is evaluated at click time to choose between selecting and only
        // logging.
        itemView.setOnClickListener(view -> {
            if (isEnable(exchangeSkuModel)) {
                currenSelect = exchangeSkuModel;
                removeOtherViewSelect();
                itemView.setSelected(true);
                if (mFlowItemClickListener != null)
                    mFlowItemClickListener.onItemClick(view, skuName);

                BuriedPointUtil.onEvent("click33013", MapParams.createParams(new MapParams.MapBuilder().buildParams("status","normal")));
            } else {
                BuriedPointUtil.onEvent("click33013", MapParams.createParams(new MapParams.MapBuilder().buildParams("status","disabled")));
            }

        });
    }

    /**
     * Returns false whenever getMyr is 0; e.g. parValue "50" with getMyr 2 needs 25 accumulated
     * coins, and a zero remainder still disables.
     */
    public boolean isEnable(ExchangeSpuModel.ExchangeSkuModel exchangeSkuModel) {
        float myr = MyUserManager.getInstance().getMyr();
        boolean isEnable = false;
        if (myr != 0) {
            isEnable = !((Float.parseFloat(exchangeSkuModel.getParValue()) / myr) > MyUserManager.getInstance().getUser().getAccumulativeCoins());
            if (exchangeSkuModel.getRemainder() == 0)
                isEnable = false;
        }
        return isEnable;
    }

    /**
     * Builds a rounded, padded, single-line ellipsized word chip, added with the container's
     * default layout params.
     */
    public void addWord(int layout, SearchHistoryBean bean) {
        View itemView = LayoutInflater.from(getContext()).inflate(layout, null);
        if (itemView == null) {
            return;
        }
        if (bean == null) {
            return;
        }
        itemView.setBackgroundResource(R.drawable.search_et_bg);
        itemView.setPadding(DisplayUtil.convertDIP2PX(10), DisplayUtil.convertDIP2PX(5), DisplayUtil.convertDIP2PX(10), DisplayUtil.convertDIP2PX(5));
        TextView item = itemView.findViewById(R.id.tv_item);
        if (item == null) {
            return;
        }

        item.setMaxLines(1);
        item.setTextColor(Color.parseColor("#555555"));

        item.setEllipsize(TextUtils.TruncateAt.END);

        String skuName = bean.getName();
        item.setText(skuName);

        addView(itemView);
        itemView.setOnClickListener(view -> {
            if (mFlowItemClickListener != null)
                mFlowItemClickListener.onItemClick(view, skuName);
        });
    }

    /**
     * When true, getViewWidth and getViewHight read layout params instead of measured sizes.
     */
    private boolean isFixWidth = false;

    public void setFixWidth(boolean fixWidth) {
        isFixWidth = fixWidth;
    }

    /**
     * Replaces all children and clears the selection; the list must be non-null.
     */
    public void setData(List<ExchangeSpuModel.ExchangeSkuModel> datas) {

        removeAllViews();
        currenSelect = null;
        for (ExchangeSpuModel.ExchangeSkuModel exchangeSpuModel : datas) {
            addItem(mItemLayout, exchangeSpuModel);
        }

    }

    public void refreshWord(List<SearchHistoryBean> datas) {
        // Replaces all children with word chips; the list must be non-null.
        removeAllViews();
        for (SearchHistoryBean exchangeSpuModel : datas) {
            addWord(mItemLayout, exchangeSpuModel);
        }

    }

    public void setFlowItemClickListener(FlowItemClickListener clickListener) {
        mFlowItemClickListener = clickListener;
    }

    public interface FlowItemClickListener {
        void onItemClick(View view, String skuName);
    }

    /**
     * Posting defers requestLayout to the view's message queue, so it runs after the current call
     * returns.
     */
    private void requestLayoutInner() {
        post(() -> requestLayout());
    }

    /**
     * Runs at the start of each measure so rows never carry views from an earlier pass.
     */
    private void restoreLine() {
        mLines.clear();
        mLine = new Line();
        mUsedWidth = 0;
    }


    /**
     * With the default cap of 2, the first call stores the row and returns true; the second stores
     * it and returns false, leaving mLine pointing at the stored row.
     */
    private boolean newLine() {
        mLines.add(mLine);
        if (mLines.size() < mMaxLinesCount) {
            mLine = new Line();
            mUsedWidth = 0;
            return true;
        } else {
            return false;
        }
    }

    /**
     * One row: its views in order and its height, the tallest child's height.
     */
    class Line {
        int mWidth = 0;
        int mHeight = 0;
        List<View> views = new ArrayList<>();

        // 添加View记录下来
        public void addView(View view) {
            views.add(view);
            mWidth += getViewWidth(view);
            int childHeight = getViewHight(view);
            mHeight = mHeight >= childHeight ? mHeight : childHeight;
        }

        public int getViewCount() {
            return views.size();
        }

        // 布局里面的View
        public void layoutView(int offsetX, int offsetY) {
            int viewCount = getViewCount();

            if (firstLeft == 0) {
                firstLeft = offsetX;
            }

            int startX = firstLeft;

            for (int i = 0; i < viewCount; i++) {
                View view = views.get(i);
                int childWidth = getViewWidth(view);
                int childHeight = getViewHight(view);
                // Centers each child vertically, rounding half up: a 40 px row and 31 px child
                // give 4.5 + 0.5 = 5.
                int top = (int) ((mHeight - childHeight) / 2.0 + 0.5);
                top = top < 0 ? 0 : top;
                top += offsetY;

                view.layout(startX, top, startX + childWidth, top + childHeight);
                startX += childWidth + mHorizontalSpacing;

            }
        }
    }
}
