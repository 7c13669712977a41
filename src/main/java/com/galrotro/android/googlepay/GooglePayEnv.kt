/*
 * Pairs each Google Pay environment with the int passed to WalletOptions; the controller uses
 * production.
 */
package com.galrotro.android.googlepay

import com.google.android.gms.wallet.WalletConstants

public sealed class GooglePayEnv(
    open val walletEnvironment: Int
) {
    public class GooglePayTest : GooglePayEnv(0)
    public object GooglePayProd : GooglePayEnv(WalletConstants.ENVIRONMENT_PRODUCTION)
}
