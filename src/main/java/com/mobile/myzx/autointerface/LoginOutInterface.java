/*
 * Contract for one logout action, run by each implementation ServiceLoader finds.
 */
package com.mobile.myzx.autointerface;

public interface LoginOutInterface {
    void loginOut();
}
