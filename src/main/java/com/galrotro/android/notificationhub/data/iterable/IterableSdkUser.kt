/*
 * Declares a member-less interface whose Impl class is an empty implementation.
 */
package com.galrotro.android.notificationhub.data.iterable

public interface IterableSdkUser {
    public class Impl : IterableSdkUser
}
