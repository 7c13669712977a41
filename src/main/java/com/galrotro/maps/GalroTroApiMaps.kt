/*
 * Declares one call mapping a path string to an RxJava Single.
 */
package com.galrotro.maps

import io.reactivex.Single

interface GalroTroApiMaps {
    @JvmSuppressWildcards
    fun mapByUrl(path: String): Single<*>
}
