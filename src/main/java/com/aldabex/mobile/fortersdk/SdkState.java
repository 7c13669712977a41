/*
 * Two states the SDK can be in: active or inactive.
 */
package com.aldabex.mobile.fortersdk;

public enum SdkState {
    ACTIVE,
    INACTIVE
}
