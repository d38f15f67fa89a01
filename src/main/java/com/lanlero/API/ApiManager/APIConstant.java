/*
 * Groups server endpoint file names as static strings, in an Auth set and a Home set. Each value
 * is a path relative to the base URL that NetworkManager gives the Retrofit client, so "login.php"
 * becomes that base followed by "login.php". AuthApiManager reads the Auth entries for its
 * multipart requests.
 */
package com.lanlero.API.ApiManager;

public class APIConstant {

    /**
     * Endpoints for login, sign-up, profile, password reset and Google-account sign-up, each used
     * by the AuthApiManager method of the same purpose.
     */
    public static class Auth {
        public static String LOGIN_METHOD = "login.php";
        public static String REGISTER_METHOD = "register.php";
        public static String PROFILE_METHOD = "profile.php";
        public static String FORGOT_PASSWORD = "forgot-password.php";
        public static String GOOGLE_REGISTER_METHOD = "register-gmail.php";
    }

    /**
     * Endpoints for catalogue, news, cart, order, event, bank, QR code and tree lookups; they
     * resolve against the same base URL as the Auth set.
     */
    public static class Home {
        public static String BANNER_METHOD = "slider.php";
        public static String PRODUCT_METHOD = "product.php";
        public static String CATEGORY_METHOD = "category.php";
        public static String NEWS_METHOD = "news.php";
        public static String NEWS_SLIDER_METHOD = "news-slider.php";
        public static String NEWS_CATEGORY_METHOD = "news-category.php";
    public static String SUBCATEGORY_METHOD = "category-sub.php";
        public static String MORE =  "more.php";
        public static String COUNT_CART_ITEM = "cart-item.php";
        public static String CART_ADD_METHOD = "cart-add.php";
        public static String CART_DELETE_METHOD = "cart-delete.php";
        /**
         * Same file as Auth.PROFILE_METHOD but ending in "?", which opens an empty query string
         * once resolved against the base URL.
         */
        public static String GET_PROFILE =  "profile.php?";
        public static String CART_PLUS_METHOD =  "cart-plus.php";
        public static String CART_MINUS_METHOD =  "cart-minus.php";
        public static String ABOUT =  "about.php";
        public static String EVENT_BY_MONTH =  "event-by-month.php";
        public static String EVENT_BY_DATE =  "event-by-date.php";
        public static String COMMISSION =  "commission.php";
        public static String CHANGE_PASSWORD =  "change-password.php";
        public static String V_POINT =  "transaction.php";
        public static String BANK_LIST = "bank.php";
        public static String STATE_LIST = "state.php";
        public static String COUNTRY_LIST = "country.php";
        public static String ADD_QR_CODE = "add-qrcode.php";
        public static String CART_CONFIRM_METHOD = "cart-confirm.php";
        public static String ORDER_METHOD = "order.php";
        public static String ORDER_DETAIL_METHOD = "order-detail.php";
        public static String CART_HISTORY_METHOD = "cart-history.php";


        public static String MY_BANK = "mybank.php";
        public static String SEND_QRCODE = "update-invitercode.php";
        public static String QRCODE = "myqrcode.php";
        public static String BINARY_TREE = "binary-tree.php";
        public static String SPONSOR = "sponsor.php";
        public static String VIDEO = "video.php";

    }




}
