// Stand-in for Google Play services Wallet (com.google.android.gms.wallet), which no registry here serves: only what the app calls.
package com.google.android.gms.wallet

import com.google.android.gms.common.api.BooleanResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.PendingResults
import com.google.android.gms.common.api.Status

/** The older client-based wallet calls, answering as an unavailable wallet. */
public class Payments internal constructor() {

    /** A successful answer whose value is false: the buyer cannot pay with the wallet. */
    public fun isReadyToPay(client: GoogleApiClient, request: IsReadyToPayRequest): PendingResult<BooleanResult> =
        PendingResults.immediatePendingResult(BooleanResult(Status.RESULT_SUCCESS, false))

    /** Nothing to load: no wallet exists, so no full wallet result is ever delivered. */
    public fun loadFullWallet(client: GoogleApiClient, request: FullWalletRequest, requestCode: Int) {
    }
}
