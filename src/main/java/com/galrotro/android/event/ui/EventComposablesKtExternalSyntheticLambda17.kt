/*
 * Yields a deferred value from the stored screen props. With `$r8$classId` 0 it returns whether
 * they are ListingsAndMapBothFailed, which is false for null. Otherwise it returns their
 * getMapState result from EventUiManager.Companion, or null for null props.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.event.ui.listing.vertical.EventUiPresentation

import kotlin.jvm.functions.Function0

public class `EventComposablesKt$$ExternalSyntheticLambda17`(
    @JvmField public val `f$0`: EventUiPresentation.EventScreenProps?,
    @JvmField public val `$r8$classId`: Byte
) : Function0<Any?> {
    public override operator fun invoke(): Any? {
        return when (`$r8$classId`.toInt()) {
            0 -> `f$0` is EventUiPresentation.EventScreenProps.UpcomingEvent.ListingsAndMapBothFailed
            else -> with(EventUiManager.Companion) { `f$0`?.getMapState() }
        }
    }
}
