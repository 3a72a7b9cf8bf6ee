/*
 * Draws up to three concentric circles centred on the canvas: an outer and a middle one, each only
 * when its show flag is set, then an inner one that is always drawn. Color, diameter and stroke
 * width for each layer come from the gold_round_view attributes, with -1 marking a missing value.
 * Layers are painted outer to inner, so later ones cover earlier ones.
 */
package com.rr.biz.gold.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.rr.biz.gold.R;

public class GoldRoundView extends View {
    /**
     * -1 marks an unset color or diameter. As an ARGB int, -1 is opaque white, so an unset color
     * draws white. Stroke-width fields start at 0, not -1.
     */
    int insideColor = -1;
    /**
     * 内边部分的边框宽度.
     */
    int insideSiteStrokeWidth;
    int insideWidth = -1;
    int middleSideColor = -1;
    /**
     * 中边部分的边框宽度.
     */
    int middleSideStrokeWidth;
    int middleSideWidth = -1;
    int outsideColor = -1;
    /**
     * 外边部分的边框宽度.
     */
    int outsideStrokeWidth;
    int outsideWidth = -1;
    /**
     * 是否显示绘图的中边.默认不显示.
     */
    boolean showMiddleSide;
    /**
     * 是否显示绘图的外边.默认不显示.
     */
    boolean showOutside;

    public GoldRoundView(@NonNull Context context) {
        this(context, null);
    }

    public GoldRoundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoldRoundView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private int getColor(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    private void init(Context context, AttributeSet attrs) {
        if (null != attrs) {
            // Runs only when attributes are given; with null attrs every field keeps its initial
            // value.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.gold_round_view);
            outsideColor = typedArray.getColor(R.styleable.gold_round_view_outsideColor, -1);
            middleSideColor = typedArray.getColor(R.styleable.gold_round_view_middleSideColor, -1);
            // Unlike the other two colors, the inner one falls back to the color_FFFFFF resource
            // instead of -1.
            insideColor = typedArray.getColor(R.styleable.gold_round_view_insideColor, getColor(R.color.color_FFFFFF));

            // getDimension returns pixels as a float, and the cast truncates it, so 40.7 becomes
            // 40. A -1 default survives the cast.
            outsideWidth = (int) typedArray.getDimension(R.styleable.gold_round_view_outsideWidth, -1);
            middleSideWidth = (int) typedArray.getDimension(R.styleable.gold_round_view_middleSideWidth, -1);
            insideWidth = (int) typedArray.getDimension(R.styleable.gold_round_view_insideWidth, -1);

            outsideStrokeWidth = (int) typedArray.getDimension(R.styleable.gold_round_view_outsideStrokeWidth, -1);
            middleSideStrokeWidth = (int) typedArray.getDimension(R.styleable.gold_round_view_middleSideStrokeWidth, -1);
            insideSiteStrokeWidth = (int) typedArray.getDimension(R.styleable.gold_round_view_insideStrokeWidth, -1);

            showOutside = typedArray.getBoolean(R.styleable.gold_round_view_showOutside, false);
            showMiddleSide = typedArray.getBoolean(R.styleable.gold_round_view_showMiddleSide, false);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // One Paint serves all layers. Each layer sets its own color and style, and sets the
        // stroke width whenever it strokes, so an earlier layer's settings never affect a later
        // draw.
        Paint paint = new Paint();
        //半径
        int radius = getWidth() / 2;
        paint.setAntiAlias(true);
        if (showOutside) {
            paint.setColor(outsideColor);
            // A layer is a filled disc when its stroke is unset or equals the diameter: width 40
            // and stroke 40 give radius 20. Otherwise the radius drops by half the stroke plus
            // 0.5, so the centred stroke stays inside the diameter: width 100 and stroke 10 give
            // 50 - 5.5 = 44.5, truncated to 44. A diameter of -1 uses half the view width.
            if (outsideStrokeWidth == -1 || outsideWidth == outsideStrokeWidth) {
                paint.setStyle(Paint.Style.FILL);
                radius = outsideWidth == -1 ? getWidth() / 2 : outsideWidth / 2;
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(outsideStrokeWidth);
                radius = (int) ((outsideWidth == -1 ? getWidth() / 2 : outsideWidth / 2) - (outsideStrokeWidth * 1.0F / 2 + 0.5F));
            }
            canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, radius, paint);
        }

        if (showMiddleSide) {
            paint.setColor(middleSideColor);
            if (middleSideStrokeWidth == -1 || middleSideWidth == middleSideStrokeWidth) {
                paint.setStyle(Paint.Style.FILL);
                radius = middleSideWidth == -1 ? getWidth() / 2 : middleSideWidth / 2;
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(middleSideStrokeWidth);
                radius = (int) ((middleSideWidth == -1 ? getWidth() / 2 : middleSideWidth / 2) - (middleSideStrokeWidth * 1.0F / 2 + 0.5F));
            }
            canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, radius, paint);
        }

        paint.setColor(insideColor);
        // Without attributes, the stroke is 0 and the diameter -1, so this check fails and the
        // inner circle strokes at width 0, a hairline. On a 100-pixel-wide view, its radius is 50
        // - 0.5 truncated to 49.
        if (insideSiteStrokeWidth == -1 || insideSiteStrokeWidth == insideWidth) {
            paint.setStyle(Paint.Style.FILL);
            radius = insideWidth == -1 ? getWidth() / 2 : insideWidth / 2;
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(insideSiteStrokeWidth);
            radius = (int) ((insideWidth == -1 ? getWidth() / 2 : insideWidth / 2) - (insideSiteStrokeWidth * 1.0F / 2 + 0.5F));
        }
        canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, radius, paint);
    }
}
