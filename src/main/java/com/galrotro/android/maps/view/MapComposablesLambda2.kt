/*
 * Backs one Function0 used for two jobs, chosen by classId: working out which listing a map
 * selection shows, and handling taps on the fullscreen video's play and mute controls. The same
 * seven fields hold different objects depending on which secondary constructor built the instance.
 * Each invoke branch casts them back to what it expects, so a field's declared name only fits the
 * listing case.
 */
package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.maps.core.logic.DetermineSelectedListingLogic
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.media.core.VideoPlayerState
import com.galrotro.media.presentation.VideoPlayerProps
import com.galrotro.media.view.SgFullscreenVideoComposables
import kotlinx.coroutines.CoroutineScope

// Shared lambda: classId 0 picks the selected listing, 1 toggles play/pause, any other value toggles mute.
class MapComposablesLambda2 private constructor(
    val classId: Byte,
    val `$listing$delegate`: Any?,
    val `$mapType`: Any?,
    val `$selection$delegate`: MutableState<Any?>,
    val `$selectionSource$delegate`: MutableState<Any?>,
    val `$geometryCaches`: Any?,
    internal val `$selectedListingForParallaxId$delegate`: MutableState<Any?>
) : Function0<Any?> {
    /**
     * Video-control wiring: the player props go to `$listing$delegate` and the optional callback
     * to `$mapType`. showControls goes to `$selection$delegate`, hideJob to
     * `$selectionSource$delegate`, the scope to `$geometryCaches` and isUserDragging to the last
     * field. id must be nonzero, because 0 would run the listing branch and its casts would throw
     * on these objects.
     */
    constructor(
        playerContainer: VideoPlayerProps,
        context: Function0<Unit>?,
        showControls: MutableState<Any?>,
        scope: CoroutineScope,
        hideJob: MutableState<Any?>,
        isUserDragging: MutableState<Any?>,
        id: Byte
    ) : this(id, playerContainer, context, showControls, hideJob, scope, isUserDragging)

    /**
     * Listing wiring always builds an instance with classId 0.
     */
    constructor(
        state: DetermineSelectedListingLogic,
        mapType: MapType,
        selection: MutableState<Any?>,
        selectionSource: MutableState<Any?>,
        viewportState: MapGeometryCaches,
        selectedListing: MutableState<Any?>
    ) : this(0, state, mapType, selection, selectionSource, viewportState, selectedListing)

    override fun invoke(): Any? {
        when (classId.toInt()) {
            0 -> {
                // A null listings list becomes an empty list, so the selection logic always
                // receives a list.
                val validSelection = ((`$selection$delegate` as MutableState<SelectedMarkerListings>).value).listings
                    ?: emptyList<Listing>()
                val state = `$listing$delegate` as DetermineSelectedListingLogic
                val selectedListing = state.invoke(validSelection)
                // Only hybrid maps filter the result; every other map type returns whatever the
                // logic picked.
                if (`$mapType` as MapType is MapType.HybridMap) {
                    val selectionType = (`$selectionSource$delegate` as MutableState<MapSelection>).value
                    // General admission sections keep the listing without a seat position check
                    if ((selectionType as? MapSelection.Section)?.bucket?.isGa == true) {
                        return selectedListing
                    }
                    // Outside general admission, a listing survives only if isValidSeatListing
                    // accepts it with the seat point map or its id is already in the parallax id
                    // set; otherwise no listing is shown as selected.
                    if (!isValidSeatListing(
                            selectedListing,
                            (`$geometryCaches` as MapGeometryCaches).seatPointMap
                        ) && selectedListing?.id !in (`$selectedListingForParallaxId$delegate` as MutableState<Set<*>>).value
                    ) {
                        return null
                    }
                }
                return selectedListing
            }

            1 -> {
                val context = `$listing$delegate` as VideoPlayerProps
                val post = `$mapType` as Function0<Unit>?
                val state = `$geometryCaches` as CoroutineScope
                val current = context.videoState
                // The callback runs only when the video was paused, just before playback resumes
                // below.
                if (current == VideoPlayerState.Paused) {
                    post?.invoke()
                }
                // Marks the controls visible, then restarts the auto-hide timer with the scope,
                // the hideJob state, the dragging state and the visibility state.
                `$selection$delegate`.value = true
                SgFullscreenVideoComposables.`SgFullscreenVideoPlayer$resetAutoHideTimer`(
                    state,
                    `$selectionSource$delegate`,
                    `$selectedListingForParallaxId$delegate`,
                    `$selection$delegate`
                )
                // Playing pauses; Paused and any other state start playback.
                if (current == VideoPlayerState.Playing) {
                    context.onPause.invoke()
                } else if (current == VideoPlayerState.Paused) {
                    context.onPlay.invoke()
                } else {
                    context.onPlay.invoke()
                }
                return Unit
            }

            else -> {
                val context = `$listing$delegate` as VideoPlayerProps
                val post1 = `$mapType` as Function0<Unit>?
                val state = `$geometryCaches` as CoroutineScope
                // The callback runs only when a muted video is playing, before the mute toggle
                // fires.
                if (context.isMuted && context.videoState == VideoPlayerState.Playing) {
                    post1?.invoke()
                }
                `$selection$delegate`.value = true
                SgFullscreenVideoComposables.`SgFullscreenVideoPlayer$resetAutoHideTimer`(
                    state,
                    `$selectionSource$delegate`,
                    `$selectedListingForParallaxId$delegate`,
                    `$selection$delegate`
                )
                context.onMuteToggle.invoke()
                return Unit
            }
        }
    }
}
