package com.huawei.android.hms.push;

public final class R {

    public static final class color {
        /**
         * Black
         */
        public static final int upsdk_black = 2131100343;

        public static final int upsdk_blue_text_007dff = 2131100344;

        public static final int upsdk_category_button_select_pressed = 2131100345;

        public static final int upsdk_white = 2131100346;

        private color() {
        }
    }

    public static final class dimen {
        public static final int upsdk_dialog_content_size = 2131166294;

        public static final int upsdk_dialog_subtitle_size = 2131166295;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int upsdk_btn_emphasis_normal_layer = 2131231697;

        public static final int upsdk_cancel_normal = 2131231698;

        public static final int upsdk_cancel_pressed = 2131231699;

        public static final int upsdk_third_download_bg = 2131231700;

        public static final int upsdk_update_all_button = 2131231701;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action = 2131361888;

        public static final int appsize_textview = 2131361926;

        public static final int big_pic = 2131361942;

        public static final int cancel_imageview = 2131362013;

        public static final int content_layout = 2131362060;

        public static final int content_textview = 2131362061;

        public static final int divider = 2131362096;

        public static final int download_info_progress = 2131362114;

        public static final int hms_message_text = 2131362256;

        public static final int hms_progress_bar = 2131362257;

        public static final int hms_progress_text = 2131362258;

        public static final int icon = 2131362371;

        public static final int line1 = 2131362544;

        public static final int line3 = 2131362545;

        public static final int linear_buttons = 2131362547;

        public static final int linear_icons = 2131362548;

        public static final int name = 2131362725;

        public static final int name_layout = 2131362726;

        public static final int name_textview = 2131362727;

        public static final int right_btn = 2131363067;

        public static final int size = 2131363123;

        public static final int size_layout = 2131363124;

        public static final int small_btn = 2131363128;

        public static final int smallicon = 2131363131;

        public static final int status_bar_latest_event_content = 2131363166;

        public static final int text = 2131363196;

        public static final int third_app_dl_progress_text = 2131363259;

        public static final int third_app_dl_progressbar = 2131363260;

        public static final int third_app_warn_text = 2131363261;

        public static final int title = 2131363266;

        public static final int version = 2131363381;

        public static final int version_layout = 2131363382;

        public static final int version_textview = 2131363383;

        private id() {
        }
    }

    public static final class layout {
        public static final int hms_download_progress = 2131558566;

        public static final int hwpush_buttons_layout = 2131558568;

        public static final int hwpush_icons_layout = 2131558569;

        public static final int hwpush_layout2 = 2131558570;

        public static final int hwpush_layout4 = 2131558571;

        public static final int hwpush_layout7 = 2131558572;

        public static final int hwpush_layout8 = 2131558573;

        public static final int upsdk_app_dl_progress_dialog = 2131558847;

        public static final int upsdk_ota_update_view = 2131558848;

        private layout() {
        }
    }

    public static final class string {
        public static final int connect_server_fail_prompt_toast = 2131886126;

        public static final int getting_message_fail_prompt_toast = 2131886187;

        public static final int hms_abort = 2131886190;

        public static final int hms_abort_message = 2131886191;

        public static final int hms_bindfaildlg_message = 2131886192;

        public static final int hms_bindfaildlg_title = 2131886193;

        public static final int hms_cancel = 2131886194;

        public static final int hms_check_failure = 2131886195;

        public static final int hms_check_no_update = 2131886196;

        public static final int hms_checking = 2131886197;

        public static final int hms_confirm = 2131886198;

        public static final int hms_download_failure = 2131886199;

        public static final int hms_download_no_space = 2131886200;

        public static final int hms_download_retry = 2131886201;

        public static final int hms_downloading = 2131886202;

        public static final int hms_downloading_loading = 2131886203;

        public static final int hms_downloading_new = 2131886204;

        public static final int hms_gamebox_name = 2131886205;

        public static final int hms_install = 2131886206;

        public static final int hms_install_message = 2131886207;

        public static final int hms_push_channel = 2131886208;

        public static final int hms_retry = 2131886209;

        public static final int hms_update = 2131886210;

        public static final int hms_update_message = 2131886211;

        public static final int hms_update_message_new = 2131886212;

        public static final int hms_update_title = 2131886213;

        public static final int no_available_network_prompt_toast = 2131886264;

        public static final int third_app_dl_cancel_download_prompt_ex = 2131886806;

        public static final int third_app_dl_install_failed = 2131886807;

        public static final int third_app_dl_sure_cancel_download = 2131886808;

        public static final int upsdk_app_dl_installing = 2131886820;

        public static final int upsdk_app_download_info_new = 2131886821;

        public static final int upsdk_app_size = 2131886822;

        public static final int upsdk_app_version = 2131886823;

        public static final int upsdk_cancel = 2131886824;

        public static final int upsdk_checking_update_prompt = 2131886825;

        public static final int upsdk_choice_update = 2131886826;

        public static final int upsdk_detail = 2131886827;

        public static final int upsdk_install = 2131886828;

        public static final int upsdk_ota_app_name = 2131886829;

        public static final int upsdk_ota_cancel = 2131886830;

        public static final int upsdk_ota_force_cancel_new = 2131886831;

        public static final int upsdk_ota_notify_updatebtn = 2131886832;

        public static final int upsdk_ota_title = 2131886833;

        public static final int upsdk_update_check_no_new_version = 2131886834;

        public static final int upsdk_updating = 2131886835;

        private string() {
        }
    }

    public static final class style {
        public static final int upsdkDlDialog = 2131952409;

        private style() {
        }
    }

    private R() {
    }
}
