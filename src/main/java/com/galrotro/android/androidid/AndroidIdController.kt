package com.galrotro.android.androidid

import io.reactivex.Single

/**
 * Gives the device's Android id.
 */
@Deprecated("")
public interface AndroidIdController {
    /** The device's Android id, read once and shared by later subscribers. */
    public fun androidId(): Single<String>
}
