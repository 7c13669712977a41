/*
 * Internal interface that merges the auth state contract and the logout contract into one type.
 */
package com.galrotro.android.sdk.auth

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController

internal interface SdkAuthController :
    AuthController,
    AuthLogoutController
