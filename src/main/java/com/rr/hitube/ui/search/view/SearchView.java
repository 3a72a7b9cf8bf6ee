/*
 * Declares a search screen's view type, which adds no methods to BasePageView.
 */
package com.rr.hitube.ui.search.view;

import com.rr.biz.common.ui.view.BasePageView;

public interface SearchView extends BasePageView {
}
