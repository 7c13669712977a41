package com.galrotro.android.auth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service which exposes the account authenticator to the system.
 */
public class AuthenticationService extends Service {

    /**
     * Each bind creates a fresh authenticator with this service as its context, and returns its
     * binder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        AccountAuthenticator authenticator = new AccountAuthenticator(this);
        return authenticator.getIBinder();
    }
}
