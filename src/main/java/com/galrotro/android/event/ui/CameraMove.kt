/*
 * Turns a perspective camera move on the event map into a map camera-move analytics event. Plain
 * moves with no selection source are dropped. Nothing is tracked until both the current event and
 * the map config are available.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.event.ui.listing.vertical.EventUiPresentation
import com.galrotro.android.maps.view.MapSelectionSource
import com.galrotro.android.maps.view.PerspectiveCameraMove
import com.galrotro.android.maps.view.PerspectiveCameraMoveType
import com.galrotro.java.tracker.TsmEnumEventMapMoveType
import com.galrotro.java.tracker.TsmEnumEventMapSelectionType
import com.galrotro.java.tracker.TsmEventMapCameraMove
import java.math.BigDecimal

internal fun EventUiPresentation.onCameraMove(
    move: PerspectiveCameraMove,
) {
    // only resets and moves caused by a map selection are tracked
    if (move.moveType == PerspectiveCameraMoveType.MOVE && move.selectionSource == null) {
        return
    }

    // Each `?: return` inside the constructor arguments exits the whole function. So nothing is
    // tracked if either relay is null or holds no value.
    eventAnalytics.actionTracker.track(
        TsmEventMapCameraMove(
            (eventRelay.value?.orNull() ?: return).id,
            (mapConfigRelay.value?.orNull() ?: return).id,
            when (move.moveType) {
                // Move types map one-to-one onto the tracker's move types, with no else branch.
                PerspectiveCameraMoveType.MOVE -> TsmEnumEventMapMoveType.MOVE
                PerspectiveCameraMoveType.RESET -> TsmEnumEventMapMoveType.RESET
            },
            move.isReducedMotion,
        ).apply {
            bearing = BigDecimal.valueOf(move.camera.bearingDegrees)
            pitch = BigDecimal.valueOf(move.camera.pitchDegrees)
            zoom_delta = BigDecimal.valueOf(move.camera.zoomDelta)
            // For a reset with no selection source, selection_type stays null. Each map selection
            // source otherwise gets its own selection type, for example PRICE_MARKER becomes
            // MARKER_SELECT.
            selection_type = when (move.selectionSource) {
                MapSelectionSource.PRICE_MARKER -> TsmEnumEventMapSelectionType.MARKER_SELECT
                MapSelectionSource.SEAT_CIRCLE -> TsmEnumEventMapSelectionType.SEAT_CIRCLE_SELECT
                MapSelectionSource.ROW -> TsmEnumEventMapSelectionType.ROW_SELECT
                MapSelectionSource.SECTION -> TsmEnumEventMapSelectionType.SECTION_SELECT
                null -> null
            }
        }
    )
}
