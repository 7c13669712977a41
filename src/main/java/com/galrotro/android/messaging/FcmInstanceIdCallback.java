/*
 * Callback that receives the new instance ID token each time it is refreshed.
 */
package com.galrotro.android.messaging;

public interface FcmInstanceIdCallback {

    void onInstanceIdRefreshed(String token);
}
