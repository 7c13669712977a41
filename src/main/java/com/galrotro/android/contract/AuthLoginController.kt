package com.galrotro.android.contract

/**
 * The login controller under the contract package; the interface itself lives in the auth package.
 */
typealias AuthLoginController = com.galrotro.android.auth.AuthLoginController
