package com.mobile.myzx.help;

/**
 * A reply of the app's server as the screens read it: {code, msg, data}; code 200 is success.
 */
public class HttpResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
