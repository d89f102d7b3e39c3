/*
 * Unchecked exception for failed API calls. Built from a response, it carries the server's
 * message; built from a bare result code, it carries the same fixed server-error text whatever the
 * code is.
 */
package com.mobile.myzx.http;

class RequestException extends RuntimeException {
    public RequestException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }

    public RequestException(BaseResponse baseResult) {
        this(getApiExceptionMessage(baseResult));
    }

    RequestException(String detailMessage) {
        super(detailMessage);
    }

    private static String getApiExceptionMessage(BaseResponse baseResult) {
        baseResult.getCode();
        return baseResult.getMessage();
    }

    private static String getApiExceptionMessage(int code) {
        return "服务器错误";
    }
}
