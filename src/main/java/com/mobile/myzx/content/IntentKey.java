/*
 * Constant string keys for values passed between screens as Intent extras. Each value is its
 * constant's name in lower case, so a key read on one side matches the one written on the other
 * only through these shared constants. The prefixes group them: home search history, a push
 * target, order creation details, web info for a page, and one main-home action tag.
 */
package com.mobile.myzx.content;

/**
 * @Description: Intent Key
 */
public interface IntentKey {

    String HOME_SEARCH_HISTORY_CONTENT = "home_search_history_content";
    String HOME_SEARCH_HISTORY_TYPE = "home_search_history_type";
    String PUSH_HOME_TARGETID = "push_home_targetid";
    String ORDER_CREATE_DESC_STR = "order_create_desc_str";
    String ORDER_CREATE_ORDERID_STR = "order_create_orderid_str";
    String ORDER_CREATE_PHONE = "order_create_phone";
    String ORDER_CREATE_IMGS_PLIST = "order_create_imgs_plist";
    String ORDER_CREATE_PATIENT_ID_STR = "order_create_patient_id_str";
    String ORDER_CREATE_PATIENT_NAME_STR = "order_create_patient_name_str";
    String WEBINFO_DATA_URL = "webinfo_data_url";
    String WEBINFO_DATA_TITLE = "webinfo_data_title";
    String WEBINFO_DATA_INFO = "webinfo_data_info";
    String MAIM_HOME_ACTION_TAG = "maim_home_action_tag";
}
