/*
 * Maps several hundred names to fixed int identifiers, one public static final int per name, with
 * no methods and nothing that changes after class initialization. Fields given a literal in their
 * declaration are constant variables in the Java sense: any class that reads one keeps the value
 * it was compiled against, and they can serve as switch case labels or annotation element values.
 * The other fields are blank finals that the static block at the end assigns exactly once when the
 * class is first initialized. Readers fetch those at run time and cannot use them where a constant
 * expression is required.
 */
package app.res;

/**
 * Names are declared in character-code order. Upper-case names such as BOTTOM_END come before
 * every lower-case one, and '_' sorts after upper-case letters but before lower-case letters, so
 * actionDown precedes action_bar and action_text precedes actions. Values rise in that same order,
 * including those assigned in the static block, which fill the gaps left between their literal
 * neighbours. Keeping both orders when adding a name shows which neighbouring values are already
 * held.
 */
public final class ViewIds {

    /**
     * BOTTOM_END and BOTTOM_START hold the adjacent values 2131361793 and 2131361794, and END
     * sorts before START because 'E' precedes 'S'.
     */
    public static final int BOTTOM_END = 2131361793;

    public static final int BOTTOM_START = 2131361794;

    /**
     * The four BaseQuickAdapter_ names sort after BOTTOM_START because lower-case 'a' has a higher
     * character code than upper-case 'O'; they take the consecutive values 2131361795 to
     * 2131361798.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131361795;

    public static final int BaseQuickAdapter_dragging_support = 2131361796;

    public static final int BaseQuickAdapter_swiping_support = 2131361797;

    public static final int BaseQuickAdapter_viewholder_support = 2131361798;

    /**
     * No field here holds 2131361799 through 2131361801, so the values jump from 2131361798 to
     * 2131361802; 2131361803 and 2131361807 are likewise unheld among the upper-case names.
     */
    public static final int NO_DEBUG = 2131361802;

    public static final int SHOW_ALL = 2131361804;

    public static final int SHOW_PATH = 2131361805;

    public static final int SHOW_PROGRESS = 2131361806;

    public static final int TOP_END = 2131361808;

    public static final int TOP_START = 2131361809;

    /**
     * First lower-case name; every name declared after it also begins with a lower-case letter, so
     * all of them sort after the upper-case group.
     */
    public static final int accelerate = 2131361810;

    public static final int accessibility_action_clickable_span = 2131361811;

    /**
     * The 32 names accessibility_custom_action_0 to _31 follow string order, not numeric order: _0
     * is 2131361812, _1 is 2131361813, _10 to _19 take 2131361814 to 2131361823, and _2 follows at
     * 2131361824. Code needing the id for suffix n must name the field rather than compute
     * 2131361812 + n; for n = 2 that sum gives 2131361814, which is the value of _10.
     */
    public static final int accessibility_custom_action_0 = 2131361812;

    public static final int accessibility_custom_action_1 = 2131361813;

    public static final int accessibility_custom_action_10 = 2131361814;

    public static final int accessibility_custom_action_11 = 2131361815;

    public static final int accessibility_custom_action_12 = 2131361816;

    public static final int accessibility_custom_action_13 = 2131361817;

    public static final int accessibility_custom_action_14 = 2131361818;

    public static final int accessibility_custom_action_15 = 2131361819;

    public static final int accessibility_custom_action_16 = 2131361820;

    public static final int accessibility_custom_action_17 = 2131361821;

    public static final int accessibility_custom_action_18 = 2131361822;

    public static final int accessibility_custom_action_19 = 2131361823;

    public static final int accessibility_custom_action_2 = 2131361824;

    public static final int accessibility_custom_action_20 = 2131361825;

    public static final int accessibility_custom_action_21 = 2131361826;

    public static final int accessibility_custom_action_22 = 2131361827;

    public static final int accessibility_custom_action_23 = 2131361828;

    public static final int accessibility_custom_action_24 = 2131361829;

    public static final int accessibility_custom_action_25 = 2131361830;

    public static final int accessibility_custom_action_26 = 2131361831;

    public static final int accessibility_custom_action_27 = 2131361832;

    public static final int accessibility_custom_action_28 = 2131361833;

    public static final int accessibility_custom_action_29 = 2131361834;

    /**
     * Suffix 3 comes after _29 at 2131361835 and before _30 and _31; _4 to _9 then take the
     * consecutive values 2131361838 to 2131361843.
     */
    public static final int accessibility_custom_action_3 = 2131361835;

    public static final int accessibility_custom_action_30 = 2131361836;

    public static final int accessibility_custom_action_31 = 2131361837;

    public static final int accessibility_custom_action_4 = 2131361838;

    public static final int accessibility_custom_action_5 = 2131361839;

    public static final int accessibility_custom_action_6 = 2131361840;

    public static final int accessibility_custom_action_7 = 2131361841;

    public static final int accessibility_custom_action_8 = 2131361842;

    public static final int accessibility_custom_action_9 = 2131361843;

    /**
     * actionDown, actionDownUp and actionUp precede action_bar because upper-case 'D' and 'U' have
     * lower character codes than '_'.
     */
    public static final int actionDown = 2131361844;

    public static final int actionDownUp = 2131361845;

    public static final int actionUp = 2131361846;

    public static final int action_bar = 2131361847;

    public static final int action_bar_activity_content = 2131361848;

    public static final int action_bar_container = 2131361849;

    public static final int action_bar_root = 2131361850;

    public static final int action_bar_spinner = 2131361851;

    public static final int action_bar_subtitle = 2131361852;

    public static final int action_bar_title = 2131361853;

    public static final int action_container = 2131361854;

    public static final int action_context_bar = 2131361855;

    public static final int action_divider = 2131361856;

    public static final int action_image = 2131361857;

    public static final int action_list = 2131361858;

    public static final int action_menu_divider = 2131361859;

    public static final int action_menu_presenter = 2131361860;

    public static final int action_mode_bar = 2131361861;

    public static final int action_mode_bar_stub = 2131361862;

    public static final int action_mode_close_button = 2131361863;

    public static final int action_text = 2131361864;

    /**
     * actions follows action_text because '_' sorts before lower-case 's'.
     */
    public static final int actions = 2131361865;

    public static final int activity_chooser_view_content = 2131361866;

    public static final int add = 2131361867;

    public static final int alertTitle = 2131361868;

    public static final int aligned = 2131361869;

    /**
     * No field holds 2131361870, so the value steps by two from aligned to allStates; 2131361872
     * is skipped the same way before animateToEnd.
     */
    public static final int allStates = 2131361871;

    public static final int animateToEnd = 2131361873;

    public static final int animateToStart = 2131361874;

    public static final int antiClockwise = 2131361875;

    public static final int anticipate = 2131361876;

    public static final int arc = 2131361877;

    public static final int arrow = 2131361878;

    /**
     * Declared without an initializer; the static block gives it 2131361879, the value just above
     * arrow (2131361878). Because it is not a constant variable, case ViewIds.arrowIcon: does not
     * compile, while case ViewIds.arrow: does.
     */
    public static final int arrowIcon;

    /**
     * Assigned 2131361880 in the static block, leaving asConfigured at 2131361881 as the next
     * literal value.
     */
    public static final int arrowLabel;

    public static final int asConfigured = 2131361881;

    public static final int async = 2131361882;

    public static final int auto = 2131361883;

    public static final int autoComplete = 2131361884;

    public static final int autoCompleteToEnd = 2131361885;

    public static final int autoCompleteToStart = 2131361886;

    /**
     * Blank final set to 2131361887 at class initialization, filling the single value between
     * autoCompleteToStart (2131361886) and barrier (2131361888).
     */
    public static final int back;

    public static final int barrier = 2131361888;

    public static final int baseline = 2131361889;

    /**
     * No field holds 2131361890 or 2131361891, so baseline and bestChoice are three apart.
     */
    public static final int bestChoice = 2131361892;

    public static final int blocking = 2131361893;

    public static final int bottom = 2131361894;

    public static final int bounce = 2131361895;

    /**
     * The six btn names get 2131361899 through 2131361904 from the static block, in declaration
     * order; with bounce at 2131361895, the values 2131361896 to 2131361898 are held by no field.
     */
    public static final int btnAbout;

    public static final int btnDebug;

    public static final int btnNegative;

    public static final int btnPositive;

    public static final int btnPrivacy;

    public static final int btnService;

    public static final int butt = 2131361905;

    public static final int buttonPanel = 2131361906;

    public static final int callMeasure = 2131361908;

    public static final int cancel = 2131361909;

    /**
     * cancelBtn, cancelBtnBg and cancelBtnLabel get 2131361910 to 2131361912 in the static block
     * and sort before cancel_button (2131361913) because 'B' precedes '_'. Each differs from
     * cancel at 2131361909.
     */
    public static final int cancelBtn;

    public static final int cancelBtnBg;

    public static final int cancelBtnLabel;

    public static final int cancel_button = 2131361913;

    public static final int carryVelocity = 2131361914;

    public static final int center = 2131361915;

    public static final int centerCrop = 2131361916;

    public static final int centerInside = 2131361917;

    /**
     * Set to 2131361920 in the static block; 2131361918 and 2131361919, between centerInside and
     * this field, are held by no field.
     */
    public static final int certification;

    public static final int chain = 2131361921;

    public static final int chain2 = 2131361922;

    public static final int checkbox = 2131361924;

    public static final int checked = 2131361925;

    public static final int chip = 2131361926;

    public static final int chip1 = 2131361927;

    public static final int chip2 = 2131361928;

    public static final int chip3 = 2131361929;

    public static final int chip_group = 2131361930;

    public static final int chronometer = 2131361931;

    public static final int circle_center = 2131361932;

    /**
     * Same pattern as the cancel group: clearBtn, clearBtnBg and clearBtnLabel get 2131361933 to
     * 2131361935 at class initialization and sit just below clear_text at 2131361936.
     */
    public static final int clearBtn;

    public static final int clearBtnBg;

    public static final int clearBtnLabel;

    public static final int clear_text = 2131361936;

    /**
     * Assigned 2131361939, one below clockwise (2131361940); 2131361937 and 2131361938 after
     * clear_text are held by no field.
     */
    public static final int clock;

    public static final int clockwise = 2131361940;

    /**
     * Assigned 2131361941 in the static block, between clockwise (2131361940) and closest
     * (2131361942), so it cannot appear in a case label even though both neighbours can.
     */
    public static final int closeBtn;

    public static final int closest = 2131361942;

    public static final int compress = 2131361944;

    public static final int confirm_button = 2131361945;

    public static final int constraint = 2131361946;

    public static final int container = 2131361947;

    public static final int content = 2131361948;

    public static final int contentPanel = 2131361949;

    public static final int contiguous = 2131361950;

    public static final int continuousVelocity = 2131361951;

    public static final int coordinator = 2131361952;

    /**
     * Assigned 2131361953, between coordinator (2131361952) and cos (2131361954).
     */
    public static final int copyright;

    public static final int cos = 2131361954;

    public static final int counterclockwise = 2131361955;

    public static final int currentState = 2131361956;

    public static final int custom = 2131361957;

    public static final int customPanel = 2131361958;

    public static final int cut = 2131361959;

    public static final int dataBinding = 2131361960;

    public static final int date_picker_actions = 2131361961;

    public static final int decelerate = 2131361962;

    public static final int decelerateAndComplete = 2131361963;

    public static final int decor_content_parent = 2131361964;

    public static final int default_activity_button = 2131361965;

    public static final int deltaRelative = 2131361966;

    /**
     * Assigned 2131361968 in the static block; 2131361967 between deltaRelative and this field is
     * held by no field.
     */
    public static final int des;

    public static final int design_bottom_sheet = 2131361969;

    public static final int design_menu_item_action_area = 2131361970;

    public static final int design_menu_item_action_area_stub = 2131361971;

    public static final int design_menu_item_text = 2131361972;

    public static final int design_navigation_view = 2131361973;

    /**
     * dialogContent and dialogTitle take 2131361974 and 2131361975, directly below the literal
     * dialog_button at 2131361976.
     */
    public static final int dialogContent;

    public static final int dialogTitle;

    public static final int dialog_button = 2131361976;

    /**
     * No field holds 2131361977 through 2131361982, so disjoint sits six values above
     * dialog_button.
     */
    public static final int disjoint = 2131361983;

    /**
     * divider1 to divider4 get 2131361984 to 2131361987 in suffix order; with single-digit
     * suffixes, string order and numeric order agree, unlike the accessibility_custom_action
     * names.
     */
    public static final int divider1;

    public static final int divider2;

    public static final int divider3;

    public static final int divider4;

    public static final int dragAnticlockwise = 2131361988;

    public static final int dragClockwise = 2131361989;

    public static final int dragDown = 2131361990;

    public static final int dragEnd = 2131361991;

    public static final int dragLeft = 2131361992;

    public static final int dragRight = 2131361993;

    public static final int dragStart = 2131361994;

    public static final int dragUp = 2131361995;

    public static final int dropdown_editable = 2131361996;

    public static final int dropdown_menu = 2131361997;

    public static final int dropdown_noneditable = 2131361998;

    public static final int easeIn = 2131361999;

    public static final int easeInOut = 2131362000;

    public static final int easeOut = 2131362001;

    public static final int east = 2131362002;

    public static final int edit_query = 2131362003;

    public static final int edittext_dropdown_editable = 2131362004;

    public static final int edittext_dropdown_noneditable = 2131362005;

    public static final int elastic = 2131362006;

    /**
     * emptyBtn, emptyIcon, emptyLabel, emptyParent and enable form one run of blank finals set to
     * 2131362007 through 2131362011, between elastic (2131362006) and end (2131362012).
     */
    public static final int emptyBtn;

    public static final int emptyIcon;

    public static final int emptyLabel;

    public static final int emptyParent;

    public static final int enable;

    /**
     * No field holds 2131362014 to 2131362016, between endToStart and expand_activities_button.
     */
    public static final int end = 2131362012;

    public static final int endToStart = 2131362013;

    public static final int expand_activities_button = 2131362017;

    public static final int expanded_menu = 2131362018;

    public static final int fade = 2131362019;

    public static final int fill = 2131362020;

    public static final int filled = 2131362023;

    public static final int fitCenter = 2131362024;

    public static final int fitEnd = 2131362025;

    public static final int fitStart = 2131362026;

    public static final int fitXY = 2131362028;

    public static final int fixed = 2131362029;

    public static final int flip = 2131362030;

    public static final int floating = 2131362031;

    /**
     * The four footNaviEta names get 2131362032 to 2131362035 in the static block; Bg, Btn, Icon,
     * Label is their character-code order, and the same order repeats for the rideNaviEta group.
     */
    public static final int footNaviEtaBg;

    public static final int footNaviEtaBtn;

    public static final int footNaviEtaIcon;

    public static final int footNaviEtaLabel;

    public static final int forever = 2131362036;

    public static final int fragment_container_view_tag = 2131362037;

    public static final int frost = 2131362038;

    public static final int fullscreen_header = 2131362039;

    public static final int ghost_view = 2131362040;

    public static final int ghost_view_holder = 2131362041;

    public static final int gone = 2131362042;

    public static final int group_divider = 2131362045;

    public static final int guideline = 2131362048;

    public static final int header_title = 2131362049;

    public static final int height = 2131362050;

    /**
     * historyLabel and historyList take 2131362052 and 2131362053; 2131362051, between height and
     * historyLabel, is held by no field.
     */
    public static final int historyLabel;

    public static final int historyList;

    public static final int home = 2131362054;

    public static final int honorRequest = 2131362056;

    public static final int horizontal_only = 2131362057;

    /**
     * hudModeDetail through hudModeView get 2131362058 to 2131362063. hudModeFirstDes precedes
     * hudModeIcon because 'F' sorts before 'I', and hudModeSecondDes precedes hudModeTitle for the
     * same reason.
     */
    public static final int hudModeDetail;

    public static final int hudModeFirstDes;

    public static final int hudModeIcon;

    public static final int hudModeSecondDes;

    public static final int hudModeTitle;

    public static final int hudModeView;

    /**
     * Assigned 2131362064 and sorts before icon_group (2131362065), because a name that is a
     * prefix of another comes first.
     */
    public static final int icon;

    public static final int icon_group = 2131362065;

    public static final int ignore = 2131362067;

    public static final int ignoreRequest = 2131362068;

    public static final int image = 2131362069;

    public static final int immediateStop = 2131362070;

    public static final int included = 2131362071;

    public static final int info = 2131362072;

    public static final int inner = 2131362073;

    public static final int invisible = 2131362074;

    public static final int inward = 2131362075;

    public static final int italic = 2131362076;

    public static final int item_touch_helper_previous_elevation = 2131362077;

    public static final int jumpToEnd = 2131362078;

    public static final int jumpToStart = 2131362079;

    /**
     * Set to 2131362080 at class initialization, one below label_arrow, which is a literal.
     */
    public static final int label;

    public static final int label_arrow = 2131362081;

    public static final int labeled = 2131362082;

    /**
     * latInput and latLabel take 2131362083 and 2131362084, while lonInput and lonLabel are
     * declared further down with 2131362107 and 2131362108; position follows name order, not any
     * pairing of names.
     */
    public static final int latInput;

    public static final int latLabel;

    public static final int layout = 2131362085;

    public static final int left = 2131362086;

    public static final int leftToRight = 2131362087;

    /**
     * line1 and line3 hold the consecutive values 2131362089 and 2131362090, so no value lies
     * between them; 2131362088, after leftToRight, is held by no field.
     */
    public static final int line1 = 2131362089;

    public static final int line3 = 2131362090;

    public static final int linear = 2131362091;

    public static final int listMode = 2131362092;

    public static final int list_item = 2131362093;

    public static final int ll_empty = 2131362094;

    public static final int ll_icon = 2131362095;

    public static final int ll_loading = 2131362096;

    public static final int load_more_load_complete_view = 2131362097;

    public static final int load_more_load_end_view = 2131362098;

    public static final int load_more_load_fail_view = 2131362099;

    public static final int load_more_loading_view = 2131362100;

    public static final int loading_progress = 2131362101;

    public static final int loading_text = 2131362102;

    /**
     * From location through mask, fourteen consecutive names are all blank finals, set to
     * 2131362103 through 2131362116. logConfig precedes loginEntry because upper-case 'C' sorts
     * before 'i'.
     */
    public static final int location;

    public static final int locationBtn;

    public static final int logConfig;

    public static final int loginEntry;

    public static final int lonInput;

    public static final int lonLabel;

    public static final int mapModeBtn;

    public static final int mapModeContainer;

    public static final int mapModeIcon;

    public static final int mapModeTitle;

    public static final int mapModeView;

    public static final int mapTips;

    public static final int mapView;

    public static final int mask;

    /**
     * First literal after that run, one above mask.
     */
    public static final int masked = 2131362117;

    public static final int match_constraint = 2131362118;

    public static final int match_parent = 2131362119;

    public static final int material_clock_display = 2131362120;

    public static final int material_clock_face = 2131362121;

    public static final int material_clock_hand = 2131362122;

    public static final int material_clock_period_am_button = 2131362123;

    public static final int material_clock_period_pm_button = 2131362124;

    public static final int material_clock_period_toggle = 2131362125;

    public static final int material_hour_text_input = 2131362126;

    public static final int material_hour_tv = 2131362127;

    public static final int material_label = 2131362128;

    public static final int material_minute_text_input = 2131362129;

    public static final int material_minute_tv = 2131362130;

    public static final int material_textinput_timepicker = 2131362131;

    public static final int material_timepicker_cancel_button = 2131362132;

    public static final int material_timepicker_container = 2131362133;

    public static final int material_timepicker_edit_text = 2131362134;

    public static final int material_timepicker_mode_button = 2131362135;

    public static final int material_timepicker_ok_button = 2131362136;

    public static final int material_timepicker_view = 2131362137;

    public static final int material_value_index = 2131362138;

    public static final int matrix = 2131362139;

    public static final int message = 2131362140;

    public static final int middle = 2131362141;

    public static final int mini = 2131362142;

    /**
     * mockLocation and mockNavi get 2131362143 and 2131362144, between mini (2131362142) and
     * month_grid (2131362145).
     */
    public static final int mockLocation;

    public static final int mockNavi;

    public static final int month_grid = 2131362145;

    public static final int month_navigation_bar = 2131362146;

    public static final int month_navigation_fragment_toggle = 2131362147;

    public static final int month_navigation_next = 2131362148;

    public static final int month_navigation_previous = 2131362149;

    public static final int month_title = 2131362150;

    public static final int motion_base = 2131362151;

    /**
     * Assigned 2131362152, between motion_base (2131362151) and mtrl_anchor_parent (2131362153).
     */
    public static final int msg;

    public static final int mtrl_anchor_parent = 2131362153;

    public static final int mtrl_calendar_day_selector_frame = 2131362154;

    public static final int mtrl_calendar_days_of_week = 2131362155;

    public static final int mtrl_calendar_frame = 2131362156;

    public static final int mtrl_calendar_main_pane = 2131362157;

    public static final int mtrl_calendar_months = 2131362158;

    public static final int mtrl_calendar_selection_frame = 2131362159;

    public static final int mtrl_calendar_text_input_frame = 2131362160;

    public static final int mtrl_calendar_year_selector_frame = 2131362161;

    public static final int mtrl_card_checked_layer_id = 2131362162;

    public static final int mtrl_child_content_container = 2131362163;

    public static final int mtrl_internal_children_alpha_tag = 2131362164;

    public static final int mtrl_motion_snapshot_view = 2131362165;

    public static final int mtrl_picker_fullscreen = 2131362166;

    public static final int mtrl_picker_header = 2131362167;

    public static final int mtrl_picker_header_selection_text = 2131362168;

    public static final int mtrl_picker_header_title_and_selection = 2131362169;

    public static final int mtrl_picker_header_toggle = 2131362170;

    public static final int mtrl_picker_text_input_date = 2131362171;

    public static final int mtrl_picker_text_input_range_end = 2131362172;

    public static final int mtrl_picker_text_input_range_start = 2131362173;

    public static final int mtrl_picker_title_text = 2131362174;

    public static final int mtrl_view_tag_bottom_padding = 2131362175;

    public static final int multiPage = 2131362176;

    public static final int multiply = 2131362177;

    public static final int navigation_bar_item_active_indicator_view = 2131362178;

    public static final int navigation_bar_item_icon_container = 2131362179;

    public static final int navigation_bar_item_icon_view = 2131362180;

    public static final int navigation_bar_item_labels_group = 2131362181;

    public static final int navigation_bar_item_large_label_view = 2131362182;

    public static final int navigation_bar_item_small_label_view = 2131362183;

    public static final int navigation_header_container = 2131362184;

    /**
     * Assigned 2131362185; 2131362186, before neverCompleteToEnd, is held by no field.
     */
    public static final int netConfig;

    public static final int neverCompleteToEnd = 2131362187;

    public static final int neverCompleteToStart = 2131362188;

    /**
     * No field holds 2131362189, so noState is two above neverCompleteToStart.
     */
    public static final int noState = 2131362190;

    public static final int none = 2131362191;

    public static final int normal = 2131362192;

    public static final int north = 2131362193;

    public static final int notification_background = 2131362194;

    public static final int notification_main_column = 2131362195;

    public static final int notification_main_column_container = 2131362196;

    public static final int off = 2131362197;

    public static final int on = 2131362198;

    public static final int outer = 2131362200;

    public static final int outline = 2131362201;

    public static final int outward = 2131362202;

    public static final int overshoot = 2131362203;

    public static final int packed = 2131362204;

    /**
     * A blank final despite its snake-case spelling; it takes 2131362205 between the literals
     * packed and parallax, and cannot serve as a case label as they can.
     */
    public static final int page_container;

    public static final int parallax = 2131362206;

    public static final int parent = 2131362207;

    public static final int parentPanel = 2131362208;

    public static final int parentRelative = 2131362209;

    public static final int parent_matrix = 2131362210;

    public static final int password_toggle = 2131362211;

    public static final int path = 2131362212;

    public static final int pathRelative = 2131362213;

    public static final int percent = 2131362215;

    public static final int pin = 2131362216;

    /**
     * poiAddress, poiDes and poiDistance get 2131362217 to 2131362219, poiList keeps its literal
     * 2131362220, and poiName resumes at 2131362221. One name group therefore mixes constant and
     * non-constant fields: case ViewIds.poiList: compiles, but case ViewIds.poiName: does not.
     */
    public static final int poiAddress;

    public static final int poiDes;

    public static final int poiDistance;

    public static final int poiList = 2131362220;

    public static final int poiName;

    public static final int position = 2131362222;

    public static final int postLayout = 2131362223;

    public static final int progress_circular = 2131362224;

    public static final int progress_horizontal = 2131362225;

    /**
     * qrCode and quit take 2131362226 and 2131362227, between progress_horizontal and radio.
     */
    public static final int qrCode;

    public static final int quit;

    public static final int radio = 2131362228;

    public static final int rectangles = 2131362230;

    public static final int reverseSawtooth = 2131362231;

    /**
     * The four rideNaviEta names get 2131362232 to 2131362235, between reverseSawtooth
     * (2131362231) and right (2131362236).
     */
    public static final int rideNaviEtaBg;

    public static final int rideNaviEtaBtn;

    public static final int rideNaviEtaIcon;

    public static final int rideNaviEtaLabel;

    public static final int right = 2131362236;

    public static final int rightToLeft = 2131362237;

    public static final int right_icon = 2131362238;

    public static final int right_side = 2131362239;

    public static final int round = 2131362240;

    public static final int rounded = 2131362241;

    /**
     * routeCost, routeDes and routeDistance get 2131362242 to 2131362244, routeList is the literal
     * 2131362245, and routeType follows at 2131362246, repeating the split seen in the poi group.
     */
    public static final int routeCost;

    public static final int routeDes;

    public static final int routeDistance;

    public static final int routeList = 2131362245;

    public static final int routeType;

    public static final int row_index_key = 2131362247;

    public static final int save_non_transition_alpha = 2131362248;

    public static final int save_overlay_view = 2131362249;

    public static final int sawtooth = 2131362250;

    public static final int scale = 2131362251;

    public static final int screen = 2131362252;

    public static final int scrollIndicatorDown = 2131362254;

    public static final int scrollIndicatorUp = 2131362255;

    public static final int scrollView = 2131362256;

    public static final int scrollable = 2131362257;

    /**
     * searchBarBg, searchBarIcon and searchInput take 2131362258 to 2131362260 and precede
     * search_badge because upper-case 'B' and 'I' sort before '_'.
     */
    public static final int searchBarBg;

    public static final int searchBarIcon;

    public static final int searchInput;

    public static final int search_badge = 2131362261;

    public static final int search_bar = 2131362262;

    public static final int search_button = 2131362263;

    public static final int search_close_btn = 2131362264;

    public static final int search_edit_frame = 2131362265;

    public static final int search_go_btn = 2131362266;

    public static final int search_mag_icon = 2131362267;

    public static final int search_plate = 2131362268;

    public static final int search_src_text = 2131362269;

    public static final int search_voice_btn = 2131362270;

    public static final int select_dialog_listview = 2131362271;

    public static final int selected = 2131362272;

    public static final int selection_type = 2131362273;

    /**
     * Assigned 2131362274, between selection_type (2131362273) and sharedValueSet (2131362275).
     */
    public static final int settingBtn;

    public static final int sharedValueSet = 2131362275;

    public static final int sharedValueUnset = 2131362276;

    public static final int shortcut = 2131362277;

    /**
     * No field holds 2131362278 to 2131362280, so sin is four above shortcut.
     */
    public static final int sin = 2131362281;

    public static final int singlePage = 2131362282;

    public static final int skipped = 2131362284;

    public static final int slide = 2131362285;

    public static final int snackbar_action = 2131362286;

    public static final int snackbar_text = 2131362287;

    public static final int south = 2131362290;

    public static final int spacer = 2131362291;

    public static final int special_effects_controller_view_tag = 2131362292;

    public static final int spline = 2131362293;

    public static final int split_action_bar = 2131362294;

    public static final int spread = 2131362295;

    public static final int spread_inside = 2131362296;

    public static final int spring = 2131362297;

    public static final int square = 2131362298;

    public static final int src_atop = 2131362299;

    public static final int src_in = 2131362300;

    public static final int src_over = 2131362301;

    public static final int ssr_classics_progress = 2131362302;

    public static final int ssr_classics_title = 2131362303;

    public static final int standard = 2131362304;

    public static final int start = 2131362305;

    public static final int startHorizontal = 2131362306;

    public static final int startToEnd = 2131362307;

    public static final int startVertical = 2131362308;

    public static final int staticLayout = 2131362309;

    public static final int staticPostLayout = 2131362310;

    public static final int stop = 2131362311;

    public static final int stretch = 2131362312;

    public static final int submenuarrow = 2131362313;

    /**
     * submitBtn, submitBtnBg and submitBtnLabel get 2131362314 to 2131362316, after submenuarrow
     * and before submit_area.
     */
    public static final int submitBtn;

    public static final int submitBtnBg;

    public static final int submitBtnLabel;

    public static final int submit_area = 2131362317;

    /**
     * Assigned 2131362319; 2131362318, right after submit_area, is held by no field.
     */
    public static final int switchModeBtn;

    public static final int tabMode = 2131362320;

    public static final int tag_accessibility_actions = 2131362321;

    public static final int tag_accessibility_clickable_spans = 2131362322;

    public static final int tag_accessibility_heading = 2131362323;

    public static final int tag_accessibility_pane_title = 2131362324;

    public static final int tag_on_apply_window_listener = 2131362325;

    public static final int tag_on_receive_content_listener = 2131362326;

    public static final int tag_on_receive_content_mime_types = 2131362327;

    public static final int tag_screen_reader_focusable = 2131362328;

    public static final int tag_state_description = 2131362329;

    public static final int tag_transition_group = 2131362330;

    public static final int tag_unhandled_key_event_manager = 2131362331;

    public static final int tag_unhandled_key_listeners = 2131362332;

    public static final int tag_window_insets_animation_callback = 2131362333;

    public static final int test_checkbox_android_button_tint = 2131362334;

    public static final int test_checkbox_app_button_tint = 2131362335;

    public static final int test_radiobutton_android_button_tint = 2131362336;

    public static final int test_radiobutton_app_button_tint = 2131362337;

    /**
     * text2 (2131362339) sorts before textSpacerNoButtons (2131362341) because '2' has a lower
     * code than 'S'; 2131362340 is held by no field.
     */
    public static final int text = 2131362338;

    public static final int text2 = 2131362339;

    public static final int textSpacerNoButtons = 2131362341;

    public static final int textSpacerNoTitle = 2131362342;

    public static final int text_input_end_icon = 2131362345;

    public static final int text_input_error_icon = 2131362346;

    public static final int text_input_start_icon = 2131362347;

    public static final int textinput_counter = 2131362348;

    public static final int textinput_error = 2131362349;

    public static final int textinput_helper_text = 2131362350;

    public static final int textinput_placeholder = 2131362351;

    public static final int textinput_prefix_text = 2131362352;

    public static final int textinput_suffix_text = 2131362353;

    public static final int time = 2131362354;

    public static final int title = 2131362355;

    public static final int titleDividerNoCustom = 2131362356;

    public static final int title_template = 2131362357;

    public static final int top = 2131362359;

    public static final int topPanel = 2131362360;

    public static final int touch_outside = 2131362361;

    public static final int transition_current_scene = 2131362364;

    public static final int transition_layout_save = 2131362365;

    public static final int transition_position = 2131362366;

    public static final int transition_scene_layoutid_cache = 2131362367;

    public static final int transition_transform = 2131362368;

    public static final int triangle = 2131362369;

    public static final int tv_empty = 2131362370;

    public static final int tv_prompt = 2131362371;

    public static final int unchecked = 2131362372;

    public static final int uniform = 2131362373;

    public static final int unlabeled = 2131362374;

    public static final int up = 2131362375;

    /**
     * version and versionLabel take 2131362377 and 2131362378; 2131362376, after up, is held by no
     * field.
     */
    public static final int version;

    public static final int versionLabel;

    public static final int vertical_only = 2131362379;

    public static final int view_offset_helper = 2131362380;

    public static final int view_transition = 2131362381;

    public static final int view_tree_lifecycle_owner = 2131362382;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131362383;

    public static final int view_tree_saved_state_registry_owner = 2131362384;

    public static final int view_tree_view_model_store_owner = 2131362385;

    public static final int visible = 2131362386;

    public static final int visible_removing_fragment_view_tag = 2131362387;

    public static final int wearable_support_confirmation_overlay_image = 2131362388;

    public static final int wearable_support_confirmation_overlay_message = 2131362389;

    public static final int wearable_support_overlay_confirmation = 2131362390;

    public static final int west = 2131362391;

    public static final int width = 2131362392;

    public static final int withinBounds = 2131362394;

    public static final int wrap = 2131362395;

    public static final int wrap_content = 2131362396;

    public static final int wrap_content_constrained = 2131362397;

    public static final int ws_action_drawer_expand_icon = 2131362398;

    public static final int ws_action_drawer_item_icon = 2131362399;

    public static final int ws_action_drawer_item_text = 2131362400;

    public static final int ws_action_drawer_peek_action_icon = 2131362401;

    public static final int ws_action_drawer_title = 2131362402;

    public static final int ws_drawer_view_peek_container = 2131362403;

    public static final int ws_drawer_view_peek_icon = 2131362404;

    public static final int ws_nav_drawer_icon_0 = 2131362405;

    public static final int ws_nav_drawer_icon_1 = 2131362406;

    public static final int ws_nav_drawer_icon_2 = 2131362407;

    public static final int ws_nav_drawer_icon_3 = 2131362408;

    public static final int ws_nav_drawer_icon_4 = 2131362409;

    public static final int ws_nav_drawer_icon_5 = 2131362410;

    public static final int ws_nav_drawer_icon_6 = 2131362411;

    public static final int ws_nav_drawer_text = 2131362412;

    public static final int ws_navigation_drawer_item_icon = 2131362413;

    public static final int ws_navigation_drawer_item_text = 2131362414;

    public static final int ws_navigation_drawer_page_indicator = 2131362415;

    public static final int ws_navigation_drawer_view_pager = 2131362416;

    public static final int x_left = 2131362417;

    public static final int x_right = 2131362418;

    public static final int zero_corner_chip = 2131362419;

    /**
     * zoomIn and zoomOut hold the two highest values, 2131362420 and 2131362421, set in the static
     * block above zero_corner_chip (2131362419), the highest literal.
     */
    public static final int zoomIn;

    public static final int zoomOut;

    // Assigned at class initialization, so these ids are not compile-time constants.
    static {
        // Every blank final must be assigned exactly once here: leaving one out or assigning one
        // twice does not compile. Reading any of these fields triggers this class's
        // initialization, which reading a literal-initialized field does not. A new value here
        // reaches callers without recompiling them, while callers of literal fields keep the value
        // they were built with.
        arrowIcon = 2131361879;
        arrowLabel = 2131361880;
        back = 2131361887;
        btnAbout = 2131361899;
        btnDebug = 2131361900;
        btnNegative = 2131361901;
        btnPositive = 2131361902;
        btnPrivacy = 2131361903;
        btnService = 2131361904;
        cancelBtn = 2131361910;
        cancelBtnBg = 2131361911;
        cancelBtnLabel = 2131361912;
        certification = 2131361920;
        clearBtn = 2131361933;
        clearBtnBg = 2131361934;
        clearBtnLabel = 2131361935;
        clock = 2131361939;
        closeBtn = 2131361941;
        copyright = 2131361953;
        des = 2131361968;
        dialogContent = 2131361974;
        dialogTitle = 2131361975;
        divider1 = 2131361984;
        divider2 = 2131361985;
        divider3 = 2131361986;
        divider4 = 2131361987;
        // The assignments follow the same order as the declarations and the values; none reads
        // another field, so their order inside the block does not change any result.
        emptyBtn = 2131362007;
        emptyIcon = 2131362008;
        emptyLabel = 2131362009;
        emptyParent = 2131362010;
        enable = 2131362011;
        footNaviEtaBg = 2131362032;
        footNaviEtaBtn = 2131362033;
        footNaviEtaIcon = 2131362034;
        footNaviEtaLabel = 2131362035;
        historyLabel = 2131362052;
        historyList = 2131362053;
        hudModeDetail = 2131362058;
        hudModeFirstDes = 2131362059;
        hudModeIcon = 2131362060;
        hudModeSecondDes = 2131362061;
        hudModeTitle = 2131362062;
        hudModeView = 2131362063;
        icon = 2131362064;
        label = 2131362080;
        latInput = 2131362083;
        latLabel = 2131362084;
        location = 2131362103;
        locationBtn = 2131362104;
        logConfig = 2131362105;
        loginEntry = 2131362106;
        lonInput = 2131362107;
        lonLabel = 2131362108;
        mapModeBtn = 2131362109;
        mapModeContainer = 2131362110;
        mapModeIcon = 2131362111;
        mapModeTitle = 2131362112;
        mapModeView = 2131362113;
        mapTips = 2131362114;
        mapView = 2131362115;
        mask = 2131362116;
        mockLocation = 2131362143;
        mockNavi = 2131362144;
        msg = 2131362152;
        netConfig = 2131362185;
        page_container = 2131362205;
        poiAddress = 2131362217;
        poiDes = 2131362218;
        poiDistance = 2131362219;
        // poiName skips 2131362220 because poiList holds that value as a literal in its own
        // declaration.
        poiName = 2131362221;
        qrCode = 2131362226;
        quit = 2131362227;
        rideNaviEtaBg = 2131362232;
        rideNaviEtaBtn = 2131362233;
        rideNaviEtaIcon = 2131362234;
        rideNaviEtaLabel = 2131362235;
        routeCost = 2131362242;
        routeDes = 2131362243;
        routeDistance = 2131362244;
        routeType = 2131362246;
        searchBarBg = 2131362258;
        searchBarIcon = 2131362259;
        searchInput = 2131362260;
        settingBtn = 2131362274;
        submitBtn = 2131362314;
        submitBtnBg = 2131362315;
        submitBtnLabel = 2131362316;
        switchModeBtn = 2131362319;
        version = 2131362377;
        versionLabel = 2131362378;
        // The last two assignments; a new highest id would continue from 2131362421, and one added
        // among the literals would need an unheld value that matches its name's position.
        zoomIn = 2131362420;
        zoomOut = 2131362421;
    }
}
