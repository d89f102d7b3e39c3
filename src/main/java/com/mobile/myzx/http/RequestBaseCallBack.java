/*
 * Subtype of RequestCallBack that adds no methods of its own.
 */
package com.mobile.myzx.http;

public interface RequestBaseCallBack<T> extends RequestCallBack<T> {
}
