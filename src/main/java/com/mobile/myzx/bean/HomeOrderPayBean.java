/*
 * Nests the payment parameters under data.pay: WeChat uses the partner, prepay, nonce, timestamp
 * and sign fields, and Alipay uses the alipay string.
 */
package com.mobile.myzx.bean;

import lombok.Data;

/** Payment parameters: WeChat prepay fields or the Alipay order string. */
@Data
public class HomeOrderPayBean {
    private DataBean data;

    @Data
    public static class DataBean {
        private PayBean pay;

        @Data
        public static class PayBean {
            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;
            private String sign;
            private String alipay;
        }
    }
}
