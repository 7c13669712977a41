// Stand-in for Google Play services Wallet (com.google.android.gms.wallet), which no registry here serves: only what the app calls.
package com.google.android.gms.wallet.contract

import com.google.android.gms.common.api.Status

/** The outcome of a wallet task: its [status], and its [result] when it succeeded. */
public class ApiTaskResult<T>(
    public val result: T?,
    public val status: Status,
)
