/*
 * Gathers the app's shared keys, codes, formats and a few process-wide mutable values in one
 * singleton object. Screens and network code use the const vals as intent and bundle keys,
 * activity request and result codes, URL path segments, date patterns and tracking names. A const
 * val is inlined into each caller at compile time, so changing one means recompiling every module
 * that uses it. The plain vars are global state that lasts as long as the process: one screen
 * writes them and a later one reads them, so what a reader sees depends on which screens ran
 * before it. Two maps turn string seat codes into drawable resource ids.
 */
package com.dalnovex.majorcineplex.utils

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.RealMovieModel
import com.dalnovex.majorcineplex.model.SeatingTypeModel
import com.dalnovex.majorcineplex.model.expandable.CinemaExpandModel
import com.dalnovex.majorcineplex.model.response.CinemaLocation
import com.dalnovex.majorcineplex.model.response.CommingSoonModel

object Constant {

    /**
     * Starts false and is a var, so its value at any moment is whatever code last assigned it
     * during this process.
     */
    var isLibraryNotMatch: Boolean = false

    const val OPERATOR_CODE = "operatorCode"

    const val HTTP_DELETE_METHOD: String = "DELETE"
    const val CONTENT_TYPE_REQUEST_HEADER: String = "Content-type"
    const val ACCEPT_REQUEST_HEADER: String = "Accept"
    /**
     * HTTP header names are case-insensitive, so this value and API_HEADER_AUTH name the same
     * header even though their letters differ in case.
     */
    const val AUTHORIZATION_REQUEST_HEADER: String = "authorization"
    const val API_KEY_REQUEST_HEADER: String = "x-api-key"
    const val API_HEADER_AUTH: String = "Authorization"
    /**
     * Same string as LOGIN_TOKEN_FIELD, so both constants read or write the same key.
     */
    const val API_TOKEN: String = "loginToken"
    const val ACCEPT_OS: String = "android"
    const val AOS_TYPE: String = "AOS"
    /**
     * In milliseconds: 120 * 1000 = 120000, which is two minutes.
     */
    const val API_TIME_OUT : Long = 120 * 1000
    /**
     * Uses the usual Java date pattern letters; it is the same pattern as MOVIE_DATE_FORMAT, so
     * text written with one parses with the other.
     */
    const val REQUEST_DATE_FORMAT : String = "yyyy-MM-dd"
    const val OS : String = "android"
    /**
     * Nullable and null until some code stores a token, so every reader must handle the missing
     * case.
     */
    var logintToken: String? = null

    /**
     * A compile-time false that is inlined at every use. Turning the feature on therefore needs a
     * rebuild, not a runtime change.
     */
    const val supportMgen : Boolean = false

    /**
     * A read-only list, so code that needs more permission names must build a new list rather than
     * add to this one.
     */
    val FACEBOOK_PERMISSIONS = listOf("public_profile", "email")

    const val DATE_TIME_FORMAT_5 = "dd/MM/yyyy H:mm a"
    /**
     * The three dd/MM/yyyy patterns here differ in more than precision. This one has a comma after
     * the year and includes seconds, FORMAT_2 has seconds and no comma, and DATE_TIME_FORMAT stops
     * at minutes.
     */
    const val DATE_TIME_FORMAT_4 = "dd/MM/yyyy, HH:mm:ss"
    const val DATE_TIME_FORMAT_3 = "yyyy-MM-dd HH:mm"
    const val DATE_TIME_FORMAT_2 = "dd/MM/yyyy HH:mm:ss"
    const val DATE_TIME_FORMAT = "dd/MM/yyyy HH:mm"
    /**
     * MMMM writes the full month name, so the output language follows the locale of the formatter
     * that uses this pattern.
     */
    const val DATE_US_FORMAT = "dd MMMM yyyy"
    /**
     * HH is the 0-23 hour, so these showtime patterns never carry an AM/PM marker.
     */
    const val SHOWTIME_FORMAT = "HH:mm"
    const val SHOWTIME_DETAIL_FORMAT = "HH:mm:ss"
    const val DEFAULT_THEME_ID = -1
    const val CAMERA_MAX_WIDTH = 2248
    const val CAMERA_MAX_HEIGHT = 1152
    const val DESC_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    const val DATE_FORMAT_2 = "MMM dd, yyyy"

    const val DEFAULT_ICON = "default_icon"
    const val CINEMA_ICON = "CINEMA_ICON"
    const val CINEMA_NAME = "CINEMA_NAME"
    const val MOVIE_RECOMMEND_SHARE = "movie_recommend_share"
    const val MOVIE_RECOMMEND_POP = "movie_recommend_pop"
    const val MOVIE_VIDEO = "movie_video"
    const val MOVIE_AD = "movie_ad"
    /**
     * Single lowercase letters that are matched as exact strings, so "Y" or "yes" would not equal
     * YES.
     */
    const val NO = "n"
    const val YES = "y"
    const val TOTAL = "TOTAL"
    /**
     * Int codes for three movie lists. The parallel string forms are INTERESTED_TYPE, WATCHED_TYPE
     * and RECOMMENDED_TYPE further down.
     */
    const val INTERESTED_MOVIE = 0
    const val WATCHED_MOVIE = 1
    const val RECOMMEND_MOVIE = 2
    const val SIGN_UP : String = "SIGN_UP"

    //Validate
    const val VALIDATION_FIELD_VALID_CODE: Int = -1

    const val M_GEN_EXCITING = "M_GEN_EXCITING"
    const val NEW_REGISTER = "NEW_REGISTER"

    // Login Module
    const val ADD_MEMBER_CARD_FOR_PROFILE_REQUEST_CODE : Int = 275
    /**
     * Request codes come back in onActivityResult and are told apart only by value. Any new code
     * must differ from every other code the same screen can launch with. This group sits in the
     * 273-293 range and the payment group in the 529-562 range.
     */
    const val ADD_MEMBER_CARD_FOR_REGISTRATION_REQUEST_CODE : Int = 276
    /**
     * Prefixing the activity name and a colon keeps these extras keys apart from the plain
     * upper-case bundle keys elsewhere in this object.
     */
    const val ADD_MEMBER_CARD_FOR_REGISTRATION_REQUEST_KEY : String = "MemberShipActivity:ADD_MEMBER_CARD_FOR_REGISTRATION_REQUEST_KEY"
    const val ADD_MEMBER_CARD_FOR_REGISTRATION_REQUEST_TAG : String = "MemberShipActivity:ADD_MEMBER_CARD_FOR_REGISTRATION_REQUEST_TAG"
    const val ADD_MEMBER_CARD_REQUEST_TAG : String = "MemberShipActivity:ADD_MEMBER_CARD_REQUEST_TAG"
    const val ADD_EDIT_CREDIT_CARD_REQUEST_TAG : String = "PaymentCardListActivity:ADD_EDIT_CREDIT_CARD_REQUEST_TAG"
    /**
     * These are result codes, not request codes. Android's Activity.RESULT_OK is -1 and
     * RESULT_CANCELED is 0, so positive values in the 500s cannot be mistaken for either.
     */
    const val EDIT_CREDIT_CARD_RESULT_OK : Int = 531
    const val EDIT_CREDIT_CARD_RESULT_CANCEL : Int = 532
    const val EDIT_CREDIT_CARD_RESULT_KEY : String = "PaymentCardListActivity:EDIT_CREDIT_CARD_RESULT_KEY"
    const val DELETE_CREDIT_CARD_RESULT_OK : Int = 533
    const val DELETE_CREDIT_CARD_RESULT_CANCEL : Int = 534
    const val RENEW_MEMBER_CARD_FOR_PROFILE_REQUEST_CODE : Int = 535
    const val SEAT_TIME_EXPIRED_REQUEST_CODE : Int = 536
    const val REGISTER_MEMBER_REQUEST_CODE : Int = 293
    const val RENEW_MEMBER_CARD_REQUEST_TAG : String = "MemberShipActivity:RENEW_MEMBER_CARD_REQUEST_TAG"
    const val FINISH_REQUEST_CODE : Int = 291
    const val SCAN_CARD_NUMBER_REQUEST_CODE : Int = 290
    const val CONFIRM_PASSWORD_FOR_REGISTER_MEMBER_CARD_REQUEST_CODE : Int = 289
    const val CONFIRM_PASSWORD_FOR_REGISTER_MEMBER_CARD_REQUEST_KEY : String = "MemberShipActivity:CONFIRM_PASSWORD_FOR_REGISTER_MEMBER_CARD_REQUEST_KEY"
    const val CONFIRM_PASSWORD_FOR_REGISTER_MEMBER_CARD_REQUEST_TAG : String = "MemberShipActivity:CONFIRM_PASSWORD_FOR_REGISTER_MEMBER_CARD_REQUEST_TAG"
    const val ADD_CINEMA_OTHER_REQUEST_CODE : Int = 292
    const val ADD_CREDIT_CARD_FOR_MY_PROFILE_REQUEST_CODE : Int = 277
    const val ADD_CREDIT_CARD_FOR_TICKETS_FLOW_REQUEST_CODE : Int = 278
    const val ADD_CREDIT_CARD_PROMOTION_BANK_FOR_TICKETS_FLOW_REQUEST_CODE : Int = 546
    const val ADD_PAYMENT_ONLINE_FOR_REGISTRATION_REQUEST_CODE : Int = 288
    const val ADD_PAYMENT_ONLINE_FOR_REGISTRATION_REQUEST_KEY : String = "PaymentMethodActivity:ADD_PAYMENT_ONLINE_FOR_REGISTRATION_REQUEST_KEY"
    const val ADD_PAYMENT_ONLINE_FOR_REGISTRATION_REQUEST_TAG : String = "PaymentMethodActivity:ADD_PAYMENT_ONLINE_FOR_REGISTRATION_REQUEST_TAG"
    const val SHOW_LOGIN_REQUEST_CODE : Int = 281

    /**
     * MCash limits fixed in the app.
     */
    const val MAXIMUM_MCASH_FOR_EVERY_RECHARGE = 10000
    /**
     * With a per-recharge limit of 10000, three maximum recharges from an empty balance reach this
     * total exactly.
     */
    const val MAXIMUM_TOTAL_MCASH = 30000

    //2c2p
    const val KEY_2C2P_STORE_CARD_ID = "key2c2pStoreCardId"

    /**
     * REDEEM_REWARD_PATH below holds the same "reward/" value as REWARD_PATH, so the two build
     * identical URLs.
     */
    const val REG_VERIFICATION = "reg_verification"
    const val REDEEM_REWARD_PATH = "reward/"

    /**
     * 280 and 547 fall in the two request-code ranges noted above.
     */
    const val ONLINE_PAYMENT_METHOD_REQUEST_CODE : Int = 280
    const val NEWFLOW_ONLINE_PAYMENT_METHOD_REQUEST_CODE : Int = 547

    const val BOOKING_TICKET_OBJECT_BUNDLE_KEY : String = "BOOKING_TICKET_OBJECT_BUNDLE_KEY"

    // Payment
    const val CREDIT_CARD_NUMBER_BUNDLE_KEY : String = "CREDIT_CARD_NUMBER_BUNDLE_KEY"

    const val AMOUNT_TO_PAY_IN_CENTS_BUNDLE_KEY : String = "AMOUNT_TO_PAY_IN_CENTS_BUNDLE_KEY"

    const val ADD_CREDIT_CARD_RESULT_KEY : String = "PaymentCardListActivity:ADD_CREDIT_CARD_RESULT_KEY"
    const val ADD_CREDIT_CARD_RESULT_OK : Int = 529


    const val PAYMENT_DESCRIPTION_BUNDLE_KEY : String = "PAYMENT_DESCRIPTION_BUNDLE_KEY"
    const val ORDER_ID_BUNDLE_KEY : String = "ORDER_ID"

    const val ONLINE_PAYMENT_COMPLETED_RESULT_PAYMENT_INFO : String = "PaymentMethodsActivity:ONLINE_PAYMENT_COMPLETED_RESULT_PAYMENT_INFO"
    const val ONLINE_PAYMENT_COMPLETED_RESULT : String = "PaymentMethodsActivity:ONLINE_PAYMENT_COMPLETED_RESULT"

    const val REWARD_ITEM_KEY : String = "REWARD_ITEM_KEY"
    /**
     * Three positions numbered 1 to 3. Code that compares against them should use the constants
     * rather than the literals.
     */
    const val ACTION_BAR_RIGHT_TOP : Int = 1
    const val ACTION_BAR_RIGHT_CENTER : Int = 2
    const val ACTION_BAR_RIGHT_BOTTOM : Int = 3

    const val HAS_CARD = "HAS_CARD"
    const val CARD_NAME = "CARD_NAME"
    const val CARD_NUMBER = "CARD_NUMBER"
    const val LINK_ICON_CARD = "LINK_ICON_CARD"

    const val REWARD_LIST_ACTIVITY_TYPE = 0
    const val REWARD_TAB_TYPE = 1

    /**
     * Index-like values 0 to 2 for the three ticket lists.
     */
    const val MY_VALID_TICKETS = 0
    const val MY_TICKET_COLLECTIONS = 1
    const val MY_GUEST_TICKET = 2

    const val ONLY_MGEN = "ONLY_MGEN"
    /**
     * Empty and false until set, and not reset by anything in this object, so a value stored by
     * one login flow stays for the rest of the process.
     */
    var formMemberID = ""
    var fbLogin = false

    //Booking Seat
    var orgSeatList: ArrayList<SeatingTypeModel> = ArrayList()
    /**
     * Despite the name, the value is in milliseconds: 7 * 60 * 1000 = 420000, which is seven
     * minutes. It is a var, so a change made anywhere alters the countdown for every later booking
     * in the process.
     */
    var COUNT_DOWN_MINUTES = 7 * 60 * 1000L
    /**
     * The number of seats chosen up front for the quick-buy path.
     */
    const val FAST_BUY_PRESELECT_SEAT_NUMBER = 2

    //Payment
    const val CURRENCYCODE_2C2P = "764"
    /**
     * A request code placed beside the payment codes 537-562.
     */
    const val PAYMENT_WEB = 560
    const val KEY_CARD_INVALID_INFORMATION = "cardInvalidInformation"
    const val KEY_PAYMENT_TYPE = "type"
    const val KEY_PAN_INFO = "panInfo"
    const val KEY_TOTAL_AMOUNT = "totalAmount"
    const val KEY_PAYMENT_DESCRIPTION = "paymentDescription"
    const val KEY_PAYMENT_METHOD_ITEM = "paymentMethodItem"

    const val WEBPAY_2C2P = "WEBPAY"
    const val KEY_INVALID_INFORMATION = "invalidInfomation"

    const val MY_MCASH_LIST = "my_mcash_list"
    const val MCASH_TRANSFER = "mcash_transfer"
    const val MCASH_TOPUP = "mcash_topup"
    const val MCASH_HISTORY = "mcash_history"
    const val TICKETING_RECHARGE_MCASH = "ticketing_recharge_mcash"

    /**
     * Matched as exact text, so case and the space between the words both matter.
     */
    const val KEY_TRANSCATION_PENDING = "Transaction Pending"
    const val KEY_KABNK_PAYMENT_TYPE = "KBANK"
    const val KEY_USE_BANK_PROMOTION = "isUseBankPromotion"
    const val KEY_TICKET_ERROR = "ticketError"
    const val KEY_USER_SESSION_ID = "userSessionId"
    const val KEY_COMPLETE_SEATS_BOOKING_MODEL = "completeSeatsBookingModel"
    const val KEY_BOOKING_TICKET_MODEL = "bookingTicketModelJson"
    const val KEY_PROMOTION_CODE_LIST = "promotionCodeList"
    const val KEY_UNDEFINED = "undefined"
    const val KEY_PATMENT_INFO_MODEL = "paymentInfoModel"
    /**
     * The four payment statuses are lowercase words compared as exact strings.
     */
    const val PAYMENT_PAID_STATUS = "paid"
    const val PAYMENT_UNPAID_STATUS = "unpaid"
    const val PAYMENT_CANCEL_STATUS = "cancel"
    const val PAYMENT_PENDING_STATUS = "pending"

    const val KEY_ERROR_MESSAGE = "errorMessage"

    const val KEY_PAYMENT_CANCEL = "payment cancelled"

    /**
     * Relative path segments that are joined onto a base URL. All but PAYMENT_CARD_PATH end in a
     * slash, so code that appends to that one must add its own separator.
     */
    const val ACCOUNT_PATH : String = "account/"
    const val BANNER_PATH : String = "banner/"
    const val CINEMA_PATH : String = "cinema/"
    const val MOVIE_PATH : String = "movies/"
    const val APP_PATH : String = "app/"
    const val NOTIFY_PATH : String = "notify/"
    const val SNACK_OR_OTHERS_PATH : String = "snack_or_others/"
    const val MEMBER_PATH : String = "member/"
    const val FEED_LIST_PATH : String = "feed/"
    const val CHALLENGE_PATH : String = "challenges/"
    const val TICKET_PATH : String = "ticket/"
    const val TICKETING_PATH: String = "seat/"
    const val PAYMENT_PATH: String = "payment/"
    const val LINE_PAY_PATH : String = "line/"
    const val KBANK_PATH : String = "kbankpayplus/"
    const val KBANK_MAIN_PATH : String = "kbank/"
    const val M2C2P_PATH : String = "2c2p/"
    const val SPOTLIGHT_PATH : String = "spotlight/"
    const val PROMOTION : String = "promotion/"
    const val REWARD_PATH : String = "reward/"
    const val PAYMENT_CARD_PATH: String = "payment_card"
    const val PAYMENTS_PATH: String = "payments/"

    //Line Pay
    const val LINE_PAY_SUPPORTTED_VERSION: Int = 230
    /**
     * A market: URI, which Android resolves to the store listing for the package it names. It has
     * the same value as KEY_LINE_URL_STORE, and its id equals KEY_LINE_PACKAGE_NAME.
     */
    const val LINE_GOOGLE_PLAY_LINK: String = "market://details?id=jp.naver.line.android"

    /**
     * Field names read from or written to the payment exchange, spelled exactly as the exchange
     * uses them.
     */
    const val KEY_LINE_TRANSACTIONID = "transactionId"
    const val KEY_LINE_PAYMENTTYPE = "paymentType"
    const val KEY_LINE_ORDER_ID = "order_id"
    const val KEY_LINE_AUTHORIZATION = "authorization"
    const val KEY_LINE_ACCEPT = "accept"
    const val KEY_LINE_REJECT = "reject"
    const val KEY_LINE_PACKAGE_NAME = "jp.naver.line.android"
    const val KEY_LINE_URL_STORE = "market://details?id=jp.naver.line.android"
    const val PAYMENT_NEW_FLOW = "PAYMENT_NEW_FLOW"
    /**
     * The standard JSSE protocol name for TLS 1.2, in the form SSLContext and setEnabledProtocols
     * accept.
     */
    const val TLS_V12 : String = "TLSv1.2"
    /**
     * Request codes for the external payment flows. 561 and 562 sit above PAYMENT_WEB's 560, so
     * the group stays free of collisions.
     */
    const val PAYMENT_REQUEST_SDK : Int = 537
    const val PAYMENT_KPLUS_REQUEST_CODE : Int = 562
    const val TICKET_PAYMENT : Int = 561
    const val PAYMENT_123_REQUEST_SDK : Int = 544
    const val PAYMENT_KBANK_REQUEST_CODE : Int = 545
    const val PAYMENT_LINE_REQUEST_CODE : Int = 548

    /**
     * Parameter names for the charge request and response, kept as lowercase field names.
     */
    const val KASIKORN_CHARGE_ID_PAYMENT : String = "chargeId"
    const val KASIKORN_CUSTOMER_ID_PAYMENT : String = "customerId"
    const val KASIKORN_ORDER_ID_PAYMENT : String = "orderId"
    const val KASIKORN_AMOUNT_PAYMENT : String = "amount"
    const val KASIKORN_EMAIL_PAYMENT : String = "email"
    const val KASIKORN_NAME_PAYMENT : String = "name"
    const val KASIKORN_MID_PAYMENT : String = "mid"
    const val KASIKORN_REF_1_PAYMENT : String = "ref_1"
    const val KASIKORN_REF_2_PAYMENT : String = "ref_2"
    const val KASIKORN_REF_3_PAYMENT : String = "ref_3"

    /**
     * This is a query fragment rather than a bare key. It already holds "=" and a value prefix, so
     * whatever is appended follows that prefix directly.
     */
    const val KASIKORN_KEY_CHARGE_PAYMENT : String = "chargeId=chrg_"
    const val KASIKORN_KEY_CREATE_PAYMENT : String = "/kplus/charge/create"
    /**
     * Ends with "?", so query parameters can be appended straight after it.
     */
    const val KASIKORN_KEY_INQUERY_PAYMENT : String = "/kplus/charge/inquiry/status?"

    //MOD url
    const val MOD_URL : String = "http://cinema.example/movieondemand/homepage"

    // check use card
    const val PAY_SEAT_ONLINE_PAYMENT = "PAY_SEAT_ONLINE_PAYMENT"
    /**
     * Tags that tell a shared payment screen which purchase it is serving.
     */
    const val PAY_RECHARGE_MCASH_ONLINE_PAYMENT = "PAY_RECHARGE_MCASH_ONLINE_PAYMENT"
    const val PAY_ADD_MGEN_CARD_ONLINE_PAYMENT = "PAY_ADD_MGEN_CARD_ONLINE_PAYMENT"
    const val PAY_SEAT_CREDIT_CARD = "PAY_SEAT_CREDIT_CARD"
    const val IS_RENEW = "IS_RENEW"

    /**
     * A year-first layout with slashes. DATE_FORMAT_REVERSE is the same layout without the time.
     */
    const val DATE_TIME_FORMAT_REVERSE = "yyyy/MM/dd HH:mm"
    const val DATE_FORMAT = "dd/MM/yyyy"
    const val HISTORY_SHOW_MPOINT_BUNDLE_KEY: String = "HISTORY_SHOW_M_POINT_BUNDLE_KEY"

    // ratio
    const val LARGE_PROMOTION_BANNER_IMAGE_RATIO: Double = 0.56
    const val CHALLENGE_BANNER_IMAGE_RATIO: Double = 0.82

    const val FACEBOOK_LOGIN_REQUEST_BUNDLE_KEY: String = "FACEBOOK_LOGIN_REQUEST_BUNDLE_KEY"
    const val FACEBOOK_ID_FIELD: String = "facebookId"
    const val FB_ID: String = "FB_ID"
    const val FB_USER_INFO: String = "FB_USER_INFO"
    const val DATE_FORMAT_REVERSE = "yyyy/MM/dd"
    const val REWARD_FILTER = "reward_filter"
    const val CHALLENGE_POP = "Challenge_pop"
    const val REWARD_LIST = "reward_list"

    // for scroll
    var sortType = -1
    /**
     * Nullable Ints that start at -1 rather than null, so a reader has to handle both -1 and null.
     */
    var sortMin : Int? = -1
    var sortMax : Int? = -1

    const val MGEN_DETAIL = "mgen_detail"
    const val MGEN_CARD_INFO = "mgen_card_info"
    const val MAJOR_LIVE = "major_live"
    const val MOVIE_INFO = "movie_info"
    const val MOVIE_SHOWTIME = "movie_showtime"
    /**
     * Tracking names are lowercase snake_case strings. Renaming a value starts a new series in the
     * reports instead of continuing the old one.
     */
    const val FREE_REGISTER_CLICK :String = "free_register_click"
    const val REGISTER_SUBMIT_OTP_CLICK : String = "register_submit_otp_click"
    const val REGISTER_CLICK : String = "register_click"
    const val REIGSTER_PAYMENT_CLICK : String = "reigster_payment_click"
    const val MY_REWARD_DETAIL = "my_reward_detail"
    const val MY_REWARD_LIST_VALID = "my_reward_list_valid"
    const val MY_REWARD_LIST_USED = "my_reward_list_used"
    const val FACEBOOK_LOGIN_CLICK : String = "facebook_login_click"
    const val LOGIN_CLICK : String = "login_click"
    const val LOGIN_PAGE : String = "login_page"
    const val LOGIN_SELECTION : String = "login_selection"
    /**
     * Same value as API_TOKEN.
     */
    const val LOGIN_TOKEN_FIELD : String = "loginToken"
    const val FORGOT_PASSWORD : String = "forgot_password"
    const val RESET_PW : String = "reset_pw"

    const val MOD_DETAIL_STRING : String = "MOD_DETAIL_STRING"

    /**
     * Two detail modes numbered 0 and 1, passed under MOD_DETAIL_STRING.
     */
    const val MOD_DETAIL_CONTACT_US = 0
    const val MOD_DETAIL_VOTING_THIS_WEEK_MOVIE  = 1

    const val FIELD_ID: String = "id"
    const val FAST_BUY_ID_BUNDLE_KEY : String = "FAST_BUY_ID_BUNDLE_KEY"
    const val PAYMENT_METHOD_TYPE : String = "PaymentMethodsActivity:PAYMENT_METHOD_TYPE"
    const val SELECTED_PAYMENT_ITEM_BUNDLE_KEY : String = "PaymentMethodsActivity:SELECTED_PAYMENT_ITEM_BUNDLE_KEY"
    const val CATEGORY_MOVIE_ID_BUNDLE_KEY: String = "CATEGORY_MOVIE_ID_BUNDLE_KEY"
    const val MAJOR_LIVE_BUNDLE_KEY: String = "MAJOR_LIVE_BUNDLE_KEY"
    const val MOVIE_ID_BUNDLE_KEY: String = "MOVIE_ID_BUNDLE_KEY"
    const val VIDEO_URL_PATH_BUNDLE_KEY: String = "VIDEO_URL_PATH_BUNDLE_KEY"
    const val FACEBOOK_ACCESS_TOKEN_BUNDLE_KEY: String = "FACEBOOK_ACCESS_TOKEN_BUNDLE_KEY"
    const val VERIFICATION_CODE_BUNDLE_KEY: String = "VERIFICATION_CODE_BUNDLE_KEY"
    const val MAJOR_LIVE_NEWS_BUNDLE_KEY: String = "MAJOR_LIVE_NEWS_BUNDLE_KEY"
    const val MAJOR_LIVE_NEWS_CREATED_DATE_BUNDLE_KEY: String = "MAJOR_LIVE_NEWS_CREATED_DATE_BUNDLE_KEY"
    const val SCREEN_SHOW_TIME_STR_BUNDLE_KEY: String = "SCREEN_SHOW_TIME_STR_BUNDLE_KEY"

    const val PHONE_BUNDLE_KEY: String = "PHONE_BUNDLE_KEY"
    const val EMAIL_BUNDLE_KEY: String = "EMAIL_BUNDLE_KEY"

    const val PROMOTION_ITEM_RESULT_BUNDLE_KEY : String = "PromotionDetailsActivity:PROMOTION_ITEM_RESULT_BUNDLE_KEY"
    const val SHOW_MOVIE_DETAILS_INFO_TAB_BUNDLE_KEY : String = "SHOW_MOVIE_DETAILS_INFO_TAB_BUNDLE_KEY"
    const val CHALLENGE_DONE_BUNDLE_KEY: String = "CHALLENGE_DONE_BUNDLE_KEY"
    const val MEMBER_ID_BUNDLE_KEY: String = "MEMBER_ID_BUNDLE_KEY"

    const val TICKET_SUCCESS_STATUS: String = "success"

    const val REWARDS_METHOD_REQUEST_CODE: Int = 274
    const val PROMOTION_METHOD_REQUEST_CODE: Int = 273

    const val MEMBER_CARD_TYPE_BUNDLE_KEY: String = "MEMBER_CARD_TYPE_BUNDLE_KEY"

    /**
     * Messages for Google Play services geofence status codes 1000-1002. Looking up any other code
     * with get returns null, so callers need a fallback text.
     */
    val GEO_ERROR: HashMap<Int, String> = hashMapOf(
        1000 to "Geofence service is not available now",
        1001 to "Your app has registered too many geofences",
        1002 to "You have provided too many PendingIntents to the addGeofences() call"
    )

    const val ADD_MCASH = "add_mcash"
    const val SETTING = "setting"
    const val MOVIE_LIST = "movie_list"
    const val MOVIE_COMING_SOON = "MOVIE_COMING_SOON"
    const val MGEN_REGISTER_CLICK = "mgen_register_click"

    const val ONLINE_PAYMENT = "online_payment"
    const val ADD_PAYMENT = "add_payment"
    const val CREDIT_CARD_LIST = "credit_card_list"
    /**
     * Shares the value 0 with several other index constants; it is only meaningful within its own
     * comparison.
     */
    const val HOME_SHOWING_MOVIES = 0
    const val LOGIN_IS_CALL_BACK_CINEMA = "LOGIN_IS_CALL_BACK_CINEMA"
    const val LOGIN_MOD_VOTING = "LOGIN_MOD_VOTING"

    const val LOGIN_REQUEST_CODE : Int = 65817

    /**
     * Null until a screen stores a model, and it then stays set for the rest of the process.
     */
    var commingSoonModel : CommingSoonModel?= null

    const val INTERESTED_CLICK = "interested_click"
    const val REGISTER_DONE_CLICK = "register_done_click"
    const val WATCHED_CLICK = "watched_click"
    const val INTERESTED_LIST = "interested_list"
    const val WATCHED_LIST = "watched_list"
    const val RECOMMENDED_CLICK = "recommended_click"
    const val RECOMMENDED_LIST = "recommended_list"
    const val PICKUP_REWARD_CONFIRMATION = "pickup_reward_confirmation"
    const val SCAN_PROMOTION_CODE = "scan_promotion_code"
    const val PROMOTION_CODE = "promotion_code"
    const val REGISTRATION_FORM = "registration_form"
    const val REGISTRATION_OTP = "registration_otp"
    const val REGISTRATION_SUMMARY = "registration_summary"
    const val REGISTRATION_SUCCESS = "registration_success"
    const val INBOX = "inbox"

    const val PROMOTION_DETAIL = "promotion_detail"
    const val SEARCH_FRIEND = "search_friend"
    const val MY_FRIEND_LIST_FOLLOWER = "my_friend_list_follower"
    const val MY_FRIEND_LIST_FOLLOWING = "my_friend_list_following"
    const val FIRST_ADD_FRIEND = "first_add_friend"

    const val ADD_FRIEND_CONTACT_LIST = "add_friend_contact_list"
    const val CONFIRM_REWARD_ORDER = "confirm_reward_order"
    const val CONFIRM_REWARD_CINEMA = "confirm_reward_cinema"
    const val REWARD_SELECT_CINEMA = "reward_select_cinema"
    const val SUMMARY_PROMOTION_DETAIL = "Summary_Promotion_Detail"
    /**
     * The string forms of the three movie-list kinds, all lowercase.
     */
    const val INTERESTED_TYPE : String = "interested"
    const val RECOMMENDED_TYPE : String = "recommended"
    const val WATCHED_TYPE : String = "watched"

    const val TAB_MOVIES: Int = 0
    const val TAB_CINEMAS: Int = 1
    const val TAB_MAJOR_LIVE: Int = 2
    const val TAB_REWARDS: Int = 2
    const val TAB_MY_PROFILE: Int = 3
    /**
     * Both delays are in milliseconds: 300 ms for switching tabs and 400 ms before the segmented
     * button is posted.
     */
    const val TAB_BAR_SWITCH_TIME_IN_MILIS: Long = 300L
    const val SEGMENTED_BUTTON_POST_DELAYED_IN_MILIS: Long = 400L

    const val MOVIE_TYPE_FIELD : String = "type"
    const val MEMBER_ID_FIELD : String = "member_id"
    /**
     * A name for a token-refresh event; sender and receiver must use this exact string.
     */
    const val FIREBASE_TOKEN_REFRESHED_EVENT = "FIREBASE_TOKEN_REFRESHED_EVENT"
    const val IS_NOTIFICATION : String = "IS_NOTIFICATION"
    /**
     * Caps on how many friend avatars are drawn: 3 in general and 5 for recommendations.
     */
    const val FRIENDS_MAX_AVATAR_NUMBER = 3
    const val FRIENDS_RECOMMENDED_MAX_AVATAR_NUMBER = 5

    const val MY_CODE_TICKET: String = "my_code_ticket"
    const val MY_CODE_TICKET_B: String = "my_code_member"

    /**
     * Begins with the same "line/" segment as LINE_PAY_PATH, so it is a complete relative path and
     * not a suffix to join after that constant.
     */
    const val LINE_PAY_PROCESS_URL: String = "line/process_payment"

    // Tracking
    const val MEMBER_TYPE_SELECTION: String = "member_type_selection"
    const val FIRST_SELECT_FAVOURITE_CINEMA: String = "first_select_favourite_cinema"
    const val SUMMARY_NO_LOGIN: String = "summary_no_login"
    const val SUMMARY_LOGIN: String = "summary_login"

    const val TICKET_TYPE_NO_LOGIN: String = "ticket_type_no_login"
    const val TICKET_TYPE_LOGIN: String = "ticket_type_login"

    const val PROFILE_LOGIN: String = "profile_login_"
    const val PROFILE_NO_LOGIN: String = "profile_no_login"
    const val CONFIRMATION_NO_LOGIN: String = "confirmation_no_login"
    const val CONFIRMATION_LOGIN: String = "confirmation_login"
    const val TICKET_DETAIL: String = "ticket_detail"

    const val CINEMA_CINEMA_LINE: String = "cinema_cinema_line"
    const val CINEMA_AREA: String = "cinema_area"
    const val CINEMA_SYSTEM_TYPE: String = "cinema_system_type"
    const val CINEMA_FAVORITE: String = "Cinema_favorite"

    const val FAST_BUY_PANEL: String = "fast_buy_panel"
    const val SEATING_PLAN: String = "seating_plan"

    const val SEATING_PLAN_NO_LOGIN: String = "seating_plan_no_login"
    const val PICKUP_REWARD_DETAIL: String = "pickup_reward_detail"
    const val VALID_TICKET: String = "valid_ticket"
    const val EXPIRED_TICKET: String = "expired_ticket"
    const val SELECT_MY_REWARD: String = "select_my_reward"

    const val MOVIE_ID: String = "MOVIE_ID"

    const val MGEN_POINT_HISTORY: String = "mgen_point_history"

    /**
     * Names of the query parameters read from an incoming deep link. Its MOVIE_ID ("movie_id")
     * hides the outer MOVIE_ID ("MOVIE_ID") inside this object, so code must qualify which one it
     * means.
     */
    object DEEP_LINK_PARAMETER {
        const val CINEMA_ID: String = "cinema_id"
        const val MOVIE_ID: String = "movie_id"
        const val REWARD_ID: String = "reward_id"
        const val SHOWTIME_SESSION_ID: String = "showtime_session_id"
        const val PROMOTION_ID: String = "promotion_id"
        const val MOVIE_CATEGORY_TYPE: String = "movie_category_type"
        const val MY_REWARD_DETAIL_ID: String = "my_reward_detail_id"

        /**
         * Values for the link's type. Several, such as "promotion_detail", "my_reward_detail" and
         * "major_live", repeat outer tracking strings, so qualify the constant rather than
         * matching by text alone.
         */
        object TYPE {
            const val PROMOTION_DETAIL: String = "promotion_detail"
            const val MOVIE_DETAIL: String = "movie_detail"
            const val MOVIE_CATEGORY: String = "movie_category"
            const val NEW_CHALLENGE: String = "new_challenge"
            const val SEATING: String = "seating"
            const val REWARD_DETAIL: String = "reward_detail"
            const val MY_REWARD_DETAIL: String = "my_reward_detail"
            const val FRIEND_LIST: String = "friend_list"
            const val MAJOR_LIVE: String = "major_live"
            const val CINEMA_DETAIL: String = "cinema_detail"
            const val MY_PROFILE: String = "my_profile"
        }
    }

    /**
     * Four showtime groups numbered 0 to 3, compared by value.
     */
    const val SHOWTIME_NEAREST = 0
    const val SHOWTIME_FAVORITE = 1
    const val SHOWTIME_OTHER = 2
    const val SHOWTIME_RECOMMENDED = 3

    /**
     * Four home layouts numbered 0 to 3; each number only needs to be unique within this group.
     */
    const val HOME_LARGE_VIEW = 0
    const val HOME_MEDIUM_VIEW = 1
    const val HOME_LIST_VIEW = 2
    const val HOME_CINEMA_VIEW = 3

    /**
     * Ticket filter layouts 0 to 2, stored under FILTER_VIEW_TYPE.
     */
    const val FILTER_TICKET_VERTICAL_LIST: Int = 0
    const val FILTER_TICKET_MEDIUM: Int = 1
    const val FILTER_TICKET_SPECIAL_HORIZONTAL_LIST: Int = 2

    const val FILTER_VIEW_TYPE: String = "filter_view_type"

    const val CALENDAR_SELECTED_BUNDLE_KEY: String = "CALENDAR_SELECTED_BUNDLE_KEY"

    const val SHOW_TIME_SLOT_POSITION_BUNDLE_KEY: String = "SHOW_TIME_SLOT_POSITION_BUNDLE_KEY"

    /**
     * The three permission codes come back through onRequestPermissionsResult, a separate callback
     * from onActivityResult, so small numbers here do not meet the activity request codes.
     */
    const val REQUEST_PAYMENT_DONE = 1
    const val REQUEST_MY_PERMISSIONS_LOCATION = 2
    const val REQUEST_MY_PERMISSIONS_CONTACTS = 3
    const val REQUEST_MY_PERMISSIONS_WRITE_EXTERNAL_STORAGE = 4

    const val ADD_NEW_ITEM_TAG: String = "ADD_NEW_ITEM_TAG"
    const val ADD_NEW_CREDIT_CARD: String = "ADD_NEW_CREDIT_CARD"

    //Register OTP
    const val VERRIFY_ACCOUNT : Int = 5252
    const val PREFIX : String = "prefix"

    /**
     * Name of the local Realm database file.
     */
    const val REALM_DB_NAME : String = "MajorComplex.realm"
    /**
     * Realm compares this number with the version stored in the database file. A change to the
     * Realm model classes needs a higher number and a matching migration before the existing file
     * can be opened.
     */
    const val REALM_SCHEMA_VERSION : Long = 2L


    // temp cache data
    var NEAREST_CINEMA : ArrayList<CinemaModel>?= null
    /**
     * Like NEAREST_CINEMA, this is null until something caches a list, so a reader has to tell
     * "not loaded" (null) apart from "loaded but empty".
     */
    var DEFAULT_CINEMA : ArrayList<CinemaModel>?= null

    //Filter Cinema
    var cinemaListByType : HashMap<String, ArrayList<CinemaExpandModel>> = HashMap()
    /**
     * A shared cache that starts empty. Both this list and the map above are vars, so a writer may
     * either mutate them in place or replace them, and a reader holding the old reference will not
     * see a replacement.
     */
    var movieAdvanceTicketList : ArrayList<RealMovieModel> = ArrayList()

    /**
     * The language code, starting at "en" until code sets another value.
     */
    var lang = "en"

    /**
     * Counters that start at 0 and are shared by every screen, so a flow that relies on them must
     * set them before reading.
     */
    var compareTotal = 0
    var numberOfStudentTcket = 0

    /**
     * Stays 0 until some code stores the measured width, so reads made before that see 0.
     */
    var deviceWidth: Int = 0

    /**
     * Starts at 0 and holds whatever limit was last stored.
     */
    var ticket_limit = 0

    /**
     * The current cinema's name and id, both empty strings until a selection is stored.
     */
    var cinemaName : String = ""
    var cinemaID : String = ""


    const val MEMBER_PROFILE = "MEMBER_PROFILE"

    const val MOVIE_GENRES = "MOVIE_GENRES"
    /**
     * Ends with an underscore, so text appended to it follows directly after it.
     */
    const val HOME_CATEGORY = "home_"

    const val MOVIE_NAME = "MOVIE_NAME"
    const val MOVIE_THUMBNAIL = "MOVIE_THUMBNAIL"
    const val MOVIE_PARSE_TO_STRING = "MOVIE_PARSE_TO_STRING"
    const val CINEMA_ID_BUNDLE_KEY = "CINEMA_ID_BUNDLE_KEY"

    const val MOVIE_ADV_TICKET = "MOVIE_ADV_TICKET"
    const val CINEMA_OBJECT = "CINEMA_OBJECT"
    const val REWARD_PICK_UP_METHOD: String = "reward_pick_up_method"
    /**
     * Same pattern as REQUEST_DATE_FORMAT.
     */
    const val MOVIE_DATE_FORMAT = "yyyy-MM-dd"

    /**
     * Maps ten-digit seat-type code strings to drawable resource ids. get returns null for a code
     * that is not listed, so a caller needs a default image. Keys are compared as whole strings,
     * so leading zeros must match.
     */
    val seatColorMap = hashMapOf(
        "0000000021" to R.drawable.ultra,
        "0000000012" to R.drawable.ultimate,
        "0000000007" to R.drawable.opera_chair,
        "0000000030" to R.drawable.large_day_bed,
        "0000000031" to R.drawable.honeymoon,
        "0000000023" to R.drawable.double_sofa_bed,
        "0000000027" to R.drawable.premium,
        "0000000019" to R.drawable.privilege,
        "0000000001" to R.drawable.normal,
        "0000000032" to R.drawable.happy_seat
    )

    /**
     * A second code-to-drawable map with many more codes, several of them sharing one color. Codes
     * that appear in both maps, such as "0000000021", resolve to different images depending on
     * which map a caller reads.
     */
    val seatColorTestMap = hashMapOf(
            "0000000041" to R.drawable.ic_yellow_seat,
            "0000000038" to R.drawable.ic_brown_seat,
            "0000000011" to R.drawable.ic_orange_seat,
            "0000000022" to R.drawable.ic_brown_seat,
            "0000000032" to R.drawable.ic_purple_seat,
            "0000000003" to R.drawable.ic_orange_seat,
            "0000000012" to R.drawable.ic_brown_seat,
            "0000000010" to R.drawable.ic_brown_seat,
            "0000000004" to R.drawable.ic_red_seat,
            "0000000033" to R.drawable.ic_yellow_seat,
            "0000000042" to R.drawable.ic_yellow_seat,
            "0000000002" to R.drawable.ic_purple_seat,
            "0000000040" to R.drawable.ic_brown_seat,
            "0000000035" to R.drawable.ic_red_seat,
            "0000000036" to R.drawable.ic_brown_seat,
            "0000000034" to R.drawable.ic_orange_seat,
            "0000000030" to R.drawable.ic_purple_seat,
            "0000000023" to R.drawable.ic_brown_seat,
            "0000000001" to R.drawable.ic_red_seat,
            "0000000008" to R.drawable.ic_brown_seat,
            "0000000009" to R.drawable.ic_brown_seat,
            "0000000020" to R.drawable.ic_brown_seat,
            "0000000021" to R.drawable.ic_orange_seat,
            "0000000005" to R.drawable.ic_purple_seat,
            "0000000028" to R.drawable.ic_purple_seat,
            "0000000029" to R.drawable.ic_red_seat,
            "0000000007" to R.drawable.ic_purple_seat,
            "0000000014" to R.drawable.ic_red_seat,
            "0000000024" to R.drawable.ic_red_seat,
            "0000000016" to R.drawable.ic_purple_seat,
            "0000000026" to R.drawable.ic_red_seat,
            "0000000015" to R.drawable.ic_purple_seat,
            "0000000025" to R.drawable.ic_purple_seat,
            "0000000017" to R.drawable.ic_light_blue_seat,
            "0000000018" to R.drawable.ic_yellow_seat,
            "0000000019" to R.drawable.ic_green_seat,
            "0000000000" to R.drawable.ic_red_seat,
            "0000000037" to R.drawable.ic_orange_seat,
            "0000000039" to R.drawable.ic_brown_seat,
            "0000000006" to R.drawable.ic_orange_seat,
            "0000000013" to R.drawable.ic_orange_seat,
            "0000000027" to R.drawable.ic_brown_seat,
            "0000000031" to R.drawable.ic_brown_seat
    )

    /**
     * The 'T' in quotes is a literal letter. The pattern has no zone field, so parsed times take
     * the formatter's own time zone.
     */
    const val MOVIE_DATE_FORMAT2 = "yyyy-MM-dd'T'HH:mm:ss"

    /**
     * Nullable list of locations, null until assigned.
     */
    var BAY_AREA_LANDMARKS: ArrayList<CinemaLocation>? = null

    const val CINEMA_MOVIE_DETAIL_SHOWTIME: String = "cinema_movie_detail_showtime"
    const val CINEMA_MOVIE_DETAIL_MAP: String = "cinema_movie_detail_map"
    /**
     * Two kinds of entry, numbered 0 and 1, for the same history view.
     */
    const val MGEN_CASH_TRANSACTION = 0
    const val MGEN_POINT = 1

    /**
     * Bundle key for a cinema image, written in upper case like the neighbouring CINEMA_OBJECT
     * key.
     */
    const val CINEMA_THUMBNAIL : String = "CINEMA_THUMBNAIL"
}
