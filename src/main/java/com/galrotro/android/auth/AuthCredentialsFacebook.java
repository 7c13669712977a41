package com.galrotro.android.auth;

import com.galrotro.android.device.DeviceInfoImpl;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.domain.common.constraint.DeviceInfo;
import com.galrotro.domain.common.constraint.ProtectedString;
import com.galrotro.domain.common.model.auth.AuthResponse;

import java.util.UUID;

/**
 * Models facebook login credentials
 */
public final class AuthCredentialsFacebook implements AuthCredentials {

    public final String token;
    public final String id;

    /**
     * Sole constructor to set auth params
     *
     * @param id the user id associated with the token
     * @param fbToken obtained from facebook auth
     */
    public AuthCredentialsFacebook(String id, String fbToken) {
        this.id = id;
        this.token = fbToken;
    }

    @Override
    public String getAccountName() {
        // Must stay in sync with the "Facebook: " prefix check in
        // AccountAuthenticator.getAuthToken, which parses the id back out.
        return String.format("Facebook: %s", id);
    }

    @Override
    public String getAccountPassword() {
        return token;
    }

    @Override
    public AuthResponse authenticate(GalroTroApiV2 apiV2, AuthLoginController authLoginController)
            throws InvalidCredentialsException {

        DeviceInfo deviceInfo = new DeviceInfoImpl();
        try {
            // Only the token is sent. The id is used solely to build the account name. The device
            // id and app version are not known here and go empty.
            return apiV2.getApiService().authenticateFacebook(new ProtectedString(token),
                    "offline_access,email,readwrite", deviceInfo.getManufacturer(), deviceInfo.getModel(),
                    "", "android", deviceInfo.getOsVersion(), "", UUID.randomUUID().toString()).blockingGet();
        } catch (RuntimeException e) {
            throw new InvalidCredentialsException(e);
        }
    }

}
