/*
 * Holds the captured values for one of four composable bodies and picks which one to render by a
 * classId that each public constructor fixes. Each public constructor fills only the fields its
 * branch reads and leaves the rest null, which is why invoke can assert them with !!. invoke
 * switches on classId and passes the stored fields to the matching composable, casting each
 * callback back from its erased function type. The video branch builds remembered play, mute and
 * seek handlers. Each handler shows the controls and restarts the auto-hide timer before acting,
 * sharing controlsVisible and hideControlsJob for this.
 */
package com.galrotro.media.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.android.browse.view.FilterPanel
import com.galrotro.android.glowupticketscarousel.presentation.TicketWithMetadata
import com.galrotro.android.glowupticketscarousel.view.ShimmerTicketFacePlaceholder
import com.galrotro.android.glowupticketscarousel.view.TicketFace
import com.galrotro.media.presentation.VideoPlayerProps
import com.galrotro.rally.view.legacy.widgets.spotify.compose.SpotifyWidgetComposables
import com.galrotro.rally.view.legacy.widgets.spotify.compose.SpotifyWidgetProps

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Shared composable content: video player controls (0), browse filter panel (1),
 * ticket column face (2) or Spotify widget content (any other [classId]).
 */
public class SgVideoPlayerLambda6 private constructor(
    private val classId: Int,
    private val props: VideoPlayerProps? = null,
    private val onShowControlsClicked: Function0<*>? = null,
    private val scope: CoroutineScope? = null,
    private val onFullscreenClicked: Function0<*>? = null,
    private val controlsVisible: MutableState<Boolean>? = null,
    private val hideControlsJob: MutableState<Job?>? = null,
    private val tags: String? = null,
    private val dateFilter: DateFilter? = null,
    private val onDismiss: Function0<*>? = null,
    private val onDateFilterChanged: Function1<*, *>? = null,
    private val onResetFilter: Function0<*>? = null,
    private val onApplyFilter: Function0<*>? = null,
    private val ticketWithMetadata: TicketWithMetadata? = null,
    private val onExpandEvent: Function1<*, *>? = null,
    private val onTicketAction: Function1<*, *>? = null,
    private val onPlayPreview: Function1<*, *>? = null,
    private val onActivateTicket: Function0<*>? = null,
    private val widgetProps: SpotifyWidgetProps? = null,
    private val pagerState: PagerState? = null,
    private val activateSpotify: Function2<*, *, *>? = null,
    private val onRefreshPage: Function1<*, *>? = null,
    private val onRefresh: Function1<*, *>? = null,
    private val activeSectionIndex: MutableIntState? = null,
) {
    /**
     * Video controls variant (classId 0). The two click callbacks may be null, while props, scope
     * and both states are required and are later asserted non-null in invoke.
     */
    public constructor(
        props: VideoPlayerProps,
        onShowControlsClicked: Function0<*>?,
        scope: CoroutineScope,
        onFullscreenClicked: Function0<*>?,
        controlsVisible: MutableState<Boolean>,
        hideControlsJob: MutableState<Job?>,
    ) : this(
        classId = 0,
        props = props,
        onShowControlsClicked = onShowControlsClicked,
        scope = scope,
        onFullscreenClicked = onFullscreenClicked,
        controlsVisible = controlsVisible,
        hideControlsJob = hideControlsJob,
    )

    /**
     * Filter panel variant (classId 1). All six values are required and are handed to FilterPanel
     * unchanged.
     */
    public constructor(
        tags: String,
        dateFilter: DateFilter,
        onDismiss: Function0<*>,
        onDateFilterChanged: Function1<*, *>,
        onResetFilter: Function0<*>,
        onApplyFilter: Function0<*>,
    ) : this(
        classId = 1,
        tags = tags,
        dateFilter = dateFilter,
        onDismiss = onDismiss,
        onDateFilterChanged = onDateFilterChanged,
        onResetFilter = onResetFilter,
        onApplyFilter = onApplyFilter,
    )

    /**
     * Ticket face variant (classId 2). onDismiss shares its field with the filter variant, which
     * never clashes because an instance holds a single classId.
     */
    public constructor(
        ticketWithMetadata: TicketWithMetadata,
        onDismiss: Function0<*>,
        onExpandEvent: Function1<*, *>,
        onTicketAction: Function1<*, *>,
        onPlayPreview: Function1<*, *>,
        onActivateTicket: Function0<*>,
    ) : this(
        classId = 2,
        ticketWithMetadata = ticketWithMetadata,
        onDismiss = onDismiss,
        onExpandEvent = onExpandEvent,
        onTicketAction = onTicketAction,
        onPlayPreview = onPlayPreview,
        onActivateTicket = onActivateTicket,
    )

    /**
     * Spotify widget variant (classId 3). invoke reaches it through the else branch rather than a
     * case for 3.
     */
    public constructor(
        widgetProps: SpotifyWidgetProps,
        pagerState: PagerState,
        activateSpotify: Function2<*, *, *>,
        onRefreshPage: Function1<*, *>,
        onRefresh: Function1<*, *>,
        activeSectionIndex: MutableIntState,
    ) : this(
        classId = 3,
        widgetProps = widgetProps,
        pagerState = pagerState,
        activateSpotify = activateSpotify,
        onRefreshPage = onRefreshPage,
        onRefresh = onRefresh,
        activeSectionIndex = activeSectionIndex,
    )

    /**
     * Renders the variant chosen at construction. argument is ignored for classIds 0 and 1, must
     * be a Boolean for 2 and a BoxScope for the rest, and any other type makes the cast throw
     * ClassCastException.
     */
    @Suppress(names = ["NAME_SHADOWING"])
    @Composable
    public operator fun invoke(argument: Any?) {
        when (classId) {
            0 -> {
                // These assertions hold because the classId 0 constructor takes all four as
                // non-null parameters.
                val props = props!!
                val scope = scope!!
                val controlsVisible = controlsVisible!!
                val hideControlsJob = hideControlsJob!!
                // The handler is rebuilt only when props, the show-controls callback or scope
                // changes. The two MutableState objects are not keys, so a handler keeps the state
                // instances it was first built with.
                val onPlayPause = remember(props, onShowControlsClicked, scope) {
                    SgVideoPlayerLambda9(props, onShowControlsClicked, controlsVisible, scope, hideControlsJob, 0)
                }
                // Uses the same keys as play/pause. Passing 1 as the last argument makes
                // SgVideoPlayerLambda9 act as the mute toggle.
                val onMuteToggle = remember(props, onShowControlsClicked, scope) {
                    SgVideoPlayerLambda9(props, onShowControlsClicked, controlsVisible, scope, hideControlsJob, 1)
                }
                // Seek never uses onShowControlsClicked, so it is keyed only on props and scope.
                val onSeek = remember(props, scope) {
                    { position: Long ->
                        controlsVisible.value = true
                        // controlsVisible is set to true first because resetAutoHideTimer starts a
                        // new hide countdown only when the controls are visible and the video is
                        // playing.
                        resetAutoHideTimer(props, scope, hideControlsJob, controlsVisible)
                        props.onSeek(position)
                    }
                }
                // onFullscreenClicked is forwarded as given, including null, after being cast back
                // from its erased type.
                VideoPlayerControls(
                    Modifier.fillMaxSize(),
                    props,
                    props.videoState,
                    props.isMuted,
                    onPlayPause,
                    onMuteToggle,
                    onSeek,
                    onFullscreenClicked.uncheckedCast(),
                    false,
                )
            }
            1 -> {
                FilterPanel(
                    null,
                    tags!!,
                    dateFilter!!,
                    onDismiss.uncheckedCast(),
                    onDateFilterChanged.uncheckedCast(),
                    onResetFilter.uncheckedCast(),
                    onApplyFilter.uncheckedCast(),
                )
            }
            2 -> {
                // A non-Boolean argument throws here. true renders the full ticket face and false
                // renders the shimmer placeholder.
                val isFullyVisible = argument as Boolean
                if (isFullyVisible) {
                    TicketFace(
                        null,
                        ticketWithMetadata!!,
                        onDismiss.uncheckedCast(),
                        onExpandEvent.uncheckedCast(),
                        onTicketAction.uncheckedCast(),
                        onPlayPreview.uncheckedCast(),
                        onActivateTicket.uncheckedCast(),
                    )
                } else {
                    ShimmerTicketFacePlaceholder()
                }
            }
            else -> {
                // Reading intValue during composition means a change to activeSectionIndex
                // recomposes this content with the new section.
                val scope = argument as BoxScope
                SpotifyWidgetComposables.SpotifyWidgetContent(
                    scope,
                    widgetProps!!,
                    pagerState!!,
                    activeSectionIndex!!.intValue,
                    activateSpotify.uncheckedCast(),
                    onRefreshPage.uncheckedCast(),
                    onRefresh.uncheckedCast(),
                )
            }
        }
    }
}

// Captured callbacks are stored with erased types and handed on as the callee expects them.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T
