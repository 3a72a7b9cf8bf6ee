/*
 * Shared constants: Bundle extra keys, a response success code of 200, page tags, the application
 * id and a request code used for the download redirect to the app store.
 */
package com.rr.biz.common.constants;

public interface CommonConstants {

    /** bundle 通用key */
    String KEY_PARAM_ID = "key_param_id";
    /**
     * Each key value here is a distinct string, so any of them can sit in the same Bundle without
     * overwriting another.
     */
    String KEY_PARAM_TYPE = "key_param_type";
    String KEY_PARAM_TITLE = "key_param_title";
    String KEY_PARAM_CONTENT = "key_param_content";
    String KEY_PARAM_DATA = "key_param_data";
    String KEY_PARAN_PHONE = "key_param_phone";
    String KEY_PARAN_MAIL = "key_param_mail";
    String KEY_WEBVIEW_URL = "key_webview_url";
    String LOGIN_NEED = "need_login";


    String COMMON_VIDEO = "video";

    String COMMON_OWNER = "owner";


    /** 响应码 */
    int RESULT_OK = 200;

    /** 首页tab */
    String HOME_PAGE = "home_page";

    /** 金币明细页 */
    String GOLD_PAGE = "gold_page";

    /** application_id */
    String APPLICATION_ID = "com.rr.hitube";

    /** 视频合考列表 */
    String COLLTCTION_VIDEO = "playlist";

    /** 专门的下载重定向到appStore的requestCode */
    int REQUEST_CODE_DOWNLOAD = 3302;
}
