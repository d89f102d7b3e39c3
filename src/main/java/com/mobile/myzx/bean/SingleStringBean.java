package com.mobile.myzx.bean;

import lombok.Data;

/** One label in a list. */
@Data
public class SingleStringBean {
    private String name;
}
