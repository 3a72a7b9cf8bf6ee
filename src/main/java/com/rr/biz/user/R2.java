/*
 * Holds Android resource identifiers as compile-time int constants, split into eight nested final
 * classes, one per resource kind. Every field carries the matching support annotation, such as
 * @IdRes or @StringRes. No method runs and no field ever changes: callers read a constant by its
 * qualified name, for example R2.id.title. Because each field is static, final and set from a
 * literal, the Java compiler copies the number into the calling class. Within each nested class
 * the values rise by exactly one per field, in raw character order of the field names, and the
 * eight classes use number ranges that never overlap.
 */
package com.rr.biz.user;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * The class is final and holds only static nested classes, so it cannot be extended and nothing in
 * it needs an instance: R2.string.ok is read straight off the nested class. Each field is a
 * constant variable, so reading one does not trigger initialisation of its class. The number is
 * fixed into each caller when that caller is compiled. Editing a value here therefore has no
 * effect on a class that reads it until that class is compiled again, and a stale caller keeps
 * using the old number.
 */
public final class R2 {
    /**
     * Attribute IDs: 412 fields, from 2130968577 to 2130968988. The count checks out by
     * arithmetic, 2130968988 − 2130968577 + 1 = 412, which holds only because no value is skipped
     * or repeated. A field's position in the sorted list is therefore its value minus 2130968577,
     * plus one; actionBarSize, at 2130968580, is the fourth. A field added by hand needs a number
     * that no other field in R2 uses, or two constants become equal and can no longer both label
     * cases of one switch.
     */
    public static final class attr {
        /**
         * Empty public constructor. Every member of attr is static, so an instance would hold no
         * state at all, and R2.attr.alpha gives the same number whether or not any attr object
         * exists. The same shape repeats in each of the seven sibling classes below, so the
         * remarks here hold for their constructors too.
         */
        public attr() {
        }

        @AttrRes
        public static final int actionBarDivider = 2130968577;
        @AttrRes
        public static final int actionBarItemBackground = 2130968578;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968579;
        @AttrRes
        public static final int actionBarSize = 2130968580;
        @AttrRes
        public static final int actionBarSplitStyle = 2130968581;
        @AttrRes
        public static final int actionBarStyle = 2130968582;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130968583;
        @AttrRes
        public static final int actionBarTabStyle = 2130968584;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130968585;
        @AttrRes
        public static final int actionBarTheme = 2130968586;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130968587;
        @AttrRes
        public static final int actionButtonStyle = 2130968588;
        @AttrRes
        public static final int actionDropDownStyle = 2130968589;
        @AttrRes
        public static final int actionLayout = 2130968590;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130968591;
        @AttrRes
        public static final int actionMenuTextColor = 2130968592;
        @AttrRes
        public static final int actionModeBackground = 2130968593;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968594;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130968595;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130968596;
        @AttrRes
        public static final int actionModeCutDrawable = 2130968597;
        @AttrRes
        public static final int actionModeFindDrawable = 2130968598;
        @AttrRes
        public static final int actionModePasteDrawable = 2130968599;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968600;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968601;
        @AttrRes
        public static final int actionModeShareDrawable = 2130968602;
        @AttrRes
        public static final int actionModeSplitBackground = 2130968603;
        @AttrRes
        public static final int actionModeStyle = 2130968604;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968605;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968606;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968607;
        @AttrRes
        public static final int actionProviderClass = 2130968608;
        @AttrRes
        public static final int actionViewClass = 2130968609;
        @AttrRes
        public static final int activityChooserViewStyle = 2130968610;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968611;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130968612;
        @AttrRes
        public static final int alertDialogStyle = 2130968613;
        @AttrRes
        public static final int alertDialogTheme = 2130968614;
        @AttrRes
        public static final int allowStacking = 2130968615;
        @AttrRes
        public static final int alpha = 2130968616;
        @AttrRes
        public static final int alphabeticModifiers = 2130968617;
        @AttrRes
        public static final int arrowHeadLength = 2130968618;
        @AttrRes
        public static final int arrowShaftLength = 2130968619;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130968620;
        @AttrRes
        public static final int autoSizeMaxTextSize = 2130968621;
        @AttrRes
        public static final int autoSizeMinTextSize = 2130968622;
        @AttrRes
        public static final int autoSizePresetSizes = 2130968623;
        @AttrRes
        public static final int autoSizeStepGranularity = 2130968624;
        @AttrRes
        public static final int autoSizeTextType = 2130968625;
        @AttrRes
        public static final int background = 2130968626;
        @AttrRes
        public static final int backgroundSplit = 2130968627;
        @AttrRes
        public static final int backgroundStacked = 2130968628;
        @AttrRes
        public static final int backgroundTint = 2130968629;
        @AttrRes
        public static final int backgroundTintMode = 2130968630;
        @AttrRes
        public static final int barLength = 2130968631;
        @AttrRes
        public static final int behavior_autoHide = 2130968632;
        @AttrRes
        public static final int behavior_hideable = 2130968633;
        @AttrRes
        public static final int behavior_overlapTop = 2130968634;
        @AttrRes
        public static final int behavior_peekHeight = 2130968635;
        @AttrRes
        public static final int behavior_skipCollapsed = 2130968636;
        @AttrRes
        public static final int borderWidth = 2130968637;
        @AttrRes
        public static final int borderlessButtonStyle = 2130968638;
        @AttrRes
        public static final int bottomSheetDialogTheme = 2130968639;
        @AttrRes
        public static final int bottomSheetStyle = 2130968640;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130968641;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968642;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968643;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130968644;
        @AttrRes
        public static final int buttonBarStyle = 2130968645;
        @AttrRes
        public static final int buttonGravity = 2130968646;
        @AttrRes
        public static final int buttonIconDimen = 2130968647;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130968648;
        @AttrRes
        public static final int buttonStyle = 2130968649;
        @AttrRes
        public static final int buttonStyleSmall = 2130968650;
        @AttrRes
        public static final int buttonTint = 2130968651;
        @AttrRes
        public static final int buttonTintMode = 2130968652;
        @AttrRes
        public static final int checkboxStyle = 2130968653;
        @AttrRes
        public static final int checkedTextViewStyle = 2130968654;
        @AttrRes
        public static final int closeIcon = 2130968655;
        @AttrRes
        public static final int closeItemLayout = 2130968656;
        @AttrRes
        public static final int collapseContentDescription = 2130968657;
        @AttrRes
        public static final int collapseIcon = 2130968658;
        @AttrRes
        public static final int collapsedTitleGravity = 2130968659;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 2130968660;
        /**
         * Inside attr, an expression that starts with the simple name color resolves to this int
         * field rather than to the sibling class R2.color, because Java prefers a variable over a
         * type when a simple name could mean either. Any code written inside this class that wants
         * the colour IDs must therefore spell out R2.color.black and cannot write color.black.
         * From outside, R2.attr.color and R2.color stay distinct.
         */
        @AttrRes
        public static final int color = 2130968661;
        @AttrRes
        public static final int colorAccent = 2130968662;
        @AttrRes
        public static final int colorBackgroundFloating = 2130968663;
        @AttrRes
        public static final int colorButtonNormal = 2130968664;
        @AttrRes
        public static final int colorControlActivated = 2130968665;
        @AttrRes
        public static final int colorControlHighlight = 2130968666;
        @AttrRes
        public static final int colorControlNormal = 2130968667;
        @AttrRes
        public static final int colorError = 2130968668;
        @AttrRes
        public static final int colorPrimary = 2130968669;
        @AttrRes
        public static final int colorPrimaryDark = 2130968670;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130968671;
        @AttrRes
        public static final int commitIcon = 2130968672;
        @AttrRes
        public static final int contentDescription = 2130968673;
        @AttrRes
        public static final int contentInsetEnd = 2130968674;
        @AttrRes
        public static final int contentInsetEndWithActions = 2130968675;
        @AttrRes
        public static final int contentInsetLeft = 2130968676;
        @AttrRes
        public static final int contentInsetRight = 2130968677;
        @AttrRes
        public static final int contentInsetStart = 2130968678;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 2130968679;
        @AttrRes
        public static final int contentScrim = 2130968680;
        @AttrRes
        public static final int controlBackground = 2130968681;
        @AttrRes
        public static final int coordinatorLayoutStyle = 2130968682;
        @AttrRes
        public static final int counterEnabled = 2130968683;
        @AttrRes
        public static final int counterMaxLength = 2130968684;
        @AttrRes
        public static final int counterOverflowTextAppearance = 2130968685;
        @AttrRes
        public static final int counterTextAppearance = 2130968686;
        @AttrRes
        public static final int customNavigationLayout = 2130968687;
        @AttrRes
        public static final int defaultQueryHint = 2130968688;
        @AttrRes
        public static final int dialogPreferredPadding = 2130968689;
        @AttrRes
        public static final int dialogTheme = 2130968690;
        @AttrRes
        public static final int displayOptions = 2130968691;
        @AttrRes
        public static final int divider = 2130968692;
        @AttrRes
        public static final int dividerHorizontal = 2130968693;
        @AttrRes
        public static final int dividerPadding = 2130968694;
        @AttrRes
        public static final int dividerVertical = 2130968695;
        @AttrRes
        public static final int drawableSize = 2130968696;
        @AttrRes
        public static final int drawerArrowStyle = 2130968697;
        @AttrRes
        public static final int dropDownListViewStyle = 2130968698;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130968699;
        @AttrRes
        public static final int editTextBackground = 2130968700;
        @AttrRes
        public static final int editTextColor = 2130968701;
        @AttrRes
        public static final int editTextStyle = 2130968702;
        @AttrRes
        public static final int elevation = 2130968703;
        @AttrRes
        public static final int errorEnabled = 2130968704;
        @AttrRes
        public static final int errorTextAppearance = 2130968705;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130968706;
        @AttrRes
        public static final int expanded = 2130968707;
        @AttrRes
        public static final int expandedTitleGravity = 2130968708;
        @AttrRes
        public static final int expandedTitleMargin = 2130968709;
        @AttrRes
        public static final int expandedTitleMarginBottom = 2130968710;
        @AttrRes
        public static final int expandedTitleMarginEnd = 2130968711;
        @AttrRes
        public static final int expandedTitleMarginStart = 2130968712;
        @AttrRes
        public static final int expandedTitleMarginTop = 2130968713;
        @AttrRes
        public static final int expandedTitleTextAppearance = 2130968714;
        @AttrRes
        public static final int fabCustomSize = 2130968715;
        @AttrRes
        public static final int fabSize = 2130968716;
        @AttrRes
        public static final int fastScrollEnabled = 2130968717;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 2130968718;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 2130968719;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 2130968720;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 2130968721;
        /**
         * font (2130968722) sorts ahead of fontFamily (2130968723) because a name that is a prefix
         * of another always comes first. The six fontProvider entries, from fontProviderAuthority
         * at 2130968724 to fontProviderQuery at 2130968729, stay together only because of that
         * ordering. The shared prefix means nothing to the compiler and links the six numbers in
         * no other way.
         */
        @AttrRes
        public static final int font = 2130968722;
        @AttrRes
        public static final int fontFamily = 2130968723;
        @AttrRes
        public static final int fontProviderAuthority = 2130968724;
        @AttrRes
        public static final int fontProviderCerts = 2130968725;
        @AttrRes
        public static final int fontProviderFetchStrategy = 2130968726;
        @AttrRes
        public static final int fontProviderFetchTimeout = 2130968727;
        @AttrRes
        public static final int fontProviderPackage = 2130968728;
        @AttrRes
        public static final int fontProviderQuery = 2130968729;
        @AttrRes
        public static final int fontStyle = 2130968730;
        @AttrRes
        public static final int fontWeight = 2130968731;
        @AttrRes
        public static final int foregroundInsidePadding = 2130968732;
        @AttrRes
        public static final int gapBetweenBars = 2130968733;
        @AttrRes
        public static final int goIcon = 2130968734;
        @AttrRes
        public static final int headerLayout = 2130968735;
        @AttrRes
        public static final int headerViewId = 2130968736;
        @AttrRes
        public static final int height = 2130968737;
        @AttrRes
        public static final int hideOnContentScroll = 2130968738;
        @AttrRes
        public static final int hintAnimationEnabled = 2130968739;
        @AttrRes
        public static final int hintEnabled = 2130968740;
        @AttrRes
        public static final int hintTextAppearance = 2130968741;
        @AttrRes
        public static final int homeAsUpIndicator = 2130968742;
        @AttrRes
        public static final int homeLayout = 2130968743;
        /**
         * The name icon also appears in R2.id, with 2131492957 instead of this 2130968744, so the
         * two fields are separate numbers that happen to share a name. A file that static-imports
         * the members of both R2.attr and R2.id on demand gets an ambiguous simple name icon.
         * Every use in that file must then go through its class.
         */
        @AttrRes
        public static final int icon = 2130968744;
        @AttrRes
        public static final int iconTint = 2130968745;
        @AttrRes
        public static final int iconTintMode = 2130968746;
        @AttrRes
        public static final int iconifiedByDefault = 2130968747;
        @AttrRes
        public static final int imageButtonStyle = 2130968748;
        @AttrRes
        public static final int indeterminateProgressStyle = 2130968749;
        @AttrRes
        public static final int initialActivityCount = 2130968750;
        @AttrRes
        public static final int insetForeground = 2130968751;
        @AttrRes
        public static final int isLightTheme = 2130968752;
        @AttrRes
        public static final int itemBackground = 2130968753;
        @AttrRes
        public static final int itemIconTint = 2130968754;
        @AttrRes
        public static final int itemPadding = 2130968755;
        @AttrRes
        public static final int itemTextAppearance = 2130968756;
        @AttrRes
        public static final int itemTextColor = 2130968757;
        @AttrRes
        public static final int keylines = 2130968758;
        /**
         * Sorting is by raw character code, not dictionary order. layout comes before
         * layoutManager because it is a prefix of it, and layoutManager (2130968760) comes before
         * layout_anchor (2130968761) because 'M' is 77 and '_' is 95. Lower-case letters, at 97
         * and above, sort after both, which is why layout_scrollFlags follows layout_keyline.
         */
        @AttrRes
        public static final int layout = 2130968759;
        @AttrRes
        public static final int layoutManager = 2130968760;
        @AttrRes
        public static final int layout_anchor = 2130968761;
        @AttrRes
        public static final int layout_anchorGravity = 2130968762;
        @AttrRes
        public static final int layout_behavior = 2130968763;
        @AttrRes
        public static final int layout_collapseMode = 2130968764;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 2130968765;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 2130968766;
        @AttrRes
        public static final int layout_insetEdge = 2130968767;
        @AttrRes
        public static final int layout_keyline = 2130968768;
        @AttrRes
        public static final int layout_scrollFlags = 2130968769;
        @AttrRes
        public static final int layout_scrollInterpolator = 2130968770;
        /**
         * Position arithmetic on this field: 2130968771 − 2130968577 = 194, so it is the 195th
         * attribute in the class. The same sum works for every field in attr. A result that
         * disagrees with a field's place in the list would show that the one-step sequence had
         * been broken by a hand edit.
         */
        @AttrRes
        public static final int layout_srlBackgroundColor = 2130968771;
        @AttrRes
        public static final int layout_srlSpinnerStyle = 2130968772;
        @AttrRes
        public static final int leftColor = 2130968773;
        @AttrRes
        public static final int leftSize = 2130968774;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 2130968775;
        @AttrRes
        public static final int listDividerAlertDialog = 2130968776;
        @AttrRes
        public static final int listItemLayout = 2130968777;
        @AttrRes
        public static final int listLayout = 2130968778;
        @AttrRes
        public static final int listMenuViewStyle = 2130968779;
        @AttrRes
        public static final int listPopupWindowStyle = 2130968780;
        @AttrRes
        public static final int listPreferredItemHeight = 2130968781;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 2130968782;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 2130968783;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 2130968784;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 2130968785;
        @AttrRes
        public static final int logo = 2130968786;
        @AttrRes
        public static final int logoDescription = 2130968787;
        /**
         * Sorting by name keeps fields with a shared prefix together. The twelve lottie_ entries
         * run from 2130968788 to 2130968799 with no other name between them, ordered among
         * themselves by the text after the underscore. autoPlay comes first because 'a' is the
         * lowest letter used there, and url comes last.
         */
        @AttrRes
        public static final int lottie_autoPlay = 2130968788;
        @AttrRes
        public static final int lottie_colorFilter = 2130968789;
        @AttrRes
        public static final int lottie_enableMergePathsForKitKatAndAbove = 2130968790;
        @AttrRes
        public static final int lottie_fileName = 2130968791;
        @AttrRes
        public static final int lottie_imageAssetsFolder = 2130968792;
        @AttrRes
        public static final int lottie_loop = 2130968793;
        @AttrRes
        public static final int lottie_progress = 2130968794;
        @AttrRes
        public static final int lottie_rawRes = 2130968795;
        @AttrRes
        public static final int lottie_repeatCount = 2130968796;
        @AttrRes
        public static final int lottie_repeatMode = 2130968797;
        @AttrRes
        public static final int lottie_scale = 2130968798;
        @AttrRes
        public static final int lottie_url = 2130968799;
        @AttrRes
        public static final int maxActionInlineWidth = 2130968800;
        @AttrRes
        public static final int maxButtonHeight = 2130968801;
        @AttrRes
        public static final int measureWithLargestChild = 2130968802;
        @AttrRes
        public static final int menu = 2130968803;
        @AttrRes
        public static final int multiChoiceItemLayout = 2130968804;
        @AttrRes
        public static final int navigationContentDescription = 2130968805;
        @AttrRes
        public static final int navigationIcon = 2130968806;
        @AttrRes
        public static final int navigationMode = 2130968807;
        @AttrRes
        public static final int numericModifiers = 2130968808;
        @AttrRes
        public static final int overlapAnchor = 2130968809;
        @AttrRes
        public static final int paddingBottomNoButtons = 2130968810;
        @AttrRes
        public static final int paddingEnd = 2130968811;
        @AttrRes
        public static final int paddingStart = 2130968812;
        @AttrRes
        public static final int paddingTopNoTitle = 2130968813;
        @AttrRes
        public static final int panelBackground = 2130968814;
        @AttrRes
        public static final int panelMenuListTheme = 2130968815;
        @AttrRes
        public static final int panelMenuListWidth = 2130968816;
        @AttrRes
        public static final int passwordToggleContentDescription = 2130968817;
        @AttrRes
        public static final int passwordToggleDrawable = 2130968818;
        @AttrRes
        public static final int passwordToggleEnabled = 2130968819;
        @AttrRes
        public static final int passwordToggleTint = 2130968820;
        @AttrRes
        public static final int passwordToggleTintMode = 2130968821;
        @AttrRes
        public static final int popupMenuStyle = 2130968822;
        @AttrRes
        public static final int popupTheme = 2130968823;
        @AttrRes
        public static final int popupWindowStyle = 2130968824;
        @AttrRes
        public static final int preserveIconSpacing = 2130968825;
        @AttrRes
        public static final int pressedTranslationZ = 2130968826;
        @AttrRes
        public static final int progressBarPadding = 2130968827;
        @AttrRes
        public static final int progressBarStyle = 2130968828;
        @AttrRes
        public static final int queryBackground = 2130968829;
        @AttrRes
        public static final int queryHint = 2130968830;
        @AttrRes
        public static final int radioButtonStyle = 2130968831;
        @AttrRes
        public static final int ratingBarStyle = 2130968832;
        @AttrRes
        public static final int ratingBarStyleIndicator = 2130968833;
        @AttrRes
        public static final int ratingBarStyleSmall = 2130968834;
        @AttrRes
        public static final int reverseLayout = 2130968835;
        @AttrRes
        public static final int rightColor = 2130968836;
        @AttrRes
        public static final int rightSize = 2130968837;
        @AttrRes
        public static final int rippleColor = 2130968838;
        @AttrRes
        public static final int scrimAnimationDuration = 2130968839;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 2130968840;
        @AttrRes
        public static final int scrollViewId = 2130968841;
        @AttrRes
        public static final int searchHintIcon = 2130968842;
        @AttrRes
        public static final int searchIcon = 2130968843;
        @AttrRes
        public static final int searchViewStyle = 2130968844;
        @AttrRes
        public static final int seekBarStyle = 2130968845;
        @AttrRes
        public static final int selectableItemBackground = 2130968846;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130968847;
        @AttrRes
        public static final int showAsAction = 2130968848;
        @AttrRes
        public static final int showDividers = 2130968849;
        @AttrRes
        public static final int showText = 2130968850;
        @AttrRes
        public static final int showTitle = 2130968851;
        @AttrRes
        public static final int singleChoiceItemLayout = 2130968852;
        @AttrRes
        public static final int spanCount = 2130968853;
        @AttrRes
        public static final int spinBars = 2130968854;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130968855;
        @AttrRes
        public static final int spinnerStyle = 2130968856;
        @AttrRes
        public static final int splitTrack = 2130968857;
        /**
         * srcCompat (2130968858) comes before the srl run, which opens with srlAccentColor
         * (2130968859), because at the third character 'c' is 99 and 'l' is 108. From there the
         * srl entries continue without a break to srlTextTimeMarginTop at 2130968898. That is
         * forty consecutive values, 2130968898 − 2130968859 + 1 = 40.
         */
        @AttrRes
        public static final int srcCompat = 2130968858;
        @AttrRes
        public static final int srlAccentColor = 2130968859;
        @AttrRes
        public static final int srlClassicsSpinnerStyle = 2130968860;
        @AttrRes
        public static final int srlDisableContentWhenLoading = 2130968861;
        @AttrRes
        public static final int srlDisableContentWhenRefresh = 2130968862;
        @AttrRes
        public static final int srlDragRate = 2130968863;
        @AttrRes
        public static final int srlDrawableArrow = 2130968864;
        @AttrRes
        public static final int srlDrawableArrowSize = 2130968865;
        @AttrRes
        public static final int srlDrawableMarginRight = 2130968866;
        @AttrRes
        public static final int srlDrawableProgress = 2130968867;
        @AttrRes
        public static final int srlDrawableProgressSize = 2130968868;
        @AttrRes
        public static final int srlDrawableSize = 2130968869;
        @AttrRes
        public static final int srlEnableAutoLoadmore = 2130968870;
        @AttrRes
        public static final int srlEnableFooterFollowWhenLoadFinished = 2130968871;
        @AttrRes
        public static final int srlEnableFooterTranslationContent = 2130968872;
        @AttrRes
        public static final int srlEnableHeaderTranslationContent = 2130968873;
        @AttrRes
        public static final int srlEnableHorizontalDrag = 2130968874;
        @AttrRes
        public static final int srlEnableLastTime = 2130968875;
        /**
         * srlEnableLoadmore (2130968876) directly precedes srlEnableLoadmoreWhenContentNotFull
         * (2130968877) because it is a prefix of that name. Within the srl run, the upper-case
         * letter after 'srl' decides most of the order: the Disable entries come before the Drag
         * and Drawable entries, then Enable, Finish and Fixed, then Footer and Header, then
         * Primary, Rebound and Text.
         */
        @AttrRes
        public static final int srlEnableLoadmore = 2130968876;
        @AttrRes
        public static final int srlEnableLoadmoreWhenContentNotFull = 2130968877;
        @AttrRes
        public static final int srlEnableNestedScrolling = 2130968878;
        @AttrRes
        public static final int srlEnableOverScrollBounce = 2130968879;
        @AttrRes
        public static final int srlEnableOverScrollDrag = 2130968880;
        @AttrRes
        public static final int srlEnablePreviewInEditMode = 2130968881;
        @AttrRes
        public static final int srlEnablePureScrollMode = 2130968882;
        @AttrRes
        public static final int srlEnableRefresh = 2130968883;
        @AttrRes
        public static final int srlEnableScrollContentWhenLoaded = 2130968884;
        @AttrRes
        public static final int srlFinishDuration = 2130968885;
        @AttrRes
        public static final int srlFixedFooterViewId = 2130968886;
        @AttrRes
        public static final int srlFixedHeaderViewId = 2130968887;
        @AttrRes
        public static final int srlFooterHeight = 2130968888;
        @AttrRes
        public static final int srlFooterMaxDragRate = 2130968889;
        @AttrRes
        public static final int srlFooterTriggerRate = 2130968890;
        @AttrRes
        public static final int srlHeaderHeight = 2130968891;
        @AttrRes
        public static final int srlHeaderMaxDragRate = 2130968892;
        @AttrRes
        public static final int srlHeaderTriggerRate = 2130968893;
        @AttrRes
        public static final int srlPrimaryColor = 2130968894;
        @AttrRes
        public static final int srlReboundDuration = 2130968895;
        @AttrRes
        public static final int srlTextSizeTime = 2130968896;
        @AttrRes
        public static final int srlTextSizeTitle = 2130968897;
        @AttrRes
        public static final int srlTextTimeMarginTop = 2130968898;
        @AttrRes
        public static final int stackFromEnd = 2130968899;
        @AttrRes
        public static final int state_above_anchor = 2130968900;
        @AttrRes
        public static final int state_collapsed = 2130968901;
        @AttrRes
        public static final int state_collapsible = 2130968902;
        @AttrRes
        public static final int statusBarBackground = 2130968903;
        @AttrRes
        public static final int statusBarScrim = 2130968904;
        @AttrRes
        public static final int subMenuArrow = 2130968905;
        @AttrRes
        public static final int submitBackground = 2130968906;
        @AttrRes
        public static final int subtitle = 2130968907;
        @AttrRes
        public static final int subtitleTextAppearance = 2130968908;
        @AttrRes
        public static final int subtitleTextColor = 2130968909;
        @AttrRes
        public static final int subtitleTextStyle = 2130968910;
        @AttrRes
        public static final int suggestionRowLayout = 2130968911;
        @AttrRes
        public static final int switchMinWidth = 2130968912;
        @AttrRes
        public static final int switchPadding = 2130968913;
        @AttrRes
        public static final int switchStyle = 2130968914;
        @AttrRes
        public static final int switchTextAppearance = 2130968915;
        @AttrRes
        public static final int tabBackground = 2130968916;
        @AttrRes
        public static final int tabContentStart = 2130968917;
        @AttrRes
        public static final int tabGravity = 2130968918;
        @AttrRes
        public static final int tabIndicatorColor = 2130968919;
        @AttrRes
        public static final int tabIndicatorHeight = 2130968920;
        @AttrRes
        public static final int tabMaxWidth = 2130968921;
        @AttrRes
        public static final int tabMinWidth = 2130968922;
        /**
         * R2.attr.tabMode is 2130968923 while R2.id.tabMode is 2131493067. The gap of 524144
         * between them comes from the two classes' ranges alone and from no link between the
         * names. An integer comparison between the two is always false, even though the names read
         * the same.
         */
        @AttrRes
        public static final int tabMode = 2130968923;
        @AttrRes
        public static final int tabPadding = 2130968924;
        @AttrRes
        public static final int tabPaddingBottom = 2130968925;
        @AttrRes
        public static final int tabPaddingEnd = 2130968926;
        @AttrRes
        public static final int tabPaddingStart = 2130968927;
        @AttrRes
        public static final int tabPaddingTop = 2130968928;
        @AttrRes
        public static final int tabSelectedTextColor = 2130968929;
        @AttrRes
        public static final int tabTextAppearance = 2130968930;
        @AttrRes
        public static final int tabTextColor = 2130968931;
        @AttrRes
        public static final int textAllCaps = 2130968932;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130968933;
        @AttrRes
        public static final int textAppearanceListItem = 2130968934;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 2130968935;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130968936;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 2130968937;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130968938;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130968939;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130968940;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130968941;
        @AttrRes
        public static final int textColorError = 2130968942;
        @AttrRes
        public static final int textColorSearchUrl = 2130968943;
        @AttrRes
        public static final int theme = 2130968944;
        @AttrRes
        public static final int thickness = 2130968945;
        @AttrRes
        public static final int thumbTextPadding = 2130968946;
        @AttrRes
        public static final int thumbTint = 2130968947;
        @AttrRes
        public static final int thumbTintMode = 2130968948;
        @AttrRes
        public static final int tickMark = 2130968949;
        @AttrRes
        public static final int tickMarkTint = 2130968950;
        @AttrRes
        public static final int tickMarkTintMode = 2130968951;
        @AttrRes
        public static final int tint = 2130968952;
        @AttrRes
        public static final int tintMode = 2130968953;
        /**
         * title also exists in R2.id, at 2131493079, and showTitle and tabMode are two more names
         * declared in both attr and id. Each pair holds two different numbers, so comparing an
         * attribute ID with a view ID never matches by accident. An unqualified use in a file that
         * imports both classes on demand will not compile.
         */
        @AttrRes
        public static final int title = 2130968954;
        @AttrRes
        public static final int titleColor = 2130968955;
        @AttrRes
        public static final int titleEnabled = 2130968956;
        @AttrRes
        public static final int titleMargin = 2130968957;
        @AttrRes
        public static final int titleMarginBottom = 2130968958;
        @AttrRes
        public static final int titleMarginEnd = 2130968959;
        @AttrRes
        public static final int titleMarginStart = 2130968960;
        @AttrRes
        public static final int titleMarginTop = 2130968961;
        @AttrRes
        public static final int titleMargins = 2130968962;
        @AttrRes
        public static final int titleSize = 2130968963;
        @AttrRes
        public static final int titleTextAppearance = 2130968964;
        @AttrRes
        public static final int titleTextColor = 2130968965;
        @AttrRes
        public static final int titleTextStyle = 2130968966;
        @AttrRes
        public static final int toolbarId = 2130968967;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130968968;
        @AttrRes
        public static final int toolbarStyle = 2130968969;
        @AttrRes
        public static final int tooltipForegroundColor = 2130968970;
        @AttrRes
        public static final int tooltipFrameBackground = 2130968971;
        @AttrRes
        public static final int tooltipText = 2130968972;
        @AttrRes
        public static final int track = 2130968973;
        @AttrRes
        public static final int trackTint = 2130968974;
        @AttrRes
        public static final int trackTintMode = 2130968975;
        @AttrRes
        public static final int useCompatPadding = 2130968976;
        @AttrRes
        public static final int viewInflaterClass = 2130968977;
        @AttrRes
        public static final int voiceIcon = 2130968978;
        @AttrRes
        public static final int windowActionBar = 2130968979;
        @AttrRes
        public static final int windowActionBarOverlay = 2130968980;
        @AttrRes
        public static final int windowActionModeOverlay = 2130968981;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130968982;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130968983;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130968984;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130968985;
        @AttrRes
        public static final int windowMinWidthMajor = 2130968986;
        @AttrRes
        public static final int windowMinWidthMinor = 2130968987;
        /**
         * Last attribute: 2130968577 + 411 = 2130968988, which matches the count of 412. The ten
         * window entries, from windowActionBar at 2130968979 onward, close the class because 'w'
         * (119) is the highest first letter any attr name uses.
         */
        @AttrRes
        public static final int windowNoTitle = 2130968988;

    }

    /**
     * Colour IDs: 160 fields, 2131099649 to 2131099808, so 2131099808 − 2131099649 + 1 = 160. The
     * class shares its name with the attr.color field but never clashes with it from outside,
     * because the two are reached as R2.color and R2.attr.color. Here too, values follow the raw
     * character order of the names.
     */
    public static final class color {
        /**
         * Like attr's constructor, this one creates an object with no fields of its own. All 160
         * colour constants are static and read without an instance.
         */
        public color() {
        }

        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131099650;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131099651;
        @ColorRes
        public static final int abc_btn_colored_text_material = 2131099652;
        @ColorRes
        public static final int abc_color_highlight_material = 2131099653;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 2131099654;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 2131099655;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131099656;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131099657;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131099658;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131099659;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131099660;
        @ColorRes
        public static final int abc_search_url_text = 2131099661;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131099662;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131099663;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131099664;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131099665;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131099666;
        @ColorRes
        public static final int abc_tint_btn_checkable = 2131099667;
        @ColorRes
        public static final int abc_tint_default = 2131099668;
        @ColorRes
        public static final int abc_tint_edittext = 2131099669;
        @ColorRes
        public static final int abc_tint_seek_thumb = 2131099670;
        @ColorRes
        public static final int abc_tint_spinner = 2131099671;
        @ColorRes
        public static final int abc_tint_switch_thumb = 2131099672;
        @ColorRes
        public static final int abc_tint_switch_track = 2131099673;
        @ColorRes
        public static final int accent_material_dark = 2131099674;
        @ColorRes
        public static final int accent_material_light = 2131099675;
        @ColorRes
        public static final int background_floating_material_dark = 2131099676;
        @ColorRes
        public static final int background_floating_material_light = 2131099677;
        @ColorRes
        public static final int background_material_dark = 2131099678;
        @ColorRes
        public static final int background_material_light = 2131099679;
        @ColorRes
        public static final int black = 2131099680;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131099681;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131099682;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131099683;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131099684;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131099685;
        @ColorRes
        public static final int bright_foreground_material_light = 2131099686;
        @ColorRes
        public static final int button_material_dark = 2131099687;
        @ColorRes
        public static final int button_material_light = 2131099688;
        @ColorRes
        public static final int choose_sku_color = 2131099689;
        /**
         * A name that is a prefix of another sorts first, so color_000000 (2131099690) precedes
         * color_000000_alpha00 (2131099691). The alpha variants then follow in the order of their
         * suffix text, 00, 10, 15, 30, 40, 50, 60, 70, 80, ending at 2131099699. Because every
         * suffix has two digits, text order and numeric order agree here.
         */
        @ColorRes
        public static final int color_000000 = 2131099690;
        @ColorRes
        public static final int color_000000_alpha00 = 2131099691;
        @ColorRes
        public static final int color_000000_alpha10 = 2131099692;
        @ColorRes
        public static final int color_000000_alpha15 = 2131099693;
        @ColorRes
        public static final int color_000000_alpha30 = 2131099694;
        @ColorRes
        public static final int color_000000_alpha40 = 2131099695;
        @ColorRes
        public static final int color_000000_alpha50 = 2131099696;
        @ColorRes
        public static final int color_000000_alpha60 = 2131099697;
        @ColorRes
        public static final int color_000000_alpha70 = 2131099698;
        @ColorRes
        public static final int color_000000_alpha80 = 2131099699;
        @ColorRes
        public static final int color_202020 = 2131099700;
        @ColorRes
        public static final int color_222222 = 2131099701;
        @ColorRes
        public static final int color_262626 = 2131099702;
        @ColorRes
        public static final int color_333333 = 2131099703;
        /**
         * Digits sort below upper-case letters. color_49A9F0 (2131099704) therefore precedes
         * color_4A4A4A (2131099705), because at the first differing character '9' is 57 and 'A' is
         * 65. The hex-like text of a name affects its value only through this ordering, never
         * through the characters themselves.
         */
        @ColorRes
        public static final int color_49A9F0 = 2131099704;
        @ColorRes
        public static final int color_4A4A4A = 2131099705;
        @ColorRes
        public static final int color_4B4B4B_alpha20 = 2131099706;
        @ColorRes
        public static final int color_555555 = 2131099707;
        @ColorRes
        public static final int color_666666 = 2131099708;
        @ColorRes
        public static final int color_766524 = 2131099709;
        @ColorRes
        public static final int color_777777 = 2131099710;
        @ColorRes
        public static final int color_979797 = 2131099711;
        @ColorRes
        public static final int color_999999 = 2131099712;
        @ColorRes
        public static final int color_9B9B9B = 2131099713;
        @ColorRes
        public static final int color_AAAAAA = 2131099714;
        @ColorRes
        public static final int color_B34F00 = 2131099715;
        @ColorRes
        public static final int color_C8C8C8 = 2131099716;
        @ColorRes
        public static final int color_D05B01 = 2131099717;
        @ColorRes
        public static final int color_D05B01_alpha70 = 2131099718;
        @ColorRes
        public static final int color_E7E7E7 = 2131099719;
        @ColorRes
        public static final int color_E7E7E7_alpha20 = 2131099720;
        @ColorRes
        public static final int color_EEEEEE = 2131099721;
        @ColorRes
        public static final int color_EEEEEE_alpha20 = 2131099722;
        @ColorRes
        public static final int color_EEF2F3 = 2131099723;
        @ColorRes
        public static final int color_F3F3F3 = 2131099724;
        @ColorRes
        public static final int color_F6F6F6 = 2131099725;
        @ColorRes
        public static final int color_F79100 = 2131099726;
        @ColorRes
        public static final int color_F9AB10 = 2131099727;
        @ColorRes
        public static final int color_FE6F01 = 2131099728;
        @ColorRes
        public static final int color_FF9600 = 2131099729;
        @ColorRes
        public static final int color_FFD332 = 2131099730;
        @ColorRes
        public static final int color_FFD332_alpha22 = 2131099731;
        @ColorRes
        public static final int color_FFD332_alpha32 = 2131099732;
        @ColorRes
        public static final int color_FFD332_alpha50 = 2131099733;
        @ColorRes
        public static final int color_FFD96B = 2131099734;
        @ColorRes
        public static final int color_FFD96B_alpha30 = 2131099735;
        @ColorRes
        public static final int color_FFDD4D = 2131099736;
        @ColorRes
        public static final int color_FFF6D8 = 2131099737;
        @ColorRes
        public static final int color_FFFFFF = 2131099738;
        @ColorRes
        public static final int color_FFFFFF_alpha20 = 2131099739;
        @ColorRes
        public static final int color_FFFFFF_alpha35 = 2131099740;
        @ColorRes
        public static final int color_FFFFFF_alpha59 = 2131099741;
        @ColorRes
        public static final int color_FFFFFF_alpha70 = 2131099742;
        @ColorRes
        public static final int color_FFFFFF_alpha90 = 2131099743;
        /**
         * color_like follows the whole run that ends with color_FFFFFF_alpha90, because 'l' (108)
         * is above every digit and upper-case letter. By the same rule confirm_txt_bg comes next:
         * "color_" and "confirm" first differ at the third character, where 'l' (108) is below 'n'
         * (110).
         */
        @ColorRes
        public static final int color_like = 2131099744;
        @ColorRes
        public static final int confirm_txt_bg = 2131099745;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 2131099746;
        @ColorRes
        public static final int design_error = 2131099747;
        @ColorRes
        public static final int design_fab_shadow_end_color = 2131099748;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 2131099749;
        @ColorRes
        public static final int design_fab_shadow_start_color = 2131099750;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 2131099751;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 2131099752;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 2131099753;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 2131099754;
        @ColorRes
        public static final int design_snackbar_background_color = 2131099755;
        @ColorRes
        public static final int design_tint_password_toggle = 2131099756;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131099757;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131099758;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131099759;
        @ColorRes
        public static final int dim_foreground_material_light = 2131099760;
        @ColorRes
        public static final int error_color_material = 2131099761;
        @ColorRes
        public static final int foreground_material_dark = 2131099762;
        @ColorRes
        public static final int foreground_material_light = 2131099763;
        /**
         * gray (2131099764) precedes graylight (2131099765) because it is the shorter prefix of
         * that name. The two IDs are unrelated numbers apart from being adjacent, and swapping one
         * for the other still compiles.
         */
        @ColorRes
        public static final int gray = 2131099764;
        @ColorRes
        public static final int graylight = 2131099765;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131099766;
        @ColorRes
        public static final int highlighted_text_material_light = 2131099767;
        @ColorRes
        public static final int hint_foreground_material_dark = 2131099768;
        @ColorRes
        public static final int hint_foreground_material_light = 2131099769;
        @ColorRes
        public static final int material_blue_grey_800 = 2131099770;
        @ColorRes
        public static final int material_blue_grey_900 = 2131099771;
        @ColorRes
        public static final int material_blue_grey_950 = 2131099772;
        @ColorRes
        public static final int material_deep_teal_200 = 2131099773;
        @ColorRes
        public static final int material_deep_teal_500 = 2131099774;
        @ColorRes
        public static final int material_grey_100 = 2131099775;
        @ColorRes
        public static final int material_grey_300 = 2131099776;
        @ColorRes
        public static final int material_grey_50 = 2131099777;
        @ColorRes
        public static final int material_grey_600 = 2131099778;
        @ColorRes
        public static final int material_grey_800 = 2131099779;
        @ColorRes
        public static final int material_grey_850 = 2131099780;
        @ColorRes
        public static final int material_grey_900 = 2131099781;
        @ColorRes
        public static final int notification_action_color_filter = 2131099782;
        @ColorRes
        public static final int notification_icon_bg_color = 2131099783;
        @ColorRes
        public static final int notification_material_background_media_default_color = 2131099784;
        @ColorRes
        public static final int primary_dark_material_dark = 2131099785;
        @ColorRes
        public static final int primary_dark_material_light = 2131099786;
        @ColorRes
        public static final int primary_material_dark = 2131099787;
        @ColorRes
        public static final int primary_material_light = 2131099788;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131099789;
        @ColorRes
        public static final int primary_text_default_material_light = 2131099790;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131099791;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131099792;
        @ColorRes
        public static final int purse_text_color_selector = 2131099793;
        @ColorRes
        public static final int ripple_material_dark = 2131099794;
        @ColorRes
        public static final int ripple_material_light = 2131099795;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131099796;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131099797;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131099798;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131099799;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131099800;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131099801;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131099802;
        @ColorRes
        public static final int switch_thumb_material_light = 2131099803;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131099804;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131099805;
        @ColorRes
        public static final int tooltip_background_dark = 2131099806;
        @ColorRes
        public static final int tooltip_background_light = 2131099807;
        /**
         * Last colour: 2131099649 + 159 = 2131099808. The next class in the file, bool, uses
         * smaller numbers than color does. The order in which classes are declared here therefore
         * does not follow the order of their ranges.
         */
        @ColorRes
        public static final int wallet_text_color_selector = 2131099808;

    }

    /**
     * Boolean IDs: 8 fields, 2131034113 to 2131034120. Sorted by range, the eight classes run
     * attr, bool, color, dimen, drawable, id, integer, string, which is also the character order
     * of their names. The file declares them instead as attr, color, bool, dimen, drawable,
     * string, id, integer, so position in the file says nothing about which range is lower.
     */
    public static final class bool {
        /**
         * An instance of bool carries nothing, since all eight fields are static, and creating one
         * changes no value here.
         */
        public bool() {
        }

        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
        /**
         * abc_action_bar_embed_tabs_pre_jb (2131034114) sits right after abc_action_bar_embed_tabs
         * (2131034113) because the shorter name is its prefix. Despite the similar names, the two
         * fields are separate resources with their own IDs.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131034114;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131034115;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034116;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034117;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131034118;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034119;
        /**
         * Last boolean: 2131034113 + 7 = 2131034120. The colour range starts at 2131099649, which
         * leaves a gap of 65529 between this value and the next class's first value. No field in
         * R2 uses any number in that gap.
         */
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034120;

    }

    /**
     * Dimension IDs: 198 fields, 2131230721 to 2131230918, since 2131230918 − 2131230721 + 1 =
     * 198. Names ending in numbers, such as the dimen_ and sp_ runs, sort as text. Their values
     * therefore do not rise with the numbers in their names.
     */
    public static final class dimen {
        /**
         * Same empty constructor as the other classes; every dimension constant is static and
         * needs no instance.
         */
        public dimen() {
        }

        @DimenRes
        public static final int abc_action_bar_content_inset_material = 2131230721;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 2131230722;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 2131230723;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2131230724;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2131230725;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 2131230726;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2131230727;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2131230728;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2131230729;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 2131230730;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 2131230731;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2131230732;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230733;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2131230734;
        @DimenRes
        public static final int abc_action_button_min_height_material = 2131230735;
        @DimenRes
        public static final int abc_action_button_min_width_material = 2131230736;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2131230737;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2131230738;
        @DimenRes
        public static final int abc_alert_dialog_button_dimen = 2131230739;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 2131230740;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 2131230741;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 2131230742;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 2131230743;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 2131230744;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 2131230745;
        @DimenRes
        public static final int abc_control_corner_material = 2131230746;
        @DimenRes
        public static final int abc_control_inset_material = 2131230747;
        @DimenRes
        public static final int abc_control_padding_material = 2131230748;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 2131230749;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 2131230750;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 2131230751;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 2131230752;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2131230753;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 2131230754;
        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 2131230755;
        @DimenRes
        public static final int abc_dialog_min_width_major = 2131230756;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 2131230757;
        @DimenRes
        public static final int abc_dialog_padding_material = 2131230758;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 2131230759;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 2131230760;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 2131230761;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 2131230762;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 2131230763;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2131230764;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2131230765;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2131230766;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2131230767;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 2131230768;
        @DimenRes
        public static final int abc_floating_window_z = 2131230769;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2131230770;
        @DimenRes
        public static final int abc_panel_menu_list_width = 2131230771;
        @DimenRes
        public static final int abc_progress_bar_height_material = 2131230772;
        @DimenRes
        public static final int abc_search_view_preferred_height = 2131230773;
        @DimenRes
        public static final int abc_search_view_preferred_width = 2131230774;
        @DimenRes
        public static final int abc_search_view_text_min_width = 2131230775;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131230776;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131230777;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131230778;
        @DimenRes
        public static final int abc_switch_padding = 2131230779;
        @DimenRes
        public static final int abc_text_size_body_1_material = 2131230780;
        @DimenRes
        public static final int abc_text_size_body_2_material = 2131230781;
        @DimenRes
        public static final int abc_text_size_button_material = 2131230782;
        @DimenRes
        public static final int abc_text_size_caption_material = 2131230783;
        @DimenRes
        public static final int abc_text_size_display_1_material = 2131230784;
        @DimenRes
        public static final int abc_text_size_display_2_material = 2131230785;
        @DimenRes
        public static final int abc_text_size_display_3_material = 2131230786;
        @DimenRes
        public static final int abc_text_size_display_4_material = 2131230787;
        @DimenRes
        public static final int abc_text_size_headline_material = 2131230788;
        @DimenRes
        public static final int abc_text_size_large_material = 2131230789;
        @DimenRes
        public static final int abc_text_size_medium_material = 2131230790;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 2131230791;
        @DimenRes
        public static final int abc_text_size_menu_material = 2131230792;
        @DimenRes
        public static final int abc_text_size_small_material = 2131230793;
        @DimenRes
        public static final int abc_text_size_subhead_material = 2131230794;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 2131230795;
        @DimenRes
        public static final int abc_text_size_title_material = 2131230796;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 2131230797;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 2131230798;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 2131230799;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 2131230800;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 2131230801;
        @DimenRes
        public static final int compat_control_corner_material = 2131230802;
        @DimenRes
        public static final int design_appbar_elevation = 2131230803;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 2131230804;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 2131230805;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 2131230806;
        @DimenRes
        public static final int design_bottom_navigation_height = 2131230807;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 2131230808;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 2131230809;
        @DimenRes
        public static final int design_bottom_navigation_margin = 2131230810;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 2131230811;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 2131230812;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 2131230813;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 2131230814;
        @DimenRes
        public static final int design_fab_border_width = 2131230815;
        @DimenRes
        public static final int design_fab_elevation = 2131230816;
        @DimenRes
        public static final int design_fab_image_size = 2131230817;
        @DimenRes
        public static final int design_fab_size_mini = 2131230818;
        @DimenRes
        public static final int design_fab_size_normal = 2131230819;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 2131230820;
        @DimenRes
        public static final int design_navigation_elevation = 2131230821;
        @DimenRes
        public static final int design_navigation_icon_padding = 2131230822;
        @DimenRes
        public static final int design_navigation_icon_size = 2131230823;
        @DimenRes
        public static final int design_navigation_max_width = 2131230824;
        @DimenRes
        public static final int design_navigation_padding_bottom = 2131230825;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 2131230826;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 2131230827;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 2131230828;
        @DimenRes
        public static final int design_snackbar_elevation = 2131230829;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 2131230830;
        @DimenRes
        public static final int design_snackbar_max_width = 2131230831;
        @DimenRes
        public static final int design_snackbar_min_width = 2131230832;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 2131230833;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 2131230834;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 2131230835;
        @DimenRes
        public static final int design_snackbar_text_size = 2131230836;
        @DimenRes
        public static final int design_tab_max_width = 2131230837;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 2131230838;
        @DimenRes
        public static final int design_tab_text_size = 2131230839;
        @DimenRes
        public static final int design_tab_text_size_2line = 2131230840;
        /**
         * Text order, not numeric order, places these fields. dimen_1 (2131230841) is followed by
         * dimen_10 through dimen_18, then dimen_20 and dimen_25, and only then dimen_3
         * (2131230853). Code that assumes dimen_n grows with n, or steps from one field to the
         * next by adding one, would land on the wrong resource.
         */
        @DimenRes
        public static final int dimen_1 = 2131230841;
        @DimenRes
        public static final int dimen_10 = 2131230842;
        @DimenRes
        public static final int dimen_11 = 2131230843;
        @DimenRes
        public static final int dimen_12 = 2131230844;
        @DimenRes
        public static final int dimen_13 = 2131230845;
        @DimenRes
        public static final int dimen_14 = 2131230846;
        @DimenRes
        public static final int dimen_15 = 2131230847;
        @DimenRes
        public static final int dimen_16 = 2131230848;
        @DimenRes
        public static final int dimen_17 = 2131230849;
        @DimenRes
        public static final int dimen_18 = 2131230850;
        @DimenRes
        public static final int dimen_20 = 2131230851;
        @DimenRes
        public static final int dimen_25 = 2131230852;
        /**
         * dimen_3 sits at 2131230853, two above dimen_20 (2131230851), because '3' sorts after '2'
         * at the first differing character and the second digit of 20 never gets compared. The run
         * closes with dimen_8 at 2131230860, so the twenty dimen_ fields span 2131230841 to
         * 2131230860.
         */
        @DimenRes
        public static final int dimen_3 = 2131230853;
        @DimenRes
        public static final int dimen_30 = 2131230854;
        @DimenRes
        public static final int dimen_40 = 2131230855;
        @DimenRes
        public static final int dimen_42 = 2131230856;
        @DimenRes
        public static final int dimen_5 = 2131230857;
        @DimenRes
        public static final int dimen_50 = 2131230858;
        @DimenRes
        public static final int dimen_70 = 2131230859;
        @DimenRes
        public static final int dimen_8 = 2131230860;
        @DimenRes
        public static final int disabled_alpha_material_dark = 2131230861;
        @DimenRes
        public static final int disabled_alpha_material_light = 2131230862;
        @DimenRes
        public static final int fastscroll_default_thickness = 2131230863;
        @DimenRes
        public static final int fastscroll_margin = 2131230864;
        @DimenRes
        public static final int fastscroll_minimum_range = 2131230865;
        @DimenRes
        public static final int highlight_alpha_material_colored = 2131230866;
        @DimenRes
        public static final int highlight_alpha_material_dark = 2131230867;
        @DimenRes
        public static final int highlight_alpha_material_light = 2131230868;
        @DimenRes
        public static final int hint_alpha_material_dark = 2131230869;
        @DimenRes
        public static final int hint_alpha_material_light = 2131230870;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 2131230871;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 2131230872;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230873;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230874;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 2131230875;
        @DimenRes
        public static final int notification_action_icon_size = 2131230876;
        @DimenRes
        public static final int notification_action_text_size = 2131230877;
        @DimenRes
        public static final int notification_big_circle_margin = 2131230878;
        @DimenRes
        public static final int notification_content_margin_start = 2131230879;
        @DimenRes
        public static final int notification_large_icon_height = 2131230880;
        @DimenRes
        public static final int notification_large_icon_width = 2131230881;
        @DimenRes
        public static final int notification_main_column_padding_top = 2131230882;
        @DimenRes
        public static final int notification_media_narrow_margin = 2131230883;
        @DimenRes
        public static final int notification_right_icon_size = 2131230884;
        @DimenRes
        public static final int notification_right_side_padding_top = 2131230885;
        @DimenRes
        public static final int notification_small_icon_background_padding = 2131230886;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 2131230887;
        @DimenRes
        public static final int notification_subtext_size = 2131230888;
        @DimenRes
        public static final int notification_top_pad = 2131230889;
        @DimenRes
        public static final int notification_top_pad_large_text = 2131230890;
        /**
         * The sp_ run follows the same text ordering. sp_10 through sp_25 take 2131230891 to
         * 2131230906, and the single-digit names follow as sp_5, sp_7 and sp_8 at 2131230907 to
         * 2131230909. That makes nineteen fields in the run, sixteen two-digit plus three
         * one-digit.
         */
        @DimenRes
        public static final int sp_10 = 2131230891;
        @DimenRes
        public static final int sp_11 = 2131230892;
        @DimenRes
        public static final int sp_12 = 2131230893;
        @DimenRes
        public static final int sp_13 = 2131230894;
        @DimenRes
        public static final int sp_14 = 2131230895;
        @DimenRes
        public static final int sp_15 = 2131230896;
        @DimenRes
        public static final int sp_16 = 2131230897;
        @DimenRes
        public static final int sp_17 = 2131230898;
        @DimenRes
        public static final int sp_18 = 2131230899;
        @DimenRes
        public static final int sp_19 = 2131230900;
        @DimenRes
        public static final int sp_20 = 2131230901;
        @DimenRes
        public static final int sp_21 = 2131230902;
        @DimenRes
        public static final int sp_22 = 2131230903;
        @DimenRes
        public static final int sp_23 = 2131230904;
        @DimenRes
        public static final int sp_24 = 2131230905;
        @DimenRes
        public static final int sp_25 = 2131230906;
        @DimenRes
        public static final int sp_5 = 2131230907;
        @DimenRes
        public static final int sp_7 = 2131230908;
        @DimenRes
        public static final int sp_8 = 2131230909;
        @DimenRes
        public static final int tooltip_corner_radius = 2131230910;
        @DimenRes
        public static final int tooltip_horizontal_padding = 2131230911;
        @DimenRes
        public static final int tooltip_margin = 2131230912;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 2131230913;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 2131230914;
        @DimenRes
        public static final int tooltip_vertical_padding = 2131230915;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 2131230916;
        @DimenRes
        public static final int tooltip_y_offset_touch = 2131230917;
        /**
         * Last dimension: 2131230721 + 197 = 2131230918. The drawable range begins at 2131296257,
         * so no field in R2 holds any of the 65338 numbers in between. A value picked from that
         * gap could not collide with an existing constant.
         */
        @DimenRes
        public static final int user_item_height = 2131230918;

    }

    /**
     * Drawable IDs: 150 fields, 2131296257 to 2131296406. Frame-numbered names in this class are
     * zero-padded to a fixed width. That keeps their text order equal to their numeric order,
     * unlike the dimen_ and sp_ runs.
     */
    public static final class drawable {
        /**
         * Empty constructor as elsewhere; drawable holds only static constants.
         */
        public drawable() {
        }

        /**
         * Marks a drawable resource ID for lint. Resolving the ID through Android resources yields
         * the drawable itself. The int is only a key: it carries no image data, and arithmetic on
         * it gives another ID, or none, rather than a changed image.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131296257;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2131296258;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2131296259;
        @DrawableRes
        public static final int abc_btn_check_material = 2131296260;
        /**
         * The suffixes 000 and 015 both have three digits, so abc_btn_check_to_on_mtrl_000
         * (2131296261) precedes _015 (2131296262) both as text and as numbers. The same holds for
         * the radio pair two fields below and for the five-digit switch pair, 00001 and 00012,
         * after the rating stars.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2131296261;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2131296262;
        @DrawableRes
        public static final int abc_btn_colored_material = 2131296263;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2131296264;
        @DrawableRes
        public static final int abc_btn_radio_material = 2131296265;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131296266;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131296267;
        @DrawableRes
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2131296268;
        @DrawableRes
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2131296269;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296270;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296271;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2131296272;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2131296273;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2131296274;
        @DrawableRes
        public static final int abc_control_background_material = 2131296275;
        @DrawableRes
        public static final int abc_dialog_material_background = 2131296276;
        @DrawableRes
        public static final int abc_dialog_material_background_dark = 2131296277;
        @DrawableRes
        public static final int abc_dialog_material_background_light = 2131296278;
        @DrawableRes
        public static final int abc_edit_text_material = 2131296279;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 2131296280;
        @DrawableRes
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2131296281;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131296282;
        @DrawableRes
        public static final int abc_ic_clear_material = 2131296283;
        @DrawableRes
        public static final int abc_ic_clear_mtrl_alpha = 2131296284;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296285;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 2131296286;
        @DrawableRes
        public static final int abc_ic_go_search_api_mtrl_alpha = 2131296287;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296288;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131296289;
        @DrawableRes
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2131296290;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 2131296291;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296292;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296293;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2131296294;
        @DrawableRes
        public static final int abc_ic_search_api_material = 2131296295;
        @DrawableRes
        public static final int abc_ic_search_api_mtrl_alpha = 2131296296;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2131296297;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2131296298;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 2131296299;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2131296300;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2131296301;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2131296302;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 2131296303;
        @DrawableRes
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2131296304;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2131296305;
        @DrawableRes
        public static final int abc_item_background_holo_light = 2131296306;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2131296307;
        @DrawableRes
        public static final int abc_list_focused_holo = 2131296308;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 2131296309;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2131296310;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2131296311;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2131296312;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2131296313;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2131296314;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2131296315;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2131296316;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 2131296317;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131296318;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2131296319;
        @DrawableRes
        public static final int abc_ratingbar_full_material = 2131296320;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2131296321;
        @DrawableRes
        public static final int abc_ratingbar_material = 2131296322;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 2131296323;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131296324;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131296325;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131296326;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2131296327;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2131296328;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2131296329;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 2131296330;
        @DrawableRes
        public static final int abc_seekbar_track_material = 2131296331;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2131296332;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2131296333;
        @DrawableRes
        public static final int abc_switch_thumb_material = 2131296334;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2131296335;
        @DrawableRes
        public static final int abc_tab_indicator_material = 2131296336;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2131296337;
        @DrawableRes
        public static final int abc_text_cursor_material = 2131296338;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 2131296339;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 2131296340;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131296341;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 2131296342;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 2131296343;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 2131296344;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2131296345;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2131296346;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131296347;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2131296348;
        @DrawableRes
        public static final int abc_textfield_search_material = 2131296349;
        @DrawableRes
        public static final int abc_vector_test = 2131296350;
        @DrawableRes
        public static final int avd_hide_password = 2131296351;
        @DrawableRes
        public static final int avd_show_password = 2131296352;
        @DrawableRes
        public static final int bg_round_placeholder = 2131296353;
        @DrawableRes
        public static final int bg_yinying2 = 2131296354;
        @DrawableRes
        public static final int circle_bg = 2131296355;
        @DrawableRes
        public static final int circle_bg_yellow = 2131296356;
        @DrawableRes
        public static final int delete_bg = 2131296357;
        @DrawableRes
        public static final int design_bottom_navigation_item_background = 2131296358;
        @DrawableRes
        public static final int design_fab_background = 2131296359;
        @DrawableRes
        public static final int design_ic_visibility = 2131296360;
        @DrawableRes
        public static final int design_ic_visibility_off = 2131296361;
        @DrawableRes
        public static final int design_password_eye = 2131296362;
        @DrawableRes
        public static final int design_snackbar_background = 2131296363;
        @DrawableRes
        public static final int dialog_toast_bg = 2131296364;
        @DrawableRes
        public static final int gray_bg = 2131296365;
        @DrawableRes
        public static final int gray_fillet4_bg = 2131296366;
        @DrawableRes
        public static final int ic_loading = 2131296367;
        @DrawableRes
        public static final int ic_more_right = 2131296368;
        @DrawableRes
        public static final int income_list_bg = 2131296369;
        @DrawableRes
        public static final int income_share_bg = 2131296370;
        @DrawableRes
        public static final int loading = 2131296371;
        @DrawableRes
        public static final int more_des_img_bg = 2131296372;
        @DrawableRes
        public static final int my_purse_card_bg = 2131296373;
        @DrawableRes
        public static final int my_purse_withdraw = 2131296374;
        @DrawableRes
        public static final int navigation_empty_icon = 2131296375;
        @DrawableRes
        public static final int notification_action_background = 2131296376;
        @DrawableRes
        public static final int notification_bg = 2131296377;
        @DrawableRes
        public static final int notification_bg_low = 2131296378;
        @DrawableRes
        public static final int notification_bg_low_normal = 2131296379;
        @DrawableRes
        public static final int notification_bg_low_pressed = 2131296380;
        @DrawableRes
        public static final int notification_bg_normal = 2131296381;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 2131296382;
        @DrawableRes
        public static final int notification_icon_background = 2131296383;
        @DrawableRes
        public static final int notification_template_icon_bg = 2131296384;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 2131296385;
        @DrawableRes
        public static final int notification_tile_bg = 2131296386;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 2131296387;
        @DrawableRes
        public static final int pull_loading = 2131296388;
        @DrawableRes
        public static final int search_et_bg = 2131296389;
        @DrawableRes
        public static final int stroke_bg = 2131296390;
        @DrawableRes
        public static final int stroke_bg_gray = 2131296391;
        @DrawableRes
        public static final int stroke_bg_yellow = 2131296392;
        @DrawableRes
        public static final int time_bg = 2131296393;
        @DrawableRes
        public static final int tips_shang = 2131296394;
        @DrawableRes
        public static final int tips_xia = 2131296395;
        @DrawableRes
        public static final int tooltip_frame_dark = 2131296396;
        @DrawableRes
        public static final int tooltip_frame_light = 2131296397;
        @DrawableRes
        public static final int user_head_bg = 2131296398;
        @DrawableRes
        public static final int user_recruit_bg = 2131296399;
        @DrawableRes
        public static final int verification_code_bg = 2131296400;
        @DrawableRes
        public static final int verification_code_gray = 2131296401;
        @DrawableRes
        public static final int verification_code_yellow = 2131296402;
        @DrawableRes
        public static final int white_fillet8_bg = 2131296403;
        /**
         * yello_bg (2131296404) sorts before yellow_bg_20 (2131296405) because at the sixth
         * character '_' is 95 and 'w' is 119. The two names look alike but hold separate IDs, and
         * using one for the other compiles without warning from the compiler.
         */
        @DrawableRes
        public static final int yello_bg = 2131296404;
        @DrawableRes
        public static final int yellow_bg_20 = 2131296405;
        /**
         * Last drawable: 2131296257 + 149 = 2131296406. yellow_bg_20 precedes yellow_bg_29 both as
         * text and as a number, since both suffixes have two digits.
         */
        @DrawableRes
        public static final int yellow_bg_29 = 2131296406;

    }

    /**
     * String IDs: 329 fields, 2132082689 to 2132083017. This is the largest class in R2 and holds
     * the highest range. Each field is an ID, and the text is obtained only by resolving that ID
     * through Android resources.
     */
    public static final class string {
        /**
         * As in the other classes, the constructor leaves an object with no state; every string
         * constant is static.
         */
        public string() {
        }

        @StringRes
        public static final int abc_action_bar_home_description = 2132082689;
        @StringRes
        public static final int abc_action_bar_home_description_format = 2132082690;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 2132082691;
        @StringRes
        public static final int abc_action_bar_up_description = 2132082692;
        @StringRes
        public static final int abc_action_menu_overflow_description = 2132082693;
        @StringRes
        public static final int abc_action_mode_done = 2132082694;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 2132082695;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 2132082696;
        @StringRes
        public static final int abc_capital_off = 2132082697;
        @StringRes
        public static final int abc_capital_on = 2132082698;
        @StringRes
        public static final int abc_font_family_body_1_material = 2132082699;
        @StringRes
        public static final int abc_font_family_body_2_material = 2132082700;
        @StringRes
        public static final int abc_font_family_button_material = 2132082701;
        @StringRes
        public static final int abc_font_family_caption_material = 2132082702;
        @StringRes
        public static final int abc_font_family_display_1_material = 2132082703;
        @StringRes
        public static final int abc_font_family_display_2_material = 2132082704;
        @StringRes
        public static final int abc_font_family_display_3_material = 2132082705;
        @StringRes
        public static final int abc_font_family_display_4_material = 2132082706;
        @StringRes
        public static final int abc_font_family_headline_material = 2132082707;
        @StringRes
        public static final int abc_font_family_menu_material = 2132082708;
        @StringRes
        public static final int abc_font_family_subhead_material = 2132082709;
        @StringRes
        public static final int abc_font_family_title_material = 2132082710;
        @StringRes
        public static final int abc_search_hint = 2132082711;
        @StringRes
        public static final int abc_searchview_description_clear = 2132082712;
        @StringRes
        public static final int abc_searchview_description_query = 2132082713;
        @StringRes
        public static final int abc_searchview_description_search = 2132082714;
        @StringRes
        public static final int abc_searchview_description_submit = 2132082715;
        @StringRes
        public static final int abc_searchview_description_voice = 2132082716;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 2132082717;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 2132082718;
        @StringRes
        public static final int abc_toolbar_collapse_description = 2132082719;
        @StringRes
        public static final int about_tip = 2132082720;
        @StringRes
        public static final int about_us = 2132082721;
        @StringRes
        public static final int add_download_exists = 2132082722;
        @StringRes
        public static final int add_download_success = 2132082723;
        @StringRes
        public static final int add_up_to_99 = 2132082724;
        @StringRes
        public static final int app_name = 2132082725;
        @StringRes
        public static final int appbar_scrolling_view_behavior = 2132082726;
        @StringRes
        public static final int auto_play = 2132082727;
        @StringRes
        public static final int bind_phone_string_title = 2132082728;
        @StringRes
        public static final int bind_success = 2132082729;
        @StringRes
        public static final int bottom_sheet_behavior = 2132082730;
        @StringRes
        public static final int call_charge_string = 2132082731;
        @StringRes
        public static final int cancel = 2132082732;
        @StringRes
        public static final int carry_on = 2132082733;
        @StringRes
        public static final int change_detail_tips = 2132082734;
        @StringRes
        public static final int character_counter_pattern = 2132082735;
        @StringRes
        public static final int charge_card = 2132082736;
        @StringRes
        public static final int check_in_tomorrow_reward = 2132082737;
        @StringRes
        public static final int choose_country_code = 2132082738;
        @StringRes
        public static final int choose_money_string = 2132082739;
        @StringRes
        public static final int choose_operate = 2132082740;
        @StringRes
        public static final int coins_tips_count = 2132082741;
        @StringRes
        public static final int commit = 2132082742;
        @StringRes
        public static final int confirm = 2132082743;
        @StringRes
        public static final int connect_us = 2132082744;
        @StringRes
        public static final int currency_unit_dollar = 2132082745;
        @StringRes
        public static final int currency_unit_gold = 2132082746;
        @StringRes
        public static final int currency_unit_ringgit = 2132082747;
        @StringRes
        public static final int current_balance = 2132082748;
        @StringRes
        public static final int delete = 2132082749;
        @StringRes
        public static final int delete_history = 2132082750;
        @StringRes
        public static final int delete_history_tips = 2132082751;
        @StringRes
        public static final int download_delete_dialog = 2132082752;
        @StringRes
        public static final int download_failed = 2132082753;
        @StringRes
        public static final int download_mobile_network = 2132082754;
        @StringRes
        public static final int download_no_data1 = 2132082755;
        @StringRes
        public static final int download_no_data2 = 2132082756;
        @StringRes
        public static final int download_not_enough_space = 2132082757;
        @StringRes
        public static final int download_not_network = 2132082758;
        @StringRes
        public static final int download_pause = 2132082759;
        @StringRes
        public static final int download_tips = 2132082760;
        @StringRes
        public static final int download_title_all = 2132082761;
        @StringRes
        public static final int download_title_image = 2132082762;
        @StringRes
        public static final int download_title_image_tips = 2132082763;
        @StringRes
        public static final int download_title_song = 2132082764;
        @StringRes
        public static final int download_title_song_tips = 2132082765;
        @StringRes
        public static final int download_title_video = 2132082766;
        @StringRes
        public static final int download_title_video_tips = 2132082767;
        @StringRes
        public static final int download_video_text = 2132082768;
        @StringRes
        public static final int download_waiting = 2132082769;
        @StringRes
        public static final int downloading = 2132082770;
        @StringRes
        public static final int empty_message = 2132082771;
        @StringRes
        public static final int english = 2132082772;
        /**
         * The four error_code_ fields sit at the consecutive numbers 2132082773 to 2132082776 only
         * because their names are adjacent in sort order. As with every field, the value follows
         * from the name's sort position alone, not from the digits inside the name.
         */
        @StringRes
        public static final int error_code_4021 = 2132082773;
        @StringRes
        public static final int error_code_4022 = 2132082774;
        @StringRes
        public static final int error_code_4023 = 2132082775;
        @StringRes
        public static final int error_code_4024 = 2132082776;
        @StringRes
        public static final int error_no_content = 2132082777;
        @StringRes
        public static final int error_no_network = 2132082778;
        @StringRes
        public static final int error_refresh = 2132082779;
        @StringRes
        public static final int error_server = 2132082780;
        @StringRes
        public static final int error_time_out = 2132082781;
        @StringRes
        public static final int exchange_card_title = 2132082782;
        @StringRes
        public static final int exchange_charge_title = 2132082783;
        @StringRes
        public static final int exchange_choose_tips = 2132082784;
        @StringRes
        public static final int exchange_confirm_content = 2132082785;
        @StringRes
        public static final int exchange_confirm_price = 2132082786;
        @StringRes
        public static final int exchange_confirm_type = 2132082787;
        @StringRes
        public static final int exchange_copy_success = 2132082788;
        /**
         * All exchange_error_ suffixes have four digits, so text order and numeric order agree:
         * 3001, 3030 to 3033, 3040, 3050, 3099, then 5621 to 5630. That is eighteen fields
         * occupying 2132082789 to 2132082806, and 2132082806 − 2132082789 + 1 = 18 confirms that
         * nothing is skipped.
         */
        @StringRes
        public static final int exchange_error_3001 = 2132082789;
        @StringRes
        public static final int exchange_error_3030 = 2132082790;
        @StringRes
        public static final int exchange_error_3031 = 2132082791;
        @StringRes
        public static final int exchange_error_3032 = 2132082792;
        @StringRes
        public static final int exchange_error_3033 = 2132082793;
        @StringRes
        public static final int exchange_error_3040 = 2132082794;
        @StringRes
        public static final int exchange_error_3050 = 2132082795;
        @StringRes
        public static final int exchange_error_3099 = 2132082796;
        @StringRes
        public static final int exchange_error_5621 = 2132082797;
        @StringRes
        public static final int exchange_error_5622 = 2132082798;
        @StringRes
        public static final int exchange_error_5623 = 2132082799;
        @StringRes
        public static final int exchange_error_5624 = 2132082800;
        @StringRes
        public static final int exchange_error_5625 = 2132082801;
        @StringRes
        public static final int exchange_error_5626 = 2132082802;
        @StringRes
        public static final int exchange_error_5627 = 2132082803;
        @StringRes
        public static final int exchange_error_5628 = 2132082804;
        @StringRes
        public static final int exchange_error_5629 = 2132082805;
        @StringRes
        public static final int exchange_error_5630 = 2132082806;
        @StringRes
        public static final int exchange_fragment_title = 2132082807;
        @StringRes
        public static final int exchange_pin_card = 2132082808;
        @StringRes
        public static final int exchange_pin_charge = 2132082809;
        @StringRes
        public static final int exchange_result_expired = 2132082810;
        @StringRes
        public static final int exchange_result_tip = 2132082811;
        @StringRes
        public static final int exchange_sn_card = 2132082812;
        @StringRes
        public static final int exchange_sn_charge = 2132082813;
        @StringRes
        public static final int exchange_tip_title = 2132082814;
        @StringRes
        public static final int fast_arrival = 2132082815;
        @StringRes
        public static final int feeback_title = 2132082816;
        @StringRes
        public static final int feeback_upload_image = 2132082817;
        @StringRes
        public static final int feedback_failed = 2132082818;
        @StringRes
        public static final int feedback_no_empty = 2132082819;
        @StringRes
        public static final int feedback_question_des = 2132082820;
        @StringRes
        public static final int feedback_success = 2132082821;
        @StringRes
        public static final int feedback_tips = 2132082822;
        @StringRes
        public static final int gesture_progress = 2132082823;
        @StringRes
        public static final int get_code = 2132082824;
        @StringRes
        public static final int get_verification_code = 2132082825;
        @StringRes
        public static final int glod_detail_tips = 2132082826;
        @StringRes
        public static final int go_to_bind_phone = 2132082827;
        @StringRes
        public static final int gold_box_time_interval = 2132082828;
        @StringRes
        public static final int gold_box_time_left = 2132082829;
        @StringRes
        public static final int gold_click_to_sign_in = 2132082830;
        @StringRes
        public static final int gold_content_apprentice = 2132082831;
        @StringRes
        public static final int gold_content_invitation_code = 2132082832;
        @StringRes
        public static final int gold_content_sun_income = 2132082833;
        @StringRes
        public static final int gold_daily = 2132082834;
        @StringRes
        public static final int gold_open_box = 2132082835;
        @StringRes
        public static final int gold_open_box_reward = 2132082836;
        @StringRes
        public static final int gold_open_box_tips = 2132082837;
        @StringRes
        public static final int gold_sign_in_get = 2132082838;
        @StringRes
        public static final int gold_text_apprentice = 2132082839;
        @StringRes
        public static final int gold_text_invitation_code = 2132082840;
        @StringRes
        public static final int gold_text_invitation_code_reward = 2132082841;
        @StringRes
        public static final int gold_text_red_envelope = 2132082842;
        @StringRes
        public static final int gold_text_sun_income = 2132082843;
        @StringRes
        public static final int gold_text_watch_video = 2132082844;
        @StringRes
        public static final int gold_time_day = 2132082845;
        @StringRes
        public static final int gold_to_day = 2132082846;
        @StringRes
        public static final int gold_tomorrow_sign_in = 2132082847;
        @StringRes
        public static final int group_name = 2132082848;
        @StringRes
        public static final int hard_chinese = 2132082849;
        @StringRes
        public static final int hint_editext_input_code = 2132082850;
        @StringRes
        public static final int hint_editext_input_phone = 2132082851;
        @StringRes
        public static final int history_title = 2132082852;
        @StringRes
        public static final int home_get_gold_coins = 2132082853;
        @StringRes
        public static final int home_is_tips = 2132082854;
        @StringRes
        public static final int home_search_tip = 2132082855;
        @StringRes
        public static final int income_detail = 2132082856;
        @StringRes
        public static final int ins_guide_click = 2132082857;
        @StringRes
        public static final int ins_guide_click_link = 2132082858;
        @StringRes
        public static final int ins_guide_copy_url = 2132082859;
        @StringRes
        public static final int ins_guide_end = 2132082860;
        @StringRes
        public static final int ins_guide_find = 2132082861;
        @StringRes
        public static final int ins_guide_open = 2132082862;
        @StringRes
        public static final int ins_guide_open_ins = 2132082863;
        @StringRes
        public static final int ins_guide_short_sturct = 2132082864;
        @StringRes
        public static final int ins_guide_title_one = 2132082865;
        @StringRes
        public static final int invitation_code_gold = 2132082866;
        @StringRes
        public static final int ke_fu = 2132082867;
        @StringRes
        public static final int limit_content_tips = 2132082868;
        @StringRes
        public static final int login = 2132082869;
        @StringRes
        public static final int malay = 2132082870;
        @StringRes
        public static final int me_gold = 2132082871;
        @StringRes
        public static final int me_invitation_code = 2132082872;
        @StringRes
        public static final int message_reward_title = 2132082873;
        @StringRes
        public static final int message_system_title = 2132082874;
        @StringRes
        public static final int more_is_tips = 2132082875;
        @StringRes
        public static final int my_card = 2132082876;
        @StringRes
        public static final int new_people_reward = 2132082877;
        @StringRes
        public static final int next_step = 2132082878;
        @StringRes
        public static final int no_out_now = 2132082879;
        @StringRes
        public static final int no_search_history = 2132082880;
        @StringRes
        public static final int no_search_result = 2132082881;
        @StringRes
        public static final int no_zan_string = 2132082882;
        /**
         * normal is also an R2.id field, at 2131492994. The two are different numbers of different
         * resource kinds. A string lookup given R2.id.normal would not find this entry, yet it
         * would compile because both are int; lint's resource-type check exists to catch that
         * swap.
         */
        @StringRes
        public static final int normal = 2132082883;
        @StringRes
        public static final int notice_content_box = 2132082884;
        @StringRes
        public static final int notice_content_change = 2132082885;
        @StringRes
        public static final int notice_content_income = 2132082886;
        @StringRes
        public static final int notice_content_recruit = 2132082887;
        @StringRes
        public static final int notice_content_sign_in = 2132082888;
        @StringRes
        public static final int notice_content_tribute = 2132082889;
        @StringRes
        public static final int notice_content_withdraw = 2132082890;
        @StringRes
        public static final int notice_title_box = 2132082891;
        @StringRes
        public static final int notice_title_change = 2132082892;
        @StringRes
        public static final int notice_title_income = 2132082893;
        @StringRes
        public static final int notice_title_recruit = 2132082894;
        @StringRes
        public static final int notice_title_share = 2132082895;
        @StringRes
        public static final int notice_title_sign_in = 2132082896;
        @StringRes
        public static final int notice_title_tribute = 2132082897;
        @StringRes
        public static final int notice_title_withdraw = 2132082898;
        @StringRes
        public static final int now_no_exchange = 2132082899;
        @StringRes
        public static final int ok = 2132082900;
        @StringRes
        public static final int open_box_not_arrived = 2132082901;
        @StringRes
        public static final int password_toggle_content_description = 2132082902;
        @StringRes
        public static final int path_password_eye = 2132082903;
        @StringRes
        public static final int path_password_eye_mask_strike_through = 2132082904;
        @StringRes
        public static final int path_password_eye_mask_visible = 2132082905;
        @StringRes
        public static final int path_password_strike_through = 2132082906;
        @StringRes
        public static final int phone_format_error = 2132082907;
        @StringRes
        public static final int play_on_mobile_net = 2132082908;
        @StringRes
        public static final int re_login = 2132082909;
        @StringRes
        public static final int receiving_reward = 2132082910;
        @StringRes
        public static final int reward_check = 2132082911;
        @StringRes
        public static final int reward_fail_tip = 2132082912;
        @StringRes
        public static final int reward_gold_count = 2132082913;
        @StringRes
        public static final int reward_message = 2132082914;
        @StringRes
        public static final int reward_success_tip = 2132082915;
        @StringRes
        public static final int reward_tip = 2132082916;
        @StringRes
        public static final int search_history = 2132082917;
        @StringRes
        public static final int search_menu_title = 2132082918;
        @StringRes
        public static final int select_mode_string = 2132082919;
        @StringRes
        public static final int setting_about = 2132082920;
        @StringRes
        public static final int setting_clear_cache = 2132082921;
        @StringRes
        public static final int setting_gmail = 2132082922;
        @StringRes
        public static final int setting_language = 2132082923;
        @StringRes
        public static final int setting_mobile_phone = 2132082924;
        @StringRes
        public static final int share = 2132082925;
        @StringRes
        public static final int share_app = 2132082926;
        @StringRes
        public static final int share_get_gold = 2132082927;
        @StringRes
        public static final int share_get_money = 2132082928;
        @StringRes
        public static final int share_title = 2132082929;
        @StringRes
        public static final int simple_chinese = 2132082930;
        @StringRes
        public static final int start_download_text = 2132082931;
        @StringRes
        public static final int status_bar_notification_info_overflow = 2132082932;
        @StringRes
        public static final int switch_language_success = 2132082933;
        @StringRes
        public static final int switching_language = 2132082934;
        @StringRes
        public static final int system_message = 2132082935;
        @StringRes
        public static final int tabbar_download = 2132082936;
        @StringRes
        public static final int tabbar_gold = 2132082937;
        @StringRes
        public static final int tabbar_home = 2132082938;
        @StringRes
        public static final int tabbar_user = 2132082939;
        @StringRes
        public static final int text_box_receipt = 2132082940;
        @StringRes
        public static final int text_change_details = 2132082941;
        @StringRes
        public static final int text_clean_cache = 2132082942;
        @StringRes
        public static final int text_coin_tips = 2132082943;
        @StringRes
        public static final int text_complaint = 2132082944;
        @StringRes
        public static final int text_confirm_sign_out = 2132082945;
        @StringRes
        public static final int text_current_gold = 2132082946;
        @StringRes
        public static final int text_dib = 2132082947;
        @StringRes
        public static final int text_download_share_content = 2132082948;
        @StringRes
        public static final int text_download_share_name = 2132082949;
        @StringRes
        public static final int text_earnings_tips = 2132082950;
        @StringRes
        public static final int text_fake_data_withdrawal = 2132082951;
        @StringRes
        public static final int text_file_not_exist = 2132082952;
        @StringRes
        public static final int text_gold_coin_detail = 2132082953;
        @StringRes
        public static final int text_gold_coin_tips = 2132082954;
        @StringRes
        public static final int text_gold_tips = 2132082955;
        @StringRes
        public static final int text_got_it = 2132082956;
        @StringRes
        public static final int text_home_follow = 2132082957;
        @StringRes
        public static final int text_home_for_you = 2132082958;
        @StringRes
        public static final int text_home_trending = 2132082959;
        @StringRes
        public static final int text_hot_sort = 2132082960;
        @StringRes
        public static final int text_income_list = 2132082961;
        @StringRes
        public static final int text_income_share = 2132082962;
        @StringRes
        public static final int text_invitation_code = 2132082963;
        @StringRes
        public static final int text_loading = 2132082964;
        @StringRes
        public static final int text_me_money = 2132082965;
        @StringRes
        public static final int text_more = 2132082966;
        @StringRes
        public static final int text_no = 2132082967;
        @StringRes
        public static final int text_no_income = 2132082968;
        @StringRes
        public static final int text_over_tips = 2132082969;
        @StringRes
        public static final int text_permission_no = 2132082970;
        @StringRes
        public static final int text_purse_dollar = 2132082971;
        @StringRes
        public static final int text_receive = 2132082972;
        @StringRes
        public static final int text_recommend = 2132082973;
        @StringRes
        public static final int text_restricted_content = 2132082974;
        @StringRes
        public static final int text_setting_restricted = 2132082975;
        @StringRes
        public static final int text_setting_wifi_download = 2132082976;
        @StringRes
        public static final int text_sign_in_daily_reminder = 2132082977;
        @StringRes
        public static final int text_sign_out = 2132082978;
        @StringRes
        public static final int text_success_receipt = 2132082979;
        @StringRes
        public static final int text_success_sign_in = 2132082980;
        @StringRes
        public static final int text_sun_income = 2132082981;
        @StringRes
        public static final int text_total_withdraw = 2132082982;
        @StringRes
        public static final int text_user_agreement = 2132082983;
        @StringRes
        public static final int text_user_beginner_tutorial = 2132082984;
        @StringRes
        public static final int text_user_notice = 2132082985;
        @StringRes
        public static final int text_user_recruit = 2132082986;
        @StringRes
        public static final int text_user_recruit_cash = 2132082987;
        @StringRes
        public static final int text_user_recruit_cash_tips = 2132082988;
        @StringRes
        public static final int text_user_setting = 2132082989;
        @StringRes
        public static final int text_user_task = 2132082990;
        @StringRes
        public static final int text_withdraw = 2132082991;
        @StringRes
        public static final int text_yes = 2132082992;
        @StringRes
        public static final int text_yesterday_earnings = 2132082993;
        @StringRes
        public static final int tips_time_has_not_arrived_reward = 2132082994;
        @StringRes
        public static final int title_apprentices_receive_cash = 2132082995;
        @StringRes
        public static final int title_gold = 2132082996;
        @StringRes
        public static final int title_google_sign_in = 2132082997;
        @StringRes
        public static final int title_my_purse = 2132082998;
        @StringRes
        public static final int title_note = 2132082999;
        @StringRes
        public static final int title_over_tips = 2132083000;
        @StringRes
        public static final int un_bind_phone = 2132083001;
        @StringRes
        public static final int unbind_phone = 2132083002;
        @StringRes
        public static final int unbind_phone_tips = 2132083003;
        @StringRes
        public static final int unsubscribe_text = 2132083004;
        @StringRes
        public static final int up_next = 2132083005;
        @StringRes
        public static final int upgrade_cancel = 2132083006;
        @StringRes
        public static final int upgrade_install = 2132083007;
        @StringRes
        public static final int upgrade_tips_desc = 2132083008;
        @StringRes
        public static final int user_agreement = 2132083009;
        @StringRes
        public static final int user_feedback = 2132083010;
        @StringRes
        public static final int version_code_string = 2132083011;
        @StringRes
        public static final int video_error = 2132083012;
        @StringRes
        public static final int video_live = 2132083013;
        @StringRes
        public static final int video_quality = 2132083014;
        @StringRes
        public static final int video_speed = 2132083015;
        @StringRes
        public static final int video_speed_num = 2132083016;
        /**
         * Last string and the largest value in R2: 2132082689 + 328 = 2132083017. It is 15400630
         * below Integer.MAX_VALUE (2147483647). Every constant here is therefore a positive int,
         * and none wraps into the negative range.
         */
        @StringRes
        public static final int zan_string = 2132083017;

    }

    /**
     * View ID constants: 295 fields, 2131492865 to 2131493159. Because they are constant
     * expressions, they can serve as the case labels of one switch on a view's ID. No two share a
     * value, so such a switch compiles; Java rejects a switch whose case labels hold two equal
     * constants.
     */
    public static final class id {
        /**
         * Empty constructor like the others; view IDs are read as R2.id.name without an instance.
         */
        public id() {
        }

        @IdRes
        public static final int FixedBehind = 2131492865;
        @IdRes
        public static final int FixedFront = 2131492866;
        @IdRes
        public static final int MatchLayout = 2131492867;
        @IdRes
        public static final int Scale = 2131492868;
        @IdRes
        public static final int Translate = 2131492869;
        /**
         * action0 (2131492870) precedes action_bar (2131492871) because '0' is 48 and '_' is 95.
         * actions, further down at 2131492888, comes after every action_ name because 's' (115) is
         * above '_'.
         */
        @IdRes
        public static final int action0 = 2131492870;
        @IdRes
        public static final int action_bar = 2131492871;
        @IdRes
        public static final int action_bar_activity_content = 2131492872;
        @IdRes
        public static final int action_bar_container = 2131492873;
        @IdRes
        public static final int action_bar_root = 2131492874;
        @IdRes
        public static final int action_bar_spinner = 2131492875;
        @IdRes
        public static final int action_bar_subtitle = 2131492876;
        @IdRes
        public static final int action_bar_title = 2131492877;
        @IdRes
        public static final int action_container = 2131492878;
        @IdRes
        public static final int action_context_bar = 2131492879;
        @IdRes
        public static final int action_divider = 2131492880;
        @IdRes
        public static final int action_image = 2131492881;
        @IdRes
        public static final int action_menu_divider = 2131492882;
        @IdRes
        public static final int action_menu_presenter = 2131492883;
        @IdRes
        public static final int action_mode_bar = 2131492884;
        @IdRes
        public static final int action_mode_bar_stub = 2131492885;
        @IdRes
        public static final int action_mode_close_button = 2131492886;
        @IdRes
        public static final int action_text = 2131492887;
        @IdRes
        public static final int actions = 2131492888;
        @IdRes
        public static final int activity_chooser_view_content = 2131492889;
        @IdRes
        public static final int add = 2131492890;
        @IdRes
        public static final int alertTitle = 2131492891;
        @IdRes
        public static final int always = 2131492892;
        @IdRes
        public static final int animation_view = 2131492893;
        @IdRes
        public static final int arrow_img = 2131492894;
        @IdRes
        public static final int async = 2131492895;
        @IdRes
        public static final int auto = 2131492896;
        @IdRes
        public static final int balance_tv = 2131492897;
        @IdRes
        public static final int beginning = 2131492898;
        @IdRes
        public static final int blocking = 2131492899;
        @IdRes
        public static final int bottom = 2131492900;
        @IdRes
        public static final int buttonPanel = 2131492901;
        @IdRes
        public static final int call_charge_container = 2131492902;
        @IdRes
        public static final int cancel_action = 2131492903;
        @IdRes
        public static final int card_img = 2131492904;
        @IdRes
        public static final int center = 2131492905;
        @IdRes
        public static final int charge_icon = 2131492906;
        @IdRes
        public static final int checkbox = 2131492907;
        @IdRes
        public static final int choose_spu_container = 2131492908;
        @IdRes
        public static final int chronometer = 2131492909;
        @IdRes
        public static final int coin_icon = 2131492910;
        @IdRes
        public static final int collapseActionView = 2131492911;
        @IdRes
        public static final int commit_tv = 2131492912;
        @IdRes
        public static final int company_tv = 2131492913;
        @IdRes
        public static final int container = 2131492914;
        @IdRes
        public static final int container_share = 2131492915;
        @IdRes
        public static final int contentPanel = 2131492916;
        @IdRes
        public static final int content_tv = 2131492917;
        @IdRes
        public static final int coordinator = 2131492918;
        @IdRes
        public static final int custom = 2131492919;
        @IdRes
        public static final int customPanel = 2131492920;
        @IdRes
        public static final int decor_content_parent = 2131492921;
        @IdRes
        public static final int default_activity_button = 2131492922;
        @IdRes
        public static final int des_spu = 2131492923;
        @IdRes
        public static final int des_spu_container = 2131492924;
        @IdRes
        public static final int design_bottom_sheet = 2131492925;
        @IdRes
        public static final int design_menu_item_action_area = 2131492926;
        @IdRes
        public static final int design_menu_item_action_area_stub = 2131492927;
        @IdRes
        public static final int design_menu_item_text = 2131492928;
        @IdRes
        public static final int design_navigation_view = 2131492929;
        @IdRes
        public static final int dialog_cancel = 2131492930;
        @IdRes
        public static final int dialog_checkbox = 2131492931;
        @IdRes
        public static final int dialog_close = 2131492932;
        @IdRes
        public static final int dialog_confirm = 2131492933;
        @IdRes
        public static final int dialog_content = 2131492934;
        @IdRes
        public static final int dialog_subtitle = 2131492935;
        @IdRes
        public static final int dialog_title = 2131492936;
        @IdRes
        public static final int disableHome = 2131492937;
        @IdRes
        public static final int edit_query = 2131492938;
        @IdRes
        public static final int emptyLayout = 2131492939;
        @IdRes
        public static final int end = 2131492940;
        @IdRes
        public static final int end_padder = 2131492941;
        @IdRes
        public static final int exchange_mode_tv = 2131492942;
        @IdRes
        public static final int exchange_pin_tv = 2131492943;
        @IdRes
        public static final int exchange_sn_tv = 2131492944;
        @IdRes
        public static final int expand_activities_button = 2131492945;
        @IdRes
        public static final int expanded_menu = 2131492946;
        @IdRes
        public static final int expired_time_tv = 2131492947;
        @IdRes
        public static final int fill = 2131492948;
        @IdRes
        public static final int fixed = 2131492949;
        @IdRes
        public static final int forever = 2131492950;
        @IdRes
        public static final int frame_content = 2131492951;
        @IdRes
        public static final int ghost_view = 2131492952;
        @IdRes
        public static final int glide_custom_view_target_tag = 2131492953;
        @IdRes
        public static final int history_container = 2131492954;
        @IdRes
        public static final int home = 2131492955;
        @IdRes
        public static final int homeAsUp = 2131492956;
        @IdRes
        public static final int icon = 2131492957;
        @IdRes
        public static final int icon_group = 2131492958;
        @IdRes
        public static final int ifRoom = 2131492959;
        @IdRes
        public static final int image = 2131492960;
        @IdRes
        public static final int image_cover = 2131492961;
        @IdRes
        public static final int indicator_container = 2131492962;
        @IdRes
        public static final int info = 2131492963;
        @IdRes
        public static final int italic = 2131492964;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 2131492965;
        @IdRes
        public static final int iv_avatar = 2131492966;
        @IdRes
        public static final int iv_card_more = 2131492967;
        @IdRes
        public static final int iv_img = 2131492968;
        @IdRes
        public static final int iv_loading = 2131492969;
        @IdRes
        public static final int iv_pic = 2131492970;
        @IdRes
        public static final int largeLabel = 2131492971;
        @IdRes
        public static final int layout_rootview = 2131492972;
        @IdRes
        public static final int left = 2131492973;
        @IdRes
        public static final int line = 2131492974;
        /**
         * line (2131492974) precedes line1 and line3 because it is a prefix of both. line3 follows
         * line1 directly and takes the very next value, 2131492976. The digit suffix plays no part
         * in the value beyond its effect on sort order.
         */
        @IdRes
        public static final int line1 = 2131492975;
        @IdRes
        public static final int line3 = 2131492976;
        @IdRes
        public static final int listMode = 2131492977;
        @IdRes
        public static final int list_item = 2131492978;
        @IdRes
        public static final int list_view = 2131492979;
        @IdRes
        public static final int loading_layout = 2131492980;
        @IdRes
        public static final int lottie_layer_name = 2131492981;
        @IdRes
        public static final int masked = 2131492982;
        @IdRes
        public static final int media_actions = 2131492983;
        @IdRes
        public static final int message = 2131492984;
        @IdRes
        public static final int message_container = 2131492985;
        @IdRes
        public static final int middle = 2131492986;
        @IdRes
        public static final int mini = 2131492987;
        @IdRes
        public static final int more_des_iv = 2131492988;
        @IdRes
        public static final int multiply = 2131492989;
        @IdRes
        public static final int my_card_container = 2131492990;
        @IdRes
        public static final int navigation_header_container = 2131492991;
        @IdRes
        public static final int never = 2131492992;
        @IdRes
        public static final int none = 2131492993;
        @IdRes
        public static final int normal = 2131492994;
        @IdRes
        public static final int notification_background = 2131492995;
        @IdRes
        public static final int notification_main_column = 2131492996;
        @IdRes
        public static final int notification_main_column_container = 2131492997;
        @IdRes
        public static final int operator_tv = 2131492998;
        @IdRes
        public static final int parallax = 2131492999;
        @IdRes
        public static final int parentPanel = 2131493000;
        @IdRes
        public static final int parent_matrix = 2131493001;
        @IdRes
        public static final int phone_img = 2131493002;
        @IdRes
        public static final int pin = 2131493003;
        @IdRes
        public static final int pin_tv = 2131493004;
        @IdRes
        public static final int price_tv = 2131493005;
        @IdRes
        public static final int progress_circular = 2131493006;
        @IdRes
        public static final int progress_horizontal = 2131493007;
        @IdRes
        public static final int pullLayout = 2131493008;
        @IdRes
        public static final int pullableLayout = 2131493009;
        @IdRes
        public static final int radio = 2131493010;
        /**
         * recycleView (2131493011) and recyclerview (2131493012) are separate IDs whose names
         * differ only from the eighth character on, where 'V' (86) sorts before 'r' (114).
         * Confusing the two compiles and quietly refers to a different view ID.
         */
        @IdRes
        public static final int recycleView = 2131493011;
        @IdRes
        public static final int recyclerview = 2131493012;
        @IdRes
        public static final int refresh_layout = 2131493013;
        @IdRes
        public static final int reset_layout = 2131493014;
        @IdRes
        public static final int restart = 2131493015;
        @IdRes
        public static final int reverse = 2131493016;
        @IdRes
        public static final int reward_img = 2131493017;
        @IdRes
        public static final int reward_message_container = 2131493018;
        @IdRes
        public static final int reward_message_view = 2131493019;
        @IdRes
        public static final int right = 2131493020;
        @IdRes
        public static final int right_icon = 2131493021;
        @IdRes
        public static final int right_side = 2131493022;
        @IdRes
        public static final int rl_header = 2131493023;
        @IdRes
        public static final int rw_tv = 2131493024;
        @IdRes
        public static final int save_image_matrix = 2131493025;
        @IdRes
        public static final int save_non_transition_alpha = 2131493026;
        @IdRes
        public static final int save_scale_type = 2131493027;
        @IdRes
        public static final int screen = 2131493028;
        @IdRes
        public static final int scrollIndicatorDown = 2131493029;
        @IdRes
        public static final int scrollIndicatorUp = 2131493030;
        /**
         * Three near-identical names hold three values: scrollView 2131493031, scroll_view
         * 2131493032 and scrollable 2131493033. They come in that order because 'V' (86) < '_'
         * (95) < 'a' (97). Each is a distinct ID, so choosing the wrong spelling gives another
         * view's ID rather than a compile error.
         */
        @IdRes
        public static final int scrollView = 2131493031;
        @IdRes
        public static final int scroll_view = 2131493032;
        @IdRes
        public static final int scrollable = 2131493033;
        @IdRes
        public static final int search_badge = 2131493034;
        @IdRes
        public static final int search_bar = 2131493035;
        @IdRes
        public static final int search_button = 2131493036;
        @IdRes
        public static final int search_close_btn = 2131493037;
        @IdRes
        public static final int search_edit_frame = 2131493038;
        @IdRes
        public static final int search_go_btn = 2131493039;
        @IdRes
        public static final int search_mag_icon = 2131493040;
        @IdRes
        public static final int search_plate = 2131493041;
        @IdRes
        public static final int search_src_text = 2131493042;
        @IdRes
        public static final int search_voice_btn = 2131493043;
        @IdRes
        public static final int select_dialog_listview = 2131493044;
        @IdRes
        public static final int shortcut = 2131493045;
        @IdRes
        public static final int showCustom = 2131493046;
        @IdRes
        public static final int showHome = 2131493047;
        /**
         * showTitle also appears in R2.attr at 2130968851. Together with title and tabMode, it is
         * one of the names both classes declare, each with its own value.
         */
        @IdRes
        public static final int showTitle = 2131493048;
        @IdRes
        public static final int sku_container = 2131493049;
        @IdRes
        public static final int smallLabel = 2131493050;
        @IdRes
        public static final int sn_tv = 2131493051;
        @IdRes
        public static final int snackbar_action = 2131493052;
        @IdRes
        public static final int snackbar_text = 2131493053;
        @IdRes
        public static final int spacer = 2131493054;
        @IdRes
        public static final int split_action_bar = 2131493055;
        @IdRes
        public static final int src_atop = 2131493056;
        @IdRes
        public static final int src_in = 2131493057;
        @IdRes
        public static final int src_over = 2131493058;
        @IdRes
        public static final int start = 2131493059;
        @IdRes
        public static final int status_bar_latest_event_content = 2131493060;
        @IdRes
        public static final int submenuarrow = 2131493061;
        @IdRes
        public static final int submit_area = 2131493062;
        @IdRes
        public static final int system_img = 2131493063;
        @IdRes
        public static final int system_message_container = 2131493064;
        @IdRes
        public static final int system_message_view = 2131493065;
        @IdRes
        public static final int tabLayout = 2131493066;
        /**
         * tabMode here is 2131493067, distinct from R2.attr.tabMode at 2130968923. Only the class
         * qualifier tells the two apart in code that imports both classes on demand.
         */
        @IdRes
        public static final int tabMode = 2131493067;
        @IdRes
        public static final int tag_transition_group = 2131493068;
        @IdRes
        public static final int text = 2131493069;
        @IdRes
        public static final int text2 = 2131493070;
        @IdRes
        public static final int textSpacerNoButtons = 2131493071;
        @IdRes
        public static final int textSpacerNoTitle = 2131493072;
        @IdRes
        public static final int text_input_password_toggle = 2131493073;
        @IdRes
        public static final int textinput_counter = 2131493074;
        @IdRes
        public static final int textinput_error = 2131493075;
        @IdRes
        public static final int time = 2131493076;
        @IdRes
        public static final int tips_history_view = 2131493077;
        @IdRes
        public static final int tips_message_view = 2131493078;
        /**
         * title likewise exists in R2.attr, at 2130968954. Inside this class the simple name title
         * means this field. Outside it, only the qualified form R2.id.title stays unambiguous when
         * both classes are in scope.
         */
        @IdRes
        public static final int title = 2131493079;
        @IdRes
        public static final int titleDividerNoCustom = 2131493080;
        @IdRes
        public static final int title_container = 2131493081;
        @IdRes
        public static final int title_one_tv = 2131493082;
        @IdRes
        public static final int title_template = 2131493083;
        @IdRes
        public static final int title_two_container = 2131493084;
        @IdRes
        public static final int title_two_tv = 2131493085;
        @IdRes
        public static final int titlebar = 2131493086;
        @IdRes
        public static final int titlebar_bottom_line = 2131493087;
        @IdRes
        public static final int titlebar_center = 2131493088;
        @IdRes
        public static final int titlebar_container = 2131493089;
        @IdRes
        public static final int titlebar_left = 2131493090;
        @IdRes
        public static final int titlebar_right = 2131493091;
        @IdRes
        public static final int top = 2131493092;
        @IdRes
        public static final int topPanel = 2131493093;
        @IdRes
        public static final int top_coin_container = 2131493094;
        @IdRes
        public static final int top_container = 2131493095;
        @IdRes
        public static final int touch_outside = 2131493096;
        @IdRes
        public static final int transition_current_scene = 2131493097;
        @IdRes
        public static final int transition_layout_save = 2131493098;
        @IdRes
        public static final int transition_position = 2131493099;
        @IdRes
        public static final int transition_scene_layoutid_cache = 2131493100;
        @IdRes
        public static final int transition_transform = 2131493101;
        /**
         * The tv_ run holds 29 consecutive IDs, 2131493102 to 2131493130, from tv_actual_money to
         * tv_yesterday_earnings. Only the names' shared prefix keeps them adjacent, and a view
         * found by one of these IDs has no tie to its neighbours.
         */
        @IdRes
        public static final int tv_actual_money = 2131493102;
        @IdRes
        public static final int tv_approximately_equal = 2131493103;
        @IdRes
        public static final int tv_content = 2131493104;
        @IdRes
        public static final int tv_currency_number = 2131493105;
        @IdRes
        public static final int tv_currency_unit = 2131493106;
        @IdRes
        public static final int tv_dib = 2131493107;
        @IdRes
        public static final int tv_dollar = 2131493108;
        @IdRes
        public static final int tv_dollar_number = 2131493109;
        @IdRes
        public static final int tv_error = 2131493110;
        @IdRes
        public static final int tv_gold_number = 2131493111;
        @IdRes
        public static final int tv_head = 2131493112;
        @IdRes
        public static final int tv_income_list = 2131493113;
        @IdRes
        public static final int tv_invitation_code = 2131493114;
        @IdRes
        public static final int tv_invitation_code_tips = 2131493115;
        @IdRes
        public static final int tv_item = 2131493116;
        @IdRes
        public static final int tv_money = 2131493117;
        @IdRes
        public static final int tv_name = 2131493118;
        @IdRes
        public static final int tv_recruit = 2131493119;
        @IdRes
        public static final int tv_reload = 2131493120;
        @IdRes
        public static final int tv_small_change = 2131493121;
        @IdRes
        public static final int tv_subtitle = 2131493122;
        @IdRes
        public static final int tv_tail = 2131493123;
        @IdRes
        public static final int tv_time = 2131493124;
        @IdRes
        public static final int tv_title = 2131493125;
        @IdRes
        public static final int tv_total_withdraw = 2131493126;
        @IdRes
        public static final int tv_user_mail = 2131493127;
        @IdRes
        public static final int tv_user_name = 2131493128;
        @IdRes
        public static final int tv_withdraw = 2131493129;
        @IdRes
        public static final int tv_yesterday_earnings = 2131493130;
        @IdRes
        public static final int type_tv = 2131493131;
        @IdRes
        public static final int uniform = 2131493132;
        @IdRes
        public static final int up = 2131493133;
        @IdRes
        public static final int useLogo = 2131493134;
        /**
         * The view_ run spans 2131493135 to 2131493153, which is 19 IDs. view_offset_helper falls
         * inside it purely because of its spelling, like every other entry in the run.
         */
        @IdRes
        public static final int view_about = 2131493135;
        @IdRes
        public static final int view_beginner_tutorial = 2131493136;
        @IdRes
        public static final int view_bg = 2131493137;
        @IdRes
        public static final int view_dialog = 2131493138;
        @IdRes
        public static final int view_feedback = 2131493139;
        @IdRes
        public static final int view_gold = 2131493140;
        @IdRes
        public static final int view_head = 2131493141;
        @IdRes
        public static final int view_invitation_code = 2131493142;
        @IdRes
        public static final int view_line = 2131493143;
        @IdRes
        public static final int view_money = 2131493144;
        @IdRes
        public static final int view_my_purse_card_bg = 2131493145;
        @IdRes
        public static final int view_my_task = 2131493146;
        @IdRes
        public static final int view_offset_helper = 2131493147;
        @IdRes
        public static final int view_purse = 2131493148;
        @IdRes
        public static final int view_recruit = 2131493149;
        @IdRes
        public static final int view_setting = 2131493150;
        @IdRes
        public static final int view_share = 2131493151;
        @IdRes
        public static final int view_user_card = 2131493152;
        @IdRes
        public static final int view_webview = 2131493153;
        @IdRes
        public static final int viewpager = 2131493154;
        @IdRes
        public static final int visible = 2131493155;
        @IdRes
        public static final int vs_head = 2131493156;
        @IdRes
        public static final int webview = 2131493157;
        @IdRes
        public static final int withText = 2131493158;
        /**
         * Last view ID: 2131492865 + 294 = 2131493159. 'w' names close the class because no name
         * here starts with a higher letter.
         */
        @IdRes
        public static final int wrap_content = 2131493159;

    }

    /**
     * Integer resource IDs: 11 fields, 2131558401 to 2131558411. As with the other kinds, each
     * value must be resolved through Android resources to get the configured number. The field is
     * never that number itself.
     */
    public static final class integer {
        /**
         * The constructor builds an object with no state; all eleven constants are static.
         */
        public integer() {
        }

        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131558401;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131558402;
        @IntegerRes
        public static final int abc_max_action_buttons = 2131558403;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 2131558404;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 2131558405;
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131558406;
        @IntegerRes
        public static final int config_tooltipAnimTime = 2131558407;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131558408;
        @IntegerRes
        public static final int hide_password_duration = 2131558409;
        @IntegerRes
        public static final int show_password_duration = 2131558410;
        /**
         * Last field of R2: 2131558401 + 10 = 2131558411. It closes a range that lies between id's
         * range, which ends at 2131493159, and string's, which starts at 2132082689.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131558411;

    }
}
