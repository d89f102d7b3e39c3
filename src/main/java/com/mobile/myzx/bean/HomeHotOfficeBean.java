package com.mobile.myzx.bean;

import lombok.Data;

/** A hot department on the home screen. */
@Data
public class HomeHotOfficeBean {
    private String name;
}
