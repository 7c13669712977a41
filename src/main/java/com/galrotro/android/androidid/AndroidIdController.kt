package com.galrotro.android.androidid

/**
 * A marker interface with no members; implementations expose their own API.
 */
@Deprecated("")
public interface AndroidIdController
