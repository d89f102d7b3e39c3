package com.mobile.myzx.http;

import lombok.Data;

/** The server's reply {code, msg, data}; some replies put the text under "message". Code 200 is success. */
@Data
public class BaseResponse<T> {
    private int code;
    private String msg;
    private String message;
    private T data;

    public boolean isSuccess() {
        return code == 200;
    }
}
