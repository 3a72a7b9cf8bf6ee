/*
 * A RelativeLayout that inflates the item_gold_daily_view layout into itself. It exposes setters
 * for the content text, the image, the styled name and the right-hand text. Every constructor
 * funnels into the three-argument one, which calls init exactly once, so the child views are
 * looked up right after inflation.
 */
package com.rr.biz.gold.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rr.biz.gold.R;

public class GoldDailyView extends RelativeLayout {
    TextView tvContent;
    ImageView ivImg;
    TextView tvRight;
    TextView tvName;

    public GoldDailyView(Context context) {
        this(context, null);
    }

    public GoldDailyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoldDailyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // attachToRoot is true, so the inflated views become children of this layout; the
        // findViewById calls below rely on that and must stay after this line.
        LayoutInflater.from(context).inflate(R.layout.item_gold_daily_view, this, true);
        tvContent = (TextView) findViewById(R.id.tv_content);
        ivImg = (ImageView) findViewById(R.id.iv_img);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvName = (TextView) findViewById(R.id.tv_name);
    }

    /**
     * 设置内容
     *
     * @param txtContent
     */
    public void setContent(String txtContent) {
        // Each setter does nothing when its child was not found, which happens if the layout lacks
        // that id.
        if (tvContent != null) {
            tvContent.setText(txtContent);
        }
    }

    /**
     * 设置图片
     *
     * @param resId
     */
    public void setImg(int resId) {
        if (ivImg != null) {
            ivImg.setImageResource(resId);
        }
    }

    /**
     * 设置名称
     *
     * @param txtContent
     */
    public void setName(SpannableStringBuilder txtContent) {
        if (tvName != null) {
            tvName.setText(txtContent);
        }
    }

    /**
     * 设置右边按钮文字
     *
     * @param txtContent
     */
    public void setRightButton(String txtContent) {
        if (tvRight != null) {
            tvRight.setText(txtContent);
        }
    }
}
