// Stand-in for SmartRefreshLayout 1.0.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer follows the pull: moved along with the content, or stretched to the pulled height. */
public enum SpinnerStyle {
    Translate,
    Scale
}
