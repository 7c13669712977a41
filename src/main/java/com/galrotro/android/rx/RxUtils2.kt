@file:JvmName("RxUtils2")

package com.galrotro.android.rx

import io.reactivex.Observable

fun <T> abstractCursorQuery(
    delegate: QueryDelegate,
    mapper: QueryMapper<T>
): Observable<ArrayList<T>> {
    // The query runs only on subscription, and a null cursor yields an empty list.
    return Observable.fromCallable {
        val list = arrayListOf<T>()
        // Failures while reading or closing the cursor are ignored; the rows read so far are returned.
        delegate.invoke()?.run {
            runCatching {
                // The inner catch lets close() still run when mapping a row throws.
                runCatching {
                    if (moveToFirst()) {
                        do {
                            list.add(mapper.map(this))
                        } while (moveToNext())
                    }
                }
                close()
            }
        }
        return@fromCallable list
    }
}
