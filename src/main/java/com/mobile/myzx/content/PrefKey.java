/*
 * Key names under which two selections are stored in SharedPreferences.
 */
package com.mobile.myzx.content;

/**
 * @Description: SharedPreferences key
 *
 */
public interface PrefKey {

    String PAY_SELECT = "pay_select";


    String DOCTOR_CALL_SELECT = "doctor_call_select";
}
