package com.galrotro.android.auth

/**
 * Store for the signed-in user's auth credentials.
 */
public interface AuthCredentialsStore
