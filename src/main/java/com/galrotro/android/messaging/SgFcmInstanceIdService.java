/*
 * Handles Firebase instance ID token refreshes: it injects its dependencies on first use, reads
 * the current token and hands it to every FcmInstanceIdCallback in the injected set.
 */
package com.galrotro.android.messaging;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.utilities.DaggerUtils;

import java.util.Set;

import javax.inject.Inject;

public class SgFcmInstanceIdService extends FirebaseInstanceIdService {

    @Inject Set<FcmInstanceIdCallback> receivers;
    @Inject Logger logger;

    @Override
    public void onTokenRefresh() {
        //Members are not injected yet
        if (receivers == null) {
            //Init dagger
            DaggerUtils.getMainComponent(getApplicationContext()).inject(this);
        }

        //Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // Logs only that a refresh happened, never the token value itself.
        logger.v("SgFcmInstanceIdService", "Token refreshed");

        //Dispatch FCM Token to listeners.
        for (FcmInstanceIdCallback update : receivers) {
            update.onInstanceIdRefreshed(refreshedToken);
        }
    }
}
