/*
 * Builds the full address of each server endpoint by appending a fixed path to
 * BuildConfig.BASE_URL, a build-time constant from the generated BuildConfig class. Every method
 * is static, takes no arguments and builds a new string on each call, so a screen can pass the
 * result straight to its request. The paths fall into groups by their first segment: user, public,
 * bbs, feedback, patient, message, doctor, schedule, order, visit and phone. No slash is added
 * between BASE_URL and the path, so BASE_URL must end with one or the segments run together.
 */
package com.mobile.myzx.help;

import com.mobile.myzx.BuildConfig;

/**
 * 接口地址
 */
public class FastUrl {

    /**
     * Each path is appended exactly as written. To match a server route, search by the path
     * string, not by the method name, because the two do not always line up.
     */
    public static String userLogin() {
        return BuildConfig.BASE_URL + "user/login";
    }

    public static String sendMsg() {
        return BuildConfig.BASE_URL + "user/sendMsg";
    }

    public static String logout() {
        return BuildConfig.BASE_URL + "user/logout";
    }

    public static String cancellation() {
        return BuildConfig.BASE_URL + "user/cancellation";
    }

    public static String savePhone() {
        return BuildConfig.BASE_URL + "user/savePhone";
    }

    public static String rongToken() {
        return BuildConfig.BASE_URL + "user/rongToken";
    }

    public static String getUpdateVerson() {
        return BuildConfig.BASE_URL + "public/getUpdateVerson";
    }

    /**
     * Here the underscore is part of the path segment get_clause. In the phone_ methods below it
     * only marks the group in the method name.
     */
    public static String bbs_get_clause() {
        return BuildConfig.BASE_URL + "bbs/get_clause";
    }

    public static String uploadImg() {
        return BuildConfig.BASE_URL + "public/uploadImg";
    }

    /**
     * The method name carries no group. The path places it under feedback.
     */
    public static String submit() {
        return BuildConfig.BASE_URL + "feedback/submit";
    }

    /**
     * The next three methods all belong to the patient group, though their names do not say so.
     */
    public static String lists() {
        return BuildConfig.BASE_URL + "patient/lists";
    }

    public static String create() {
        return BuildConfig.BASE_URL + "patient/create";
    }

    public static String delUser() {
        return BuildConfig.BASE_URL + "patient/delUser";
    }

    public static String getSystemSum() {
        return BuildConfig.BASE_URL + "message/getSystemSum";
    }

    public static String messageList() {
        return BuildConfig.BASE_URL + "message/messageList";
    }

    public static String readSystemMsg() {
        return BuildConfig.BASE_URL + "message/readSystemMsg";
    }

    public static String allRead() {
        return BuildConfig.BASE_URL + "message/allRead";
    }

    public static String sorts() {
        return BuildConfig.BASE_URL + "doctor/sorts";
    }

    public static String filters() {
        return BuildConfig.BASE_URL + "doctor/filters";
    }

    public static String citys() {
        return BuildConfig.BASE_URL + "doctor/citys";
    }

    public static String departs() {
        return BuildConfig.BASE_URL + "doctor/departs";
    }

    public static String searchdoctor() {
        return BuildConfig.BASE_URL + "doctor/searchdoctor";
    }

    public static String doctorhome() {
        return BuildConfig.BASE_URL + "doctor/doctorhome";
    }

    public static String commentList() {
        return BuildConfig.BASE_URL + "doctor/commentList";
    }

    /**
     * The method name and the path differ: this method maps to "schedule/list", not
     * "schedule/schedulelist".
     */
    public static String schedulelist() {
        return BuildConfig.BASE_URL + "schedule/list";
    }

    public static String scheduleshow() {
        return BuildConfig.BASE_URL + "schedule/show";
    }

    public static String meAdvice() {
        return BuildConfig.BASE_URL + "order/meAdvice";
    }

    public static String pay() {
        return BuildConfig.BASE_URL + "order/pay";
    }

    public static String cancelOrder() {
        return BuildConfig.BASE_URL + "order/cancelOrder";
    }

    public static String quickTextInfo() {
        return BuildConfig.BASE_URL + "visit/quickTextInfo";
    }

    /**
     * As with bbs_get_clause, the underscore is part of the path segment itself.
     */
    public static String quickText_yunInfo() {
        return BuildConfig.BASE_URL + "visit/quickText_yunInfo";
    }

    /**
     * The visit and phone groups each have a createorder route. This method gives the visit one,
     * and createorderPhone() gives the phone one.
     */
    public static String createorder() {
        return BuildConfig.BASE_URL + "visit/createorder";
    }

    public static String orderupdate() {
        return BuildConfig.BASE_URL + "visit/orderupdate";
    }

    public static String visitdetail() {
        return BuildConfig.BASE_URL + "visit/visitdetail";
    }

    public static String complete() {
        return BuildConfig.BASE_URL + "visit/complete";
    }

    public static String applyrefund() {
        return BuildConfig.BASE_URL + "visit/applyrefund";
    }

    public static String summarycreate() {
        return BuildConfig.BASE_URL + "visit/summarycreate";
    }

    public static String summarydetail() {
        return BuildConfig.BASE_URL + "visit/summarydetail";
    }

    public static String summaryshow() {
        return BuildConfig.BASE_URL + "visit/summaryshow";
    }

    public static String baseinfo() {
        return BuildConfig.BASE_URL + "phone/baseinfo";
    }

    /**
     * The method name adds "Phone", but the path is the plain "phone/createorder".
     */
    public static String createorderPhone() {
        return BuildConfig.BASE_URL + "phone/createorder";
    }

    /**
     * From here on, the phone_ prefix in each method name stands for the "phone/" group segment of
     * the path. It is not repeated inside the segment.
     */
    public static String phone_updateorder() {
        return BuildConfig.BASE_URL + "phone/updateorder";
    }

    public static String phone_inquiryinfo() {
        return BuildConfig.BASE_URL + "phone/inquiryinfo";
    }

    public static String phone_endinquiry() {
        return BuildConfig.BASE_URL + "phone/endinquiry";
    }

    public static String phone_cancelcall() {
        return BuildConfig.BASE_URL + "phone/cancelcall";
    }

    public static String phone_refundprocess() {
        return BuildConfig.BASE_URL + "phone/refundprocess";
    }

    public static String phone_summaryinfo() {
        return BuildConfig.BASE_URL + "phone/summaryinfo";
    }

    public static String phone_commentshow() {
        return BuildConfig.BASE_URL + "phone/commentshow";
    }

    public static String phone_createcomment() {
        return BuildConfig.BASE_URL + "phone/createcomment";
    }
}
