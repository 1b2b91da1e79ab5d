/*
 * Declares 1122 int constants, one per view identifier name, each a compile-time constant of the
 * form 0x7f09xxxx. The low 16 bits run from 0x0000 to 0x0461 in the exact order the fields appear,
 * so a field's value is 0x7f090000 plus its zero-based position in the list. Names are ordered by
 * character code, which puts digits before uppercase letters, uppercase before the underscore, and
 * the underscore before lowercase. The class has no methods and no mutable state, and its private
 * constructor blocks instantiation, so the only way to use it is to read the static fields, in any
 * order.
 */
package net.garrinix.cuthome;

/**
 * Being final, the class cannot be subclassed, and with the private constructor at the end of the
 * body it acts purely as a namespace for constants. The dollar sign is a legal Java identifier
 * character, so R$id is an ordinary top-level class matching its file name R$id.java. It is also
 * the binary name the JVM would give a nested class id inside a class R of the same package, so
 * the two could not coexist on one class path.
 */
public final class R$id {
  /**
   * Worked example of the value layout using this first entry: 0x7f090000 splits into a top byte
   * 0x7f, a second byte 0x09 and a 16-bit entry 0x0000, which is the usual package/type/entry form
   * of an Android resource id. In decimal this is 127 × 16777216 + 9 × 65536 = 2131296256, the
   * number a log prints for ALT. Each later field keeps the 0x7f09 prefix and adds one to the
   * entry, so the value for entry n is 2131296256 + n.
   */
  public static final int ALT = 0x7f090000;

  /**
   * Every field here is static final and initialised with an int literal, so Java treats it as a
   * constant expression and inlines the literal into any class that reads it. A value edited here
   * reaches other classes only after they are recompiled as well; otherwise they keep the old
   * number. Being constants, these fields can also serve as switch case labels. Because every
   * value in this class is distinct, no two of them would clash as duplicate labels.
   */
  public static final int BLOCK = 0x7f090001;

  public static final int BOTH = 0x7f090002;

  /**
   * Java identifiers are case-sensitive, so BOTTOM (entry 0x0003) and the lowercase bottom (entry
   * 0x0073) are separate fields with different values. The same split holds for CENTER/center,
   * LEFT/left, RIGHT/right, TOP/top, NONE/none and NORMAL/normal. Using one member of a pair where
   * the other is expected still compiles, but any equality test against the other id then fails.
   */
  public static final int BOTTOM = 0x7f090003;

  /**
   * BOTTOM sorts before this name because the comparison is by character code: at the second
   * character, 'O' (0x4F) is lower than 'a' (0x61). The order is not case-insensitive. The four
   * BaseQuickAdapter_ entries take the consecutive values 0x7f090004 to 0x7f090007 and sort among
   * themselves by their last word: databinding, dragging, swiping, viewholder.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090004;

  public static final int BaseQuickAdapter_dragging_support = 0x7f090005;

  public static final int BaseQuickAdapter_swiping_support = 0x7f090006;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f090007;

  public static final int CENTER = 0x7f090008;

  public static final int CTRL = 0x7f090009;

  public static final int FUNCTION = 0x7f09000a;

  /**
   * FixedBehind (0x0b) comes before FixedFront (0x0c) because 'B' is lower than 'F'. Both sort
   * after FUNCTION (0x0a) because at the second character uppercase 'U' (0x55) is lower than
   * lowercase 'i' (0x69).
   */
  public static final int FixedBehind = 0x7f09000b;

  public static final int FixedFront = 0x7f09000c;

  public static final int LEFT = 0x7f09000d;

  public static final int META = 0x7f09000e;

  public static final int MatchLayout = 0x7f09000f;

  public static final int NONE = 0x7f090010;

  public static final int NORMAL = 0x7f090011;

  public static final int NO_DEBUG = 0x7f090012;

  public static final int RIGHT = 0x7f090013;

  public static final int SELECT = 0x7f090014;

  public static final int SHIFT = 0x7f090015;

  public static final int SHOW_ALL = 0x7f090016;

  public static final int SHOW_PATH = 0x7f090017;

  public static final int SHOW_PROGRESS = 0x7f090018;

  public static final int SYM = 0x7f090019;

  /**
   * Names with a capital first letter and lowercase after it, such as Scale and Translate, still
   * stay in the uppercase-initial block. Only the first differing character decides the order: SYM
   * (0x19) precedes Scale (0x1a) because 'Y' (0x59) is lower than 'c' (0x63), and Scale precedes
   * TOP (0x1b) because 'S' is lower than 'T'.
   */
  public static final int Scale = 0x7f09001a;

  public static final int TOP = 0x7f09001b;

  public static final int TRIANGLE = 0x7f09001c;

  public static final int Translate = 0x7f09001d;

  /**
   * This is the first name that starts with a lowercase letter, at entry 0x001e = 30. That means
   * the thirty uppercase-initial names above it, ALT through Translate, fill entries 0x00 to 0x1d
   * with no gap. Every name from here to zoom5 starts with a lowercase letter.
   */
  public static final int accelerate = 0x7f09001e;

  public static final int accessibility_action_clickable_span = 0x7f09001f;

  /**
   * The suffixes are compared as text, not as numbers, so the 32 entries run _0, _1, _10 … _19,
   * _2, _20 … _29, _3, _30, _31, _4 … _9. Adding n to this field therefore does not give suffix n.
   * For example, 0x7f090020 + 2 = 0x7f090022, which is _10, while _2 sits at 0x7f09002c. An index
   * must be mapped to the named field itself rather than computed by offset.
   */
  public static final int accessibility_custom_action_0 = 0x7f090020;

  public static final int accessibility_custom_action_1 = 0x7f090021;

  public static final int accessibility_custom_action_10 = 0x7f090022;

  public static final int accessibility_custom_action_11 = 0x7f090023;

  public static final int accessibility_custom_action_12 = 0x7f090024;

  public static final int accessibility_custom_action_13 = 0x7f090025;

  public static final int accessibility_custom_action_14 = 0x7f090026;

  public static final int accessibility_custom_action_15 = 0x7f090027;

  public static final int accessibility_custom_action_16 = 0x7f090028;

  public static final int accessibility_custom_action_17 = 0x7f090029;

  public static final int accessibility_custom_action_18 = 0x7f09002a;

  public static final int accessibility_custom_action_19 = 0x7f09002b;

  /**
   * Suffix _2 lands at entry 0x2c = 44. Before it come twelve entries of this group starting at
   * 0x20: _0, _1 and _10 through _19. So 32 + 12 = 44.
   */
  public static final int accessibility_custom_action_2 = 0x7f09002c;

  public static final int accessibility_custom_action_20 = 0x7f09002d;

  public static final int accessibility_custom_action_21 = 0x7f09002e;

  public static final int accessibility_custom_action_22 = 0x7f09002f;

  public static final int accessibility_custom_action_23 = 0x7f090030;

  public static final int accessibility_custom_action_24 = 0x7f090031;

  public static final int accessibility_custom_action_25 = 0x7f090032;

  public static final int accessibility_custom_action_26 = 0x7f090033;

  public static final int accessibility_custom_action_27 = 0x7f090034;

  public static final int accessibility_custom_action_28 = 0x7f090035;

  public static final int accessibility_custom_action_29 = 0x7f090036;

  /**
   * Suffix _3 is at entry 0x37 = 55, which is 44 for _2 plus eleven entries for _2, _20 … _29.
   * Only _30 and _31 follow it before _4, because no other name in the group begins with the digit
   * 3.
   */
  public static final int accessibility_custom_action_3 = 0x7f090037;

  public static final int accessibility_custom_action_30 = 0x7f090038;

  public static final int accessibility_custom_action_31 = 0x7f090039;

  public static final int accessibility_custom_action_4 = 0x7f09003a;

  public static final int accessibility_custom_action_5 = 0x7f09003b;

  public static final int accessibility_custom_action_6 = 0x7f09003c;

  public static final int accessibility_custom_action_7 = 0x7f09003d;

  public static final int accessibility_custom_action_8 = 0x7f09003e;

  /**
   * This is the last of the custom-action group, at 0x3f. The next field, action0, starts at 0x40,
   * so the 32 values fill 0x20 to 0x3f exactly with no other name between them.
   */
  public static final int accessibility_custom_action_9 = 0x7f09003f;

  /**
   * action0 sorts before action_bar because the digit '0' (0x30) has a lower code than the
   * underscore '_' (0x5F). This is the same rule that puts every numbered name ahead of its
   * underscore-extended siblings throughout the list.
   */
  public static final int action0 = 0x7f090040;

  /**
   * The action_bar family takes entries 0x41 to 0x47 and is ordered by the text after the common
   * prefix. action_bar itself comes first because a name that is a prefix of another always sorts
   * ahead of it; activity_content, container, root, spinner, subtitle and title follow.
   */
  public static final int action_bar = 0x7f090041;

  public static final int action_bar_activity_content = 0x7f090042;

  public static final int action_bar_container = 0x7f090043;

  public static final int action_bar_root = 0x7f090044;

  public static final int action_bar_spinner = 0x7f090045;

  public static final int action_bar_subtitle = 0x7f090046;

  public static final int action_bar_title = 0x7f090047;

  public static final int action_container = 0x7f090048;

  public static final int action_context_bar = 0x7f090049;

  public static final int action_divider = 0x7f09004a;

  public static final int action_image = 0x7f09004b;

  public static final int action_menu_divider = 0x7f09004c;

  public static final int action_menu_presenter = 0x7f09004d;

  public static final int action_mode_bar = 0x7f09004e;

  public static final int action_mode_bar_stub = 0x7f09004f;

  public static final int action_mode_close_button = 0x7f090050;

  public static final int action_text = 0x7f090051;

  /**
   * actionbarLayoutId (0x52) comes after every action_ name, ending with action_text at 0x51,
   * because at the seventh character '_' (0x5F) is lower than 'b' (0x62). Dropping the underscore
   * moves a name to a quite different position in the list.
   */
  public static final int actionbarLayoutId = 0x7f090052;

  public static final int actions = 0x7f090053;

  public static final int activity_chooser_view_content = 0x7f090054;

  public static final int activity_main = 0x7f090055;

  public static final int ad_frame_easy_photos = 0x7f090056;

  public static final int add = 0x7f090057;

  public static final int add_img = 0x7f090058;

  public static final int alertTitle = 0x7f090059;

  public static final int aligned = 0x7f09005a;

  public static final int all = 0x7f09005b;

  public static final int always = 0x7f09005c;

  public static final int animateToEnd = 0x7f09005d;

  public static final int animateToStart = 0x7f09005e;

  public static final int animation_window = 0x7f09005f;

  public static final int asConfigured = 0x7f090060;

  public static final int async = 0x7f090061;

  public static final int audio_bitrate = 0x7f090062;

  public static final int audio_fps = 0x7f090063;

  public static final int auto = 0x7f090064;

  public static final int autoComplete = 0x7f090065;

  public static final int autoCompleteToEnd = 0x7f090066;

  public static final int autoCompleteToStart = 0x7f090067;

  public static final int auto_focus = 0x7f090068;

  public static final int automatic = 0x7f090069;

  public static final int back = 0x7f09006a;

  public static final int background_image = 0x7f09006b;

  public static final int background_video = 0x7f09006c;

  public static final int barrier = 0x7f09006d;

  public static final int baseline = 0x7f09006e;

  public static final int beginOnFirstDraw = 0x7f09006f;

  public static final int beginning = 0x7f090070;

  public static final int big_window_layout = 0x7f090071;

  public static final int blocking = 0x7f090072;

  public static final int bottom = 0x7f090073;

  public static final int bottomLeft = 0x7f090074;

  public static final int bottomRight = 0x7f090075;

  public static final int bottom_to_top = 0x7f090076;

  public static final int bounce = 0x7f090077;

  /**
   * btnCancel (0x78) and btnSubmit (0x79) come before btn_add (0x7a) because uppercase 'C' and 'S'
   * have lower codes than '_'. The snake-case btn_cancel at 0x7b is a separate field from
   * btnCancel, and the two values differ by three.
   */
  public static final int btnCancel = 0x7f090078;

  public static final int btnSubmit = 0x7f090079;

  public static final int btn_add = 0x7f09007a;

  public static final int btn_cancel = 0x7f09007b;

  public static final int btn_confirm = 0x7f09007c;

  public static final int btn_drag = 0x7f09007d;

  public static final int btn_fanzhuan = 0x7f09007e;

  public static final int btn_hidden = 0x7f09007f;

  public static final int btn_koutu = 0x7f090080;

  public static final int btn_lb = 0x7f090081;

  public static final int btn_lt = 0x7f090082;

  public static final int btn_menu = 0x7f090083;

  public static final int btn_rb = 0x7f090084;

  public static final int btn_reset = 0x7f090085;

  public static final int btn_rt = 0x7f090086;

  public static final int btn_save = 0x7f090087;

  /**
   * Inside the btn_ group, btn_save (0x87) precedes btn_selectNegative (0x88) because 'a' is lower
   * than 'e'. btn_selectNegative and btn_selectPositive are adjacent because 'N' is lower than
   * 'P'. The sort treats the inner capital letters like any other character code.
   */
  public static final int btn_selectNegative = 0x7f090088;

  public static final int btn_selectPositive = 0x7f090089;

  public static final int btn_sound_stop = 0x7f09008a;

  public static final int btn_video_mute_toggle = 0x7f09008b;

  public static final int btn_video_play_toggle = 0x7f09008c;

  public static final int bubbleTV = 0x7f09008d;

  public static final int buttonPanel = 0x7f09008e;

  public static final int cache_measures = 0x7f09008f;

  public static final int camera_background = 0x7f090090;

  public static final int camera_beauty = 0x7f090091;

  public static final int camera_decorate = 0x7f090092;

  public static final int camera_exit = 0x7f090093;

  public static final int camera_hidden = 0x7f090094;

  public static final int camera_link = 0x7f090095;

  public static final int camera_live = 0x7f090096;

  public static final int camera_mirror = 0x7f090097;

  /**
   * camera_mirror (0x97) precedes camera_mirror_desc (0x98) and camera_mirror_icon (0x99) because
   * a name that is a prefix of longer names sorts before them. The two longer ones then order by
   * 'd' before 'i'.
   */
  public static final int camera_mirror_desc = 0x7f090098;

  public static final int camera_mirror_icon = 0x7f090099;

  public static final int camera_pendant = 0x7f09009a;

  public static final int camera_reverse = 0x7f09009b;

  public static final int camera_sound = 0x7f09009c;

  public static final int camera_view = 0x7f09009d;

  public static final int camera_zoom = 0x7f09009e;

  public static final int cancel_action = 0x7f09009f;

  public static final int cb_checked = 0x7f0900a0;

  public static final int cb_relatated = 0x7f0900a1;

  public static final int cb_state = 0x7f0900a2;

  /**
   * The lowercase center at entry 0xa3 is distinct from CENTER at 0x08. centerBottom, centerLeft,
   * centerRight and centerTop follow in the order 'B' < 'L' < 'R' < 'T'. After them come
   * center_horizontal and center_vertical, because uppercase letters precede '_'.
   */
  public static final int center = 0x7f0900a3;

  public static final int centerBottom = 0x7f0900a4;

  public static final int centerLeft = 0x7f0900a5;

  public static final int centerRight = 0x7f0900a6;

  public static final int centerTop = 0x7f0900a7;

  public static final int center_horizontal = 0x7f0900a8;

  public static final int center_vertical = 0x7f0900a9;

  public static final int chain = 0x7f0900aa;

  public static final int chains = 0x7f0900ab;

  public static final int changing = 0x7f0900ac;

  public static final int checkbox = 0x7f0900ad;

  public static final int checked = 0x7f0900ae;

  public static final int chronometer = 0x7f0900af;

  public static final int circle = 0x7f0900b0;

  public static final int circle_square = 0x7f0900b1;

  public static final int clear = 0x7f0900b2;

  public static final int clearBtn = 0x7f0900b3;

  public static final int client_window = 0x7f0900b4;

  public static final int clip_hint = 0x7f0900b5;

  public static final int clip_horizontal = 0x7f0900b6;

  public static final int clip_layout = 0x7f0900b7;

  public static final int clip_time = 0x7f0900b8;

  public static final int clip_vertical = 0x7f0900b9;

  public static final int close = 0x7f0900ba;

  public static final int closeWindowBtn = 0x7f0900bb;

  public static final int close_banner = 0x7f0900bc;

  public static final int close_relative = 0x7f0900bd;

  public static final int collapseActionView = 0x7f0900be;

  public static final int color_progress = 0x7f0900bf;

  public static final int console_left = 0x7f0900c0;

  public static final int console_right = 0x7f0900c1;

  public static final int console_scale_view = 0x7f0900c2;

  public static final int container = 0x7f0900c3;

  public static final int content = 0x7f0900c4;

  public static final int contentPanel = 0x7f0900c5;

  public static final int content_container = 0x7f0900c6;

  public static final int controls_wrapper = 0x7f0900c7;

  public static final int coordinator = 0x7f0900c8;

  /**
   * cos (0xc9) and, much later, sin (0x316) are plain neighbours of unrelated names. Their entries
   * depend only on alphabetical position, so the two carry no numeric relationship to each other.
   */
  public static final int cos = 0x7f0900c9;

  public static final int cpu_change = 0x7f0900ca;

  public static final int cropView = 0x7f0900cb;

  public static final int crop_image = 0x7f0900cc;

  public static final int current_cpu = 0x7f0900cd;

  public static final int current_mem = 0x7f0900ce;

  public static final int cursor = 0x7f0900cf;

  public static final int custom = 0x7f0900d0;

  public static final int customPanel = 0x7f0900d1;

  public static final int data_list = 0x7f0900d2;

  public static final int day = 0x7f0900d3;

  public static final int decelerate = 0x7f0900d4;

  public static final int decelerateAndComplete = 0x7f0900d5;

  public static final int decode = 0x7f0900d6;

  public static final int decode_failed = 0x7f0900d7;

  public static final int decode_succeeded = 0x7f0900d8;

  public static final int decor_content_parent = 0x7f0900d9;

  public static final int default_activity_button = 0x7f0900da;

  public static final int degree_seek_bar = 0x7f0900db;

  public static final int deltaRelative = 0x7f0900dc;

  public static final int dependency_ordering = 0x7f0900dd;

  public static final int design_bottom_sheet = 0x7f0900de;

  public static final int design_menu_item_action_area = 0x7f0900df;

  public static final int design_menu_item_action_area_stub = 0x7f0900e0;

  public static final int design_menu_item_text = 0x7f0900e1;

  public static final int design_navigation_view = 0x7f0900e2;

  public static final int diagram_list = 0x7f0900e3;

  public static final int dialog_button = 0x7f0900e4;

  public static final int dimensions = 0x7f0900e5;

  public static final int direct = 0x7f0900e6;

  public static final int disableHome = 0x7f0900e7;

  public static final int disablePostScroll = 0x7f0900e8;

  public static final int disableScroll = 0x7f0900e9;

  public static final int disconnect = 0x7f0900ea;

  public static final int dl_left = 0x7f0900eb;

  public static final int dl_right = 0x7f0900ec;

  public static final int dot = 0x7f0900ed;

  public static final int dots = 0x7f0900ee;

  public static final int dragDown = 0x7f0900ef;

  public static final int dragEnd = 0x7f0900f0;

  public static final int dragLeft = 0x7f0900f1;

  public static final int dragRight = 0x7f0900f2;

  public static final int dragStart = 0x7f0900f3;

  public static final int dragUp = 0x7f0900f4;

  public static final int easeIn = 0x7f0900f5;

  public static final int easeInOut = 0x7f0900f6;

  public static final int easeOut = 0x7f0900f7;

  public static final int edit_frame = 0x7f0900f8;

  public static final int edit_query = 0x7f0900f9;

  public static final int enabledSW = 0x7f0900fa;

  public static final int encode_failed = 0x7f0900fb;

  public static final int encode_succeeded = 0x7f0900fc;

  public static final int end = 0x7f0900fd;

  public static final int end_padder = 0x7f0900fe;

  public static final int enterAlways = 0x7f0900ff;

  /**
   * The entry crosses from 0xff (enterAlways) to 0x100 (enterAlwaysCollapsed) here, so the third
   * hex digit of the value changes from 0x7f0900ff to 0x7f090100 while the 0x7f09 prefix stays.
   * The entry field is 16 bits wide and can hold up to 0xffff entries, and this class ends at
   * 0x0461.
   */
  public static final int enterAlwaysCollapsed = 0x7f090100;

  /**
   * et (0x101) is a prefix of every et_ name and so comes first. etv (0x111) comes after all of
   * them, et_card through et_zhibo_title, because at the third character '_' (0x5F) is lower than
   * 'v' (0x76).
   */
  public static final int et = 0x7f090101;

  public static final int et_card = 0x7f090102;

  public static final int et_code = 0x7f090103;

  public static final int et_input = 0x7f090104;

  public static final int et_invite_code = 0x7f090105;

  public static final int et_ip = 0x7f090106;

  public static final int et_kuaishou = 0x7f090107;

  public static final int et_marquee_text = 0x7f090108;

  public static final int et_multiLine_input = 0x7f090109;

  public static final int et_name = 0x7f09010a;

  public static final int et_phone = 0x7f09010b;

  public static final int et_port = 0x7f09010c;

  public static final int et_push_secret = 0x7f09010d;

  public static final int et_push_url = 0x7f09010e;

  public static final int et_singLine_input = 0x7f09010f;

  public static final int et_zhibo_title = 0x7f090110;

  public static final int etv = 0x7f090111;

  public static final int except_bottom = 0x7f090112;

  public static final int except_left = 0x7f090113;

  public static final int except_right = 0x7f090114;

  public static final int except_top = 0x7f090115;

  public static final int exitUntilCollapsed = 0x7f090116;

  public static final int expand = 0x7f090117;

  public static final int expand_activities_button = 0x7f090118;

  public static final int expanded_menu = 0x7f090119;

  public static final int fab = 0x7f09011a;

  public static final int fab_camera = 0x7f09011b;

  public static final int fill = 0x7f09011c;

  public static final int fill_horizontal = 0x7f09011d;

  public static final int fill_vertical = 0x7f09011e;

  public static final int filled = 0x7f09011f;

  public static final int fit_image = 0x7f090120;

  public static final int fixed = 0x7f090121;

  public static final int fl_camera = 0x7f090122;

  public static final int fl_change_style = 0x7f090123;

  public static final int fl_content = 0x7f090124;

  public static final int fl_fragment = 0x7f090125;

  public static final int fl_image = 0x7f090126;

  /**
   * fl_lauout (0x127) and fl_layout (0x128) differ in one letter and are separate ids with
   * adjacent values. Comparing a view's id against the wrong one of the pair compiles but never
   * matches.
   */
  public static final int fl_lauout = 0x7f090127;

  public static final int fl_layout = 0x7f090128;

  public static final int fl_left = 0x7f090129;

  public static final int fl_slide = 0x7f09012a;

  public static final int fl_zxing_container = 0x7f09012b;

  public static final int flip = 0x7f09012c;

  public static final int forever = 0x7f09012d;

  public static final int fragment_preview = 0x7f09012e;

  public static final int free = 0x7f09012f;

  public static final int fullWebView = 0x7f090130;

  public static final int funHint = 0x7f090131;

  public static final int ghost_view = 0x7f090132;

  public static final int glide_custom_view_target_tag = 0x7f090133;

  public static final int gone = 0x7f090134;

  public static final int graph = 0x7f090135;

  public static final int graph_wrap = 0x7f090136;

  public static final int group_divider = 0x7f090137;

  public static final int grouping = 0x7f090138;

  public static final int groups = 0x7f090139;

  /**
   * guideline, guideline2 and guideline3 hold the consecutive values 0x13a, 0x13b and 0x13c. The
   * bare name is the prefix, so it comes first, and the digits then sort in numeric order because
   * each is a single character.
   */
  public static final int guideline = 0x7f09013a;

  public static final int guideline2 = 0x7f09013b;

  public static final int guideline3 = 0x7f09013c;

  public static final int gv_top = 0x7f09013d;

  public static final int hardware = 0x7f09013e;

  public static final int hide_layout = 0x7f09013f;

  public static final int home = 0x7f090140;

  public static final int homeAsUp = 0x7f090141;

  public static final int honorRequest = 0x7f090142;

  public static final int hour = 0x7f090143;

  public static final int icon = 0x7f090144;

  public static final int icon_group = 0x7f090145;

  public static final int ifRoom = 0x7f090146;

  public static final int ignore = 0x7f090147;

  public static final int ignoreRequest = 0x7f090148;

  public static final int image = 0x7f090149;

  public static final int imageIV = 0x7f09014a;

  public static final int img = 0x7f09014b;

  public static final int imgRichpushBtnBack = 0x7f09014c;

  public static final int imgView = 0x7f09014d;

  public static final int info = 0x7f09014e;

  public static final int invisible = 0x7f09014f;

  public static final int italic = 0x7f090150;

  public static final int item_touch_helper_previous_elevation = 0x7f090151;

  public static final int iv_ad = 0x7f090152;

  public static final int iv_ad_img = 0x7f090153;

  public static final int iv_ad_img_bottom = 0x7f090154;

  public static final int iv_add_hint_img = 0x7f090155;

  public static final int iv_add_material = 0x7f090156;

  public static final int iv_add_qrcode = 0x7f090157;

  public static final int iv_album_cover = 0x7f090158;

  public static final int iv_album_items = 0x7f090159;

  public static final int iv_arrow = 0x7f09015a;

  public static final int iv_arrow_btn = 0x7f09015b;

  public static final int iv_avatar = 0x7f09015c;

  public static final int iv_back = 0x7f09015d;

  public static final int iv_bg = 0x7f09015e;

  public static final int iv_black = 0x7f09015f;

  public static final int iv_blue = 0x7f090160;

  public static final int iv_bottom = 0x7f090161;

  public static final int iv_boy = 0x7f090162;

  public static final int iv_camera = 0x7f090163;

  public static final int iv_card_bg = 0x7f090164;

  public static final int iv_change_style = 0x7f090165;

  public static final int iv_city_img = 0x7f090166;

  public static final int iv_clear = 0x7f090167;

  public static final int iv_close = 0x7f090168;

  public static final int iv_close_tips = 0x7f090169;

  public static final int iv_code = 0x7f09016a;

  public static final int iv_connect = 0x7f09016b;

  public static final int iv_corner = 0x7f09016c;

  public static final int iv_cover = 0x7f09016d;

  public static final int iv_cover_left = 0x7f09016e;

  public static final int iv_cover_right = 0x7f09016f;

  public static final int iv_cyan = 0x7f090170;

  public static final int iv_delete = 0x7f090171;

  public static final int iv_done = 0x7f090172;

  public static final int iv_edit = 0x7f090173;

  public static final int iv_eye = 0x7f090174;

  public static final int iv_flip = 0x7f090175;

  public static final int iv_font_image = 0x7f090176;

  public static final int iv_girl = 0x7f090177;

  public static final int iv_gray = 0x7f090178;

  public static final int iv_green = 0x7f090179;

  public static final int iv_image = 0x7f09017a;

  public static final int iv_img = 0x7f09017b;

  public static final int iv_laba = 0x7f09017c;

  public static final int iv_left = 0x7f09017d;

  public static final int iv_left_icon = 0x7f09017e;

  public static final int iv_login_icon = 0x7f09017f;

  public static final int iv_logo = 0x7f090180;

  public static final int iv_logo_text = 0x7f090181;

  public static final int iv_long_photo = 0x7f090182;

  public static final int iv_mirror = 0x7f090183;

  public static final int iv_more = 0x7f090184;

  public static final int iv_orange = 0x7f090185;

  public static final int iv_original = 0x7f090186;

  public static final int iv_other_avatar = 0x7f090187;

  public static final int iv_padding = 0x7f090188;

  public static final int iv_photo = 0x7f090189;

  public static final int iv_photo_view = 0x7f09018a;

  public static final int iv_pic = 0x7f09018b;

  public static final int iv_pk_banner = 0x7f09018c;

  public static final int iv_play = 0x7f09018d;

  public static final int iv_preview = 0x7f09018e;

  public static final int iv_purple = 0x7f09018f;

  public static final int iv_push = 0x7f090190;

  public static final int iv_push_state = 0x7f090191;

  public static final int iv_qrcode = 0x7f090192;

  public static final int iv_red = 0x7f090193;

  public static final int iv_relatate = 0x7f090194;

  public static final int iv_replace = 0x7f090195;

  public static final int iv_right = 0x7f090196;

  public static final int iv_right_icon = 0x7f090197;

  public static final int iv_rotate = 0x7f090198;

  public static final int iv_save = 0x7f090199;

  public static final int iv_scale = 0x7f09019a;

  public static final int iv_scan = 0x7f09019b;

  public static final int iv_second_menu = 0x7f09019c;

  public static final int iv_selected = 0x7f09019d;

  public static final int iv_selector = 0x7f09019e;

  public static final int iv_setting = 0x7f09019f;

  public static final int iv_splash = 0x7f0901a0;

  public static final int iv_split = 0x7f0901a1;

  public static final int iv_state = 0x7f0901a2;

  public static final int iv_swip = 0x7f0901a3;

  public static final int iv_tab_circle = 0x7f0901a4;

  public static final int iv_tab_home = 0x7f0901a5;

  public static final int iv_tab_icon = 0x7f0901a6;

  public static final int iv_tab_my = 0x7f0901a7;

  public static final int iv_video = 0x7f0901a8;

  public static final int iv_video_background = 0x7f0901a9;

  public static final int iv_white = 0x7f0901aa;

  public static final int iv_yellow = 0x7f0901ab;

  public static final int jiahao = 0x7f0901ac;

  public static final int jumpToEnd = 0x7f0901ad;

  public static final int jumpToStart = 0x7f0901ae;

  public static final int keyboard_layout = 0x7f0901af;

  public static final int keyboard_view = 0x7f0901b0;

  public static final int label = 0x7f0901b1;

  public static final int labeled = 0x7f0901b2;

  public static final int largeLabel = 0x7f0901b3;

  public static final int launch_product_query = 0x7f0901b4;

  public static final int layout = 0x7f0901b5;

  public static final int layout_btn = 0x7f0901b6;

  public static final int layout_card = 0x7f0901b7;

  public static final int layout_clip_bar = 0x7f0901b8;

  public static final int layout_common = 0x7f0901b9;

  public static final int layout_console = 0x7f0901ba;

  public static final int layout_content = 0x7f0901bb;

  public static final int layout_fuse = 0x7f0901bc;

  public static final int layout_left = 0x7f0901bd;

  public static final int layout_live = 0x7f0901be;

  public static final int layout_meibai = 0x7f0901bf;

  public static final int layout_mopi = 0x7f0901c0;

  public static final int layout_parameter = 0x7f0901c1;

  public static final int layout_right = 0x7f0901c2;

  public static final int layout_top = 0x7f0901c3;

  public static final int left = 0x7f0901c4;

  public static final int left_to_right = 0x7f0901c5;

  /**
   * line1 (0x1c6) and line3 (0x1c7) differ by one. The digits in the names do not track offsets
   * between the values, so line1 + 2 is linear (0x1c8), not a line-numbered field.
   */
  public static final int line1 = 0x7f0901c6;

  public static final int line3 = 0x7f0901c7;

  public static final int linear = 0x7f0901c8;

  public static final int listMode = 0x7f0901c9;

  public static final int list_item = 0x7f0901ca;

  public static final int ll_about = 0x7f0901cb;

  public static final int ll_add = 0x7f0901cc;

  public static final int ll_apply = 0x7f0901cd;

  public static final int ll_avatar = 0x7f0901ce;

  public static final int ll_back = 0x7f0901cf;

  public static final int ll_banner = 0x7f0901d0;

  public static final int ll_bottom_arrow = 0x7f0901d1;

  public static final int ll_bottom_menu = 0x7f0901d2;

  public static final int ll_center = 0x7f0901d3;

  public static final int ll_city = 0x7f0901d4;

  public static final int ll_clear_cancel = 0x7f0901d5;

  public static final int ll_color = 0x7f0901d6;

  public static final int ll_container = 0x7f0901d7;

  public static final int ll_content = 0x7f0901d8;

  public static final int ll_cover = 0x7f0901d9;

  public static final int ll_double = 0x7f0901da;

  public static final int ll_edit = 0x7f0901db;

  public static final int ll_fans_num = 0x7f0901dc;

  public static final int ll_flow = 0x7f0901dd;

  public static final int ll_gender = 0x7f0901de;

  public static final int ll_go_product = 0x7f0901df;

  public static final int ll_header = 0x7f0901e0;

  public static final int ll_industry = 0x7f0901e1;

  public static final int ll_info = 0x7f0901e2;

  public static final int ll_kuai_account = 0x7f0901e3;

  public static final int ll_left_arrow = 0x7f0901e4;

  public static final int ll_live_link = 0x7f0901e5;

  public static final int ll_load = 0x7f0901e6;

  public static final int ll_login = 0x7f0901e7;

  public static final int ll_login_phone = 0x7f0901e8;

  public static final int ll_menu = 0x7f0901e9;

  public static final int ll_name = 0x7f0901ea;

  public static final int ll_next_layout = 0x7f0901eb;

  public static final int ll_notification = 0x7f0901ec;

  public static final int ll_orientation = 0x7f0901ed;

  public static final int ll_original = 0x7f0901ee;

  public static final int ll_other_avatar = 0x7f0901ef;

  public static final int ll_other_fans_num = 0x7f0901f0;

  public static final int ll_other_name = 0x7f0901f1;

  public static final int ll_password = 0x7f0901f2;

  public static final int ll_playcontroller = 0x7f0901f3;

  public static final int ll_progress = 0x7f0901f4;

  public static final int ll_push = 0x7f0901f5;

  public static final int ll_push_secret = 0x7f0901f6;

  public static final int ll_push_start = 0x7f0901f7;

  public static final int ll_push_url = 0x7f0901f8;

  public static final int ll_right_arrow = 0x7f0901f9;

  public static final int ll_save = 0x7f0901fa;

  public static final int ll_seek_bar_content = 0x7f0901fb;

  public static final int ll_tab_circle = 0x7f0901fc;

  public static final int ll_tab_home = 0x7f0901fd;

  public static final int ll_tab_my = 0x7f0901fe;

  public static final int ll_tap = 0x7f0901ff;

  public static final int ll_title = 0x7f090200;

  public static final int ll_titlebar = 0x7f090201;

  public static final int ll_topic_title = 0x7f090202;

  public static final int ll_unregister = 0x7f090203;

  public static final int ll_video_info = 0x7f090204;

  public static final int ll_zhibo_title = 0x7f090205;

  /**
   * The four load_more_ entries take 0x206 to 0x209 in the order complete, end, fail, loading,
   * which is text order of the fourth word. The adjacent loading (0x20a) sorts after them because
   * 'l' in "load_" then '_' (0x5F) is lower than 'i' (0x69) in "loadi".
   */
  public static final int load_more_load_complete_view = 0x7f090206;

  public static final int load_more_load_end_view = 0x7f090207;

  public static final int load_more_load_fail_view = 0x7f090208;

  public static final int load_more_loading_view = 0x7f090209;

  public static final int loading = 0x7f09020a;

  public static final int loading_progress = 0x7f09020b;

  public static final int loading_text = 0x7f09020c;

  public static final int log_check = 0x7f09020d;

  public static final int lottie_layer_name = 0x7f09020e;

  /**
   * mCheckBox, mContentView and mScanview (0x20f to 0x211) precede m_back_line (0x212) because the
   * uppercase second letter has a lower code than '_'. The m_ group then runs through
   * m_top_bar_layout at 0x21e.
   */
  public static final int mCheckBox = 0x7f09020f;

  public static final int mContentView = 0x7f090210;

  public static final int mScanview = 0x7f090211;

  public static final int m_back_line = 0x7f090212;

  public static final int m_bar_root_view = 0x7f090213;

  public static final int m_bottom_bar = 0x7f090214;

  public static final int m_bottom_layout = 0x7f090215;

  public static final int m_root_view = 0x7f090216;

  public static final int m_second_level_menu = 0x7f090217;

  public static final int m_seek_bar = 0x7f090218;

  public static final int m_selector = 0x7f090219;

  public static final int m_selector_root = 0x7f09021a;

  public static final int m_tool_bar = 0x7f09021b;

  public static final int m_tool_bar_bottom_line = 0x7f09021c;

  public static final int m_top_bar = 0x7f09021d;

  public static final int m_top_bar_layout = 0x7f09021e;

  public static final int main_container = 0x7f09021f;

  public static final int markView = 0x7f090220;

  public static final int mark_friend_hint = 0x7f090221;

  public static final int marqueeText = 0x7f090222;

  public static final int marqueeView = 0x7f090223;

  public static final int marquee_title = 0x7f090224;

  public static final int masked = 0x7f090225;

  public static final int media_actions = 0x7f090226;

  public static final int mem_change = 0x7f090227;

  public static final int message = 0x7f090228;

  public static final int mic_kuai_seekbar = 0x7f090229;

  public static final int mic_kuai_text = 0x7f09022a;

  public static final int mic_seekbar = 0x7f09022b;

  public static final int mic_text = 0x7f09022c;

  public static final int middle = 0x7f09022d;

  public static final int middleV = 0x7f09022e;

  public static final int min = 0x7f09022f;

  public static final int mini = 0x7f090230;

  public static final int month = 0x7f090231;

  public static final int motion_base = 0x7f090232;

  public static final int mtBarView = 0x7f090233;

  public static final int mtrl_child_content_container = 0x7f090234;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090235;

  public static final int multiLineEditText = 0x7f090236;

  public static final int multi_camera_view = 0x7f090237;

  public static final int multiply = 0x7f090238;

  public static final int navigation_header_container = 0x7f090239;

  public static final int never = 0x7f09023a;

  /**
   * The lowercase none at 0x23b and NONE at 0x10 are distinct values, and so are normal at 0x23c
   * and NORMAL at 0x11. Two fields with the same letters can be told apart only by case.
   */
  public static final int none = 0x7f09023b;

  public static final int normal = 0x7f09023c;

  public static final int not_show = 0x7f09023d;

  public static final int notification_background = 0x7f09023e;

  public static final int notification_main_column = 0x7f09023f;

  public static final int notification_main_column_container = 0x7f090240;

  public static final int off = 0x7f090241;

  public static final int on = 0x7f090242;

  public static final int opera_button = 0x7f090243;

  /**
   * options1, options2 and options3 are consecutive (0x244 to 0x246), so options1 + k reaches
   * options{k+1} for k from 0 to 2. optionspicker follows at 0x247 because digits sort before
   * lowercase letters.
   */
  public static final int options1 = 0x7f090244;

  public static final int options2 = 0x7f090245;

  public static final int options3 = 0x7f090246;

  public static final int optionspicker = 0x7f090247;

  public static final int outline = 0x7f090248;

  public static final int outmost_container = 0x7f090249;

  public static final int oval = 0x7f09024a;

  public static final int overlay = 0x7f09024b;

  public static final int packed = 0x7f09024c;

  public static final int pager = 0x7f09024d;

  public static final int parallax = 0x7f09024e;

  public static final int parent = 0x7f09024f;

  public static final int parentPanel = 0x7f090250;

  public static final int parentRelative = 0x7f090251;

  public static final int parent_matrix = 0x7f090252;

  public static final int path = 0x7f090253;

  public static final int pathRelative = 0x7f090254;

  public static final int percent = 0x7f090255;

  public static final int picker_hint = 0x7f090256;

  public static final int picker_hint_text1 = 0x7f090257;

  public static final int picker_hint_text2 = 0x7f090258;

  public static final int pin = 0x7f090259;

  public static final int platform_cancel = 0x7f09025a;

  public static final int playBtn = 0x7f09025b;

  public static final int player = 0x7f09025c;

  public static final int popLayoutId = 0x7f09025d;

  public static final int position = 0x7f09025e;

  public static final int postLayout = 0x7f09025f;

  public static final int preview_button = 0x7f090260;

  public static final int preview_view = 0x7f090261;

  public static final int product_group_toggle = 0x7f090262;

  public static final int product_group_toggle_left = 0x7f090263;

  public static final int product_group_toggle_right = 0x7f090264;

  /**
   * progress (0x265) is followed by progressBar and progressV, both uppercase continuations, and
   * only then by progress_circular through progress_wait. This reflects the rule that uppercase
   * letters precede '_'.
   */
  public static final int progress = 0x7f090265;

  public static final int progressBar = 0x7f090266;

  public static final int progressV = 0x7f090267;

  public static final int progress_circular = 0x7f090268;

  public static final int progress_frame = 0x7f090269;

  public static final int progress_horizontal = 0x7f09026a;

  public static final int progress_wait = 0x7f09026b;

  public static final int pts = 0x7f09026c;

  public static final int pushPrograssBar = 0x7f09026d;

  public static final int push_button = 0x7f09026e;

  public static final int push_cancel = 0x7f09026f;

  public static final int push_chart_log = 0x7f090270;

  public static final int push_notification_big_icon = 0x7f090271;

  public static final int push_notification_content = 0x7f090272;

  public static final int push_notification_content_one_line = 0x7f090273;

  public static final int push_notification_date = 0x7f090274;

  public static final int push_notification_dot = 0x7f090275;

  public static final int push_notification_layout_lefttop = 0x7f090276;

  public static final int push_notification_small_icon = 0x7f090277;

  public static final int push_notification_style_1 = 0x7f090278;

  public static final int push_notification_style_1_big_icon = 0x7f090279;

  public static final int push_notification_style_1_content = 0x7f09027a;

  public static final int push_notification_style_1_date = 0x7f09027b;

  public static final int push_notification_style_1_title = 0x7f09027c;

  public static final int push_notification_style_default = 0x7f09027d;

  public static final int push_notification_sub_title = 0x7f09027e;

  public static final int push_notification_title = 0x7f09027f;

  public static final int push_root_view = 0x7f090280;

  public static final int push_start = 0x7f090281;

  public static final int push_status_log = 0x7f090282;

  public static final int puzzle = 0x7f090283;

  public static final int puzzle_view = 0x7f090284;

  public static final int quit = 0x7f090285;

  public static final int radio = 0x7f090286;

  public static final int ratio = 0x7f090287;

  /**
   * The ratio_ names are ordered as text: 16_9 (0x288), 3_4 (0x289), 4_3 (0x28a), 9_16 (0x28b).
   * Ascending value therefore does not follow the size of the ratio, and the bare ratio (0x287)
   * comes first as their common prefix.
   */
  public static final int ratio_16_9 = 0x7f090288;

  public static final int ratio_3_4 = 0x7f090289;

  public static final int ratio_4_3 = 0x7f09028a;

  public static final int ratio_9_16 = 0x7f09028b;

  /**
   * The resolution choices sort as text, so 1080p (0x28c) comes before 540p (0x28d) and 720p
   * (0x28e) because '1' is lower than '5' and '7'. A larger value does not mean a larger
   * resolution. The parallel three-entry group at 0x291 to 0x293 has the same order.
   */
  public static final int rb_1080p = 0x7f09028c;

  public static final int rb_540p = 0x7f09028d;

  public static final int rb_720p = 0x7f09028e;

  public static final int rb_home_left = 0x7f09028f;

  public static final int rb_home_right = 0x7f090290;

  public static final int rb_kuai_1080p = 0x7f090291;

  public static final int rb_kuai_540p = 0x7f090292;

  public static final int rb_kuai_720p = 0x7f090293;

  public static final int rb_kuai_rate_15 = 0x7f090294;

  public static final int rb_kuai_rate_25 = 0x7f090295;

  public static final int rb_kuai_rate_30 = 0x7f090296;

  public static final int rb_portrait = 0x7f090297;

  /**
   * The frame-rate suffixes 15, 25 and 30 all have two digits, so here text order matches numeric
   * order. The values 0x298 to 0x29a rise with the rate, and the same holds for the parallel group
   * at 0x294 to 0x296.
   */
  public static final int rb_rate_15 = 0x7f090298;

  public static final int rb_rate_25 = 0x7f090299;

  public static final int rb_rate_30 = 0x7f09029a;

  public static final int rectangle = 0x7f09029b;

  public static final int rectangles = 0x7f09029c;

  public static final int recycler = 0x7f09029d;

  /**
   * recycler (0x29d) and recyclerView (0x29e) are separate ids with adjacent values. The shorter
   * name comes first because it is a prefix of the longer one.
   */
  public static final int recyclerView = 0x7f09029e;

  public static final int refreshLayout = 0x7f09029f;

  public static final int renderEnableIV = 0x7f0902a0;

  public static final int request_orien = 0x7f0902a1;

  public static final int restart = 0x7f0902a2;

  public static final int restart_preview = 0x7f0902a3;

  public static final int return_scan_result = 0x7f0902a4;

  public static final int reverse = 0x7f0902a5;

  public static final int reverseSawtooth = 0x7f0902a6;

  public static final int rg_frame_rate = 0x7f0902a7;

  public static final int rg_kuai_frame_rate = 0x7f0902a8;

  public static final int rg_kuai_resolution = 0x7f0902a9;

  public static final int rg_orientation = 0x7f0902aa;

  public static final int rg_resolution = 0x7f0902ab;

  public static final int right = 0x7f0902ac;

  public static final int right_icon = 0x7f0902ad;

  public static final int right_side = 0x7f0902ae;

  public static final int right_to_left = 0x7f0902af;

  public static final int rlRichpushTitleBar = 0x7f0902b0;

  public static final int rl_avatar = 0x7f0902b1;

  public static final int rl_bottom = 0x7f0902b2;

  public static final int rl_choose_cover = 0x7f0902b3;

  public static final int rl_console = 0x7f0902b4;

  public static final int rl_content = 0x7f0902b5;

  public static final int rl_full_screen_paster = 0x7f0902b6;

  public static final int rl_gohome = 0x7f0902b7;

  public static final int rl_header = 0x7f0902b8;

  public static final int rl_img = 0x7f0902b9;

  public static final int rl_load_layout = 0x7f0902ba;

  public static final int rl_minimize = 0x7f0902bb;

  public static final int rl_multiLine_delete = 0x7f0902bc;

  public static final int rl_permissions_view = 0x7f0902bd;

  public static final int rl_progress = 0x7f0902be;

  public static final int rl_qrcode = 0x7f0902bf;

  public static final int rl_sel_cover = 0x7f0902c0;

  public static final int rl_singLine_delete = 0x7f0902c1;

  public static final int rl_sound = 0x7f0902c2;

  public static final int rl_sticker = 0x7f0902c3;

  public static final int rl_title = 0x7f0902c4;

  public static final int rl_top = 0x7f0902c5;

  public static final int rl_user = 0x7f0902c6;

  public static final int root_view = 0x7f0902c7;

  public static final int root_view_album_items = 0x7f0902c8;

  public static final int rtv_msg_tip = 0x7f0902c9;

  public static final int rulerBtn = 0x7f0902ca;

  public static final int rulerView = 0x7f0902cb;

  public static final int rv_album_items = 0x7f0902cc;

  public static final int rv_align = 0x7f0902cd;

  public static final int rv_clip = 0x7f0902ce;

  public static final int rv_colors = 0x7f0902cf;

  public static final int rv_fonts = 0x7f0902d0;

  public static final int rv_list = 0x7f0902d1;

  public static final int rv_list_header = 0x7f0902d2;

  public static final int rv_photos = 0x7f0902d3;

  public static final int rv_platform = 0x7f0902d4;

  public static final int rv_preview_selected_photos = 0x7f0902d5;

  public static final int rv_puzzle_template = 0x7f0902d6;

  public static final int rv_root = 0x7f0902d7;

  public static final int rv_shadow = 0x7f0902d8;

  public static final int rv_sound = 0x7f0902d9;

  public static final int rv_stroke = 0x7f0902da;

  public static final int rv_tab = 0x7f0902db;

  public static final int rv_topbar = 0x7f0902dc;

  public static final int save_image_matrix = 0x7f0902dd;

  public static final int save_non_transition_alpha = 0x7f0902de;

  public static final int save_scale_type = 0x7f0902df;

  public static final int sawtooth = 0x7f0902e0;

  public static final int sb_baohe = 0x7f0902e1;

  public static final int sb_chicun = 0x7f0902e2;

  public static final int sb_duibidu = 0x7f0902e3;

  public static final int sb_fuse = 0x7f0902e4;

  public static final int sb_liangdu = 0x7f0902e5;

  public static final int sb_meibai = 0x7f0902e6;

  public static final int sb_mopi = 0x7f0902e7;

  public static final int sb_pinghua = 0x7f0902e8;

  public static final int sb_qiangdu = 0x7f0902e9;

  public static final int sb_ruihua = 0x7f0902ea;

  public static final int sb_sulv = 0x7f0902eb;

  public static final int sc_kuai_noise_mode = 0x7f0902ec;

  public static final int sc_kuai_push_mode = 0x7f0902ed;

  public static final int sc_kuai_shop_mode = 0x7f0902ee;

  public static final int sc_other_noise_mode = 0x7f0902ef;

  public static final int sc_push_mode = 0x7f0902f0;

  public static final int scanBtn = 0x7f0902f1;

  public static final int screen = 0x7f0902f2;

  public static final int scroll = 0x7f0902f3;

  public static final int scrollIndicatorDown = 0x7f0902f4;

  public static final int scrollIndicatorUp = 0x7f0902f5;

  public static final int scrollView = 0x7f0902f6;

  public static final int scrollable = 0x7f0902f7;

  public static final int search_badge = 0x7f0902f8;

  public static final int search_bar = 0x7f0902f9;

  public static final int search_book_contents_failed = 0x7f0902fa;

  public static final int search_book_contents_succeeded = 0x7f0902fb;

  public static final int search_button = 0x7f0902fc;

  public static final int search_close_btn = 0x7f0902fd;

  public static final int search_edit_frame = 0x7f0902fe;

  public static final int search_go_btn = 0x7f0902ff;

  public static final int search_mag_icon = 0x7f090300;

  public static final int search_plate = 0x7f090301;

  public static final int search_src_text = 0x7f090302;

  public static final int search_voice_btn = 0x7f090303;

  public static final int second = 0x7f090304;

  public static final int sector_progress = 0x7f090305;

  /**
   * seekBar (0x306) precedes seek_bar (0x307) because 'B' (0x42) is lower than '_' (0x5F).
   * seek_bar_hint (0x308) follows as an extension of seek_bar. All three are distinct values
   * despite their similar spelling.
   */
  public static final int seekBar = 0x7f090306;

  public static final int seek_bar = 0x7f090307;

  public static final int seek_bar_hint = 0x7f090308;

  public static final int seek_view = 0x7f090309;

  public static final int seekbar_sound = 0x7f09030a;

  public static final int seekbar_video = 0x7f09030b;

  public static final int select_dialog_listview = 0x7f09030c;

  public static final int selected = 0x7f09030d;

  public static final int shortcut = 0x7f09030e;

  public static final int showCustom = 0x7f09030f;

  public static final int showHome = 0x7f090310;

  public static final int showTitle = 0x7f090311;

  public static final int show_always = 0x7f090312;

  public static final int show_on_touch = 0x7f090313;

  public static final int show_poster_toggle = 0x7f090314;

  public static final int shrink = 0x7f090315;

  public static final int sin = 0x7f090316;

  public static final int singLineEditText = 0x7f090317;

  public static final int smallLabel = 0x7f090318;

  public static final int small_window_layout = 0x7f090319;

  public static final int snackbar_action = 0x7f09031a;

  public static final int snackbar_text = 0x7f09031b;

  public static final int snap = 0x7f09031c;

  public static final int snapMargins = 0x7f09031d;

  public static final int software = 0x7f09031e;

  public static final int sound_back = 0x7f09031f;

  public static final int sound_layout = 0x7f090320;

  public static final int sound_lib = 0x7f090321;

  public static final int spacer = 0x7f090322;

  public static final int splash_container = 0x7f090323;

  public static final int spline = 0x7f090324;

  public static final int split_action_bar = 0x7f090325;

  public static final int spread = 0x7f090326;

  public static final int spread_inside = 0x7f090327;

  public static final int sq_progress = 0x7f090328;

  public static final int square = 0x7f090329;

  public static final int src_atop = 0x7f09032a;

  public static final int src_in = 0x7f09032b;

  public static final int src_over = 0x7f09032c;

  public static final int srl_classics_arrow = 0x7f09032d;

  public static final int srl_classics_center = 0x7f09032e;

  public static final int srl_classics_progress = 0x7f09032f;

  public static final int srl_classics_title = 0x7f090330;

  public static final int srl_classics_update = 0x7f090331;

  public static final int standard = 0x7f090332;

  public static final int start = 0x7f090333;

  public static final int startHorizontal = 0x7f090334;

  public static final int startVertical = 0x7f090335;

  public static final int staticLayout = 0x7f090336;

  public static final int staticPostLayout = 0x7f090337;

  public static final int status_bar_latest_event_content = 0x7f090338;

  public static final int statusbarutil_fake_status_bar_view = 0x7f090339;

  public static final int statusbarutil_translucent_view = 0x7f09033a;

  public static final int sticker_clear_btn = 0x7f09033b;

  public static final int sticker_view = 0x7f09033c;

  public static final int stop = 0x7f09033d;

  public static final int stretch = 0x7f09033e;

  public static final int style_layout = 0x7f09033f;

  public static final int submenuarrow = 0x7f090340;

  public static final int submit_area = 0x7f090341;

  /**
   * superLayout (0x342) and super_layout (0x343) are two fields with adjacent but different
   * values. The camel-case form sorts first because 'L' is lower than '_'.
   */
  public static final int superLayout = 0x7f090342;

  public static final int super_layout = 0x7f090343;

  public static final int sw_blur = 0x7f090344;

  public static final int sw_flip = 0x7f090345;

  public static final int sw_marquee_text = 0x7f090346;

  public static final int sw_notification = 0x7f090347;

  public static final int sw_shop_first = 0x7f090348;

  public static final int tab = 0x7f090349;

  public static final int tabMode = 0x7f09034a;

  public static final int tabs = 0x7f09034b;

  /**
   * tag1 and tag2 (0x34c, 0x34d) precede the tag_ names because digits sort before '_'. The eight
   * tag_ entries that follow fill 0x34e to 0x355 contiguously.
   */
  public static final int tag1 = 0x7f09034c;

  public static final int tag2 = 0x7f09034d;

  public static final int tag_accessibility_actions = 0x7f09034e;

  public static final int tag_accessibility_clickable_spans = 0x7f09034f;

  public static final int tag_accessibility_heading = 0x7f090350;

  public static final int tag_accessibility_pane_title = 0x7f090351;

  public static final int tag_screen_reader_focusable = 0x7f090352;

  public static final int tag_transition_group = 0x7f090353;

  public static final int tag_unhandled_key_event_manager = 0x7f090354;

  public static final int tag_unhandled_key_listeners = 0x7f090355;

  /**
   * This neighbourhood shows the full character order: text (0x356), then the digit forms text1
   * and text2, then the uppercase forms textSpacerNoButtons, textSpacerNoTitle, textStart and
   * textTV, then text_input_password_toggle, and last the lowercase textinput_ names ending at
   * 0x360.
   */
  public static final int text = 0x7f090356;

  public static final int text1 = 0x7f090357;

  public static final int text2 = 0x7f090358;

  public static final int textSpacerNoButtons = 0x7f090359;

  public static final int textSpacerNoTitle = 0x7f09035a;

  public static final int textStart = 0x7f09035b;

  public static final int textTV = 0x7f09035c;

  public static final int text_input_password_toggle = 0x7f09035d;

  public static final int textinput_counter = 0x7f09035e;

  public static final int textinput_error = 0x7f09035f;

  public static final int textinput_helper_text = 0x7f090360;

  public static final int time = 0x7f090361;

  public static final int timeProcess_left = 0x7f090362;

  public static final int timeProcess_right = 0x7f090363;

  public static final int timeline = 0x7f090364;

  public static final int timepicker = 0x7f090365;

  public static final int title = 0x7f090366;

  public static final int titleDividerNoCustom = 0x7f090367;

  public static final int title_layout = 0x7f090368;

  public static final int title_template = 0x7f090369;

  public static final int tl_bottom_imgFrame = 0x7f09036a;

  public static final int toggle = 0x7f09036b;

  public static final int toolbar = 0x7f09036c;

  public static final int top = 0x7f09036d;

  public static final int topLeft = 0x7f09036e;

  public static final int topPanel = 0x7f09036f;

  public static final int topRight = 0x7f090370;

  public static final int top_line = 0x7f090371;

  public static final int top_to_bottom = 0x7f090372;

  public static final int touch_outside = 0x7f090373;

  public static final int transitionToEnd = 0x7f090374;

  public static final int transitionToStart = 0x7f090375;

  public static final int transition_current_scene = 0x7f090376;

  public static final int transition_layout_save = 0x7f090377;

  public static final int transition_position = 0x7f090378;

  public static final int transition_scene_layoutid_cache = 0x7f090379;

  public static final int transition_transform = 0x7f09037a;

  public static final int triangle = 0x7f09037b;

  public static final int tv = 0x7f09037c;

  public static final int tvRichpushTitle = 0x7f09037d;

  public static final int tvTextToast = 0x7f09037e;

  public static final int tvTitle = 0x7f09037f;

  public static final int tv_active_fans = 0x7f090380;

  public static final int tv_add_hint = 0x7f090381;

  public static final int tv_album_items = 0x7f090382;

  public static final int tv_album_name = 0x7f090383;

  public static final int tv_album_photos_count = 0x7f090384;

  public static final int tv_apply = 0x7f090385;

  public static final int tv_arrow_btn_left = 0x7f090386;

  public static final int tv_arrow_btn_right = 0x7f090387;

  public static final int tv_avatar = 0x7f090388;

  public static final int tv_back = 0x7f090389;

  public static final int tv_baohe = 0x7f09038a;

  public static final int tv_batch = 0x7f09038b;

  public static final int tv_bottom = 0x7f09038c;

  public static final int tv_bottom_hint = 0x7f09038d;

  public static final int tv_boy = 0x7f09038e;

  public static final int tv_cancel = 0x7f09038f;

  public static final int tv_chicun = 0x7f090390;

  public static final int tv_chongzhi = 0x7f090391;

  public static final int tv_city = 0x7f090392;

  public static final int tv_clear = 0x7f090393;

  public static final int tv_code = 0x7f090394;

  public static final int tv_code_btn = 0x7f090395;

  public static final int tv_colors = 0x7f090396;

  public static final int tv_commit = 0x7f090397;

  public static final int tv_complete = 0x7f090398;

  public static final int tv_complete_num = 0x7f090399;

  public static final int tv_connect = 0x7f09039a;

  public static final int tv_console = 0x7f09039b;

  public static final int tv_console_connect = 0x7f09039c;

  public static final int tv_console_content = 0x7f09039d;

  public static final int tv_content = 0x7f09039e;

  public static final int tv_content_1 = 0x7f09039f;

  public static final int tv_content_2 = 0x7f0903a0;

  public static final int tv_content_3 = 0x7f0903a1;

  public static final int tv_content_bottom = 0x7f0903a2;

  public static final int tv_content_top = 0x7f0903a3;

  public static final int tv_course_uid_hint = 0x7f0903a4;

  public static final int tv_cur_sound = 0x7f0903a5;

  public static final int tv_cur_time = 0x7f0903a6;

  public static final int tv_cur_video = 0x7f0903a7;

  public static final int tv_customer_service = 0x7f0903a8;

  public static final int tv_delete = 0x7f0903a9;

  public static final int tv_desc = 0x7f0903aa;

  public static final int tv_description = 0x7f0903ab;

  public static final int tv_done = 0x7f0903ac;

  public static final int tv_douyin_number = 0x7f0903ad;

  public static final int tv_douyin_uid = 0x7f0903ae;

  public static final int tv_down_time = 0x7f0903af;

  public static final int tv_duibidu = 0x7f0903b0;

  public static final int tv_duration = 0x7f0903b1;

  public static final int tv_edit = 0x7f0903b2;

  public static final int tv_email = 0x7f0903b3;

  public static final int tv_fans_num = 0x7f0903b4;

  public static final int tv_follow = 0x7f0903b5;

  public static final int tv_follow_count = 0x7f0903b6;

  public static final int tv_font_name = 0x7f0903b7;

  public static final int tv_fonts = 0x7f0903b8;

  public static final int tv_fuse = 0x7f0903b9;

  public static final int tv_gender = 0x7f0903ba;

  public static final int tv_gif_icon = 0x7f0903bb;

  public static final int tv_girl = 0x7f0903bc;

  public static final int tv_go_shipinhao = 0x7f0903bd;

  public static final int tv_group_image = 0x7f0903be;

  public static final int tv_group_video = 0x7f0903bf;

  public static final int tv_guize = 0x7f0903c0;

  public static final int tv_hint = 0x7f0903c1;

  public static final int tv_industry = 0x7f0903c2;

  public static final int tv_kuai_change_account = 0x7f0903c3;

  public static final int tv_kuai_push_mode = 0x7f0903c4;

  public static final int tv_left = 0x7f0903c5;

  public static final int tv_left_fans = 0x7f0903c6;

  public static final int tv_left_name = 0x7f0903c7;

  public static final int tv_left_support = 0x7f0903c8;

  public static final int tv_length = 0x7f0903c9;

  public static final int tv_liangdu = 0x7f0903ca;

  public static final int tv_live = 0x7f0903cb;

  public static final int tv_live_cover = 0x7f0903cc;

  public static final int tv_live_link = 0x7f0903cd;

  public static final int tv_live_title = 0x7f0903ce;

  public static final int tv_login = 0x7f0903cf;

  public static final int tv_login_other = 0x7f0903d0;

  public static final int tv_logo_text = 0x7f0903d1;

  public static final int tv_logout = 0x7f0903d2;

  public static final int tv_material_name = 0x7f0903d3;

  public static final int tv_md5 = 0x7f0903d4;

  public static final int tv_md5_new = 0x7f0903d5;

  public static final int tv_meibai = 0x7f0903d6;

  public static final int tv_message = 0x7f0903d7;

  public static final int tv_mopi = 0x7f0903d8;

  public static final int tv_more = 0x7f0903d9;

  public static final int tv_more_btn = 0x7f0903da;

  public static final int tv_msg_content = 0x7f0903db;

  public static final int tv_multiLine_bottom_hint = 0x7f0903dc;

  public static final int tv_multiLine_hint = 0x7f0903dd;

  /**
   * tv_multi_camera0 through tv_multi_camera9 fill 0x3de to 0x3e7 with single-digit suffixes, so
   * the text order equals numeric order. tv_multi_camera0 + n gives tv_multi_camera{n} for n from
   * 0 to 9; for example, 0x3de + 7 = 0x3e5 is tv_multi_camera7. tv_multi_camera_mode follows at
   * 0x3e8 because '_' sorts after digits.
   */
  public static final int tv_multi_camera0 = 0x7f0903de;

  public static final int tv_multi_camera1 = 0x7f0903df;

  public static final int tv_multi_camera2 = 0x7f0903e0;

  public static final int tv_multi_camera3 = 0x7f0903e1;

  public static final int tv_multi_camera4 = 0x7f0903e2;

  public static final int tv_multi_camera5 = 0x7f0903e3;

  public static final int tv_multi_camera6 = 0x7f0903e4;

  public static final int tv_multi_camera7 = 0x7f0903e5;

  public static final int tv_multi_camera8 = 0x7f0903e6;

  public static final int tv_multi_camera9 = 0x7f0903e7;

  public static final int tv_multi_camera_mode = 0x7f0903e8;

  public static final int tv_name = 0x7f0903e9;

  public static final int tv_next = 0x7f0903ea;

  public static final int tv_next_btn = 0x7f0903eb;

  public static final int tv_next_hint = 0x7f0903ec;

  public static final int tv_no_btn = 0x7f0903ed;

  public static final int tv_number = 0x7f0903ee;

  public static final int tv_ok = 0x7f0903ef;

  public static final int tv_ok_btn = 0x7f0903f0;

  public static final int tv_original = 0x7f0903f1;

  public static final int tv_other_avatar = 0x7f0903f2;

  public static final int tv_other_fans_num = 0x7f0903f3;

  public static final int tv_other_name = 0x7f0903f4;

  public static final int tv_other_push_mode = 0x7f0903f5;

  public static final int tv_password_btn = 0x7f0903f6;

  public static final int tv_permission = 0x7f0903f7;

  public static final int tv_pinghua = 0x7f0903f8;

  public static final int tv_platform = 0x7f0903f9;

  public static final int tv_preview = 0x7f0903fa;

  public static final int tv_progress = 0x7f0903fb;

  public static final int tv_progress_hint = 0x7f0903fc;

  public static final int tv_prompt = 0x7f0903fd;

  public static final int tv_push = 0x7f0903fe;

  public static final int tv_puzzle = 0x7f0903ff;

  public static final int tv_qiangdu = 0x7f090400;

  public static final int tv_release = 0x7f090401;

  public static final int tv_reset = 0x7f090402;

  public static final int tv_right = 0x7f090403;

  public static final int tv_right_fans = 0x7f090404;

  public static final int tv_right_name = 0x7f090405;

  public static final int tv_right_support = 0x7f090406;

  public static final int tv_ruihua = 0x7f090407;

  public static final int tv_sample = 0x7f090408;

  public static final int tv_save = 0x7f090409;

  public static final int tv_scale = 0x7f09040a;

  public static final int tv_selector = 0x7f09040b;

  public static final int tv_server_ip = 0x7f09040c;

  public static final int tv_server_port = 0x7f09040d;

  public static final int tv_shadow = 0x7f09040e;

  public static final int tv_shareBtn = 0x7f09040f;

  public static final int tv_share_douyin = 0x7f090410;

  public static final int tv_share_weibo = 0x7f090411;

  public static final int tv_share_weixin = 0x7f090412;

  public static final int tv_singLine_bottom_hint = 0x7f090413;

  public static final int tv_singLine_hint = 0x7f090414;

  public static final int tv_size = 0x7f090415;

  public static final int tv_skip_btn = 0x7f090416;

  /**
   * tv_sound1 through tv_sound9 fill 0x417 to 0x41f with single-digit suffixes, so tv_sound1 + (n
   * − 1) gives tv_sound{n} for n from 1 to 9. For example, 0x7f090417 + 4 = 0x7f09041b, which is
   * tv_sound5.
   */
  public static final int tv_sound1 = 0x7f090417;

  public static final int tv_sound2 = 0x7f090418;

  public static final int tv_sound3 = 0x7f090419;

  public static final int tv_sound4 = 0x7f09041a;

  public static final int tv_sound5 = 0x7f09041b;

  public static final int tv_sound6 = 0x7f09041c;

  public static final int tv_sound7 = 0x7f09041d;

  public static final int tv_sound8 = 0x7f09041e;

  public static final int tv_sound9 = 0x7f09041f;

  public static final int tv_split = 0x7f090420;

  public static final int tv_start = 0x7f090421;

  public static final int tv_status = 0x7f090422;

  public static final int tv_stroke = 0x7f090423;

  public static final int tv_sulv = 0x7f090424;

  public static final int tv_summary = 0x7f090425;

  public static final int tv_tab_circle = 0x7f090426;

  public static final int tv_tab_home = 0x7f090427;

  public static final int tv_tab_my = 0x7f090428;

  public static final int tv_tab_title = 0x7f090429;

  public static final int tv_template = 0x7f09042a;

  public static final int tv_text_sticker = 0x7f09042b;

  public static final int tv_time = 0x7f09042c;

  public static final int tv_tip = 0x7f09042d;

  public static final int tv_tips = 0x7f09042e;

  public static final int tv_title = 0x7f09042f;

  public static final int tv_today_add = 0x7f090430;

  public static final int tv_today_follow = 0x7f090431;

  public static final int tv_top = 0x7f090432;

  public static final int tv_top_btn = 0x7f090433;

  public static final int tv_top_hint = 0x7f090434;

  public static final int tv_topic_title = 0x7f090435;

  public static final int tv_type = 0x7f090436;

  public static final int tv_up_time = 0x7f090437;

  public static final int tv_update_btn = 0x7f090438;

  public static final int tv_update_time = 0x7f090439;

  public static final int tv_upload_btn = 0x7f09043a;

  public static final int tv_version = 0x7f09043b;

  public static final int tv_works = 0x7f09043c;

  public static final int txt_dialog_tip = 0x7f09043d;

  public static final int txt_dialog_title = 0x7f09043e;

  public static final int txt_input = 0x7f09043f;

  public static final int ucrop_photobox = 0x7f090440;

  /**
   * unchecked (0x441) is unrelated numerically to checked (0xae) and to cb_checked (0xa0). Each is
   * its own id, placed only by where its name falls alphabetically.
   */
  public static final int unchecked = 0x7f090441;

  public static final int uniform = 0x7f090442;

  public static final int unlabeled = 0x7f090443;

  public static final int up = 0x7f090444;

  public static final int useLogo = 0x7f090445;

  /**
   * v21 (0x446) precedes v_selector (0x447) because the digit '2' has a lower code than '_'.
   */
  public static final int v21 = 0x7f090446;

  public static final int v_selector = 0x7f090447;

  public static final int video_bitrate = 0x7f090448;

  public static final int video_fps = 0x7f090449;

  public static final int video_frame = 0x7f09044a;

  public static final int video_player = 0x7f09044b;

  public static final int view_offset_helper = 0x7f09044c;

  public static final int visible = 0x7f09044d;

  public static final int voice = 0x7f09044e;

  public static final int vsv_kuaishou = 0x7f09044f;

  public static final int vsv_others = 0x7f090450;

  public static final int web = 0x7f090451;

  public static final int webview = 0x7f090452;

  public static final int webview_area = 0x7f090453;

  public static final int withText = 0x7f090454;

  public static final int wrap = 0x7f090455;

  public static final int wrap_content = 0x7f090456;

  public static final int wvPopwin = 0x7f090457;

  public static final int xb_poster = 0x7f090458;

  public static final int xbanner = 0x7f090459;

  public static final int xbanner_pointId = 0x7f09045a;

  public static final int year = 0x7f09045b;

  /**
   * zommLayout (0x45c) sorts before zoom1 because at the third character 'm' (0x6D) is lower than
   * 'o' (0x6F). It is a separate name, not part of the numbered zoom group.
   */
  public static final int zommLayout = 0x7f09045c;

  /**
   * zoom1 through zoom5 are consecutive (0x45d to 0x461), so zoom1 + 4 = 0x7f090461 is zoom5. That
   * is the largest value in the class, 2131296256 + 1121 = 2131297377, which matches the 1122
   * fields counted from entry 0.
   */
  public static final int zoom1 = 0x7f09045d;

  public static final int zoom2 = 0x7f09045e;

  public static final int zoom3 = 0x7f09045f;

  public static final int zoom4 = 0x7f090460;

  public static final int zoom5 = 0x7f090461;

  /**
   * The constructor is private and empty. Only code inside this class could call it, and none
   * does, so no instance is ever created and all access goes through the static fields. Without
   * it, Java would supply a public no-argument constructor for this public class.
   */
  private R$id() {}
}
