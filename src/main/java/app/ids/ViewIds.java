/*
 * Declares a fixed table of 630 named int constants and nothing else: there are no methods, no
 * instance fields and no mutable state, so no call order applies. Values start at 0x7f0a0000 and
 * rise by one per declaration up to 0x7f0a0275, with names in character-code string order,
 * uppercase before lowercase. Every field is a static final int set to a literal, so each is a
 * compile-time constant. Other classes copy these constants in when they are compiled and may use
 * them as switch case labels. Callers pick a name and compare or pass its number; nothing here
 * changes at run time.
 */
package app.ids;

/**
 * All the ids.
 *
 */
public final class ViewIds {
  /**
   * Lowest value in the table, 0x7f0a0000, which is 2131361792 in decimal. The high byte 0x7f
   * keeps the sign bit clear, so this value and every later one up to 0x7f0a0275 (2131362421) is
   * positive and nonzero. Because the field is a compile-time constant, classes compiled against
   * it hold the number itself rather than a reference to this field. A change made here therefore
   * reaches them only when they are recompiled.
   */
  public static final int ALT = 0x7f0a0000;
  /**
   * Uppercase names come first because the ordering compares character codes. 'O' in BOTTOM (0x4F)
   * is below 'a' (0x61), so the BOTTOM_ pair precedes the BaseQuickAdapter_ names even though both
   * start with 'B'.
   */
  public static final int BOTTOM_END = 0x7f0a0001;
  public static final int BOTTOM_START = 0x7f0a0002;
  /**
   * The four BaseQuickAdapter_ names take 0x7f0a0003 through 0x7f0a0006 in a row. Their suffixes
   * databinding, dragging, swiping and viewholder are alphabetical, so their values rise in that
   * same order.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f0a0003;
  public static final int BaseQuickAdapter_dragging_support = 0x7f0a0004;
  public static final int BaseQuickAdapter_swiping_support = 0x7f0a0005;
  public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0006;
  /**
   * The names from CTRL to TOP_START fill offsets 0x07 through 0x11. Counting ALT, the BOTTOM_
   * pair and the four mixed-case names before them, the names that begin with an uppercase letter
   * cover 18 values, 0x00 through 0x11.
   */
  public static final int CTRL = 0x7f0a0007;
  public static final int FUNCTION = 0x7f0a0008;
  public static final int META = 0x7f0a0009;
  public static final int NO_DEBUG = 0x7f0a000a;
  public static final int SHIFT = 0x7f0a000b;
  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are consecutive at 0x0c to 0x0e. They are ordered by the
   * characters after SHOW_: 'A' before 'P', and then "PA" before "PR".
   */
  public static final int SHOW_ALL = 0x7f0a000c;
  public static final int SHOW_PATH = 0x7f0a000d;
  public static final int SHOW_PROGRESS = 0x7f0a000e;
  public static final int SYM = 0x7f0a000f;
  public static final int TOP_END = 0x7f0a0010;
  public static final int TOP_START = 0x7f0a0011;
  /**
   * First lowercase name, at offset 0x12 (18), directly after TOP_START. All 612 names from here
   * to the end start with a lowercase letter.
   */
  public static final int accelerate = 0x7f0a0012;
  public static final int accessibility_action_clickable_span = 0x7f0a0013;
  /**
   * The 32 accessibility_custom_action_ names span 0x7f0a0014 to 0x7f0a0033, but they are ordered
   * as strings, not as numbers. The numeric suffix therefore cannot be added to _0 to reach a
   * name: _0 plus 2 gives 0x7f0a0016, which is _10, while _2 is 0x7f0a0020. Code that needs the
   * value for an index n must use the name or an explicit mapping rather than arithmetic on _0.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0014;
  public static final int accessibility_custom_action_1 = 0x7f0a0015;
  /**
   * _1 is a prefix of _10 through _19, and a prefix sorts before its extensions. So these ten
   * names follow _1 at 0x16 to 0x1f, and _2 appears only after them.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a0016;
  public static final int accessibility_custom_action_11 = 0x7f0a0017;
  public static final int accessibility_custom_action_12 = 0x7f0a0018;
  public static final int accessibility_custom_action_13 = 0x7f0a0019;
  public static final int accessibility_custom_action_14 = 0x7f0a001a;
  public static final int accessibility_custom_action_15 = 0x7f0a001b;
  public static final int accessibility_custom_action_16 = 0x7f0a001c;
  public static final int accessibility_custom_action_17 = 0x7f0a001d;
  public static final int accessibility_custom_action_18 = 0x7f0a001e;
  public static final int accessibility_custom_action_19 = 0x7f0a001f;
  public static final int accessibility_custom_action_2 = 0x7f0a0020;
  /**
   * _20 through _29 likewise follow _2 at 0x21 to 0x2a. _3 then sits at 0x2b, followed by _30 and
   * _31, and _4 to _9 fill 0x2e to 0x33, one value each.
   */
  public static final int accessibility_custom_action_20 = 0x7f0a0021;
  public static final int accessibility_custom_action_21 = 0x7f0a0022;
  public static final int accessibility_custom_action_22 = 0x7f0a0023;
  public static final int accessibility_custom_action_23 = 0x7f0a0024;
  public static final int accessibility_custom_action_24 = 0x7f0a0025;
  public static final int accessibility_custom_action_25 = 0x7f0a0026;
  public static final int accessibility_custom_action_26 = 0x7f0a0027;
  public static final int accessibility_custom_action_27 = 0x7f0a0028;
  public static final int accessibility_custom_action_28 = 0x7f0a0029;
  public static final int accessibility_custom_action_29 = 0x7f0a002a;
  public static final int accessibility_custom_action_3 = 0x7f0a002b;
  public static final int accessibility_custom_action_30 = 0x7f0a002c;
  public static final int accessibility_custom_action_31 = 0x7f0a002d;
  public static final int accessibility_custom_action_4 = 0x7f0a002e;
  public static final int accessibility_custom_action_5 = 0x7f0a002f;
  public static final int accessibility_custom_action_6 = 0x7f0a0030;
  public static final int accessibility_custom_action_7 = 0x7f0a0031;
  public static final int accessibility_custom_action_8 = 0x7f0a0032;
  public static final int accessibility_custom_action_9 = 0x7f0a0033;
  /**
   * actionDown, actionDownUp and actionUp precede action_bar because the underscore (0x5F) sorts
   * after uppercase letters. actionDown comes before actionDownUp because it is a prefix of it.
   */
  public static final int actionDown = 0x7f0a0034;
  public static final int actionDownUp = 0x7f0a0035;
  public static final int actionUp = 0x7f0a0036;
  public static final int action_bar = 0x7f0a0037;
  public static final int action_bar_activity_content = 0x7f0a0038;
  public static final int action_bar_container = 0x7f0a0039;
  public static final int action_bar_root = 0x7f0a003a;
  public static final int action_bar_spinner = 0x7f0a003b;
  public static final int action_bar_subtitle = 0x7f0a003c;
  public static final int action_bar_title = 0x7f0a003d;
  public static final int action_container = 0x7f0a003e;
  public static final int action_context_bar = 0x7f0a003f;
  public static final int action_divider = 0x7f0a0040;
  public static final int action_image = 0x7f0a0041;
  public static final int action_list = 0x7f0a0042;
  public static final int action_menu_divider = 0x7f0a0043;
  public static final int action_menu_presenter = 0x7f0a0044;
  public static final int action_mode_bar = 0x7f0a0045;
  public static final int action_mode_bar_stub = 0x7f0a0046;
  public static final int action_mode_close_button = 0x7f0a0047;
  public static final int action_text = 0x7f0a0048;
  /**
   * actions follows every action_ name because lowercase 's' (0x73) sorts after '_'. As a result
   * the action_ family, 0x37 through 0x48, is one unbroken run of 18 values.
   */
  public static final int actions = 0x7f0a0049;
  public static final int activity_chooser_view_content = 0x7f0a004a;
  public static final int add = 0x7f0a004b;
  public static final int alertTitle = 0x7f0a004c;
  public static final int aligned = 0x7f0a004d;
  public static final int all = 0x7f0a004e;
  public static final int allStates = 0x7f0a004f;
  public static final int always = 0x7f0a0050;
  public static final int animateToEnd = 0x7f0a0051;
  public static final int animateToStart = 0x7f0a0052;
  public static final int antiClockwise = 0x7f0a0053;
  public static final int anticipate = 0x7f0a0054;
  public static final int arc = 0x7f0a0055;
  public static final int arrow = 0x7f0a0056;
  public static final int arrowIcon = 0x7f0a0057;
  public static final int arrowLabel = 0x7f0a0058;
  public static final int asConfigured = 0x7f0a0059;
  public static final int async = 0x7f0a005a;
  public static final int auto = 0x7f0a005b;
  public static final int autoComplete = 0x7f0a005c;
  public static final int autoCompleteToEnd = 0x7f0a005d;
  public static final int autoCompleteToStart = 0x7f0a005e;
  public static final int back = 0x7f0a005f;
  public static final int barrier = 0x7f0a0060;
  public static final int baseline = 0x7f0a0061;
  public static final int beginOnFirstDraw = 0x7f0a0062;
  public static final int beginning = 0x7f0a0063;
  public static final int bestChoice = 0x7f0a0064;
  public static final int blocking = 0x7f0a0065;
  public static final int bottom = 0x7f0a0066;
  public static final int bounce = 0x7f0a0067;
  public static final int bounceBoth = 0x7f0a0068;
  public static final int bounceEnd = 0x7f0a0069;
  public static final int bounceStart = 0x7f0a006a;
  /**
   * The six btn names, 0x6b to 0x70, form one run ordered by the letter after btn. butt follows
   * them because 't' sorts after 'n'.
   */
  public static final int btnAbout = 0x7f0a006b;
  public static final int btnDebug = 0x7f0a006c;
  public static final int btnNegative = 0x7f0a006d;
  public static final int btnPositive = 0x7f0a006e;
  public static final int btnPrivacy = 0x7f0a006f;
  public static final int btnService = 0x7f0a0070;
  public static final int butt = 0x7f0a0071;
  public static final int buttonPanel = 0x7f0a0072;
  public static final int cache_measures = 0x7f0a0073;
  public static final int callMeasure = 0x7f0a0074;
  public static final int cancel = 0x7f0a0075;
  /**
   * cancel, cancelBtn, cancelBtnBg, cancelBtnLabel and cancel_button take 0x75 to 0x79. In each of
   * the three Btn triplets here and under clearBtn and submitBtn, the Bg value is the Btn value
   * plus 1 and the Label value is the Btn value plus 2. For this one: cancelBtn 0x76, cancelBtnBg
   * 0x77, cancelBtnLabel 0x78.
   */
  public static final int cancelBtn = 0x7f0a0076;
  public static final int cancelBtnBg = 0x7f0a0077;
  public static final int cancelBtnLabel = 0x7f0a0078;
  public static final int cancel_button = 0x7f0a0079;
  public static final int carryVelocity = 0x7f0a007a;
  public static final int center = 0x7f0a007b;
  public static final int centerCrop = 0x7f0a007c;
  public static final int centerInside = 0x7f0a007d;
  public static final int center_horizontal = 0x7f0a007e;
  public static final int center_vertical = 0x7f0a007f;
  public static final int certification = 0x7f0a0080;
  /**
   * chain, chain2 and chains get 0x81, 0x82 and 0x83. The bare name sorts first as a prefix, and
   * '2' (0x32) sorts before 's'.
   */
  public static final int chain = 0x7f0a0081;
  public static final int chain2 = 0x7f0a0082;
  public static final int chains = 0x7f0a0083;
  public static final int checkbox = 0x7f0a0084;
  public static final int checked = 0x7f0a0085;
  /**
   * chip and chip1 to chip3 are consecutive at 0x86 to 0x89, so chip1 plus k gives the name ending
   * in k+1 for k from 0 to 2. chip_group comes next because '_' sorts after the digits.
   */
  public static final int chip = 0x7f0a0086;
  public static final int chip1 = 0x7f0a0087;
  public static final int chip2 = 0x7f0a0088;
  public static final int chip3 = 0x7f0a0089;
  public static final int chip_group = 0x7f0a008a;
  public static final int chronometer = 0x7f0a008b;
  public static final int circle_center = 0x7f0a008c;
  /**
   * clearBtn 0x8d, clearBtnBg 0x8e and clearBtnLabel 0x8f use the same Btn, Bg, Label spacing as
   * the cancel group, and clear_text follows at 0x90.
   */
  public static final int clearBtn = 0x7f0a008d;
  public static final int clearBtnBg = 0x7f0a008e;
  public static final int clearBtnLabel = 0x7f0a008f;
  public static final int clear_text = 0x7f0a0090;
  public static final int clip_horizontal = 0x7f0a0091;
  public static final int clip_vertical = 0x7f0a0092;
  public static final int clock = 0x7f0a0093;
  public static final int clockwise = 0x7f0a0094;
  public static final int closeBtn = 0x7f0a0095;
  public static final int closest = 0x7f0a0096;
  public static final int collapseActionView = 0x7f0a0097;
  public static final int compress = 0x7f0a0098;
  public static final int confirm_button = 0x7f0a0099;
  public static final int constraint = 0x7f0a009a;
  public static final int container = 0x7f0a009b;
  public static final int content = 0x7f0a009c;
  public static final int contentPanel = 0x7f0a009d;
  public static final int contiguous = 0x7f0a009e;
  public static final int continuousVelocity = 0x7f0a009f;
  public static final int coordinator = 0x7f0a00a0;
  public static final int copyright = 0x7f0a00a1;
  public static final int cos = 0x7f0a00a2;
  public static final int counterclockwise = 0x7f0a00a3;
  public static final int currentState = 0x7f0a00a4;
  public static final int custom = 0x7f0a00a5;
  public static final int customPanel = 0x7f0a00a6;
  public static final int cut = 0x7f0a00a7;
  public static final int dataBinding = 0x7f0a00a8;
  public static final int date_picker_actions = 0x7f0a00a9;
  public static final int decelerate = 0x7f0a00aa;
  public static final int decelerateAndComplete = 0x7f0a00ab;
  public static final int decor_content_parent = 0x7f0a00ac;
  public static final int default_activity_button = 0x7f0a00ad;
  public static final int deltaRelative = 0x7f0a00ae;
  public static final int dependency_ordering = 0x7f0a00af;
  public static final int des = 0x7f0a00b0;
  public static final int design_bottom_sheet = 0x7f0a00b1;
  public static final int design_menu_item_action_area = 0x7f0a00b2;
  public static final int design_menu_item_action_area_stub = 0x7f0a00b3;
  public static final int design_menu_item_text = 0x7f0a00b4;
  public static final int design_navigation_view = 0x7f0a00b5;
  public static final int dialogContent = 0x7f0a00b6;
  public static final int dialogTitle = 0x7f0a00b7;
  public static final int dialog_button = 0x7f0a00b8;
  public static final int dimensions = 0x7f0a00b9;
  public static final int direct = 0x7f0a00ba;
  public static final int disableHome = 0x7f0a00bb;
  public static final int disableIntraAutoTransition = 0x7f0a00bc;
  public static final int disablePostScroll = 0x7f0a00bd;
  public static final int disableScroll = 0x7f0a00be;
  public static final int disjoint = 0x7f0a00bf;
  /**
   * divider1 to divider4 are consecutive at 0xc0 to 0xc3, so divider1 plus 3 equals divider4.
   */
  public static final int divider1 = 0x7f0a00c0;
  public static final int divider2 = 0x7f0a00c1;
  public static final int divider3 = 0x7f0a00c2;
  public static final int divider4 = 0x7f0a00c3;
  /**
   * The eight drag names occupy 0xc4 to 0xcb. They are ordered purely by the string after drag,
   * from dragAnticlockwise to dragUp.
   */
  public static final int dragAnticlockwise = 0x7f0a00c4;
  public static final int dragClockwise = 0x7f0a00c5;
  public static final int dragDown = 0x7f0a00c6;
  public static final int dragEnd = 0x7f0a00c7;
  public static final int dragLeft = 0x7f0a00c8;
  public static final int dragRight = 0x7f0a00c9;
  public static final int dragStart = 0x7f0a00ca;
  public static final int dragUp = 0x7f0a00cb;
  public static final int dropdown_editable = 0x7f0a00cc;
  public static final int dropdown_menu = 0x7f0a00cd;
  public static final int dropdown_noneditable = 0x7f0a00ce;
  public static final int easeIn = 0x7f0a00cf;
  public static final int easeInOut = 0x7f0a00d0;
  public static final int easeOut = 0x7f0a00d1;
  public static final int east = 0x7f0a00d2;
  public static final int edit_query = 0x7f0a00d3;
  public static final int edittext_dropdown_editable = 0x7f0a00d4;
  public static final int edittext_dropdown_noneditable = 0x7f0a00d5;
  public static final int elastic = 0x7f0a00d6;
  /**
   * emptyBtn, emptyIcon, emptyLabel and emptyParent take 0xd7 to 0xda, ordered by their suffix.
   */
  public static final int emptyBtn = 0x7f0a00d7;
  public static final int emptyIcon = 0x7f0a00d8;
  public static final int emptyLabel = 0x7f0a00d9;
  public static final int emptyParent = 0x7f0a00da;
  public static final int enable = 0x7f0a00db;
  public static final int end = 0x7f0a00dc;
  public static final int endToStart = 0x7f0a00dd;
  public static final int enterAlways = 0x7f0a00de;
  public static final int enterAlwaysCollapsed = 0x7f0a00df;
  public static final int exitUntilCollapsed = 0x7f0a00e0;
  public static final int expand_activities_button = 0x7f0a00e1;
  public static final int expanded_menu = 0x7f0a00e2;
  public static final int fade = 0x7f0a00e3;
  public static final int fill = 0x7f0a00e4;
  public static final int fill_horizontal = 0x7f0a00e5;
  public static final int fill_vertical = 0x7f0a00e6;
  public static final int filled = 0x7f0a00e7;
  public static final int fitCenter = 0x7f0a00e8;
  public static final int fitEnd = 0x7f0a00e9;
  public static final int fitStart = 0x7f0a00ea;
  public static final int fitToContents = 0x7f0a00eb;
  public static final int fitXY = 0x7f0a00ec;
  public static final int fixed = 0x7f0a00ed;
  public static final int flip = 0x7f0a00ee;
  public static final int floating = 0x7f0a00ef;
  /**
   * footNaviEtaBg, Btn, Icon and Label take 0xf0 to 0xf3. The rideNaviEta names repeat the same
   * four suffixes in the same order at 0x1b8 to 0x1bb, so each ride value is the matching foot
   * value plus 0xc8 (200). For the Label pair, 0xf3 + 0xc8 = 0x1bb. That gap holds only as long as
   * the set of names sorting between the two groups stays the same.
   */
  public static final int footNaviEtaBg = 0x7f0a00f0;
  public static final int footNaviEtaBtn = 0x7f0a00f1;
  public static final int footNaviEtaIcon = 0x7f0a00f2;
  public static final int footNaviEtaLabel = 0x7f0a00f3;
  public static final int forever = 0x7f0a00f4;
  public static final int fragment_container_view_tag = 0x7f0a00f5;
  public static final int frost = 0x7f0a00f6;
  public static final int fullscreen_header = 0x7f0a00f7;
  public static final int ghost_view = 0x7f0a00f8;
  public static final int ghost_view_holder = 0x7f0a00f9;
  public static final int gone = 0x7f0a00fa;
  public static final int graph = 0x7f0a00fb;
  public static final int graph_wrap = 0x7f0a00fc;
  public static final int group_divider = 0x7f0a00fd;
  public static final int grouping = 0x7f0a00fe;
  /**
   * groups is 0xff and guideline is 0x100. The sequence carries past the low byte with no gap, so
   * neighbouring names still differ by exactly one there.
   */
  public static final int groups = 0x7f0a00ff;
  public static final int guideline = 0x7f0a0100;
  public static final int header_title = 0x7f0a0101;
  public static final int height = 0x7f0a0102;
  public static final int hideable = 0x7f0a0103;
  /**
   * historyLabel (0x104) and historyList (0x105) are adjacent because "La" sorts before "Li".
   */
  public static final int historyLabel = 0x7f0a0104;
  public static final int historyList = 0x7f0a0105;
  public static final int home = 0x7f0a0106;
  public static final int homeAsUp = 0x7f0a0107;
  public static final int honorRequest = 0x7f0a0108;
  public static final int horizontal_only = 0x7f0a0109;
  /**
   * The six hudMode names run from 0x10a to 0x10f. hudModeFirstDes (0x10b) and hudModeSecondDes
   * (0x10d) are not adjacent because hudModeIcon sorts between 'F' and 'S'.
   */
  public static final int hudModeDetail = 0x7f0a010a;
  public static final int hudModeFirstDes = 0x7f0a010b;
  public static final int hudModeIcon = 0x7f0a010c;
  public static final int hudModeSecondDes = 0x7f0a010d;
  public static final int hudModeTitle = 0x7f0a010e;
  public static final int hudModeView = 0x7f0a010f;
  public static final int icon = 0x7f0a0110;
  public static final int icon_group = 0x7f0a0111;
  public static final int ifRoom = 0x7f0a0112;
  public static final int ignore = 0x7f0a0113;
  public static final int ignoreRequest = 0x7f0a0114;
  public static final int image = 0x7f0a0115;
  public static final int immediateStop = 0x7f0a0116;
  public static final int included = 0x7f0a0117;
  public static final int info = 0x7f0a0118;
  public static final int inner = 0x7f0a0119;
  public static final int invisible = 0x7f0a011a;
  public static final int inward = 0x7f0a011b;
  public static final int italic = 0x7f0a011c;
  public static final int item_touch_helper_previous_elevation = 0x7f0a011d;
  public static final int jumpToEnd = 0x7f0a011e;
  public static final int jumpToStart = 0x7f0a011f;
  public static final int label = 0x7f0a0120;
  public static final int label_arrow = 0x7f0a0121;
  public static final int labeled = 0x7f0a0122;
  /**
   * latInput 0x123 and latLabel 0x124 are adjacent, as are lonInput 0x13b and lonLabel 0x13c, and
   * both pairs put Input before Label. However, 24 values separate the lat pair from the lon pair,
   * so neither pair can be reached from the other by a small fixed step.
   */
  public static final int latInput = 0x7f0a0123;
  public static final int latLabel = 0x7f0a0124;
  public static final int layout = 0x7f0a0125;
  public static final int left = 0x7f0a0126;
  public static final int leftToRight = 0x7f0a0127;
  public static final int legacy = 0x7f0a0128;
  public static final int line1 = 0x7f0a0129;
  public static final int line3 = 0x7f0a012a;
  public static final int linear = 0x7f0a012b;
  public static final int listMode = 0x7f0a012c;
  public static final int list_item = 0x7f0a012d;
  public static final int ll_empty = 0x7f0a012e;
  public static final int ll_icon = 0x7f0a012f;
  public static final int ll_loading = 0x7f0a0130;
  /**
   * The three load_more_load_ names precede load_more_loading_view because, after the shared
   * "load_more_load", '_' (0x5F) sorts before 'i'. Together the four take 0x131 to 0x134.
   */
  public static final int load_more_load_complete_view = 0x7f0a0131;
  public static final int load_more_load_end_view = 0x7f0a0132;
  public static final int load_more_load_fail_view = 0x7f0a0133;
  public static final int load_more_loading_view = 0x7f0a0134;
  public static final int loading_progress = 0x7f0a0135;
  public static final int loading_text = 0x7f0a0136;
  public static final int location = 0x7f0a0137;
  public static final int locationBtn = 0x7f0a0138;
  public static final int logConfig = 0x7f0a0139;
  public static final int loginEntry = 0x7f0a013a;
  public static final int lonInput = 0x7f0a013b;
  public static final int lonLabel = 0x7f0a013c;
  /**
   * mapModeBtn, Container, Icon, Title and View are consecutive at 0x13d to 0x141. mapTips and
   * mapView follow them because 'T' and 'V' sort after 'M'.
   */
  public static final int mapModeBtn = 0x7f0a013d;
  public static final int mapModeContainer = 0x7f0a013e;
  public static final int mapModeIcon = 0x7f0a013f;
  public static final int mapModeTitle = 0x7f0a0140;
  public static final int mapModeView = 0x7f0a0141;
  public static final int mapTips = 0x7f0a0142;
  public static final int mapView = 0x7f0a0143;
  public static final int mask = 0x7f0a0144;
  public static final int masked = 0x7f0a0145;
  public static final int match_constraint = 0x7f0a0146;
  public static final int match_parent = 0x7f0a0147;
  /**
   * The 19 material_ names fill 0x148 to 0x15a in string order. The clock_ names come first, then
   * the hour, label, minute, textinput, timepicker and value names.
   */
  public static final int material_clock_display = 0x7f0a0148;
  public static final int material_clock_face = 0x7f0a0149;
  public static final int material_clock_hand = 0x7f0a014a;
  public static final int material_clock_period_am_button = 0x7f0a014b;
  public static final int material_clock_period_pm_button = 0x7f0a014c;
  public static final int material_clock_period_toggle = 0x7f0a014d;
  public static final int material_hour_text_input = 0x7f0a014e;
  public static final int material_hour_tv = 0x7f0a014f;
  public static final int material_label = 0x7f0a0150;
  public static final int material_minute_text_input = 0x7f0a0151;
  public static final int material_minute_tv = 0x7f0a0152;
  public static final int material_textinput_timepicker = 0x7f0a0153;
  public static final int material_timepicker_cancel_button = 0x7f0a0154;
  public static final int material_timepicker_container = 0x7f0a0155;
  public static final int material_timepicker_edit_text = 0x7f0a0156;
  public static final int material_timepicker_mode_button = 0x7f0a0157;
  public static final int material_timepicker_ok_button = 0x7f0a0158;
  public static final int material_timepicker_view = 0x7f0a0159;
  public static final int material_value_index = 0x7f0a015a;
  public static final int matrix = 0x7f0a015b;
  public static final int message = 0x7f0a015c;
  public static final int middle = 0x7f0a015d;
  public static final int mini = 0x7f0a015e;
  public static final int mockLocation = 0x7f0a015f;
  public static final int mockNavi = 0x7f0a0160;
  public static final int month_grid = 0x7f0a0161;
  public static final int month_navigation_bar = 0x7f0a0162;
  public static final int month_navigation_fragment_toggle = 0x7f0a0163;
  public static final int month_navigation_next = 0x7f0a0164;
  public static final int month_navigation_previous = 0x7f0a0165;
  public static final int month_title = 0x7f0a0166;
  public static final int motion_base = 0x7f0a0167;
  public static final int msg = 0x7f0a0168;
  /**
   * The 23 mtrl_ names fill 0x169 to 0x17f without a gap, from the calendar names through the
   * picker names to the view tag.
   */
  public static final int mtrl_anchor_parent = 0x7f0a0169;
  public static final int mtrl_calendar_day_selector_frame = 0x7f0a016a;
  public static final int mtrl_calendar_days_of_week = 0x7f0a016b;
  public static final int mtrl_calendar_frame = 0x7f0a016c;
  public static final int mtrl_calendar_main_pane = 0x7f0a016d;
  public static final int mtrl_calendar_months = 0x7f0a016e;
  public static final int mtrl_calendar_selection_frame = 0x7f0a016f;
  public static final int mtrl_calendar_text_input_frame = 0x7f0a0170;
  public static final int mtrl_calendar_year_selector_frame = 0x7f0a0171;
  public static final int mtrl_card_checked_layer_id = 0x7f0a0172;
  public static final int mtrl_child_content_container = 0x7f0a0173;
  public static final int mtrl_internal_children_alpha_tag = 0x7f0a0174;
  public static final int mtrl_motion_snapshot_view = 0x7f0a0175;
  public static final int mtrl_picker_fullscreen = 0x7f0a0176;
  public static final int mtrl_picker_header = 0x7f0a0177;
  public static final int mtrl_picker_header_selection_text = 0x7f0a0178;
  public static final int mtrl_picker_header_title_and_selection = 0x7f0a0179;
  public static final int mtrl_picker_header_toggle = 0x7f0a017a;
  public static final int mtrl_picker_text_input_date = 0x7f0a017b;
  public static final int mtrl_picker_text_input_range_end = 0x7f0a017c;
  public static final int mtrl_picker_text_input_range_start = 0x7f0a017d;
  public static final int mtrl_picker_title_text = 0x7f0a017e;
  public static final int mtrl_view_tag_bottom_padding = 0x7f0a017f;
  public static final int multiPage = 0x7f0a0180;
  public static final int multiply = 0x7f0a0181;
  /**
   * The six navigation_bar_item_ names take 0x182 to 0x187. navigation_header_container follows at
   * 0x188 because 'h' sorts after 'b'.
   */
  public static final int navigation_bar_item_active_indicator_view = 0x7f0a0182;
  public static final int navigation_bar_item_icon_container = 0x7f0a0183;
  public static final int navigation_bar_item_icon_view = 0x7f0a0184;
  public static final int navigation_bar_item_labels_group = 0x7f0a0185;
  public static final int navigation_bar_item_large_label_view = 0x7f0a0186;
  public static final int navigation_bar_item_small_label_view = 0x7f0a0187;
  public static final int navigation_header_container = 0x7f0a0188;
  public static final int netConfig = 0x7f0a0189;
  public static final int never = 0x7f0a018a;
  public static final int neverCompleteToEnd = 0x7f0a018b;
  public static final int neverCompleteToStart = 0x7f0a018c;
  public static final int noScroll = 0x7f0a018d;
  public static final int noState = 0x7f0a018e;
  public static final int none = 0x7f0a018f;
  public static final int normal = 0x7f0a0190;
  public static final int north = 0x7f0a0191;
  /**
   * The three notification_ names are consecutive at 0x192 to 0x194. notification_main_column
   * precedes notification_main_column_container because it is a prefix of it.
   */
  public static final int notification_background = 0x7f0a0192;
  public static final int notification_main_column = 0x7f0a0193;
  public static final int notification_main_column_container = 0x7f0a0194;
  /**
   * off at 0x195 precedes on at 0x196 because 'f' sorts before 'n'. The two are adjacent only
   * because no name sorts between them.
   */
  public static final int off = 0x7f0a0195;
  public static final int on = 0x7f0a0196;
  public static final int onInterceptTouchReturnSwipe = 0x7f0a0197;
  public static final int outer = 0x7f0a0198;
  public static final int outline = 0x7f0a0199;
  public static final int outward = 0x7f0a019a;
  public static final int overshoot = 0x7f0a019b;
  public static final int packed = 0x7f0a019c;
  public static final int page_container = 0x7f0a019d;
  public static final int parallax = 0x7f0a019e;
  public static final int parent = 0x7f0a019f;
  public static final int parentPanel = 0x7f0a01a0;
  public static final int parentRelative = 0x7f0a01a1;
  public static final int parent_matrix = 0x7f0a01a2;
  public static final int password_toggle = 0x7f0a01a3;
  public static final int path = 0x7f0a01a4;
  public static final int pathRelative = 0x7f0a01a5;
  public static final int peekHeight = 0x7f0a01a6;
  public static final int percent = 0x7f0a01a7;
  public static final int pin = 0x7f0a01a8;
  /**
   * poiAddress through poiName take 0x1a9 to 0x1ad in suffix order, which puts poiList at 0x1ac.
   */
  public static final int poiAddress = 0x7f0a01a9;
  public static final int poiDes = 0x7f0a01aa;
  public static final int poiDistance = 0x7f0a01ab;
  public static final int poiList = 0x7f0a01ac;
  public static final int poiName = 0x7f0a01ad;
  public static final int position = 0x7f0a01ae;
  public static final int postLayout = 0x7f0a01af;
  public static final int progress_circular = 0x7f0a01b0;
  public static final int progress_horizontal = 0x7f0a01b1;
  public static final int qrCode = 0x7f0a01b2;
  public static final int quit = 0x7f0a01b3;
  public static final int radio = 0x7f0a01b4;
  public static final int ratio = 0x7f0a01b5;
  public static final int rectangles = 0x7f0a01b6;
  public static final int reverseSawtooth = 0x7f0a01b7;
  /**
   * These four mirror the footNaviEta names: the same suffix order, each 200 above its foot
   * counterpart. For example, rideNaviEtaBg 0x1b8 = footNaviEtaBg 0xf0 + 0xc8.
   */
  public static final int rideNaviEtaBg = 0x7f0a01b8;
  public static final int rideNaviEtaBtn = 0x7f0a01b9;
  public static final int rideNaviEtaIcon = 0x7f0a01ba;
  public static final int rideNaviEtaLabel = 0x7f0a01bb;
  public static final int right = 0x7f0a01bc;
  public static final int rightToLeft = 0x7f0a01bd;
  public static final int right_icon = 0x7f0a01be;
  public static final int right_side = 0x7f0a01bf;
  public static final int round = 0x7f0a01c0;
  public static final int rounded = 0x7f0a01c1;
  /**
   * The five route names take 0x1c2 to 0x1c6 in suffix order: Cost, Des, Distance, List, Type.
   */
  public static final int routeCost = 0x7f0a01c2;
  public static final int routeDes = 0x7f0a01c3;
  public static final int routeDistance = 0x7f0a01c4;
  public static final int routeList = 0x7f0a01c5;
  public static final int routeType = 0x7f0a01c6;
  public static final int row_index_key = 0x7f0a01c7;
  public static final int save_non_transition_alpha = 0x7f0a01c8;
  public static final int save_overlay_view = 0x7f0a01c9;
  public static final int sawtooth = 0x7f0a01ca;
  public static final int scale = 0x7f0a01cb;
  public static final int screen = 0x7f0a01cc;
  public static final int scroll = 0x7f0a01cd;
  public static final int scrollIndicatorDown = 0x7f0a01ce;
  public static final int scrollIndicatorUp = 0x7f0a01cf;
  public static final int scrollView = 0x7f0a01d0;
  public static final int scrollable = 0x7f0a01d1;
  /**
   * searchBarBg, searchBarIcon and searchInput come before search_badge because uppercase 'B' and
   * 'I' sort before '_'. The nine search_ names then run from 0x1d5 to 0x1dd, and the whole search
   * block ends with search_voice_btn at 0x1de.
   */
  public static final int searchBarBg = 0x7f0a01d2;
  public static final int searchBarIcon = 0x7f0a01d3;
  public static final int searchInput = 0x7f0a01d4;
  public static final int search_badge = 0x7f0a01d5;
  public static final int search_bar = 0x7f0a01d6;
  public static final int search_button = 0x7f0a01d7;
  public static final int search_close_btn = 0x7f0a01d8;
  public static final int search_edit_frame = 0x7f0a01d9;
  public static final int search_go_btn = 0x7f0a01da;
  public static final int search_mag_icon = 0x7f0a01db;
  public static final int search_plate = 0x7f0a01dc;
  public static final int search_src_text = 0x7f0a01dd;
  public static final int search_voice_btn = 0x7f0a01de;
  public static final int select_dialog_listview = 0x7f0a01df;
  public static final int selected = 0x7f0a01e0;
  public static final int selection_type = 0x7f0a01e1;
  public static final int settingBtn = 0x7f0a01e2;
  public static final int sharedValueSet = 0x7f0a01e3;
  public static final int sharedValueUnset = 0x7f0a01e4;
  public static final int shortcut = 0x7f0a01e5;
  public static final int showCustom = 0x7f0a01e6;
  public static final int showHome = 0x7f0a01e7;
  public static final int showTitle = 0x7f0a01e8;
  public static final int sin = 0x7f0a01e9;
  public static final int singlePage = 0x7f0a01ea;
  public static final int skipCollapsed = 0x7f0a01eb;
  public static final int skipped = 0x7f0a01ec;
  public static final int slide = 0x7f0a01ed;
  public static final int snackbar_action = 0x7f0a01ee;
  public static final int snackbar_text = 0x7f0a01ef;
  public static final int snap = 0x7f0a01f0;
  public static final int snapMargins = 0x7f0a01f1;
  public static final int south = 0x7f0a01f2;
  public static final int spacer = 0x7f0a01f3;
  public static final int special_effects_controller_view_tag = 0x7f0a01f4;
  public static final int spline = 0x7f0a01f5;
  public static final int split_action_bar = 0x7f0a01f6;
  public static final int spread = 0x7f0a01f7;
  public static final int spread_inside = 0x7f0a01f8;
  public static final int spring = 0x7f0a01f9;
  public static final int square = 0x7f0a01fa;
  public static final int src_atop = 0x7f0a01fb;
  public static final int src_in = 0x7f0a01fc;
  public static final int src_over = 0x7f0a01fd;
  /**
   * The two ssr_classics_ names are adjacent at 0x1fe and 0x1ff, with "progress" sorting before
   * "title".
   */
  public static final int ssr_classics_progress = 0x7f0a01fe;
  public static final int ssr_classics_title = 0x7f0a01ff;
  public static final int standard = 0x7f0a0200;
  public static final int start = 0x7f0a0201;
  public static final int startHorizontal = 0x7f0a0202;
  public static final int startToEnd = 0x7f0a0203;
  public static final int startVertical = 0x7f0a0204;
  public static final int staticLayout = 0x7f0a0205;
  public static final int staticPostLayout = 0x7f0a0206;
  public static final int stop = 0x7f0a0207;
  public static final int stretch = 0x7f0a0208;
  public static final int submenuarrow = 0x7f0a0209;
  /**
   * submitBtn 0x20a, submitBtnBg 0x20b and submitBtnLabel 0x20c are the third triplet with Bg at
   * Btn plus 1 and Label at Btn plus 2. submit_area follows at 0x20d.
   */
  public static final int submitBtn = 0x7f0a020a;
  public static final int submitBtnBg = 0x7f0a020b;
  public static final int submitBtnLabel = 0x7f0a020c;
  public static final int submit_area = 0x7f0a020d;
  public static final int supportScrollUp = 0x7f0a020e;
  public static final int switchModeBtn = 0x7f0a020f;
  public static final int tabMode = 0x7f0a0210;
  /**
   * The 13 tag_ names run from 0x211 to 0x21d in string order, so tag_accessibility_ names come
   * before tag_on_ and tag_window_ ones.
   */
  public static final int tag_accessibility_actions = 0x7f0a0211;
  public static final int tag_accessibility_clickable_spans = 0x7f0a0212;
  public static final int tag_accessibility_heading = 0x7f0a0213;
  public static final int tag_accessibility_pane_title = 0x7f0a0214;
  public static final int tag_on_apply_window_listener = 0x7f0a0215;
  public static final int tag_on_receive_content_listener = 0x7f0a0216;
  public static final int tag_on_receive_content_mime_types = 0x7f0a0217;
  public static final int tag_screen_reader_focusable = 0x7f0a0218;
  public static final int tag_state_description = 0x7f0a0219;
  public static final int tag_transition_group = 0x7f0a021a;
  public static final int tag_unhandled_key_event_manager = 0x7f0a021b;
  public static final int tag_unhandled_key_listeners = 0x7f0a021c;
  public static final int tag_window_insets_animation_callback = 0x7f0a021d;
  /**
   * The four test_ names are consecutive at 0x21e to 0x221, with checkbox names before radiobutton
   * names and android before app within each.
   */
  public static final int test_checkbox_android_button_tint = 0x7f0a021e;
  public static final int test_checkbox_app_button_tint = 0x7f0a021f;
  public static final int test_radiobutton_android_button_tint = 0x7f0a0220;
  public static final int test_radiobutton_app_button_tint = 0x7f0a0221;
  /**
   * text2 sorts right after text because the digit '2' (0x32) is below uppercase 'E' (0x45). All
   * the camelCase text names precede text_input_ because uppercase letters sort before '_'.
   * text_input_ in turn precedes textinput_ because '_' sorts before 'i'.
   */
  public static final int text = 0x7f0a0222;
  public static final int text2 = 0x7f0a0223;
  public static final int textEnd = 0x7f0a0224;
  public static final int textSpacerNoButtons = 0x7f0a0225;
  public static final int textSpacerNoTitle = 0x7f0a0226;
  public static final int textStart = 0x7f0a0227;
  public static final int textTop = 0x7f0a0228;
  public static final int text_input_end_icon = 0x7f0a0229;
  public static final int text_input_error_icon = 0x7f0a022a;
  public static final int text_input_start_icon = 0x7f0a022b;
  /**
   * The six textinput_ names take 0x22c to 0x231, ordered by their suffix.
   */
  public static final int textinput_counter = 0x7f0a022c;
  public static final int textinput_error = 0x7f0a022d;
  public static final int textinput_helper_text = 0x7f0a022e;
  public static final int textinput_placeholder = 0x7f0a022f;
  public static final int textinput_prefix_text = 0x7f0a0230;
  public static final int textinput_suffix_text = 0x7f0a0231;
  public static final int time = 0x7f0a0232;
  public static final int title = 0x7f0a0233;
  public static final int titleDividerNoCustom = 0x7f0a0234;
  public static final int title_template = 0x7f0a0235;
  public static final int toggle = 0x7f0a0236;
  public static final int top = 0x7f0a0237;
  public static final int topPanel = 0x7f0a0238;
  public static final int touch_outside = 0x7f0a0239;
  /**
   * transitionToEnd and transitionToStart precede the transition_ names because 'T' sorts before
   * '_'. The five underscore names then take 0x23c to 0x240.
   */
  public static final int transitionToEnd = 0x7f0a023a;
  public static final int transitionToStart = 0x7f0a023b;
  public static final int transition_current_scene = 0x7f0a023c;
  public static final int transition_layout_save = 0x7f0a023d;
  public static final int transition_position = 0x7f0a023e;
  public static final int transition_scene_layoutid_cache = 0x7f0a023f;
  public static final int transition_transform = 0x7f0a0240;
  public static final int triangle = 0x7f0a0241;
  /**
   * tv_empty 0x242 and tv_prompt 0x243 are adjacent; 'e' sorts before 'p'.
   */
  public static final int tv_empty = 0x7f0a0242;
  public static final int tv_prompt = 0x7f0a0243;
  public static final int unchecked = 0x7f0a0244;
  public static final int uniform = 0x7f0a0245;
  public static final int unlabeled = 0x7f0a0246;
  public static final int up = 0x7f0a0247;
  public static final int useLogo = 0x7f0a0248;
  public static final int version = 0x7f0a0249;
  public static final int versionLabel = 0x7f0a024a;
  public static final int vertical_only = 0x7f0a024b;
  public static final int view_offset_helper = 0x7f0a024c;
  public static final int view_transition = 0x7f0a024d;
  /**
   * The four view_tree_ names take 0x24e to 0x251, ordered by the word after view_tree_.
   */
  public static final int view_tree_lifecycle_owner = 0x7f0a024e;
  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a024f;
  public static final int view_tree_saved_state_registry_owner = 0x7f0a0250;
  public static final int view_tree_view_model_store_owner = 0x7f0a0251;
  public static final int visible = 0x7f0a0252;
  public static final int visible_removing_fragment_view_tag = 0x7f0a0253;
  /**
   * The two wearable_support_confirmation_overlay_ names precede
   * wearable_support_overlay_confirmation because 'c' sorts before 'o'. The three together take
   * 0x254 to 0x256.
   */
  public static final int wearable_support_confirmation_overlay_image = 0x7f0a0254;
  public static final int wearable_support_confirmation_overlay_message = 0x7f0a0255;
  public static final int wearable_support_overlay_confirmation = 0x7f0a0256;
  public static final int west = 0x7f0a0257;
  public static final int width = 0x7f0a0258;
  public static final int withText = 0x7f0a0259;
  public static final int withinBounds = 0x7f0a025a;
  public static final int wrap = 0x7f0a025b;
  public static final int wrap_content = 0x7f0a025c;
  public static final int wrap_content_constrained = 0x7f0a025d;
  /**
   * The 19 ws_ names fill 0x25e to 0x270. They split into 5 ws_action_drawer_, 2 ws_drawer_view_,
   * 8 ws_nav_drawer_ and 4 ws_navigation_drawer_ names. ws_nav_drawer_ precedes ws_navigation_
   * because '_' sorts before 'i'.
   */
  public static final int ws_action_drawer_expand_icon = 0x7f0a025e;
  public static final int ws_action_drawer_item_icon = 0x7f0a025f;
  public static final int ws_action_drawer_item_text = 0x7f0a0260;
  public static final int ws_action_drawer_peek_action_icon = 0x7f0a0261;
  public static final int ws_action_drawer_title = 0x7f0a0262;
  public static final int ws_drawer_view_peek_container = 0x7f0a0263;
  public static final int ws_drawer_view_peek_icon = 0x7f0a0264;
  /**
   * The icon suffixes 0 to 6 are single digits, so here string order matches numeric order and
   * icon_0 plus k gives icon_k for k from 0 to 6. For example, 0x265 + 4 = 0x269, which is
   * ws_nav_drawer_icon_4. This differs from the accessibility_custom_action_ names, where
   * two-digit suffixes break the arithmetic.
   */
  public static final int ws_nav_drawer_icon_0 = 0x7f0a0265;
  public static final int ws_nav_drawer_icon_1 = 0x7f0a0266;
  public static final int ws_nav_drawer_icon_2 = 0x7f0a0267;
  public static final int ws_nav_drawer_icon_3 = 0x7f0a0268;
  public static final int ws_nav_drawer_icon_4 = 0x7f0a0269;
  public static final int ws_nav_drawer_icon_5 = 0x7f0a026a;
  public static final int ws_nav_drawer_icon_6 = 0x7f0a026b;
  public static final int ws_nav_drawer_text = 0x7f0a026c;
  public static final int ws_navigation_drawer_item_icon = 0x7f0a026d;
  public static final int ws_navigation_drawer_item_text = 0x7f0a026e;
  public static final int ws_navigation_drawer_page_indicator = 0x7f0a026f;
  public static final int ws_navigation_drawer_view_pager = 0x7f0a0270;
  /**
   * x_left 0x271 and x_right 0x272 are adjacent because no name sorts between "x_l" and "x_r".
   */
  public static final int x_left = 0x7f0a0271;
  public static final int x_right = 0x7f0a0272;
  public static final int zero_corner_chip = 0x7f0a0273;
  /**
   * zoomIn precedes zoomOut because 'I' sorts before 'O'.
   */
  public static final int zoomIn = 0x7f0a0274;
  /**
   * Highest value, 0x7f0a0275. Its offset 0x275 is 629, so the table holds 630 names over 630
   * consecutive values, with no gap and no repeat. A name added at the end in string order would
   * take 0x7f0a0276 without moving any existing value. A name added anywhere else, with the
   * one-step sequence kept, shifts every later value by one, while classes compiled earlier keep
   * the old numbers.
   */
  public static final int zoomOut = 0x7f0a0275;
}
