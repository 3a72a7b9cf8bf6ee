package com.rr.biz.user.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Text that shows at most a given number of lines until it is expanded with switchs().
 */
public class ExpandTextView extends TextView {

    private int maxLine = 2;
    private boolean expand;
    private boolean showMore;
    private OnMoreClickListener listener;
    private OnShowArrowListener onShowArrowListener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(maxLine);
    }

    public void setTextMaxLine(int maxLine) {
        this.maxLine = maxLine;
        if (!expand) {
            setMaxLines(maxLine);
        }
    }

    public void setTextLineSpacingExtra(int extra) {
        setLineSpacing(extra, 1f);
    }

    /**
     * Size in sp.
     */
    public void setTextSize(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Sets the text collapsed. With showMore a click on the collapsed text reaches the
     * OnMoreClickListener. When the text fits in the maximum lines the arrow listener hears it,
     * since there is nothing to expand.
     */
    public void setText(String text, boolean showMore) {
        this.showMore = showMore;
        expand = false;
        setMaxLines(maxLine);
        setText(text == null ? "" : text);
        post(() -> {
            if (onShowArrowListener != null && getLayout() != null
                    && getLineCount() <= maxLine && getLayout().getEllipsisCount(getLineCount() - 1) == 0) {
                onShowArrowListener.showArrowListener();
            }
        });
    }

    public void switchs() {
        expand = !expand;
        setMaxLines(expand ? Integer.MAX_VALUE : maxLine);
    }

    public boolean isExpand() {
        return expand;
    }

    public void setListener(OnMoreClickListener listener) {
        this.listener = listener;
        setOnClickListener(listener == null ? null : v -> {
            if (showMore && !expand && this.listener != null) {
                this.listener.onMoreClickListener();
            }
        });
    }

    public void setOnShowArrowListener(OnShowArrowListener onShowArrowListener) {
        this.onShowArrowListener = onShowArrowListener;
    }

    public interface OnMoreClickListener {
        void onMoreClickListener();
    }

    public interface OnShowArrowListener {
        void showArrowListener();
    }
}
