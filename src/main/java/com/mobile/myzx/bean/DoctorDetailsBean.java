package com.mobile.myzx.bean;

//用于详情
public class DoctorDetailsBean {
}
