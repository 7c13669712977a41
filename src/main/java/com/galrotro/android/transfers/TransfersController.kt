package com.galrotro.android.transfers

import com.galrotro.domain.common.model.transfers.Transfer
import io.reactivex.Observable

/**
 * Accepts and declines incoming transfers; results are delivered on the main thread.
 */
public interface TransfersController {
    fun accept(transfer: Transfer): Observable<Transfer>

    fun decline(transfer: Transfer): Observable<Transfer>
}
