/*
 * Public OAuth client contract built on single-use token issuance, with a companion object and a
 * status-change callback type.
 */
package com.galrotro.android.sdk.auth

import com.galrotro.android.contract.AuthSingleUseTokenController

public interface OAuthClient: AuthSingleUseTokenController {

    public companion object

    public interface AuthStatusChangeCallback
}
