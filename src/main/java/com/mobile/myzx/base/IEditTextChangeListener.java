/*
 * Single callback given a flag for whether watched input holds text.
 */
package com.mobile.myzx.base;

/**
 * 描述:编辑框输入情况监听
 */
public interface IEditTextChangeListener {
    void textChange(boolean mIsNotEmpty);
}
