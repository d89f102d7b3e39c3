/*
 * Computes the remaining milliseconds from the order's Unix-second times and the current clock.
 * seconds() parses each time field leniently, so a missing or non-numeric value reads as 0 and the
 * method then returns 0.
 */
package com.mobile.myzx.help;

import com.mobile.myzx.bean.OrderDesBean;

/**
 * 问诊倒计时（毫秒，≤0 表示已到时）。
 * 等待接诊（order_status 0）：下单（create_time）后 24 小时内；
 * 问诊中（其他状态）：接诊（accepts_time）后 cons_time 分钟内，没有 cons_time 时图文 24 小时、电话 15 分钟。
 * 时间为 Unix 秒；缺少时间的订单视为已到时。
 */
public class OrderDownTimeUtil {
    private static final long MINUTE = 60 * 1000L;
    private static final long WAIT_FOR_DOCTOR = 24 * 60 * MINUTE;
    private static final long GRAPHIC_LENGTH = 24 * 60 * MINUTE;
    private static final long PHONE_LENGTH = 15 * MINUTE;

    /** @param inquiryType "1" phone, "2" picture and text */
    public static long getOrderDownTime(OrderDesBean.DataBean order, String inquiryType) {
        long now = System.currentTimeMillis();
        if (order.getOrder_status() == 0) {
            long created = seconds(order.getCreate_time());
            // A create_time of 0 or below, including an unparsable one, returns 0 instead of a
            // negative value near the epoch.
            return created <= 0 ? 0 : created * 1000 + WAIT_FOR_DOCTOR - now;
        }
        String accepts = order.getAccepts_time();
        // When the top-level accepts_time is null or empty, the nested order's accepts_time is
        // used instead.
        if ((accepts == null || accepts.isEmpty()) && order.getOrder() != null) accepts = order.getOrder().getAccepts_time();
        long accepted = seconds(accepts);
        if (accepted <= 0) return 0;
        long minutes = seconds(order.getCons_time());
        // Example: accepted at T seconds with cons_time "30" gives a length of 1,800,000 ms. Ten
        // minutes after acceptance, the result is 1,200,000 ms.
        long length = minutes > 0 ? minutes * MINUTE : "1".equals(inquiryType) ? PHONE_LENGTH : GRAPHIC_LENGTH;
        return accepted * 1000 + length - now;
    }

    private static long seconds(String value) {
        if (value == null) return 0;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
