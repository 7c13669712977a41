/*
 * Public user client interface; it declares no members.
 */
package com.galrotro.android.sdk.user

public interface UserClient
