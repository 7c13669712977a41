/*
 * Clearing the subscription lets a later LOAD_MORE pass the paginator's in-flight check.
 */
package com.galrotro.android.rx.paginator

import io.reactivex.functions.Action

class RxGalroTroPaginatorLambda5(private val paginator: RxGalroTroPaginator<*, *>) : Action {
    override fun run() {
        paginator.subscription = null
    }
}
