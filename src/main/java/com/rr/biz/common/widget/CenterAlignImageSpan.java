/*
 * Draws an inline image so its vertical midpoint sits at the midpoint between the text's ascent
 * and descent rather than on the baseline; only drawing is overridden.
 */
package com.rr.biz.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Drawable bitmapDrawable) {
        super(bitmapDrawable);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable bitmapDrawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Example: baseline y=100, ascent=-40, descent=10 gives text center (210-40+10... ) =
        // 170/2 = 85; a drawable with bounds bottom 30 is shifted to 70, spanning 70 to 100.
        int transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - bitmapDrawable.getBounds().bottom / 2; // 计算y方向的位移
        canvas.save();
        canvas.translate(x, transY);//绘制图片位移一段距离
        bitmapDrawable.draw(canvas);
        canvas.restore();
    }
}
