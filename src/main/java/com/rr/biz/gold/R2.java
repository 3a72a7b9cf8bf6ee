/*
 * Maps resource names to fixed int identifiers, grouped by kind into eight nested classes under
 * R2: attributes, booleans, colors, dimensions, drawables, view IDs, integers and strings. Every
 * member is a public static final int set from a literal, so each is a compile-time constant. Java
 * copies these constants into every use site, and they may appear wherever the language demands a
 * constant expression, such as annotation element values and switch case labels. The ints are
 * handles rather than the resource data itself: callers pass them to Resources, Context or View
 * lookups to get the real text, color, size, drawable, attribute value or view. Each nested class
 * takes its values from its own upper 16-bit prefix, so constants of different kinds never share a
 * value, and within every class the low half starts at 0x0001.
 */
package com.rr.biz.gold;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Serves only as a namespace, reached as R2.kind.name; it holds no state and no methods. The
 * fields are constant expressions, so the compiler writes their numbers straight into each class
 * that uses them instead of reading them here at run time. A class compiled against an older value
 * therefore keeps the old number until it is recompiled as well. If a value here changes and
 * dependent classes are not rebuilt, they go on pointing at whatever resource the old number
 * names.
 */
public final class R2 {
    /**
     * Attribute identifiers, with low halves from 0x0001 (actionBarDivider) to 0x01a7
     * (windowNoTitle). An attribute ID names a themeable or styleable property rather than holding
     * a value. To learn what the current theme assigns to it, a caller resolves it, for example
     * with Resources.Theme.resolveAttribute(R2.attr.colorPrimary, typedValue, true). The result
     * depends on the theme in effect, not on anything in this class.
     */
    public static final class attr {
        @AttrRes
        public static final int actionBarDivider = 0x7f040001;
        @AttrRes
        public static final int actionBarItemBackground = 0x7f040002;
        @AttrRes
        public static final int actionBarPopupTheme = 0x7f040003;
        @AttrRes
        public static final int actionBarSize = 0x7f040004;
        @AttrRes
        public static final int actionBarSplitStyle = 0x7f040005;
        @AttrRes
        public static final int actionBarStyle = 0x7f040006;
        @AttrRes
        public static final int actionBarTabBarStyle = 0x7f040007;
        @AttrRes
        public static final int actionBarTabStyle = 0x7f040008;
        @AttrRes
        public static final int actionBarTabTextStyle = 0x7f040009;
        @AttrRes
        public static final int actionBarTheme = 0x7f04000a;
        @AttrRes
        public static final int actionBarWidgetTheme = 0x7f04000b;
        @AttrRes
        public static final int actionButtonStyle = 0x7f04000c;
        @AttrRes
        public static final int actionDropDownStyle = 0x7f04000d;
        @AttrRes
        public static final int actionLayout = 0x7f04000e;
        @AttrRes
        public static final int actionMenuTextAppearance = 0x7f04000f;
        @AttrRes
        public static final int actionMenuTextColor = 0x7f040010;
        @AttrRes
        public static final int actionModeBackground = 0x7f040011;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 0x7f040012;
        @AttrRes
        public static final int actionModeCloseDrawable = 0x7f040013;
        @AttrRes
        public static final int actionModeCopyDrawable = 0x7f040014;
        @AttrRes
        public static final int actionModeCutDrawable = 0x7f040015;
        @AttrRes
        public static final int actionModeFindDrawable = 0x7f040016;
        @AttrRes
        public static final int actionModePasteDrawable = 0x7f040017;
        @AttrRes
        public static final int actionModePopupWindowStyle = 0x7f040018;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 0x7f040019;
        @AttrRes
        public static final int actionModeShareDrawable = 0x7f04001a;
        @AttrRes
        public static final int actionModeSplitBackground = 0x7f04001b;
        @AttrRes
        public static final int actionModeStyle = 0x7f04001c;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 0x7f04001d;
        @AttrRes
        public static final int actionOverflowButtonStyle = 0x7f04001e;
        @AttrRes
        public static final int actionOverflowMenuStyle = 0x7f04001f;
        @AttrRes
        public static final int actionProviderClass = 0x7f040020;
        @AttrRes
        public static final int actionViewClass = 0x7f040021;
        @AttrRes
        public static final int activityChooserViewStyle = 0x7f040022;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 0x7f040023;
        @AttrRes
        public static final int alertDialogCenterButtons = 0x7f040024;
        @AttrRes
        public static final int alertDialogStyle = 0x7f040025;
        @AttrRes
        public static final int alertDialogTheme = 0x7f040026;
        @AttrRes
        public static final int allowStacking = 0x7f040027;
        /**
         * R2.attr.alpha is the ID of an attribute called alpha and, like every field here, is an
         * int handle. It is not an opacity, so handing it to View.setAlpha or a similar setter
         * would apply a meaningless number rather than a transparency.
         */
        @AttrRes
        public static final int alpha = 0x7f040028;
        @AttrRes
        public static final int alphabeticModifiers = 0x7f040029;
        @AttrRes
        public static final int arrowHeadLength = 0x7f04002a;
        @AttrRes
        public static final int arrowShaftLength = 0x7f04002b;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 0x7f04002c;
        @AttrRes
        public static final int autoSizeMaxTextSize = 0x7f04002d;
        @AttrRes
        public static final int autoSizeMinTextSize = 0x7f04002e;
        @AttrRes
        public static final int autoSizePresetSizes = 0x7f04002f;
        @AttrRes
        public static final int autoSizeStepGranularity = 0x7f040030;
        @AttrRes
        public static final int autoSizeTextType = 0x7f040031;
        /**
         * Short generic names such as background, color, font and height also exist as constants
         * in other classes, for instance android.R.attr.background. Only the R2.attr qualifier
         * separates them, so static-importing several such classes invites an ambiguous or wrong
         * reference.
         */
        @AttrRes
        public static final int background = 0x7f040032;
        @AttrRes
        public static final int backgroundSplit = 0x7f040033;
        @AttrRes
        public static final int backgroundStacked = 0x7f040034;
        @AttrRes
        public static final int backgroundTint = 0x7f040035;
        @AttrRes
        public static final int backgroundTintMode = 0x7f040036;
        @AttrRes
        public static final int barLength = 0x7f040037;
        @AttrRes
        public static final int behavior_autoHide = 0x7f040038;
        @AttrRes
        public static final int behavior_hideable = 0x7f040039;
        @AttrRes
        public static final int behavior_overlapTop = 0x7f04003a;
        @AttrRes
        public static final int behavior_peekHeight = 0x7f04003b;
        @AttrRes
        public static final int behavior_skipCollapsed = 0x7f04003c;
        @AttrRes
        public static final int borderWidth = 0x7f04003d;
        @AttrRes
        public static final int borderlessButtonStyle = 0x7f04003e;
        @AttrRes
        public static final int bottomSheetDialogTheme = 0x7f04003f;
        @AttrRes
        public static final int bottomSheetStyle = 0x7f040040;
        @AttrRes
        public static final int buttonBarButtonStyle = 0x7f040041;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 0x7f040042;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 0x7f040043;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 0x7f040044;
        @AttrRes
        public static final int buttonBarStyle = 0x7f040045;
        @AttrRes
        public static final int buttonGravity = 0x7f040046;
        @AttrRes
        public static final int buttonIconDimen = 0x7f040047;
        @AttrRes
        public static final int buttonPanelSideLayout = 0x7f040048;
        @AttrRes
        public static final int buttonStyle = 0x7f040049;
        @AttrRes
        public static final int buttonStyleSmall = 0x7f04004a;
        @AttrRes
        public static final int buttonTint = 0x7f04004b;
        @AttrRes
        public static final int buttonTintMode = 0x7f04004c;
        @AttrRes
        public static final int checkboxStyle = 0x7f04004d;
        @AttrRes
        public static final int checkedTextViewStyle = 0x7f04004e;
        @AttrRes
        public static final int closeIcon = 0x7f04004f;
        @AttrRes
        public static final int closeItemLayout = 0x7f040050;
        @AttrRes
        public static final int collapseContentDescription = 0x7f040051;
        @AttrRes
        public static final int collapseIcon = 0x7f040052;
        @AttrRes
        public static final int collapsedTitleGravity = 0x7f040053;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 0x7f040054;
        @AttrRes
        public static final int color = 0x7f040055;
        @AttrRes
        public static final int colorAccent = 0x7f040056;
        @AttrRes
        public static final int colorBackgroundFloating = 0x7f040057;
        @AttrRes
        public static final int colorButtonNormal = 0x7f040058;
        @AttrRes
        public static final int colorControlActivated = 0x7f040059;
        @AttrRes
        public static final int colorControlHighlight = 0x7f04005a;
        @AttrRes
        public static final int colorControlNormal = 0x7f04005b;
        @AttrRes
        public static final int colorError = 0x7f04005c;
        @AttrRes
        public static final int colorPrimary = 0x7f04005d;
        @AttrRes
        public static final int colorPrimaryDark = 0x7f04005e;
        @AttrRes
        public static final int colorSwitchThumbNormal = 0x7f04005f;
        @AttrRes
        public static final int commitIcon = 0x7f040060;
        @AttrRes
        public static final int contentDescription = 0x7f040061;
        @AttrRes
        public static final int contentInsetEnd = 0x7f040062;
        @AttrRes
        public static final int contentInsetEndWithActions = 0x7f040063;
        @AttrRes
        public static final int contentInsetLeft = 0x7f040064;
        @AttrRes
        public static final int contentInsetRight = 0x7f040065;
        @AttrRes
        public static final int contentInsetStart = 0x7f040066;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 0x7f040067;
        @AttrRes
        public static final int contentScrim = 0x7f040068;
        @AttrRes
        public static final int controlBackground = 0x7f040069;
        @AttrRes
        public static final int coordinatorLayoutStyle = 0x7f04006a;
        @AttrRes
        public static final int counterEnabled = 0x7f04006b;
        @AttrRes
        public static final int counterMaxLength = 0x7f04006c;
        @AttrRes
        public static final int counterOverflowTextAppearance = 0x7f04006d;
        @AttrRes
        public static final int counterTextAppearance = 0x7f04006e;
        @AttrRes
        public static final int customNavigationLayout = 0x7f04006f;
        @AttrRes
        public static final int defaultQueryHint = 0x7f040070;
        @AttrRes
        public static final int dialogPreferredPadding = 0x7f040071;
        @AttrRes
        public static final int dialogTheme = 0x7f040072;
        @AttrRes
        public static final int displayOptions = 0x7f040073;
        @AttrRes
        public static final int divider = 0x7f040074;
        @AttrRes
        public static final int dividerHorizontal = 0x7f040075;
        @AttrRes
        public static final int dividerPadding = 0x7f040076;
        @AttrRes
        public static final int dividerVertical = 0x7f040077;
        @AttrRes
        public static final int drawableSize = 0x7f040078;
        @AttrRes
        public static final int drawerArrowStyle = 0x7f040079;
        @AttrRes
        public static final int dropDownListViewStyle = 0x7f04007a;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 0x7f04007b;
        @AttrRes
        public static final int editTextBackground = 0x7f04007c;
        @AttrRes
        public static final int editTextColor = 0x7f04007d;
        @AttrRes
        public static final int editTextStyle = 0x7f04007e;
        @AttrRes
        public static final int elevation = 0x7f04007f;
        @AttrRes
        public static final int errorEnabled = 0x7f040080;
        @AttrRes
        public static final int errorTextAppearance = 0x7f040081;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 0x7f040082;
        @AttrRes
        public static final int expanded = 0x7f040083;
        @AttrRes
        public static final int expandedTitleGravity = 0x7f040084;
        /**
         * The declaration wraps over two lines only for width; it is one constant. Its value
         * 0x7f040085 sits between expandedTitleGravity and expandedTitleMarginBottom, in step with
         * its neighbours.
         */
        @AttrRes
        public static final int
            expandedTitleMargin = 0x7f040085;
        @AttrRes
        public static final int expandedTitleMarginBottom = 0x7f040086;
        @AttrRes
        public static final int expandedTitleMarginEnd = 0x7f040087;
        @AttrRes
        public static final int expandedTitleMarginStart = 0x7f040088;
        @AttrRes
        public static final int expandedTitleMarginTop = 0x7f040089;
        @AttrRes
        public static final int expandedTitleTextAppearance = 0x7f04008a;
        @AttrRes
        public static final int fabCustomSize = 0x7f04008b;
        @AttrRes
        public static final int fabSize = 0x7f04008c;
        @AttrRes
        public static final int fastScrollEnabled = 0x7f04008d;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 0x7f04008e;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 0x7f04008f;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 0x7f040090;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 0x7f040091;
        @AttrRes
        public static final int font = 0x7f040092;
        @AttrRes
        public static final int fontFamily = 0x7f040093;
        @AttrRes
        public static final int fontProviderAuthority = 0x7f040094;
        @AttrRes
        public static final int fontProviderCerts = 0x7f040095;
        @AttrRes
        public static final int fontProviderFetchStrategy = 0x7f040096;
        @AttrRes
        public static final int fontProviderFetchTimeout = 0x7f040097;
        @AttrRes
        public static final int fontProviderPackage = 0x7f040098;
        @AttrRes
        public static final int fontProviderQuery = 0x7f040099;
        @AttrRes
        public static final int fontStyle = 0x7f04009a;
        @AttrRes
        public static final int fontWeight = 0x7f04009b;
        @AttrRes
        public static final int foregroundInsidePadding = 0x7f04009c;
        @AttrRes
        public static final int gapBetweenBars = 0x7f04009d;
        @AttrRes
        public static final int goIcon = 0x7f04009e;
        @AttrRes
        public static final int headerLayout = 0x7f04009f;
        @AttrRes
        public static final int headerViewId = 0x7f0400a0;
        @AttrRes
        public static final int height = 0x7f0400a1;
        @AttrRes
        public static final int hideOnContentScroll = 0x7f0400a2;
        @AttrRes
        public static final int hintAnimationEnabled = 0x7f0400a3;
        @AttrRes
        public static final int hintEnabled = 0x7f0400a4;
        @AttrRes
        public static final int hintTextAppearance = 0x7f0400a5;
        @AttrRes
        public static final int homeAsUpIndicator = 0x7f0400a6;
        @AttrRes
        public static final int homeLayout = 0x7f0400a7;
        /**
         * R2.attr.icon (0x7f0400a8) and R2.id.icon (0x7f0c004c) are separate constants with
         * different values, because each nested class is its own scope. Passing the attr one to
         * findViewById would search for the attribute's number instead of the view ID's.
         */
        @AttrRes
        public static final int icon = 0x7f0400a8;
        @AttrRes
        public static final int iconTint = 0x7f0400a9;
        @AttrRes
        public static final int iconTintMode = 0x7f0400aa;
        @AttrRes
        public static final int iconifiedByDefault = 0x7f0400ab;
        @AttrRes
        public static final int imageButtonStyle = 0x7f0400ac;
        @AttrRes
        public static final int indeterminateProgressStyle = 0x7f0400ad;
        @AttrRes
        public static final int initialActivityCount = 0x7f0400ae;
        @AttrRes
        public static final int insetForeground = 0x7f0400af;
        @AttrRes
        public static final int insideColor = 0x7f0400b0;
        @AttrRes
        public static final int insideStrokeWidth = 0x7f0400b1;
        @AttrRes
        public static final int insideWidth = 0x7f0400b2;
        @AttrRes
        public static final int isLightTheme = 0x7f0400b3;
        @AttrRes
        public static final int itemBackground = 0x7f0400b4;
        @AttrRes
        public static final int itemIconTint = 0x7f0400b5;
        @AttrRes
        public static final int itemPadding = 0x7f0400b6;
        @AttrRes
        public static final int itemTextAppearance = 0x7f0400b7;
        @AttrRes
        public static final int itemTextColor = 0x7f0400b8;
        @AttrRes
        public static final int keylines = 0x7f0400b9;
        @AttrRes
        public static final int layout = 0x7f0400ba;
        @AttrRes
        public static final int layoutManager = 0x7f0400bb;
        /**
         * Where names share a prefix, the character codes decide the values. layout (0x7f0400ba)
         * and layoutManager (0x7f0400bb) come below layout_anchor (0x7f0400bc) because 'M' sorts
         * before '_'.
         */
        @AttrRes
        public static final int layout_anchor = 0x7f0400bc;
        @AttrRes
        public static final int layout_anchorGravity = 0x7f0400bd;
        @AttrRes
        public static final int layout_behavior = 0x7f0400be;
        @AttrRes
        public static final int layout_collapseMode = 0x7f0400bf;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 0x7f0400c0;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 0x7f0400c1;
        @AttrRes
        public static final int layout_insetEdge = 0x7f0400c2;
        @AttrRes
        public static final int layout_keyline = 0x7f0400c3;
        @AttrRes
        public static final int layout_scrollFlags = 0x7f0400c4;
        @AttrRes
        public static final int layout_scrollInterpolator = 0x7f0400c5;
        @AttrRes
        public static final int layout_srlBackgroundColor = 0x7f0400c6;
        @AttrRes
        public static final int layout_srlSpinnerStyle = 0x7f0400c7;
        @AttrRes
        public static final int leftColor = 0x7f0400c8;
        @AttrRes
        public static final int leftSize = 0x7f0400c9;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 0x7f0400ca;
        @AttrRes
        public static final int listDividerAlertDialog = 0x7f0400cb;
        @AttrRes
        public static final int listItemLayout = 0x7f0400cc;
        @AttrRes
        public static final int listLayout = 0x7f0400cd;
        @AttrRes
        public static final int listMenuViewStyle = 0x7f0400ce;
        @AttrRes
        public static final int listPopupWindowStyle = 0x7f0400cf;
        @AttrRes
        public static final int listPreferredItemHeight = 0x7f0400d0;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 0x7f0400d1;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 0x7f0400d2;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 0x7f0400d3;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 0x7f0400d4;
        @AttrRes
        public static final int logo = 0x7f0400d5;
        @AttrRes
        public static final int logoDescription = 0x7f0400d6;
        @AttrRes
        public static final int lottie_autoPlay = 0x7f0400d7;
        @AttrRes
        public static final int lottie_colorFilter = 0x7f0400d8;
        @AttrRes
        public static final int lottie_enableMergePathsForKitKatAndAbove = 0x7f0400d9;
        @AttrRes
        public static final int lottie_fileName = 0x7f0400da;
        @AttrRes
        public static final int lottie_imageAssetsFolder = 0x7f0400db;
        @AttrRes
        public static final int lottie_loop = 0x7f0400dc;
        @AttrRes
        public static final int lottie_progress = 0x7f0400dd;
        @AttrRes
        public static final int lottie_rawRes = 0x7f0400de;
        @AttrRes
        public static final int lottie_repeatCount = 0x7f0400df;
        @AttrRes
        public static final int lottie_repeatMode = 0x7f0400e0;
        @AttrRes
        public static final int lottie_scale = 0x7f0400e1;
        @AttrRes
        public static final int lottie_url = 0x7f0400e2;
        @AttrRes
        public static final int maxActionInlineWidth = 0x7f0400e3;
        @AttrRes
        public static final int maxButtonHeight = 0x7f0400e4;
        @AttrRes
        public static final int measureWithLargestChild = 0x7f0400e5;
        @AttrRes
        public static final int menu = 0x7f0400e6;
        @AttrRes
        public static final int middleSideColor = 0x7f0400e7;
        @AttrRes
        public static final int middleSideStrokeWidth = 0x7f0400e8;
        @AttrRes
        public static final int middleSideWidth = 0x7f0400e9;
        @AttrRes
        public static final int multiChoiceItemLayout = 0x7f0400ea;
        @AttrRes
        public static final int navigationContentDescription = 0x7f0400eb;
        @AttrRes
        public static final int navigationIcon = 0x7f0400ec;
        @AttrRes
        public static final int navigationMode = 0x7f0400ed;
        @AttrRes
        public static final int numericModifiers = 0x7f0400ee;
        @AttrRes
        public static final int outsideColor = 0x7f0400ef;
        @AttrRes
        public static final int outsideStrokeWidth = 0x7f0400f0;
        @AttrRes
        public static final int outsideWidth = 0x7f0400f1;
        @AttrRes
        public static final int overlapAnchor = 0x7f0400f2;
        @AttrRes
        public static final int paddingBottomNoButtons = 0x7f0400f3;
        @AttrRes
        public static final int paddingEnd = 0x7f0400f4;
        @AttrRes
        public static final int paddingStart = 0x7f0400f5;
        @AttrRes
        public static final int paddingTopNoTitle = 0x7f0400f6;
        @AttrRes
        public static final int panelBackground = 0x7f0400f7;
        @AttrRes
        public static final int panelMenuListTheme = 0x7f0400f8;
        @AttrRes
        public static final int panelMenuListWidth = 0x7f0400f9;
        @AttrRes
        public static final int passwordToggleContentDescription = 0x7f0400fa;
        @AttrRes
        public static final int passwordToggleDrawable = 0x7f0400fb;
        @AttrRes
        public static final int passwordToggleEnabled = 0x7f0400fc;
        @AttrRes
        public static final int passwordToggleTint = 0x7f0400fd;
        @AttrRes
        public static final int passwordToggleTintMode = 0x7f0400fe;
        @AttrRes
        public static final int popupMenuStyle = 0x7f0400ff;
        @AttrRes
        public static final int popupTheme = 0x7f040100;
        @AttrRes
        public static final int popupWindowStyle = 0x7f040101;
        @AttrRes
        public static final int preserveIconSpacing = 0x7f040102;
        @AttrRes
        public static final int pressedTranslationZ = 0x7f040103;
        @AttrRes
        public static final int progressBarPadding = 0x7f040104;
        @AttrRes
        public static final int progressBarStyle = 0x7f040105;
        @AttrRes
        public static final int queryBackground = 0x7f040106;
        @AttrRes
        public static final int queryHint = 0x7f040107;
        @AttrRes
        public static final int radioButtonStyle = 0x7f040108;
        @AttrRes
        public static final int ratingBarStyle = 0x7f040109;
        @AttrRes
        public static final int ratingBarStyleIndicator = 0x7f04010a;
        @AttrRes
        public static final int ratingBarStyleSmall = 0x7f04010b;
        @AttrRes
        public static final int reverseLayout = 0x7f04010c;
        @AttrRes
        public static final int rightColor = 0x7f04010d;
        @AttrRes
        public static final int rightSize = 0x7f04010e;
        @AttrRes
        public static final int rippleColor = 0x7f04010f;
        @AttrRes
        public static final int scrimAnimationDuration = 0x7f040110;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 0x7f040111;
        @AttrRes
        public static final int scrollViewId = 0x7f040112;
        @AttrRes
        public static final int searchHintIcon = 0x7f040113;
        @AttrRes
        public static final int searchIcon = 0x7f040114;
        @AttrRes
        public static final int searchViewStyle = 0x7f040115;
        @AttrRes
        public static final int seekBarStyle = 0x7f040116;
        @AttrRes
        public static final int selectableItemBackground = 0x7f040117;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f040118;
        @AttrRes
        public static final int showAsAction = 0x7f040119;
        @AttrRes
        public static final int showDividers = 0x7f04011a;
        @AttrRes
        public static final int showMiddleSide = 0x7f04011b;
        @AttrRes
        public static final int showOutside = 0x7f04011c;
        @AttrRes
        public static final int showText = 0x7f04011d;
        /**
         * R2.attr.showTitle is distinct from R2.id.showTitle (0x7f0c0097). The two do not share a
         * value and cannot be swapped for one another.
         */
        @AttrRes
        public static final int showTitle = 0x7f04011e;
        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f04011f;
        @AttrRes
        public static final int spanCount = 0x7f040120;
        @AttrRes
        public static final int spinBars = 0x7f040121;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f040122;
        @AttrRes
        public static final int spinnerStyle = 0x7f040123;
        @AttrRes
        public static final int splitTrack = 0x7f040124;
        @AttrRes
        public static final int srcCompat = 0x7f040125;
        @AttrRes
        public static final int srlAccentColor = 0x7f040126;
        @AttrRes
        public static final int srlClassicsSpinnerStyle = 0x7f040127;
        @AttrRes
        public static final int srlDisableContentWhenLoading = 0x7f040128;
        @AttrRes
        public static final int srlDisableContentWhenRefresh = 0x7f040129;
        @AttrRes
        public static final int srlDragRate = 0x7f04012a;
        @AttrRes
        public static final int srlDrawableArrow = 0x7f04012b;
        @AttrRes
        public static final int srlDrawableArrowSize = 0x7f04012c;
        @AttrRes
        public static final int srlDrawableMarginRight = 0x7f04012d;
        @AttrRes
        public static final int srlDrawableProgress = 0x7f04012e;
        @AttrRes
        public static final int srlDrawableProgressSize = 0x7f04012f;
        @AttrRes
        public static final int srlDrawableSize = 0x7f040130;
        @AttrRes
        public static final int srlEnableAutoLoadmore = 0x7f040131;
        /**
         * Like expandedTitleMargin, this declaration and the next two wrap only to fit the line.
         * Wrapping changes neither a constant's name nor its value.
         */
        @AttrRes
        public static final int
            srlEnableFooterFollowWhenLoadFinished = 0x7f040132;
        @AttrRes
        public static final int
            srlEnableFooterTranslationContent = 0x7f040133;
        @AttrRes
        public static final int
            srlEnableHeaderTranslationContent = 0x7f040134;
        @AttrRes
        public static final int srlEnableHorizontalDrag = 0x7f040135;
        @AttrRes
        public static final int srlEnableLastTime = 0x7f040136;
        @AttrRes
        public static final int srlEnableLoadmore = 0x7f040137;
        @AttrRes
        public static final int srlEnableLoadmoreWhenContentNotFull = 0x7f040138;
        @AttrRes
        public static final int srlEnableNestedScrolling = 0x7f040139;
        @AttrRes
        public static final int srlEnableOverScrollBounce = 0x7f04013a;
        @AttrRes
        public static final int srlEnableOverScrollDrag = 0x7f04013b;
        @AttrRes
        public static final int srlEnablePreviewInEditMode = 0x7f04013c;
        @AttrRes
        public static final int srlEnablePureScrollMode = 0x7f04013d;
        @AttrRes
        public static final int srlEnableRefresh = 0x7f04013e;
        @AttrRes
        public static final int srlEnableScrollContentWhenLoaded = 0x7f04013f;
        @AttrRes
        public static final int srlFinishDuration = 0x7f040140;
        @AttrRes
        public static final int srlFixedFooterViewId = 0x7f040141;
        @AttrRes
        public static final int srlFixedHeaderViewId = 0x7f040142;
        @AttrRes
        public static final int srlFooterHeight = 0x7f040143;
        @AttrRes
        public static final int srlFooterMaxDragRate = 0x7f040144;
        @AttrRes
        public static final int srlFooterTriggerRate = 0x7f040145;
        @AttrRes
        public static final int srlHeaderHeight = 0x7f040146;
        @AttrRes
        public static final int srlHeaderMaxDragRate = 0x7f040147;
        @AttrRes
        public static final int srlHeaderTriggerRate = 0x7f040148;
        @AttrRes
        public static final int srlPrimaryColor = 0x7f040149;
        @AttrRes
        public static final int srlReboundDuration = 0x7f04014a;
        @AttrRes
        public static final int srlTextSizeTime = 0x7f04014b;
        @AttrRes
        public static final int srlTextSizeTitle = 0x7f04014c;
        @AttrRes
        public static final int srlTextTimeMarginTop = 0x7f04014d;
        @AttrRes
        public static final int stackFromEnd = 0x7f04014e;
        @AttrRes
        public static final int state_above_anchor = 0x7f04014f;
        @AttrRes
        public static final int state_collapsed = 0x7f040150;
        @AttrRes
        public static final int state_collapsible = 0x7f040151;
        @AttrRes
        public static final int statusBarBackground = 0x7f040152;
        @AttrRes
        public static final int statusBarScrim = 0x7f040153;
        @AttrRes
        public static final int subMenuArrow = 0x7f040154;
        @AttrRes
        public static final int submitBackground = 0x7f040155;
        @AttrRes
        public static final int subtitle = 0x7f040156;
        @AttrRes
        public static final int subtitleTextAppearance = 0x7f040157;
        @AttrRes
        public static final int subtitleTextColor = 0x7f040158;
        @AttrRes
        public static final int subtitleTextStyle = 0x7f040159;
        @AttrRes
        public static final int suggestionRowLayout = 0x7f04015a;
        @AttrRes
        public static final int switchMinWidth = 0x7f04015b;
        @AttrRes
        public static final int switchPadding = 0x7f04015c;
        @AttrRes
        public static final int switchStyle = 0x7f04015d;
        @AttrRes
        public static final int switchTextAppearance = 0x7f04015e;
        @AttrRes
        public static final int tabBackground = 0x7f04015f;
        @AttrRes
        public static final int tabContentStart = 0x7f040160;
        @AttrRes
        public static final int tabGravity = 0x7f040161;
        @AttrRes
        public static final int tabIndicatorColor = 0x7f040162;
        @AttrRes
        public static final int tabIndicatorHeight = 0x7f040163;
        @AttrRes
        public static final int tabMaxWidth = 0x7f040164;
        @AttrRes
        public static final int tabMinWidth = 0x7f040165;
        /**
         * R2.attr.tabMode (0x7f040166) and R2.id.tabMode (0x7f0c00a5) share a name but not a
         * value. The kind qualifier must match the lookup being made.
         */
        @AttrRes
        public static final int tabMode = 0x7f040166;
        @AttrRes
        public static final int tabPadding = 0x7f040167;
        @AttrRes
        public static final int tabPaddingBottom = 0x7f040168;
        @AttrRes
        public static final int tabPaddingEnd = 0x7f040169;
        @AttrRes
        public static final int tabPaddingStart = 0x7f04016a;
        @AttrRes
        public static final int tabPaddingTop = 0x7f04016b;
        @AttrRes
        public static final int tabSelectedTextColor = 0x7f04016c;
        @AttrRes
        public static final int tabTextAppearance = 0x7f04016d;
        @AttrRes
        public static final int tabTextColor = 0x7f04016e;
        @AttrRes
        public static final int textAllCaps = 0x7f04016f;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f040170;
        @AttrRes
        public static final int textAppearanceListItem = 0x7f040171;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 0x7f040172;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f040173;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f040174;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f040175;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f040176;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f040177;
        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f040178;
        @AttrRes
        public static final int textColorError = 0x7f040179;
        @AttrRes
        public static final int textColorSearchUrl = 0x7f04017a;
        @AttrRes
        public static final int theme = 0x7f04017b;
        @AttrRes
        public static final int thickness = 0x7f04017c;
        @AttrRes
        public static final int thumbTextPadding = 0x7f04017d;
        @AttrRes
        public static final int thumbTint = 0x7f04017e;
        @AttrRes
        public static final int thumbTintMode = 0x7f04017f;
        @AttrRes
        public static final int tickMark = 0x7f040180;
        @AttrRes
        public static final int tickMarkTint = 0x7f040181;
        @AttrRes
        public static final int tickMarkTintMode = 0x7f040182;
        @AttrRes
        public static final int tint = 0x7f040183;
        @AttrRes
        public static final int tintMode = 0x7f040184;
        /**
         * R2.attr.title (0x7f040185) is unrelated to R2.id.title (0x7f0c00af). A theme lookup
         * needs the former and findViewById the latter.
         */
        @AttrRes
        public static final int title = 0x7f040185;
        @AttrRes
        public static final int titleColor = 0x7f040186;
        @AttrRes
        public static final int titleEnabled = 0x7f040187;
        @AttrRes
        public static final int titleMargin = 0x7f040188;
        @AttrRes
        public static final int titleMarginBottom = 0x7f040189;
        @AttrRes
        public static final int titleMarginEnd = 0x7f04018a;
        @AttrRes
        public static final int titleMarginStart = 0x7f04018b;
        @AttrRes
        public static final int titleMarginTop = 0x7f04018c;
        @AttrRes
        public static final int titleMargins = 0x7f04018d;
        @AttrRes
        public static final int titleSize = 0x7f04018e;
        @AttrRes
        public static final int titleTextAppearance = 0x7f04018f;
        @AttrRes
        public static final int titleTextColor = 0x7f040190;
        @AttrRes
        public static final int titleTextStyle = 0x7f040191;
        @AttrRes
        public static final int toolbarId = 0x7f040192;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f040193;
        @AttrRes
        public static final int toolbarStyle = 0x7f040194;
        @AttrRes
        public static final int tooltipForegroundColor = 0x7f040195;
        @AttrRes
        public static final int tooltipFrameBackground = 0x7f040196;
        @AttrRes
        public static final int tooltipText = 0x7f040197;
        @AttrRes
        public static final int track = 0x7f040198;
        @AttrRes
        public static final int trackTint = 0x7f040199;
        @AttrRes
        public static final int trackTintMode = 0x7f04019a;
        @AttrRes
        public static final int useCompatPadding = 0x7f04019b;
        @AttrRes
        public static final int viewInflaterClass = 0x7f04019c;
        @AttrRes
        public static final int voiceIcon = 0x7f04019d;
        @AttrRes
        public static final int windowActionBar = 0x7f04019e;
        @AttrRes
        public static final int windowActionBarOverlay = 0x7f04019f;
        @AttrRes
        public static final int windowActionModeOverlay = 0x7f0401a0;
        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f0401a1;
        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f0401a2;
        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f0401a3;
        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f0401a4;
        @AttrRes
        public static final int windowMinWidthMajor = 0x7f0401a5;
        @AttrRes
        public static final int windowMinWidthMinor = 0x7f0401a6;
        /**
         * windowNoTitle carries the highest attribute value, 0x7f0401a7, which closes this class's
         * range.
         */
        @AttrRes
        public static final int windowNoTitle = 0x7f0401a7;
    }

    /**
     * Boolean resource IDs, 0x7f050001 to 0x7f050008. The flag itself is read with
     * Resources.getBoolean(id). The ID stays fixed, while the value it resolves to is chosen by
     * the resource system for the current configuration, so a value read before a configuration
     * change may not match one read after it.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 0x7f050001;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 0x7f050002;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 0x7f050003;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 0x7f050004;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 0x7f050005;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 0x7f050006;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 0x7f050007;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050008;
    }

    /**
     * Color resource IDs, 0x7f060001 to 0x7f0600a0. Each int identifies a color resource and is
     * not itself an ARGB color; Resources.getColor or ContextCompat.getColor turns it into one.
     * Handing the raw field to an API that expects a color int, such as
     * TextView.setTextColor(int), would paint with the ID's bits instead of the intended color.
     */
    public static final class color {
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
        @ColorRes
        public static final int abc_btn_colored_text_material = 0x7f060004;
        @ColorRes
        public static final int abc_color_highlight_material = 0x7f060005;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 0x7f060006;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 0x7f060007;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 0x7f060008;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 0x7f060009;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 0x7f06000a;
        @ColorRes
        public static final int abc_primary_text_material_dark = 0x7f06000b;
        @ColorRes
        public static final int abc_primary_text_material_light = 0x7f06000c;
        @ColorRes
        public static final int abc_search_url_text = 0x7f06000d;
        @ColorRes
        public static final int abc_search_url_text_normal = 0x7f06000e;
        @ColorRes
        public static final int abc_search_url_text_pressed = 0x7f06000f;
        @ColorRes
        public static final int abc_search_url_text_selected = 0x7f060010;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 0x7f060011;
        @ColorRes
        public static final int abc_secondary_text_material_light = 0x7f060012;
        @ColorRes
        public static final int abc_tint_btn_checkable = 0x7f060013;
        @ColorRes
        public static final int abc_tint_default = 0x7f060014;
        @ColorRes
        public static final int abc_tint_edittext = 0x7f060015;
        @ColorRes
        public static final int abc_tint_seek_thumb = 0x7f060016;
        @ColorRes
        public static final int abc_tint_spinner = 0x7f060017;
        @ColorRes
        public static final int abc_tint_switch_thumb = 0x7f060018;
        @ColorRes
        public static final int abc_tint_switch_track = 0x7f060019;
        @ColorRes
        public static final int accent_material_dark = 0x7f06001a;
        @ColorRes
        public static final int accent_material_light = 0x7f06001b;
        @ColorRes
        public static final int background_floating_material_dark = 0x7f06001c;
        @ColorRes
        public static final int background_floating_material_light = 0x7f06001d;
        @ColorRes
        public static final int background_material_dark = 0x7f06001e;
        @ColorRes
        public static final int background_material_light = 0x7f06001f;
        @ColorRes
        public static final int black = 0x7f060020;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 0x7f060021;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 0x7f060022;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 0x7f060023;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 0x7f060024;
        @ColorRes
        public static final int bright_foreground_material_dark = 0x7f060025;
        @ColorRes
        public static final int bright_foreground_material_light = 0x7f060026;
        @ColorRes
        public static final int button_material_dark = 0x7f060027;
        @ColorRes
        public static final int button_material_light = 0x7f060028;
        /**
         * The hexadecimal-looking suffix is only part of the identifier. This field's value,
         * 0x7f060029, has no numeric link to it, and names with a shared suffix still hold
         * different IDs: color_000000 is 0x7f060029 and color_000000_alpha00 is 0x7f06002a.
         */
        @ColorRes
        public static final int color_000000 = 0x7f060029;
        @ColorRes
        public static final int color_000000_alpha00 = 0x7f06002a;
        @ColorRes
        public static final int color_000000_alpha10 = 0x7f06002b;
        @ColorRes
        public static final int color_000000_alpha15 = 0x7f06002c;
        @ColorRes
        public static final int color_000000_alpha30 = 0x7f06002d;
        @ColorRes
        public static final int color_000000_alpha40 = 0x7f06002e;
        @ColorRes
        public static final int color_000000_alpha50 = 0x7f06002f;
        @ColorRes
        public static final int color_000000_alpha60 = 0x7f060030;
        @ColorRes
        public static final int color_000000_alpha70 = 0x7f060031;
        @ColorRes
        public static final int color_000000_alpha80 = 0x7f060032;
        @ColorRes
        public static final int color_202020 = 0x7f060033;
        @ColorRes
        public static final int color_222222 = 0x7f060034;
        @ColorRes
        public static final int color_262626 = 0x7f060035;
        @ColorRes
        public static final int color_333333 = 0x7f060036;
        @ColorRes
        public static final int color_49A9F0 = 0x7f060037;
        @ColorRes
        public static final int color_4A4A4A = 0x7f060038;
        @ColorRes
        public static final int color_4B4B4B_alpha20 = 0x7f060039;
        @ColorRes
        public static final int color_555555 = 0x7f06003a;
        @ColorRes
        public static final int color_666666 = 0x7f06003b;
        @ColorRes
        public static final int color_766524 = 0x7f06003c;
        @ColorRes
        public static final int color_777777 = 0x7f06003d;
        @ColorRes
        public static final int color_979797 = 0x7f06003e;
        @ColorRes
        public static final int color_999999 = 0x7f06003f;
        @ColorRes
        public static final int color_9B9B9B = 0x7f060040;
        @ColorRes
        public static final int color_AAAAAA = 0x7f060041;
        @ColorRes
        public static final int color_B34F00 = 0x7f060042;
        @ColorRes
        public static final int color_C8C8C8 = 0x7f060043;
        @ColorRes
        public static final int color_D05B01 = 0x7f060044;
        @ColorRes
        public static final int color_D05B01_alpha70 = 0x7f060045;
        @ColorRes
        public static final int color_E7E7E7 = 0x7f060046;
        @ColorRes
        public static final int color_E7E7E7_alpha20 = 0x7f060047;
        @ColorRes
        public static final int color_EEEEEE = 0x7f060048;
        @ColorRes
        public static final int color_EEEEEE_alpha20 = 0x7f060049;
        @ColorRes
        public static final int color_EEF2F3 = 0x7f06004a;
        @ColorRes
        public static final int color_F3F3F3 = 0x7f06004b;
        @ColorRes
        public static final int color_F6F6F6 = 0x7f06004c;
        @ColorRes
        public static final int color_F79100 = 0x7f06004d;
        @ColorRes
        public static final int color_F9AB10 = 0x7f06004e;
        @ColorRes
        public static final int color_FE6F01 = 0x7f06004f;
        @ColorRes
        public static final int color_FF9600 = 0x7f060050;
        @ColorRes
        public static final int color_FFD332 = 0x7f060051;
        @ColorRes
        public static final int color_FFD332_alpha22 = 0x7f060052;
        @ColorRes
        public static final int color_FFD332_alpha32 = 0x7f060053;
        @ColorRes
        public static final int color_FFD332_alpha50 = 0x7f060054;
        @ColorRes
        public static final int color_FFD96B = 0x7f060055;
        @ColorRes
        public static final int color_FFD96B_alpha30 = 0x7f060056;
        @ColorRes
        public static final int color_FFDD4D = 0x7f060057;
        @ColorRes
        public static final int color_FFF6D8 = 0x7f060058;
        @ColorRes
        public static final int color_FFFFFF = 0x7f060059;
        @ColorRes
        public static final int color_FFFFFF_alpha20 = 0x7f06005a;
        @ColorRes
        public static final int color_FFFFFF_alpha35 = 0x7f06005b;
        @ColorRes
        public static final int color_FFFFFF_alpha59 = 0x7f06005c;
        @ColorRes
        public static final int color_FFFFFF_alpha70 = 0x7f06005d;
        @ColorRes
        public static final int color_FFFFFF_alpha90 = 0x7f06005e;
        @ColorRes
        public static final int color_like = 0x7f06005f;
        @ColorRes
        public static final int confirm_txt_bg = 0x7f060060;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 0x7f060061;
        @ColorRes
        public static final int design_error = 0x7f060062;
        @ColorRes
        public static final int design_fab_shadow_end_color = 0x7f060063;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 0x7f060064;
        @ColorRes
        public static final int design_fab_shadow_start_color = 0x7f060065;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 0x7f060066;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 0x7f060067;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 0x7f060068;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 0x7f060069;
        @ColorRes
        public static final int design_snackbar_background_color = 0x7f06006a;
        @ColorRes
        public static final int design_tint_password_toggle = 0x7f06006b;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 0x7f06006c;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 0x7f06006d;
        @ColorRes
        public static final int dim_foreground_material_dark = 0x7f06006e;
        @ColorRes
        public static final int dim_foreground_material_light = 0x7f06006f;
        @ColorRes
        public static final int error_color_material = 0x7f060070;
        @ColorRes
        public static final int foreground_material_dark = 0x7f060071;
        @ColorRes
        public static final int foreground_material_light = 0x7f060072;
        @ColorRes
        public static final int gray = 0x7f060073;
        @ColorRes
        public static final int graylight = 0x7f060074;
        @ColorRes
        public static final int highlighted_text_material_dark = 0x7f060075;
        @ColorRes
        public static final int highlighted_text_material_light = 0x7f060076;
        @ColorRes
        public static final int hint_foreground_material_dark = 0x7f060077;
        @ColorRes
        public static final int hint_foreground_material_light = 0x7f060078;
        @ColorRes
        public static final int material_blue_grey_800 = 0x7f060079;
        @ColorRes
        public static final int material_blue_grey_900 = 0x7f06007a;
        @ColorRes
        public static final int material_blue_grey_950 = 0x7f06007b;
        @ColorRes
        public static final int material_deep_teal_200 = 0x7f06007c;
        @ColorRes
        public static final int material_deep_teal_500 = 0x7f06007d;
        @ColorRes
        public static final int material_grey_100 = 0x7f06007e;
        @ColorRes
        public static final int material_grey_300 = 0x7f06007f;
        @ColorRes
        public static final int material_grey_50 = 0x7f060080;
        @ColorRes
        public static final int material_grey_600 = 0x7f060081;
        @ColorRes
        public static final int material_grey_800 = 0x7f060082;
        @ColorRes
        public static final int material_grey_850 = 0x7f060083;
        @ColorRes
        public static final int material_grey_900 = 0x7f060084;
        @ColorRes
        public static final int notification_action_color_filter = 0x7f060085;
        @ColorRes
        public static final int notification_icon_bg_color = 0x7f060086;
        @ColorRes
        public static final int notification_material_background_media_default_color = 0x7f060087;
        @ColorRes
        public static final int primary_dark_material_dark = 0x7f060088;
        @ColorRes
        public static final int primary_dark_material_light = 0x7f060089;
        @ColorRes
        public static final int primary_material_dark = 0x7f06008a;
        @ColorRes
        public static final int primary_material_light = 0x7f06008b;
        @ColorRes
        public static final int primary_text_default_material_dark = 0x7f06008c;
        @ColorRes
        public static final int primary_text_default_material_light = 0x7f06008d;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 0x7f06008e;
        @ColorRes
        public static final int primary_text_disabled_material_light = 0x7f06008f;
        @ColorRes
        public static final int ripple_material_dark = 0x7f060090;
        @ColorRes
        public static final int ripple_material_light = 0x7f060091;
        @ColorRes
        public static final int secondary_text_default_material_dark = 0x7f060092;
        @ColorRes
        public static final int secondary_text_default_material_light = 0x7f060093;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 0x7f060094;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 0x7f060095;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 0x7f060096;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 0x7f060097;
        @ColorRes
        public static final int switch_thumb_material_dark = 0x7f060098;
        @ColorRes
        public static final int switch_thumb_material_light = 0x7f060099;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 0x7f06009a;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 0x7f06009b;
        @ColorRes
        public static final int text_open_box_time_selector = 0x7f06009c;
        @ColorRes
        public static final int text_red_envelope_selector = 0x7f06009d;
        @ColorRes
        public static final int text_sign_in_selector = 0x7f06009e;
        @ColorRes
        public static final int tooltip_background_dark = 0x7f06009f;
        @ColorRes
        public static final int tooltip_background_light = 0x7f0600a0;
    }

    /**
     * Dimension resource IDs, 0x7f080001 to 0x7f0800c6. Resources offers three readers for one ID.
     * getDimension returns pixels as a float, getDimensionPixelOffset truncates that float, and
     * getDimensionPixelSize rounds it while keeping any non-zero size at least one pixel. For a
     * resolved 10.6 px they return 10.6, 10 and 11, so switching between them can shift a layout
     * by a pixel.
     */
    public static final class dimen {
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f080001;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 0x7f080002;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 0x7f080003;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0x7f080004;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0x7f080005;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 0x7f080006;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f080007;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f080008;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f080009;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 0x7f08000a;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 0x7f08000b;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f08000c;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f08000d;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f08000e;
        @DimenRes
        public static final int abc_action_button_min_height_material = 0x7f08000f;
        @DimenRes
        public static final int abc_action_button_min_width_material = 0x7f080010;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0x7f080011;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0x7f080012;
        @DimenRes
        public static final int abc_alert_dialog_button_dimen = 0x7f080013;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 0x7f080014;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 0x7f080015;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 0x7f080016;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 0x7f080017;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 0x7f080018;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f080019;
        @DimenRes
        public static final int abc_control_corner_material = 0x7f08001a;
        @DimenRes
        public static final int abc_control_inset_material = 0x7f08001b;
        @DimenRes
        public static final int abc_control_padding_material = 0x7f08001c;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7f08001d;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f08001e;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f08001f;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f080020;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f080021;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 0x7f080022;
        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 0x7f080023;
        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7f080024;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f080025;
        @DimenRes
        public static final int abc_dialog_padding_material = 0x7f080026;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f080027;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 0x7f080028;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f080029;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f08002a;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f08002b;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f08002c;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f08002d;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f08002e;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f08002f;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f080030;
        @DimenRes
        public static final int abc_floating_window_z = 0x7f080031;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f080032;
        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f080033;
        @DimenRes
        public static final int abc_progress_bar_height_material = 0x7f080034;
        @DimenRes
        public static final int abc_search_view_preferred_height = 0x7f080035;
        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f080036;
        @DimenRes
        public static final int abc_search_view_text_min_width = 0x7f080037;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f080038;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f080039;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f08003a;
        @DimenRes
        public static final int abc_switch_padding = 0x7f08003b;
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f08003c;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f08003d;
        @DimenRes
        public static final int abc_text_size_button_material = 0x7f08003e;
        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f08003f;
        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f080040;
        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f080041;
        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f080042;
        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f080043;
        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f080044;
        @DimenRes
        public static final int abc_text_size_large_material = 0x7f080045;
        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f080046;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f080047;
        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f080048;
        @DimenRes
        public static final int abc_text_size_small_material = 0x7f080049;
        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f08004a;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f08004b;
        @DimenRes
        public static final int abc_text_size_title_material = 0x7f08004c;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f08004d;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 0x7f08004e;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 0x7f08004f;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f080050;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f080051;
        @DimenRes
        public static final int compat_control_corner_material = 0x7f080052;
        @DimenRes
        public static final int design_appbar_elevation = 0x7f080053;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7f080054;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7f080055;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f080056;
        @DimenRes
        public static final int design_bottom_navigation_height = 0x7f080057;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f080058;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f080059;
        @DimenRes
        public static final int design_bottom_navigation_margin = 0x7f08005a;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f08005b;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f08005c;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f08005d;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7f08005e;
        @DimenRes
        public static final int design_fab_border_width = 0x7f08005f;
        @DimenRes
        public static final int design_fab_elevation = 0x7f080060;
        @DimenRes
        public static final int design_fab_image_size = 0x7f080061;
        @DimenRes
        public static final int design_fab_size_mini = 0x7f080062;
        @DimenRes
        public static final int design_fab_size_normal = 0x7f080063;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f080064;
        @DimenRes
        public static final int design_navigation_elevation = 0x7f080065;
        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f080066;
        @DimenRes
        public static final int design_navigation_icon_size = 0x7f080067;
        @DimenRes
        public static final int design_navigation_max_width = 0x7f080068;
        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f080069;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f08006a;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f08006b;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f08006c;
        @DimenRes
        public static final int design_snackbar_elevation = 0x7f08006d;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f08006e;
        @DimenRes
        public static final int design_snackbar_max_width = 0x7f08006f;
        @DimenRes
        public static final int design_snackbar_min_width = 0x7f080070;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f080071;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f080072;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f080073;
        @DimenRes
        public static final int design_snackbar_text_size = 0x7f080074;
        @DimenRes
        public static final int design_tab_max_width = 0x7f080075;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f080076;
        @DimenRes
        public static final int design_tab_text_size = 0x7f080077;
        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f080078;
        /**
         * The number in names such as dimen_1 is part of the identifier, and code cannot read it
         * as a size. The field's value 0x7f080079 is only an ID; the actual dimension comes solely
         * from a Resources lookup.
         */
        @DimenRes
        public static final int dimen_1 = 0x7f080079;
        @DimenRes
        public static final int dimen_10 = 0x7f08007a;
        @DimenRes
        public static final int dimen_11 = 0x7f08007b;
        @DimenRes
        public static final int dimen_12 = 0x7f08007c;
        @DimenRes
        public static final int dimen_13 = 0x7f08007d;
        @DimenRes
        public static final int dimen_14 = 0x7f08007e;
        @DimenRes
        public static final int dimen_15 = 0x7f08007f;
        @DimenRes
        public static final int dimen_16 = 0x7f080080;
        @DimenRes
        public static final int dimen_17 = 0x7f080081;
        @DimenRes
        public static final int dimen_18 = 0x7f080082;
        @DimenRes
        public static final int dimen_20 = 0x7f080083;
        @DimenRes
        public static final int dimen_25 = 0x7f080084;
        /**
         * These entries sort as text, not by the number in the name. dimen_3 (0x7f080085)
         * therefore lands after dimen_25 (0x7f080084) and before dimen_30 (0x7f080086), so the
         * suffix does not predict the ID or its position.
         */
        @DimenRes
        public static final int dimen_3 = 0x7f080085;
        @DimenRes
        public static final int dimen_30 = 0x7f080086;
        @DimenRes
        public static final int dimen_40 = 0x7f080087;
        @DimenRes
        public static final int dimen_42 = 0x7f080088;
        @DimenRes
        public static final int dimen_5 = 0x7f080089;
        @DimenRes
        public static final int dimen_50 = 0x7f08008a;
        @DimenRes
        public static final int dimen_70 = 0x7f08008b;
        @DimenRes
        public static final int dimen_8 = 0x7f08008c;
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f08008d;
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f08008e;
        @DimenRes
        public static final int fastscroll_default_thickness = 0x7f08008f;
        @DimenRes
        public static final int fastscroll_margin = 0x7f080090;
        @DimenRes
        public static final int fastscroll_minimum_range = 0x7f080091;
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f080092;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f080093;
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f080094;
        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f080095;
        @DimenRes
        public static final int hint_alpha_material_light = 0x7f080096;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f080097;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f080098;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f080099;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f08009a;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f08009b;
        @DimenRes
        public static final int notification_action_icon_size = 0x7f08009c;
        @DimenRes
        public static final int notification_action_text_size = 0x7f08009d;
        @DimenRes
        public static final int notification_big_circle_margin = 0x7f08009e;
        @DimenRes
        public static final int notification_content_margin_start = 0x7f08009f;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f0800a0;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f0800a1;
        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f0800a2;
        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f0800a3;
        @DimenRes
        public static final int notification_right_icon_size = 0x7f0800a4;
        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f0800a5;
        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f0800a6;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f0800a7;
        @DimenRes
        public static final int notification_subtext_size = 0x7f0800a8;
        @DimenRes
        public static final int notification_top_pad = 0x7f0800a9;
        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f0800aa;
        /**
         * sp_ entries are dimension IDs read the same way as the dimen_ ones. The same text
         * ordering puts sp_5, sp_7 and sp_8 (0x7f0800bb to 0x7f0800bd) after sp_25 (0x7f0800ba).
         */
        @DimenRes
        public static final int sp_10 = 0x7f0800ab;
        @DimenRes
        public static final int sp_11 = 0x7f0800ac;
        @DimenRes
        public static final int sp_12 = 0x7f0800ad;
        @DimenRes
        public static final int sp_13 = 0x7f0800ae;
        @DimenRes
        public static final int sp_14 = 0x7f0800af;
        @DimenRes
        public static final int sp_15 = 0x7f0800b0;
        @DimenRes
        public static final int sp_16 = 0x7f0800b1;
        @DimenRes
        public static final int sp_17 = 0x7f0800b2;
        @DimenRes
        public static final int sp_18 = 0x7f0800b3;
        @DimenRes
        public static final int sp_19 = 0x7f0800b4;
        @DimenRes
        public static final int sp_20 = 0x7f0800b5;
        @DimenRes
        public static final int sp_21 = 0x7f0800b6;
        @DimenRes
        public static final int sp_22 = 0x7f0800b7;
        @DimenRes
        public static final int sp_23 = 0x7f0800b8;
        @DimenRes
        public static final int sp_24 = 0x7f0800b9;
        @DimenRes
        public static final int sp_25 = 0x7f0800ba;
        @DimenRes
        public static final int sp_5 = 0x7f0800bb;
        @DimenRes
        public static final int sp_7 = 0x7f0800bc;
        @DimenRes
        public static final int sp_8 = 0x7f0800bd;
        @DimenRes
        public static final int tooltip_corner_radius = 0x7f0800be;
        @DimenRes
        public static final int tooltip_horizontal_padding = 0x7f0800bf;
        @DimenRes
        public static final int tooltip_margin = 0x7f0800c0;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 0x7f0800c1;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 0x7f0800c2;
        @DimenRes
        public static final int tooltip_vertical_padding = 0x7f0800c3;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 0x7f0800c4;
        @DimenRes
        public static final int tooltip_y_offset_touch = 0x7f0800c5;
        @DimenRes
        public static final int user_item_height = 0x7f0800c6;
    }

    /**
     * Drawable resource IDs, 0x7f090001 to 0x7f09009f. ContextCompat.getDrawable or
     * Resources.getDrawable turns an ID into a Drawable. Drawables loaded from the same resource
     * may share constant state, so code that tints or alters one should call mutate() first;
     * otherwise the change can show up wherever that resource is drawn.
     */
    public static final class drawable {
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f090001;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 0x7f090002;
        @DrawableRes
        public static final int abc_btn_borderless_material = 0x7f090003;
        @DrawableRes
        public static final int abc_btn_check_material = 0x7f090004;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f090005;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f090006;
        @DrawableRes
        public static final int abc_btn_colored_material = 0x7f090007;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 0x7f090008;
        @DrawableRes
        public static final int abc_btn_radio_material = 0x7f090009;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f09000a;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f09000b;
        @DrawableRes
        public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f09000c;
        @DrawableRes
        public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f09000d;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f09000e;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f09000f;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 0x7f090010;
        @DrawableRes
        public static final int abc_cab_background_top_material = 0x7f090011;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f090012;
        @DrawableRes
        public static final int abc_control_background_material = 0x7f090013;
        @DrawableRes
        public static final int abc_dialog_material_background = 0x7f090014;
        @DrawableRes
        public static final int abc_dialog_material_background_dark = 0x7f090015;
        @DrawableRes
        public static final int abc_dialog_material_background_light = 0x7f090016;
        @DrawableRes
        public static final int abc_edit_text_material = 0x7f090017;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 0x7f090018;
        @DrawableRes
        public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f090019;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f09001a;
        @DrawableRes
        public static final int abc_ic_clear_material = 0x7f09001b;
        @DrawableRes
        public static final int abc_ic_clear_mtrl_alpha = 0x7f09001c;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f09001d;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 0x7f09001e;
        @DrawableRes
        public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f09001f;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f090020;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f090021;
        @DrawableRes
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f090022;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 0x7f090023;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f090024;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f090025;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f090026;
        @DrawableRes
        public static final int abc_ic_search_api_material = 0x7f090027;
        @DrawableRes
        public static final int abc_ic_search_api_mtrl_alpha = 0x7f090028;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 0x7f090029;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 0x7f09002a;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 0x7f09002b;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 0x7f09002c;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 0x7f09002d;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 0x7f09002e;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 0x7f09002f;
        @DrawableRes
        public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f090030;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 0x7f090031;
        @DrawableRes
        public static final int abc_item_background_holo_light = 0x7f090032;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 0x7f090033;
        @DrawableRes
        public static final int abc_list_focused_holo = 0x7f090034;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 0x7f090035;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 0x7f090036;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 0x7f090037;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f090038;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 0x7f090039;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 0x7f09003a;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 0x7f09003b;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 0x7f09003c;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 0x7f09003d;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f09003e;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 0x7f09003f;
        @DrawableRes
        public static final int abc_ratingbar_full_material = 0x7f090040;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 0x7f090041;
        @DrawableRes
        public static final int abc_ratingbar_material = 0x7f090042;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 0x7f090043;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f090044;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f090045;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f090046;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f090047;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f090048;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 0x7f090049;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 0x7f09004a;
        @DrawableRes
        public static final int abc_seekbar_track_material = 0x7f09004b;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 0x7f09004c;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 0x7f09004d;
        @DrawableRes
        public static final int abc_switch_thumb_material = 0x7f09004e;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 0x7f09004f;
        @DrawableRes
        public static final int abc_tab_indicator_material = 0x7f090050;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f090051;
        @DrawableRes
        public static final int abc_text_cursor_material = 0x7f090052;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f090053;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 0x7f090054;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f090055;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f090056;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f090057;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 0x7f090058;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f090059;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 0x7f09005a;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f09005b;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f09005c;
        @DrawableRes
        public static final int abc_textfield_search_material = 0x7f09005d;
        @DrawableRes
        public static final int abc_vector_test = 0x7f09005e;
        @DrawableRes
        public static final int avd_hide_password = 0x7f09005f;
        @DrawableRes
        public static final int avd_show_password = 0x7f090060;
        @DrawableRes
        public static final int bg_round_placeholder = 0x7f090061;
        @DrawableRes
        public static final int bg_yinying2 = 0x7f090062;
        @DrawableRes
        public static final int button_checkbox_selector = 0x7f090063;
        @DrawableRes
        public static final int delete_bg = 0x7f090064;
        @DrawableRes
        public static final int design_bottom_navigation_item_background = 0x7f090065;
        @DrawableRes
        public static final int design_fab_background = 0x7f090066;
        @DrawableRes
        public static final int design_ic_visibility = 0x7f090067;
        @DrawableRes
        public static final int design_ic_visibility_off = 0x7f090068;
        @DrawableRes
        public static final int design_password_eye = 0x7f090069;
        @DrawableRes
        public static final int design_snackbar_background = 0x7f09006a;
        @DrawableRes
        public static final int dialog_toast_bg = 0x7f09006b;
        @DrawableRes
        public static final int gold_card_bg = 0x7f09006c;
        @DrawableRes
        public static final int gold_enter_code = 0x7f09006d;
        @DrawableRes
        public static final int gold_frame_bg_normal = 0x7f09006e;
        @DrawableRes
        public static final int gold_frame_bg_selected = 0x7f09006f;
        @DrawableRes
        public static final int gold_frame_bg_selector = 0x7f090070;
        @DrawableRes
        public static final int gold_head_bg = 0x7f090071;
        @DrawableRes
        public static final int gold_open_box_normal = 0x7f090072;
        @DrawableRes
        public static final int gold_open_box_selected = 0x7f090073;
        @DrawableRes
        public static final int gold_open_box_selector = 0x7f090074;
        @DrawableRes
        public static final int gold_red_envelope_normal = 0x7f090075;
        @DrawableRes
        public static final int gold_red_envelope_selected = 0x7f090076;
        @DrawableRes
        public static final int gold_red_envelope_selector = 0x7f090077;
        @DrawableRes
        public static final int gold_right_buttom_bg = 0x7f090078;
        @DrawableRes
        public static final int gold_round_in_bg_normal = 0x7f090079;
        @DrawableRes
        public static final int gold_round_in_bg_selected = 0x7f09007a;
        @DrawableRes
        public static final int gold_round_in_bg_selector = 0x7f09007b;
        @DrawableRes
        public static final int gold_round_middle_bg = 0x7f09007c;
        @DrawableRes
        public static final int gold_round_out_bg = 0x7f09007d;
        @DrawableRes
        public static final int gold_sign_in_bg_normal = 0x7f09007e;
        @DrawableRes
        public static final int gold_sign_in_bg_selected = 0x7f09007f;
        @DrawableRes
        public static final int gold_sign_in_bg_selector = 0x7f090080;
        @DrawableRes
        public static final int gold_sign_in_buttom_bg = 0x7f090081;
        @DrawableRes
        public static final int gray_fillet4_bg = 0x7f090082;
        @DrawableRes
        public static final int ic_loading = 0x7f090083;
        @DrawableRes
        public static final int ic_more_right = 0x7f090084;
        @DrawableRes
        public static final int loading = 0x7f090085;
        @DrawableRes
        public static final int navigation_empty_icon = 0x7f090086;
        @DrawableRes
        public static final int notification_action_background = 0x7f090087;
        @DrawableRes
        public static final int notification_bg = 0x7f090088;
        @DrawableRes
        public static final int notification_bg_low = 0x7f090089;
        @DrawableRes
        public static final int notification_bg_low_normal = 0x7f09008a;
        @DrawableRes
        public static final int notification_bg_low_pressed = 0x7f09008b;
        @DrawableRes
        public static final int notification_bg_normal = 0x7f09008c;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 0x7f09008d;
        @DrawableRes
        public static final int notification_icon_background = 0x7f09008e;
        @DrawableRes
        public static final int notification_template_icon_bg = 0x7f09008f;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 0x7f090090;
        @DrawableRes
        public static final int notification_tile_bg = 0x7f090091;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 0x7f090092;
        @DrawableRes
        public static final int pull_loading = 0x7f090093;
        @DrawableRes
        public static final int time_bg = 0x7f090094;
        @DrawableRes
        public static final int tips_shang = 0x7f090095;
        @DrawableRes
        public static final int tips_xia = 0x7f090096;
        @DrawableRes
        public static final int tooltip_frame_dark = 0x7f090097;
        @DrawableRes
        public static final int tooltip_frame_light = 0x7f090098;
        @DrawableRes
        public static final int verification_code_bg = 0x7f090099;
        @DrawableRes
        public static final int verification_code_gray = 0x7f09009a;
        @DrawableRes
        public static final int verification_code_yellow = 0x7f09009b;
        @DrawableRes
        public static final int white_fillet8_bg = 0x7f09009c;
        @DrawableRes
        public static final int yello_bg = 0x7f09009d;
        @DrawableRes
        public static final int yellow_bg_20 = 0x7f09009e;
        @DrawableRes
        public static final int yellow_bg_29 = 0x7f09009f;
    }

    /**
     * View and item IDs, 0x7f0c0001 to 0x7f0c00df. findViewById(R2.id.x) searches the view tree
     * and returns the first match, or null when no view carries the ID. If one ID is used twice in
     * a hierarchy, only one of those views comes back. Because the fields are constants, they can
     * also label cases in a switch over view.getId().
     */
    public static final class id {
        /**
         * Uppercase initials sort before lowercase ones. That is why FixedBehind, FixedFront,
         * MatchLayout, Scale and Translate hold the lowest IDs, 0x7f0c0001 to 0x7f0c0005, ahead of
         * action0 at 0x7f0c0006.
         */
        @IdRes
        public static final int FixedBehind = 0x7f0c0001;
        @IdRes
        public static final int FixedFront = 0x7f0c0002;
        @IdRes
        public static final int MatchLayout = 0x7f0c0003;
        @IdRes
        public static final int Scale = 0x7f0c0004;
        @IdRes
        public static final int Translate = 0x7f0c0005;
        @IdRes
        public static final int action0 = 0x7f0c0006;
        @IdRes
        public static final int action_bar = 0x7f0c0007;
        @IdRes
        public static final int action_bar_activity_content = 0x7f0c0008;
        @IdRes
        public static final int action_bar_container = 0x7f0c0009;
        @IdRes
        public static final int action_bar_root = 0x7f0c000a;
        @IdRes
        public static final int action_bar_spinner = 0x7f0c000b;
        @IdRes
        public static final int action_bar_subtitle = 0x7f0c000c;
        @IdRes
        public static final int action_bar_title = 0x7f0c000d;
        @IdRes
        public static final int action_container = 0x7f0c000e;
        @IdRes
        public static final int action_context_bar = 0x7f0c000f;
        @IdRes
        public static final int action_divider = 0x7f0c0010;
        @IdRes
        public static final int action_image = 0x7f0c0011;
        @IdRes
        public static final int action_menu_divider = 0x7f0c0012;
        @IdRes
        public static final int action_menu_presenter = 0x7f0c0013;
        @IdRes
        public static final int action_mode_bar = 0x7f0c0014;
        @IdRes
        public static final int action_mode_bar_stub = 0x7f0c0015;
        @IdRes
        public static final int action_mode_close_button = 0x7f0c0016;
        @IdRes
        public static final int action_text = 0x7f0c0017;
        @IdRes
        public static final int actions = 0x7f0c0018;
        @IdRes
        public static final int activity_chooser_view_content = 0x7f0c0019;
        @IdRes
        public static final int add = 0x7f0c001a;
        @IdRes
        public static final int alertTitle = 0x7f0c001b;
        @IdRes
        public static final int always = 0x7f0c001c;
        @IdRes
        public static final int animation_view = 0x7f0c001d;
        @IdRes
        public static final int async = 0x7f0c001e;
        @IdRes
        public static final int auto = 0x7f0c001f;
        @IdRes
        public static final int beginning = 0x7f0c0020;
        @IdRes
        public static final int blocking = 0x7f0c0021;
        @IdRes
        public static final int bottom = 0x7f0c0022;
        @IdRes
        public static final int buttonPanel = 0x7f0c0023;
        @IdRes
        public static final int cancel_action = 0x7f0c0024;
        @IdRes
        public static final int center = 0x7f0c0025;
        @IdRes
        public static final int checkbox = 0x7f0c0026;
        @IdRes
        public static final int chronometer = 0x7f0c0027;
        @IdRes
        public static final int collapseActionView = 0x7f0c0028;
        @IdRes
        public static final int container = 0x7f0c0029;
        @IdRes
        public static final int contentPanel = 0x7f0c002a;
        @IdRes
        public static final int coordinator = 0x7f0c002b;
        @IdRes
        public static final int custom = 0x7f0c002c;
        @IdRes
        public static final int customPanel = 0x7f0c002d;
        @IdRes
        public static final int decor_content_parent = 0x7f0c002e;
        @IdRes
        public static final int default_activity_button = 0x7f0c002f;
        @IdRes
        public static final int design_bottom_sheet = 0x7f0c0030;
        @IdRes
        public static final int design_menu_item_action_area = 0x7f0c0031;
        @IdRes
        public static final int design_menu_item_action_area_stub = 0x7f0c0032;
        @IdRes
        public static final int design_menu_item_text = 0x7f0c0033;
        @IdRes
        public static final int design_navigation_view = 0x7f0c0034;
        @IdRes
        public static final int dialog_cancel = 0x7f0c0035;
        @IdRes
        public static final int dialog_checkbox = 0x7f0c0036;
        @IdRes
        public static final int dialog_close = 0x7f0c0037;
        @IdRes
        public static final int dialog_confirm = 0x7f0c0038;
        @IdRes
        public static final int dialog_content = 0x7f0c0039;
        @IdRes
        public static final int dialog_subtitle = 0x7f0c003a;
        @IdRes
        public static final int dialog_title = 0x7f0c003b;
        @IdRes
        public static final int disableHome = 0x7f0c003c;
        @IdRes
        public static final int edit_query = 0x7f0c003d;
        @IdRes
        public static final int emptyLayout = 0x7f0c003e;
        @IdRes
        public static final int end = 0x7f0c003f;
        @IdRes
        public static final int end_padder = 0x7f0c0040;
        @IdRes
        public static final int et_enter = 0x7f0c0041;
        @IdRes
        public static final int expand_activities_button = 0x7f0c0042;
        @IdRes
        public static final int expanded_menu = 0x7f0c0043;
        @IdRes
        public static final int fill = 0x7f0c0044;
        @IdRes
        public static final int fixed = 0x7f0c0045;
        @IdRes
        public static final int forever = 0x7f0c0046;
        @IdRes
        public static final int frame_content = 0x7f0c0047;
        @IdRes
        public static final int ghost_view = 0x7f0c0048;
        /**
         * An ID like this one can serve as a key for View.setTag(int, Object). That method throws
         * IllegalArgumentException for keys that are not application resource IDs, so an arbitrary
         * small int cannot take its place.
         */
        @IdRes
        public static final int glide_custom_view_target_tag = 0x7f0c0049;
        @IdRes
        public static final int home = 0x7f0c004a;
        @IdRes
        public static final int homeAsUp = 0x7f0c004b;
        @IdRes
        public static final int icon = 0x7f0c004c;
        @IdRes
        public static final int icon_group = 0x7f0c004d;
        @IdRes
        public static final int ifRoom = 0x7f0c004e;
        @IdRes
        public static final int image = 0x7f0c004f;
        @IdRes
        public static final int image_cover = 0x7f0c0050;
        @IdRes
        public static final int indicator_container = 0x7f0c0051;
        @IdRes
        public static final int info = 0x7f0c0052;
        @IdRes
        public static final int italic = 0x7f0c0053;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 0x7f0c0054;
        @IdRes
        public static final int iv_gold_box = 0x7f0c0055;
        @IdRes
        public static final int iv_gold_box_lottie = 0x7f0c0056;
        @IdRes
        public static final int iv_img = 0x7f0c0057;
        @IdRes
        public static final int iv_loading = 0x7f0c0058;
        @IdRes
        public static final int largeLabel = 0x7f0c0059;
        @IdRes
        public static final int layout_rootview = 0x7f0c005a;
        @IdRes
        public static final int left = 0x7f0c005b;
        @IdRes
        public static final int line1 = 0x7f0c005c;
        @IdRes
        public static final int line3 = 0x7f0c005d;
        @IdRes
        public static final int listMode = 0x7f0c005e;
        @IdRes
        public static final int list_item = 0x7f0c005f;
        @IdRes
        public static final int loading_layout = 0x7f0c0060;
        @IdRes
        public static final int lottie_layer_name = 0x7f0c0061;
        @IdRes
        public static final int masked = 0x7f0c0062;
        @IdRes
        public static final int media_actions = 0x7f0c0063;
        @IdRes
        public static final int message = 0x7f0c0064;
        @IdRes
        public static final int middle = 0x7f0c0065;
        @IdRes
        public static final int mini = 0x7f0c0066;
        @IdRes
        public static final int multiply = 0x7f0c0067;
        @IdRes
        public static final int navigation_header_container = 0x7f0c0068;
        @IdRes
        public static final int never = 0x7f0c0069;
        @IdRes
        public static final int none = 0x7f0c006a;
        /**
         * R2.id.normal (0x7f0c006b) and R2.string.normal (0x7f1500c3) are different constants.
         * Passing the ID version to getString would look up a string under the view ID's number.
         */
        @IdRes
        public static final int normal = 0x7f0c006b;
        @IdRes
        public static final int notification_background = 0x7f0c006c;
        @IdRes
        public static final int notification_main_column = 0x7f0c006d;
        @IdRes
        public static final int notification_main_column_container = 0x7f0c006e;
        @IdRes
        public static final int parallax = 0x7f0c006f;
        @IdRes
        public static final int parentPanel = 0x7f0c0070;
        @IdRes
        public static final int parent_matrix = 0x7f0c0071;
        @IdRes
        public static final int pin = 0x7f0c0072;
        @IdRes
        public static final int progress_circular = 0x7f0c0073;
        @IdRes
        public static final int progress_horizontal = 0x7f0c0074;
        @IdRes
        public static final int radio = 0x7f0c0075;
        /**
         * recycleView, recyclerView and recyclerview are three separate IDs: 0x7f0c0076,
         * 0x7f0c0077 and 0x7f0c0078. Picking the wrong spelling still compiles, and findViewById
         * then returns null or a different view instead of failing at build time.
         */
        @IdRes
        public static final int recycleView = 0x7f0c0076;
        @IdRes
        public static final int recyclerView = 0x7f0c0077;
        @IdRes
        public static final int recyclerview = 0x7f0c0078;
        @IdRes
        public static final int refresh_layout = 0x7f0c0079;
        @IdRes
        public static final int reset_layout = 0x7f0c007a;
        @IdRes
        public static final int restart = 0x7f0c007b;
        @IdRes
        public static final int reverse = 0x7f0c007c;
        @IdRes
        public static final int right = 0x7f0c007d;
        @IdRes
        public static final int right_icon = 0x7f0c007e;
        @IdRes
        public static final int right_side = 0x7f0c007f;
        @IdRes
        public static final int save_image_matrix = 0x7f0c0080;
        @IdRes
        public static final int save_non_transition_alpha = 0x7f0c0081;
        @IdRes
        public static final int save_scale_type = 0x7f0c0082;
        @IdRes
        public static final int screen = 0x7f0c0083;
        @IdRes
        public static final int scrollIndicatorDown = 0x7f0c0084;
        @IdRes
        public static final int scrollIndicatorUp = 0x7f0c0085;
        /**
         * scrollView and scroll_view are likewise distinct IDs, 0x7f0c0086 and 0x7f0c0087, and a
         * layout refers to only whichever one it declares.
         */
        @IdRes
        public static final int scrollView = 0x7f0c0086;
        @IdRes
        public static final int scroll_view = 0x7f0c0087;
        @IdRes
        public static final int scrollable = 0x7f0c0088;
        @IdRes
        public static final int search_badge = 0x7f0c0089;
        @IdRes
        public static final int search_bar = 0x7f0c008a;
        @IdRes
        public static final int search_button = 0x7f0c008b;
        @IdRes
        public static final int search_close_btn = 0x7f0c008c;
        @IdRes
        public static final int search_edit_frame = 0x7f0c008d;
        @IdRes
        public static final int search_go_btn = 0x7f0c008e;
        @IdRes
        public static final int search_mag_icon = 0x7f0c008f;
        @IdRes
        public static final int search_plate = 0x7f0c0090;
        @IdRes
        public static final int search_src_text = 0x7f0c0091;
        @IdRes
        public static final int search_voice_btn = 0x7f0c0092;
        @IdRes
        public static final int select_dialog_listview = 0x7f0c0093;
        @IdRes
        public static final int shortcut = 0x7f0c0094;
        @IdRes
        public static final int showCustom = 0x7f0c0095;
        @IdRes
        public static final int showHome = 0x7f0c0096;
        @IdRes
        public static final int showTitle = 0x7f0c0097;
        @IdRes
        public static final int smallLabel = 0x7f0c0098;
        @IdRes
        public static final int snackbar_action = 0x7f0c0099;
        @IdRes
        public static final int snackbar_text = 0x7f0c009a;
        @IdRes
        public static final int spacer = 0x7f0c009b;
        @IdRes
        public static final int split_action_bar = 0x7f0c009c;
        @IdRes
        public static final int src_atop = 0x7f0c009d;
        @IdRes
        public static final int src_in = 0x7f0c009e;
        @IdRes
        public static final int src_over = 0x7f0c009f;
        @IdRes
        public static final int start = 0x7f0c00a0;
        @IdRes
        public static final int status_bar_latest_event_content = 0x7f0c00a1;
        @IdRes
        public static final int submenuarrow = 0x7f0c00a2;
        @IdRes
        public static final int submit_area = 0x7f0c00a3;
        @IdRes
        public static final int tabLayout = 0x7f0c00a4;
        @IdRes
        public static final int tabMode = 0x7f0c00a5;
        @IdRes
        public static final int tag_transition_group = 0x7f0c00a6;
        @IdRes
        public static final int text = 0x7f0c00a7;
        @IdRes
        public static final int text2 = 0x7f0c00a8;
        @IdRes
        public static final int textSpacerNoButtons = 0x7f0c00a9;
        @IdRes
        public static final int textSpacerNoTitle = 0x7f0c00aa;
        @IdRes
        public static final int text_input_password_toggle = 0x7f0c00ab;
        @IdRes
        public static final int textinput_counter = 0x7f0c00ac;
        @IdRes
        public static final int textinput_error = 0x7f0c00ad;
        @IdRes
        public static final int time = 0x7f0c00ae;
        @IdRes
        public static final int title = 0x7f0c00af;
        @IdRes
        public static final int title_container = 0x7f0c00b1;
        @IdRes
        public static final int title_template = 0x7f0c00b2;
        /**
         * This entry is listed after title_container and title_template yet holds the smaller
         * value 0x7f0c00b0, because 'D' sorts before '_'. A field's position in this listing
         * therefore does not guarantee its numeric order.
         */
        @IdRes
        public static final int titleDividerNoCustom = 0x7f0c00b0;
        @IdRes
        public static final int titlebar = 0x7f0c00b3;
        @IdRes
        public static final int titlebar_bottom_line = 0x7f0c00b4;
        @IdRes
        public static final int titlebar_center = 0x7f0c00b5;
        @IdRes
        public static final int titlebar_container = 0x7f0c00b6;
        @IdRes
        public static final int titlebar_left = 0x7f0c00b7;
        @IdRes
        public static final int titlebar_right = 0x7f0c00b8;
        @IdRes
        public static final int top = 0x7f0c00b9;
        @IdRes
        public static final int topPanel = 0x7f0c00ba;
        @IdRes
        public static final int touch_outside = 0x7f0c00bb;
        @IdRes
        public static final int transition_current_scene = 0x7f0c00bc;
        @IdRes
        public static final int transition_layout_save = 0x7f0c00bd;
        @IdRes
        public static final int transition_position = 0x7f0c00be;
        @IdRes
        public static final int transition_scene_layoutid_cache = 0x7f0c00bf;
        @IdRes
        public static final int transition_transform = 0x7f0c00c0;
        @IdRes
        public static final int tv_add_gold = 0x7f0c00c1;
        @IdRes
        public static final int tv_content = 0x7f0c00c2;
        @IdRes
        public static final int tv_error = 0x7f0c00c3;
        @IdRes
        public static final int tv_img = 0x7f0c00c4;
        @IdRes
        public static final int tv_name = 0x7f0c00c5;
        @IdRes
        public static final int tv_num = 0x7f0c00c6;
        @IdRes
        public static final int tv_open_box = 0x7f0c00c7;
        @IdRes
        public static final int tv_open_box_name = 0x7f0c00c8;
        @IdRes
        public static final int tv_open_box_tips = 0x7f0c00c9;
        @IdRes
        public static final int tv_open_reward = 0x7f0c00ca;
        @IdRes
        public static final int tv_reload = 0x7f0c00cb;
        @IdRes
        public static final int tv_reward = 0x7f0c00cc;
        @IdRes
        public static final int tv_right = 0x7f0c00cd;
        @IdRes
        public static final int tv_sign_in = 0x7f0c00ce;
        @IdRes
        public static final int tv_sign_in_text = 0x7f0c00cf;
        @IdRes
        public static final int tv_time = 0x7f0c00d0;
        @IdRes
        public static final int uniform = 0x7f0c00d1;
        @IdRes
        public static final int up = 0x7f0c00d2;
        @IdRes
        public static final int useLogo = 0x7f0c00d3;
        @IdRes
        public static final int view_bar = 0x7f0c00d4;
        @IdRes
        public static final int view_dialog = 0x7f0c00d5;
        @IdRes
        public static final int view_enter = 0x7f0c00d6;
        @IdRes
        public static final int view_gold_card = 0x7f0c00d7;
        @IdRes
        public static final int view_gold_daily = 0x7f0c00d8;
        @IdRes
        public static final int view_header = 0x7f0c00d9;
        @IdRes
        public static final int view_offset_helper = 0x7f0c00da;
        @IdRes
        public static final int view_sign_in = 0x7f0c00db;
        @IdRes
        public static final int viewpager = 0x7f0c00dc;
        @IdRes
        public static final int visible = 0x7f0c00dd;
        @IdRes
        public static final int withText = 0x7f0c00de;
        /**
         * This field is a view ID with value 0x7f0c00df and is unrelated to the layout size
         * constant ViewGroup.LayoutParams.WRAP_CONTENT. Used as a width or height, it would be
         * taken as an exact pixel size rather than a request to wrap content.
         */
        @IdRes
        public static final int wrap_content = 0x7f0c00df;

    }

    /**
     * Integer resource IDs, 0x7f0d0001 to 0x7f0d000b. Resources.getInteger(id) yields the
     * configured number; the field value itself is only the handle used to fetch it.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 0x7f0d0001;
        @IntegerRes
        public static final int abc_config_activityShortDur = 0x7f0d0002;
        @IntegerRes
        public static final int abc_max_action_buttons = 0x7f0d0003;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 0x7f0d0004;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 0x7f0d0005;
        @IntegerRes
        public static final int cancel_button_image_alpha = 0x7f0d0006;
        @IntegerRes
        public static final int config_tooltipAnimTime = 0x7f0d0007;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 0x7f0d0008;
        @IntegerRes
        public static final int hide_password_duration = 0x7f0d0009;
        @IntegerRes
        public static final int show_password_duration = 0x7f0d000a;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0x7f0d000b;
    }

    public static final class string {
        /**
         * String resource IDs, 0x7f150001 to 0x7f150149. Context.getString(id) returns plain text
         * for the current locale, while Resources.getText(id) returns a CharSequence that keeps
         * any styling spans getString drops. When arguments are passed to getString, the text goes
         * through String.format, and a specifier without a matching argument throws
         * MissingFormatArgumentException. Without arguments, any specifiers come back unformatted.
         */
        @StringRes
        public static final int abc_action_bar_home_description = 0x7f150001;
        @StringRes
        public static final int abc_action_bar_home_description_format = 0x7f150002;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 0x7f150003;
        @StringRes
        public static final int abc_action_bar_up_description = 0x7f150004;
        @StringRes
        public static final int abc_action_menu_overflow_description = 0x7f150005;
        @StringRes
        public static final int abc_action_mode_done = 0x7f150006;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 0x7f150007;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 0x7f150008;
        @StringRes
        public static final int abc_capital_off = 0x7f150009;
        @StringRes
        public static final int abc_capital_on = 0x7f15000a;
        @StringRes
        public static final int abc_font_family_body_1_material = 0x7f15000b;
        @StringRes
        public static final int abc_font_family_body_2_material = 0x7f15000c;
        @StringRes
        public static final int abc_font_family_button_material = 0x7f15000d;
        @StringRes
        public static final int abc_font_family_caption_material = 0x7f15000e;
        @StringRes
        public static final int abc_font_family_display_1_material = 0x7f15000f;
        @StringRes
        public static final int abc_font_family_display_2_material = 0x7f150010;
        @StringRes
        public static final int abc_font_family_display_3_material = 0x7f150011;
        @StringRes
        public static final int abc_font_family_display_4_material = 0x7f150012;
        @StringRes
        public static final int abc_font_family_headline_material = 0x7f150013;
        @StringRes
        public static final int abc_font_family_menu_material = 0x7f150014;
        @StringRes
        public static final int abc_font_family_subhead_material = 0x7f150015;
        @StringRes
        public static final int abc_font_family_title_material = 0x7f150016;
        @StringRes
        public static final int abc_search_hint = 0x7f150017;
        @StringRes
        public static final int abc_searchview_description_clear = 0x7f150018;
        @StringRes
        public static final int abc_searchview_description_query = 0x7f150019;
        @StringRes
        public static final int abc_searchview_description_search = 0x7f15001a;
        @StringRes
        public static final int abc_searchview_description_submit = 0x7f15001b;
        @StringRes
        public static final int abc_searchview_description_voice = 0x7f15001c;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 0x7f15001d;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 0x7f15001e;
        @StringRes
        public static final int abc_toolbar_collapse_description = 0x7f15001f;
        @StringRes
        public static final int about_tip = 0x7f150020;
        @StringRes
        public static final int about_us = 0x7f150021;
        @StringRes
        public static final int add_download_exists = 0x7f150022;
        @StringRes
        public static final int add_download_success = 0x7f150023;
        @StringRes
        public static final int add_up_to_99 = 0x7f150024;
        @StringRes
        public static final int app_name = 0x7f150025;
        @StringRes
        public static final int appbar_scrolling_view_behavior = 0x7f150026;
        @StringRes
        public static final int auto_play = 0x7f150027;
        @StringRes
        public static final int bind_phone_string_title = 0x7f150028;
        @StringRes
        public static final int bind_success = 0x7f150029;
        @StringRes
        public static final int bottom_sheet_behavior = 0x7f15002a;
        @StringRes
        public static final int call_charge_string = 0x7f15002b;
        @StringRes
        public static final int cancel = 0x7f15002c;
        @StringRes
        public static final int carry_on = 0x7f15002d;
        @StringRes
        public static final int change_detail_tips = 0x7f15002e;
        @StringRes
        public static final int character_counter_pattern = 0x7f15002f;
        @StringRes
        public static final int charge_card = 0x7f150030;
        @StringRes
        public static final int check_in_tomorrow_reward = 0x7f150031;
        @StringRes
        public static final int choose_country_code = 0x7f150032;
        @StringRes
        public static final int choose_money_string = 0x7f150033;
        @StringRes
        public static final int choose_operate = 0x7f150034;
        @StringRes
        public static final int coins_tips_count = 0x7f150035;
        @StringRes
        public static final int commit = 0x7f150036;
        @StringRes
        public static final int confirm = 0x7f150037;
        @StringRes
        public static final int connect_us = 0x7f150038;
        @StringRes
        public static final int currency_unit_dollar = 0x7f150039;
        @StringRes
        public static final int currency_unit_gold = 0x7f15003a;
        @StringRes
        public static final int currency_unit_ringgit = 0x7f15003b;
        @StringRes
        public static final int current_balance = 0x7f15003c;
        @StringRes
        public static final int delete = 0x7f15003d;
        @StringRes
        public static final int delete_history = 0x7f15003e;
        @StringRes
        public static final int delete_history_tips = 0x7f15003f;
        @StringRes
        public static final int download_delete_dialog = 0x7f150040;
        @StringRes
        public static final int download_failed = 0x7f150041;
        @StringRes
        public static final int download_mobile_network = 0x7f150042;
        @StringRes
        public static final int download_no_data1 = 0x7f150043;
        @StringRes
        public static final int download_no_data2 = 0x7f150044;
        @StringRes
        public static final int download_not_enough_space = 0x7f150045;
        @StringRes
        public static final int download_not_network = 0x7f150046;
        @StringRes
        public static final int download_pause = 0x7f150047;
        @StringRes
        public static final int download_tips = 0x7f150048;
        @StringRes
        public static final int download_title_all = 0x7f150049;
        @StringRes
        public static final int download_title_image = 0x7f15004a;
        @StringRes
        public static final int download_title_image_tips = 0x7f15004b;
        @StringRes
        public static final int download_title_song = 0x7f15004c;
        @StringRes
        public static final int download_title_song_tips = 0x7f15004d;
        @StringRes
        public static final int download_title_video = 0x7f15004e;
        @StringRes
        public static final int download_title_video_tips = 0x7f15004f;
        @StringRes
        public static final int download_video_text = 0x7f150050;
        @StringRes
        public static final int download_waiting = 0x7f150051;
        @StringRes
        public static final int downloading = 0x7f150052;
        @StringRes
        public static final int empty_message = 0x7f150053;
        @StringRes
        public static final int english = 0x7f150054;
        /**
         * The digits in error_code_4021 to error_code_4024 are only part of the names; the fields
         * hold 0x7f150055 to 0x7f150058. Nothing here maps a numeric code to its field. A caller
         * holding a code must choose the field itself, for example with a switch whose cases
         * return these constants.
         */
        @StringRes
        public static final int error_code_4021 = 0x7f150055;
        @StringRes
        public static final int error_code_4022 = 0x7f150056;
        @StringRes
        public static final int error_code_4023 = 0x7f150057;
        @StringRes
        public static final int error_code_4024 = 0x7f150058;
        @StringRes
        public static final int error_no_content = 0x7f150059;
        @StringRes
        public static final int error_no_network = 0x7f15005a;
        @StringRes
        public static final int error_refresh = 0x7f15005b;
        @StringRes
        public static final int error_server = 0x7f15005c;
        @StringRes
        public static final int error_time_out = 0x7f15005d;
        @StringRes
        public static final int exchange_card_title = 0x7f15005e;
        @StringRes
        public static final int exchange_charge_title = 0x7f15005f;
        @StringRes
        public static final int exchange_choose_tips = 0x7f150060;
        @StringRes
        public static final int exchange_confirm_content = 0x7f150061;
        @StringRes
        public static final int exchange_confirm_price = 0x7f150062;
        @StringRes
        public static final int exchange_confirm_type = 0x7f150063;
        @StringRes
        public static final int exchange_copy_success = 0x7f150064;
        /**
         * exchange_error_ fields follow the same pattern, running from 0x7f150065 (3001) to
         * 0x7f150076 (5630). Their numbered suffixes have no arithmetic tie to the values: 3001
         * and 3030 differ by 29 in the name but by 1 in the ID (0x7f150065 and 0x7f150066). An
         * offset therefore cannot turn a code into its ID.
         */
        @StringRes
        public static final int exchange_error_3001 = 0x7f150065;
        @StringRes
        public static final int exchange_error_3030 = 0x7f150066;
        @StringRes
        public static final int exchange_error_3031 = 0x7f150067;
        @StringRes
        public static final int exchange_error_3032 = 0x7f150068;
        @StringRes
        public static final int exchange_error_3033 = 0x7f150069;
        @StringRes
        public static final int exchange_error_3040 = 0x7f15006a;
        @StringRes
        public static final int exchange_error_3050 = 0x7f15006b;
        @StringRes
        public static final int exchange_error_3099 = 0x7f15006c;
        @StringRes
        public static final int exchange_error_5621 = 0x7f15006d;
        @StringRes
        public static final int exchange_error_5622 = 0x7f15006e;
        @StringRes
        public static final int exchange_error_5623 = 0x7f15006f;
        @StringRes
        public static final int exchange_error_5624 = 0x7f150070;
        @StringRes
        public static final int exchange_error_5625 = 0x7f150071;
        @StringRes
        public static final int exchange_error_5626 = 0x7f150072;
        @StringRes
        public static final int exchange_error_5627 = 0x7f150073;
        @StringRes
        public static final int exchange_error_5628 = 0x7f150074;
        @StringRes
        public static final int exchange_error_5629 = 0x7f150075;
        @StringRes
        public static final int exchange_error_5630 = 0x7f150076;
        @StringRes
        public static final int exchange_fragment_title = 0x7f150077;
        @StringRes
        public static final int exchange_pin_card = 0x7f150078;
        @StringRes
        public static final int exchange_pin_charge = 0x7f150079;
        @StringRes
        public static final int exchange_result_expired = 0x7f15007a;
        @StringRes
        public static final int exchange_result_tip = 0x7f15007b;
        @StringRes
        public static final int exchange_sn_card = 0x7f15007c;
        @StringRes
        public static final int exchange_sn_charge = 0x7f15007d;
        @StringRes
        public static final int exchange_tip_title = 0x7f15007e;
        @StringRes
        public static final int fast_arrival = 0x7f15007f;
        @StringRes
        public static final int feeback_title = 0x7f150080;
        @StringRes
        public static final int feeback_upload_image = 0x7f150081;
        @StringRes
        public static final int feedback_failed = 0x7f150082;
        @StringRes
        public static final int feedback_no_empty = 0x7f150083;
        @StringRes
        public static final int feedback_question_des = 0x7f150084;
        @StringRes
        public static final int feedback_success = 0x7f150085;
        @StringRes
        public static final int feedback_tips = 0x7f150086;
        @StringRes
        public static final int gesture_progress = 0x7f150087;
        @StringRes
        public static final int get_code = 0x7f150088;
        @StringRes
        public static final int get_verification_code = 0x7f150089;
        @StringRes
        public static final int glod_detail_tips = 0x7f15008a;
        @StringRes
        public static final int go_to_bind_phone = 0x7f15008b;
        @StringRes
        public static final int gold_box_time_interval = 0x7f15008c;
        @StringRes
        public static final int gold_box_time_left = 0x7f15008d;
        @StringRes
        public static final int gold_click_to_sign_in = 0x7f15008e;
        @StringRes
        public static final int gold_content_apprentice = 0x7f15008f;
        @StringRes
        public static final int gold_content_invitation_code = 0x7f150090;
        @StringRes
        public static final int gold_content_sun_income = 0x7f150091;
        @StringRes
        public static final int gold_daily = 0x7f150092;
        @StringRes
        public static final int gold_open_box = 0x7f150093;
        @StringRes
        public static final int gold_open_box_reward = 0x7f150094;
        @StringRes
        public static final int gold_open_box_tips = 0x7f150095;
        @StringRes
        public static final int gold_sign_in_get = 0x7f150096;
        @StringRes
        public static final int gold_text_apprentice = 0x7f150097;
        @StringRes
        public static final int gold_text_invitation_code = 0x7f150098;
        @StringRes
        public static final int gold_text_invitation_code_reward = 0x7f150099;
        @StringRes
        public static final int gold_text_red_envelope = 0x7f15009a;
        @StringRes
        public static final int gold_text_sun_income = 0x7f15009b;
        @StringRes
        public static final int gold_text_watch_video = 0x7f15009c;
        @StringRes
        public static final int gold_time_day = 0x7f15009d;
        @StringRes
        public static final int gold_to_day = 0x7f15009e;
        @StringRes
        public static final int gold_tomorrow_sign_in = 0x7f15009f;
        @StringRes
        public static final int group_name = 0x7f1500a0;
        @StringRes
        public static final int hard_chinese = 0x7f1500a1;
        @StringRes
        public static final int hint_editext_input_code = 0x7f1500a2;
        @StringRes
        public static final int hint_editext_input_phone = 0x7f1500a3;
        @StringRes
        public static final int history_title = 0x7f1500a4;
        @StringRes
        public static final int home_get_gold_coins = 0x7f1500a5;
        @StringRes
        public static final int home_is_tips = 0x7f1500a6;
        @StringRes
        public static final int home_search_tip = 0x7f1500a7;
        @StringRes
        public static final int income_detail = 0x7f1500a8;
        @StringRes
        public static final int ins_guide_click = 0x7f1500a9;
        @StringRes
        public static final int ins_guide_click_link = 0x7f1500aa;
        @StringRes
        public static final int ins_guide_copy_url = 0x7f1500ab;
        @StringRes
        public static final int ins_guide_end = 0x7f1500ac;
        @StringRes
        public static final int ins_guide_find = 0x7f1500ad;
        @StringRes
        public static final int ins_guide_open = 0x7f1500ae;
        @StringRes
        public static final int ins_guide_open_ins = 0x7f1500af;
        @StringRes
        public static final int ins_guide_short_sturct = 0x7f1500b0;
        @StringRes
        public static final int ins_guide_title_one = 0x7f1500b1;
        @StringRes
        public static final int invitation_code_gold = 0x7f1500b2;
        @StringRes
        public static final int ke_fu = 0x7f1500b3;
        @StringRes
        public static final int limit_content_tips = 0x7f1500b4;
        @StringRes
        public static final int login = 0x7f1500b5;
        @StringRes
        public static final int malay = 0x7f1500b6;
        @StringRes
        public static final int me_gold = 0x7f1500b7;
        @StringRes
        public static final int me_invitation_code = 0x7f1500b8;
        @StringRes
        public static final int message_reward_title = 0x7f1500b9;
        @StringRes
        public static final int message_system_title = 0x7f1500ba;
        @StringRes
        public static final int more_is_tips = 0x7f1500bb;
        @StringRes
        public static final int my_card = 0x7f1500bc;
        @StringRes
        public static final int new_people_reward = 0x7f1500bd;
        @StringRes
        public static final int next_step = 0x7f1500be;
        @StringRes
        public static final int no_out_now = 0x7f1500bf;
        @StringRes
        public static final int no_search_history = 0x7f1500c0;
        @StringRes
        public static final int no_search_result = 0x7f1500c1;
        @StringRes
        public static final int no_zan_string = 0x7f1500c2;
        /**
         * R2.string.normal is a string ID. The same name under R2.id holds 0x7f0c006b, so the
         * qualifier, not the name, decides which resource a call reaches.
         */
        @StringRes
        public static final int normal = 0x7f1500c3;
        @StringRes
        public static final int notice_content_box = 0x7f1500c4;
        @StringRes
        public static final int notice_content_change = 0x7f1500c5;
        @StringRes
        public static final int notice_content_income = 0x7f1500c6;
        @StringRes
        public static final int notice_content_recruit = 0x7f1500c7;
        @StringRes
        public static final int notice_content_sign_in = 0x7f1500c8;
        @StringRes
        public static final int notice_content_tribute = 0x7f1500c9;
        @StringRes
        public static final int notice_content_withdraw = 0x7f1500ca;
        @StringRes
        public static final int notice_title_box = 0x7f1500cb;
        @StringRes
        public static final int notice_title_change = 0x7f1500cc;
        @StringRes
        public static final int notice_title_income = 0x7f1500cd;
        @StringRes
        public static final int notice_title_recruit = 0x7f1500ce;
        @StringRes
        public static final int notice_title_share = 0x7f1500cf;
        @StringRes
        public static final int notice_title_sign_in = 0x7f1500d0;
        @StringRes
        public static final int notice_title_tribute = 0x7f1500d1;
        @StringRes
        public static final int notice_title_withdraw = 0x7f1500d2;
        @StringRes
        public static final int now_no_exchange = 0x7f1500d3;
        @StringRes
        public static final int ok = 0x7f1500d4;
        @StringRes
        public static final int open_box_not_arrived = 0x7f1500d5;
        @StringRes
        public static final int password_toggle_content_description = 0x7f1500d6;
        @StringRes
        public static final int path_password_eye = 0x7f1500d7;
        @StringRes
        public static final int path_password_eye_mask_strike_through = 0x7f1500d8;
        @StringRes
        public static final int path_password_eye_mask_visible = 0x7f1500d9;
        @StringRes
        public static final int path_password_strike_through = 0x7f1500da;
        @StringRes
        public static final int phone_format_error = 0x7f1500db;
        @StringRes
        public static final int play_on_mobile_net = 0x7f1500dc;
        @StringRes
        public static final int re_login = 0x7f1500dd;
        @StringRes
        public static final int receiving_reward = 0x7f1500de;
        @StringRes
        public static final int reward_check = 0x7f1500df;
        @StringRes
        public static final int reward_fail_tip = 0x7f1500e0;
        @StringRes
        public static final int reward_gold_count = 0x7f1500e1;
        @StringRes
        public static final int reward_message = 0x7f1500e2;
        @StringRes
        public static final int reward_success_tip = 0x7f1500e3;
        @StringRes
        public static final int reward_tip = 0x7f1500e4;
        @StringRes
        public static final int search_history = 0x7f1500e5;
        @StringRes
        public static final int search_menu_title = 0x7f1500e6;
        @StringRes
        public static final int select_mode_string = 0x7f1500e7;
        @StringRes
        public static final int setting_about = 0x7f1500e8;
        @StringRes
        public static final int setting_clear_cache = 0x7f1500e9;
        @StringRes
        public static final int setting_gmail = 0x7f1500ea;
        @StringRes
        public static final int setting_language = 0x7f1500eb;
        @StringRes
        public static final int setting_mobile_phone = 0x7f1500ec;
        @StringRes
        public static final int share = 0x7f1500ed;
        @StringRes
        public static final int share_app = 0x7f1500ee;
        @StringRes
        public static final int share_get_gold = 0x7f1500ef;
        @StringRes
        public static final int share_get_money = 0x7f1500f0;
        @StringRes
        public static final int share_title = 0x7f1500f1;
        @StringRes
        public static final int simple_chinese = 0x7f1500f2;
        @StringRes
        public static final int start_download_text = 0x7f1500f3;
        @StringRes
        public static final int status_bar_notification_info_overflow = 0x7f1500f4;
        @StringRes
        public static final int switch_language_success = 0x7f1500f5;
        @StringRes
        public static final int switching_language = 0x7f1500f6;
        @StringRes
        public static final int system_message = 0x7f1500f7;
        @StringRes
        public static final int tabbar_download = 0x7f1500f8;
        @StringRes
        public static final int tabbar_gold = 0x7f1500f9;
        @StringRes
        public static final int tabbar_home = 0x7f1500fa;
        @StringRes
        public static final int tabbar_user = 0x7f1500fb;
        @StringRes
        public static final int text_box_receipt = 0x7f1500fc;
        @StringRes
        public static final int text_change_details = 0x7f1500fd;
        @StringRes
        public static final int text_clean_cache = 0x7f1500fe;
        @StringRes
        public static final int text_coin_tips = 0x7f1500ff;
        @StringRes
        public static final int text_complaint = 0x7f150100;
        @StringRes
        public static final int text_confirm_sign_out = 0x7f150101;
        @StringRes
        public static final int text_current_gold = 0x7f150102;
        @StringRes
        public static final int text_dib = 0x7f150103;
        @StringRes
        public static final int text_download_share_content = 0x7f150104;
        @StringRes
        public static final int text_download_share_name = 0x7f150105;
        @StringRes
        public static final int text_earnings_tips = 0x7f150106;
        @StringRes
        public static final int text_fake_data_withdrawal = 0x7f150107;
        @StringRes
        public static final int text_file_not_exist = 0x7f150108;
        @StringRes
        public static final int text_gold_coin_detail = 0x7f150109;
        @StringRes
        public static final int text_gold_coin_tips = 0x7f15010a;
        @StringRes
        public static final int text_gold_tips = 0x7f15010b;
        @StringRes
        public static final int text_got_it = 0x7f15010c;
        @StringRes
        public static final int text_home_follow = 0x7f15010d;
        @StringRes
        public static final int text_home_for_you = 0x7f15010e;
        @StringRes
        public static final int text_home_trending = 0x7f15010f;
        @StringRes
        public static final int text_hot_sort = 0x7f150110;
        @StringRes
        public static final int text_income_list = 0x7f150111;
        @StringRes
        public static final int text_income_share = 0x7f150112;
        @StringRes
        public static final int text_invitation_code = 0x7f150113;
        @StringRes
        public static final int text_loading = 0x7f150114;
        @StringRes
        public static final int text_me_money = 0x7f150115;
        @StringRes
        public static final int text_more = 0x7f150116;
        @StringRes
        public static final int text_no = 0x7f150117;
        @StringRes
        public static final int text_no_income = 0x7f150118;
        @StringRes
        public static final int text_over_tips = 0x7f150119;
        @StringRes
        public static final int text_permission_no = 0x7f15011a;
        @StringRes
        public static final int text_purse_dollar = 0x7f15011b;
        @StringRes
        public static final int text_receive = 0x7f15011c;
        @StringRes
        public static final int text_recommend = 0x7f15011d;
        @StringRes
        public static final int text_restricted_content = 0x7f15011e;
        @StringRes
        public static final int text_setting_restricted = 0x7f15011f;
        @StringRes
        public static final int text_setting_wifi_download = 0x7f150120;
        @StringRes
        public static final int text_sign_in_daily_reminder = 0x7f150121;
        @StringRes
        public static final int text_sign_out = 0x7f150122;
        @StringRes
        public static final int text_success_receipt = 0x7f150123;
        @StringRes
        public static final int text_success_sign_in = 0x7f150124;
        @StringRes
        public static final int text_sun_income = 0x7f150125;
        @StringRes
        public static final int text_total_withdraw = 0x7f150126;
        @StringRes
        public static final int text_user_agreement = 0x7f150127;
        @StringRes
        public static final int text_user_beginner_tutorial = 0x7f150128;
        @StringRes
        public static final int text_user_notice = 0x7f150129;
        @StringRes
        public static final int text_user_recruit = 0x7f15012a;
        @StringRes
        public static final int text_user_recruit_cash = 0x7f15012b;
        @StringRes
        public static final int text_user_recruit_cash_tips = 0x7f15012c;
        @StringRes
        public static final int text_user_setting = 0x7f15012d;
        @StringRes
        public static final int text_user_task = 0x7f15012e;
        @StringRes
        public static final int text_withdraw = 0x7f15012f;
        @StringRes
        public static final int text_yes = 0x7f150130;
        @StringRes
        public static final int text_yesterday_earnings = 0x7f150131;
        @StringRes
        public static final int tips_time_has_not_arrived_reward = 0x7f150132;
        @StringRes
        public static final int title_apprentices_receive_cash = 0x7f150133;
        @StringRes
        public static final int title_gold = 0x7f150134;
        @StringRes
        public static final int title_google_sign_in = 0x7f150135;
        @StringRes
        public static final int title_my_purse = 0x7f150136;
        @StringRes
        public static final int title_note = 0x7f150137;
        @StringRes
        public static final int title_over_tips = 0x7f150138;
        @StringRes
        public static final int un_bind_phone = 0x7f150139;
        @StringRes
        public static final int unbind_phone = 0x7f15013a;
        @StringRes
        public static final int unbind_phone_tips = 0x7f15013b;
        @StringRes
        public static final int unsubscribe_text = 0x7f15013c;
        @StringRes
        public static final int up_next = 0x7f15013d;
        @StringRes
        public static final int upgrade_cancel = 0x7f15013e;
        @StringRes
        public static final int upgrade_install = 0x7f15013f;
        @StringRes
        public static final int upgrade_tips_desc = 0x7f150140;
        @StringRes
        public static final int user_agreement = 0x7f150141;
        @StringRes
        public static final int user_feedback = 0x7f150142;
        @StringRes
        public static final int version_code_string = 0x7f150143;
        @StringRes
        public static final int video_error = 0x7f150144;
        @StringRes
        public static final int video_live = 0x7f150145;
        @StringRes
        public static final int video_quality = 0x7f150146;
        @StringRes
        public static final int video_speed = 0x7f150147;
        @StringRes
        public static final int video_speed_num = 0x7f150148;
        /**
         * zan_string holds the highest value in the string class, 0x7f150149. Since the string
         * class's prefix 0x7f15 differs from every other class's prefix, no attribute, color,
         * dimension, drawable, view ID or integer constant can equal it or any other string ID.
         */
        @StringRes
        public static final int zan_string = 0x7f150149;
    }
}
