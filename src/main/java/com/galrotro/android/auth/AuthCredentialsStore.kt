package com.galrotro.android.auth

import com.galrotro.domain.common.model.auth.AccessToken
import com.galrotro.domain.common.model.user.AuthUser

/**
 * Store for the signed-in user's auth credentials.
 */
public interface AuthCredentialsStore {

    var accessToken: AccessToken?

    var authUser: AuthUser?
}
