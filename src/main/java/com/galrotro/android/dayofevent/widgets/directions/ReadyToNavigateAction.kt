/*
 * Ignores the trigger pair's contents and, once the map is available, runs InitMapRouteFunction on
 * it.
 */
package com.galrotro.android.dayofevent.widgets.directions

import io.reactivex.rxkotlin.subscribeBy

internal class ReadyToNavigateAction(private val controller: MapWidgetController) : (Pair<*, *>) -> Unit {

    override fun invoke(trigger: Pair<*, *>) {
        controller.mapboxMap().subscribeBy(onSuccess = InitMapRouteFunction(controller))
    }
}
