/*
 * Single-method callback that receives a result typed as Object.
 */
package com.aldabex.mobile.common;

public interface ResultCallback<T> {
    void onCallback(Object value);
}
