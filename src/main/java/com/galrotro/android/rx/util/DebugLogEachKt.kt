package com.galrotro.android.rx.util

import com.galrotro.android.contract.Logger
import io.reactivex.Observable

/**
 * Logs each value at debug level under [tag], worded by [message], and passes it on unchanged.
 */
fun <T> Observable<T>.debugLogEach(tag: String, logger: Logger, message: (T) -> String): Observable<T> =
    doOnNext { logger.d(tag, message(it)) }
