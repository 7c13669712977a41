/*
 * Sends one collection analytics call per emitted value for a fixed pill, and the classId given at
 * construction picks the call: expanded (0), deselected (1) or, for any other value, selected.
 * Each branch casts the emission to Event, so a stream of any other type fails with
 * ClassCastException.
 */
package com.galrotro.android.event.ui.hybrid

import com.galrotro.android.api.listings.model.Pill
import com.galrotro.domain.common.model.event.Event
import com.galrotro.java.tracker.TsmEnumEventCollectionUiOrigin
import io.reactivex.functions.Consumer

class CollectionEventConsumer(
    private val controller: HybridPillController,
    private val pill: Pill,
    private val classId: Int,
) : Consumer<Any> {

    override fun accept(param: Any) {
        // Only the expanded branch passes this origin; the deselected and selected calls take
        // none.
        val origin = TsmEnumEventCollectionUiOrigin.COLLECTIONS_BAR

        when (classId) {

            0 -> {
                fun t1() {
                    controller.dependencies.eventAnalytics.onCollectionExpanded(
                        param as Event,
                        pill,
                        origin,
                    )
                }
                t1()
            }

            1 -> {
                fun t1() {
                    controller.dependencies.eventAnalytics.onCollectionDeselected(
                        param as Event,
                        pill,
                    )
                }
                t1()
            }

            else -> {
                fun t1() {
                    controller.dependencies.eventAnalytics.onCollectionSelected(
                        param as Event,
                        pill,
                    )
                }
                t1()
            }
        }
    }
}
