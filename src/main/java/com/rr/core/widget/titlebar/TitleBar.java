/*
 * Inflates a fixed layout into itself, then styles and wires its three text views. Attribute
 * colours and sizes are applied before the default back arrow is set, so the arrow can take the
 * left text colour as its tint. Clicks on the left, title and right views all pass through onClick
 * to one TitleBarListener. setPaddingStatus works relative to the top padding captured at
 * construction.
 */
package com.rr.core.widget.titlebar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rr.biz.common.R;

/**
 * Title bar view: a back arrow on the left, a centred title, an optional right text or icon and a
 * bottom line. Colours and text sizes come from the TitleBar attributes (titleColor, titleSize,
 * leftColor, leftSize, rightColor, rightSize).
 */
public class TitleBar extends FrameLayout implements ITitleBar, View.OnClickListener {

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private final View bottomLine;
    /**
     * Top padding from XML, kept so setPaddingStatus can add or remove the status bar height
     * without stacking it: calling it with true twice still adds the height once.
     */
    private final int paddingTop;
    private TitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout's views become children of this bar and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.core_view_titlebar, this, true);
        leftView = findViewById(R.id.titlebar_left);
        titleView = findViewById(R.id.titlebar_center);
        rightView = findViewById(R.id.titlebar_right);
        bottomLine = findViewById(R.id.titlebar_bottom_line);
        paddingTop = getPaddingTop();
        // The default colour is used only when the XML set no background.
        if (getBackground() == null) {
            setBackgroundColor(getResources().getColor(R.color.core_titlebar_background));
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        applyStyle(titleView, a, R.styleable.TitleBar_titleColor, R.styleable.TitleBar_titleSize);
        applyStyle(leftView, a, R.styleable.TitleBar_leftColor, R.styleable.TitleBar_leftSize);
        applyStyle(rightView, a, R.styleable.TitleBar_rightColor, R.styleable.TitleBar_rightSize);
        a.recycle();

        // Must follow applyStyle, because the arrow's tint is read from the left view's text
        // colours at this point.
        setLeftIcon(R.drawable.abc_ic_ab_back_material);
        leftView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        rightView.setOnClickListener(this);
    }

    /**
     * Keeps the layout's own colour or size when an attribute is absent. The size is read in
     * pixels and set with COMPLEX_UNIT_PX so it is not scaled a second time.
     */
    private static void applyStyle(TextView view, TypedArray a, int colorIndex, int sizeIndex) {
        if (a.hasValue(colorIndex)) {
            view.setTextColor(a.getColor(colorIndex, 0));
        }
        if (a.hasValue(sizeIndex)) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(sizeIndex, 0));
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no listener is set, and the clicked view is matched by
        // identity.
        if (listener == null) {
            return;
        }
        if (v == leftView) {
            listener.onLeftClick(v);
        } else if (v == titleView) {
            listener.onTitleClick(v);
        } else if (v == rightView) {
            listener.onRightClick(v);
        }
    }

    @Override
    public void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    @Override
    public CharSequence getTitleText() {
        return titleView.getText();
    }

    @Override
    public void setRightText(CharSequence text) {
        rightView.setText(text);
    }

    @Override
    public CharSequence getRightText() {
        return rightView.getText();
    }

    @Override
    public View getLeftView() {
        return leftView;
    }

    @Override
    public void setTitleBarListener(TitleBarListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the icon in the right view, before any right text; 0 removes it.
     */
    @Override
    public void setRightIcon(int resId) {
        rightView.setCompoundDrawablesWithIntrinsicBounds(loadIcon(resId, null), null, null, null);
    }

    /**
     * Replaces the back arrow; 0 removes it. The default arrow takes the left text colour.
     */
    @Override
    public void setLeftIcon(int resId) {
        // Only the default arrow is tinted; other icons keep their own colours.
        ColorStateList tint = resId == R.drawable.abc_ic_ab_back_material ? leftView.getTextColors() : null;
        leftView.setCompoundDrawablesWithIntrinsicBounds(loadIcon(resId, tint), null, null, null);
    }

    private Drawable loadIcon(int resId, ColorStateList tint) {
        if (resId == 0) {
            return null;
        }
        Drawable drawable = AppCompatResources.getDrawable(getContext(), resId);
        if (drawable != null && tint != null) {
            // mutate() gives this view its own drawable state, so tinting does not change the same
            // resource drawn elsewhere.
            drawable = DrawableCompat.wrap(drawable.mutate());
            DrawableCompat.setTintList(drawable, tint);
        }
        return drawable;
    }

    @Override
    public void hideBottomLine() {
        bottomLine.setVisibility(GONE);
    }

    @Override
    public void setPaddingStatus(boolean paddingStatus) {
        int top = paddingTop;
        if (paddingStatus) {
            top += getStatusBarHeight();
        }
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }

    private int getStatusBarHeight() {
        // Reads the platform's status_bar_height dimension; when it is missing, 24dp is used, for
        // example 72px at a density of 3.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return getResources().getDimensionPixelSize(id);
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
    }
}
