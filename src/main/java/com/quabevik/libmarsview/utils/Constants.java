package com.quabevik.libmarsview.utils;

/**
 * Names a page and the library share.
 */
public class Constants {

    /**
     * File name endings of the resources the web view serves from its caches.
     */
    public static final String[] CACHE_EXTENSIONS = {"jpg", "jpeg", "png", "gif", "webp", "bmp", "ico"};

    /**
     * A page asks for a native action by opening mars://ACTION?callback=jsFunction&amp;...; the
     * answer goes to jsFunction as one JSON string.
     */
    public static final String SCHEME = "mars";
    public static final String PARAM_CALLBACK = "callback";
    public static final String PARAM_URL = "url";

    public static final String ACTION_CONTACTS = "contacts";
    public static final String ACTION_EMERGENT_CONTACT = "emergentContact";
    public static final String ACTION_LOGIN = "login";
    public static final String ACTION_JUMP = "jump";
    public static final String ACTION_HOST_URL = "hostUrl";
    public static final String ACTION_LOCATION = "location";
    public static final String ACTION_BASE_PARAMS = "baseParams";
    public static final String ACTION_ALIPAY_AUTH = "alipayAuth";

    /**
     * Permission requests; the hosts route each pair to its owner.
     */
    public static final int PERMISSION_EMERGENT_CONTACT = 48048;
    public static final int PERMISSION_EMERGENT_CONTACT_READ = 48049;
    public static final int PERMISSION_CONTACTS = 48050;
    public static final int PERMISSION_CONTACTS_READ = 48051;
    public static final int PERMISSION_COARSE_LOCATION = 48052;
    public static final int PERMISSION_FINE_LOCATION = 48053;
    public static final int PERMISSION_TAKE_PHOTO = 48054;
    public static final int PERMISSION_RECORD_VIDEO = 48055;
    public static final int PERMISSION_RECORD_AUDIO = 48056;
    public static final int PERMISSION_READ_FILE = 48057;

    /**
     * Activity requests.
     */
    public static final int REQUEST_PICK_CONTACT = 48100;
    public static final int REQUEST_CHOOSE_FILE = 48101;
}
