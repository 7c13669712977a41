package com.aldabex.mobile.common.network;

import javax.net.ssl.HttpsURLConnection;

/**
 * Lets a request adjust each connection before it connects.
 */
public abstract class HttpsURLConnectionCallback {
    public abstract void preConnection(HttpsURLConnection connection);
}
