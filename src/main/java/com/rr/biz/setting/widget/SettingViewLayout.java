/*
 * Builds one settings row in code: a vertical layout holding a horizontal row plus a description
 * line beneath it. The setters only change text, pictures and visibility. Empty parts are GONE and
 * take no space. setText also empties the custom-view container, so a bind that needs a custom
 * view must call addCustomizeView after setText.
 */
package com.rr.biz.setting.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One settings row: name on the left; text, an optional custom view and the right picture on the
 * right; an optional description below.
 */
public class SettingViewLayout extends LinearLayout {
    private TextView nameView;
    private TextView textView;
    private LinearLayout customizeContainer;
    private ImageView rightPicView;
    private TextView descriptionView;

    public SettingViewLayout(Context context) {
        this(context, null);
    }

    public SettingViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // 16 dp left and right, 14 dp top and bottom, converted for the screen density.
        int horizontal = dp(16);
        setPadding(horizontal, dp(14), horizontal, dp(14));
        setBackgroundColor(Color.WHITE);
        initViews(context);
    }

    private void initViews(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        nameView = createText(context, 15, Color.parseColor("#222222"));
        // Zero width with weight 1 lets the name take all leftover space and push the text, custom
        // view and picture to the right edge.
        row.addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        textView = createText(context, 14, Color.parseColor("#999999"));
        textView.setSingleLine(true);
        // Long text stays on one line and ends in an ellipsis rather than wrapping the row.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        row.addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        customizeContainer = new LinearLayout(context);
        customizeContainer.setGravity(Gravity.CENTER_VERTICAL);
        // Holds at most one view; addCustomizeView empties it before adding.
        row.addView(customizeContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        rightPicView = new ImageView(context);
        LayoutParams picParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        picParams.leftMargin = dp(6);
        row.addView(rightPicView, picParams);
        // Hidden until setRightPic gets a real id.
        rightPicView.setVisibility(GONE);

        descriptionView = createText(context, 12, Color.parseColor("#999999"));
        LayoutParams descParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        descParams.topMargin = dp(6);
        addView(descriptionView, descParams);
        // Hidden until setDescription gets non-empty text.
        descriptionView.setVisibility(GONE);
    }

    private TextView createText(Context context, int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    private int dp(float value) {
        // The pixel value is truncated. Example: 14 dp at density 1.75 is 24.5 px and becomes 24.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    /**
     * Sets the right-hand text (null or empty hides it) and clears the custom view, which a bind
     * adds again when the row still needs it.
     */
    public void setText(String text) {
        // Clearing here comes first, so a custom view added by an earlier bind of a reused row
        // does not linger.
        customizeContainer.removeAllViews();
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * A drawable or mipmap id; -1 (or 0) shows no picture.
     */
    public void setRightPic(int resId) {
        if (resId == -1 || resId == 0) {
            // Dropping the drawable as well releases the previous image rather than only hiding
            // it.
            rightPicView.setImageDrawable(null);
            rightPicView.setVisibility(GONE);
        } else {
            rightPicView.setImageResource(resId);
            rightPicView.setVisibility(VISIBLE);
        }
    }

    /**
     * Text under the row; null or empty hides it.
     */
    public void setDescription(String description) {
        descriptionView.setText(description);
        descriptionView.setVisibility(TextUtils.isEmpty(description) ? GONE : VISIBLE);
    }

    /**
     * Puts the view beside the text, replacing any earlier custom view.
     */
    public void addCustomizeView(View view) {
        customizeContainer.removeAllViews();
        if (view != null) {
            // A view can have only one parent, and adding an attached view throws. Detaching first
            // lets the same view move here from another row.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            customizeContainer.addView(view);
        }
    }
}
