/*
 * A WebView that only holds a reference to an EmptyDisplayView, which other code sets and reads;
 * it adds no loading, drawing or layout behaviour of its own.
 */
package com.rr.biz.web.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.rr.core.uiframe.view.EmptyDisplayView;

/**
 * WebView that carries the empty/loading layout its page client reports to.
 */
public class ThorWebView extends WebView {

    /**
     * Stays null until setEmptyLayout is called; the view neither creates nor attaches this
     * layout.
     */
    private EmptyDisplayView emptyLayout;

    public ThorWebView(Context context) {
        super(context);
    }

    public ThorWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThorWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EmptyDisplayView getEmptyLayout() {
        return emptyLayout;
    }

    public void setEmptyLayout(EmptyDisplayView emptyLayout) {
        this.emptyLayout = emptyLayout;
    }
}
