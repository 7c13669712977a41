/*
 * Renders an inline video player in Compose. VideoPlayer sets up a presentation runtime for one
 * VideoAsset and waits for it to publish VideoPlayerProps into a shared state holder, then hands
 * those props to SgVideoPlayer. SgVideoPlayer draws the player surface, an error thumbnail and a
 * fading play/pause overlay. Until props exist, a black box with the asset's aspect ratio keeps
 * the space. Visibility is measured from the player's window bounds and drives effects that pause
 * the video or call loadVideoIfVisible. Lifecycle and dispose effects read the same props holder,
 * and in inspection mode only the thumbnail is drawn.
 */
package com.galrotro.media.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.Player
import androidx.media3.ui.compose.PlayerSurface
import androidx.media3.ui.compose.state.rememberPresentationState
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.image.compose.SgImage
import com.galrotro.di.common.LifecycleAndViewModelStoreOwner
import com.galrotro.di.common.scopingViewModel
import com.galrotro.media.core.VideoAsset
import com.galrotro.media.core.VideoPlayerState
import com.galrotro.media.presentation.VideoPlayerMessage
import com.galrotro.media.presentation.VideoPlayerModel
import com.galrotro.media.presentation.VideoPlayerPresentation
import com.galrotro.media.presentation.VideoPlayerProps
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.compose.LocalFeatureScopeProvisioning
import com.galrotro.oolong.compose.LocalLifecycleIsRemoving
import com.galrotro.oolong.compose.LocalViewModelStoreOwner
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.seconds

/**
 * Draws one player from props that are already published. Its only own state is isReplaying, which
 * keeps the overlay shown while playing, and the job that clears it. Play and pause go through
 * props.onPlay/onPause first, then through the optional caller callbacks.
 */
@Composable
fun SgVideoPlayer(
    props: VideoPlayerProps,
    asset: VideoAsset,
    modifier: Modifier,
    inline: Boolean,
    onPlay: (() -> Unit)?,
    onPause: (() -> Unit)?,
) {
    // Starts true, so a video that starts playing shows its controls until the first countdown
    // clears them. A tap on the bare surface sets it back to true.
    val isReplaying = remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()
    // Holds the single pending hide job, so each reset cancels the earlier one and at most one
    // countdown runs.
    val autoHideJob = remember { mutableStateOf<Job?>(null) }
    val videoState = props.videoState

    // Restarts the countdown after which the controls hide again while the video plays
    fun resetAutoHideTimer() {
        autoHideJob.value?.cancel()
        // The countdown starts only while Playing with the controls shown. In Paused, Idle or
        // Buffering the old job is only cancelled, so the controls stay as showControls decides.
        if (props.videoState == VideoPlayerState.Playing && isReplaying.value) {
            autoHideJob.value = scope.launch {
                delay(3.seconds)
                isReplaying.value = false
            }
        }
    }

    // Keyed on both values, so a switch to Playing or a tap that sets isReplaying restarts the
    // countdown. When the timer itself sets isReplaying to false, this runs again but only
    // cancels.
    LaunchedEffect(videoState, isReplaying.value) {
        resetAutoHideTimer()
    }

    // Runs again on each change of videoState, with the props of that composition.
    LaunchedEffect(videoState) {
        sgVideoPlayerNoOpEffect(props)
    }

    // Without an aspect ratio the box falls back to 16:9; for example, a width of 360 dp gives a
    // height of 202.5 dp.
    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .aspectRatio(ratio = asset.aspectRatio ?: (16f / 9f))
            .background(
                color = DesignSystemTheme.colors.palette.black,
                shape = RectangleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        val exoPlayer = props.exoPlayer
        if (exoPlayer != null) {
            val state = rememberPresentationState(exoPlayer)

            PlayerSurface(
                player = exoPlayer,
                modifier = Modifier.fillMaxSize()
            )

            // Media3 sets coverSurface while the surface has nothing to show, such as before the
            // first frame. The black box hides the surface during that time.
            if (state.coverSurface) {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(
                            color = DesignSystemTheme.colors.palette.black,
                            shape = RectangleShape
                        )
                )
            }
        }

        // In Error the thumbnail, if there is one, is cropped over the surface. Without a
        // thumbnailUrl only the black background shows.
        if (videoState is VideoPlayerState.Error) {
            asset.thumbnailUrl?.let { thumbnailUrl ->
                SgImage(
                    modifier = Modifier.fillMaxSize(),
                    url = thumbnailUrl,
                    contentScale = ContentScale.Crop,
                    contentDescription = asset.title ?: stringResource(id = R.string.sg_media_video)
                )
            }
        }

        // Controls show only when inline and in one of four states. In Paused or Idle they always
        // show. In Playing or Buffering they show only while isReplaying is true. For example,
        // Playing with isReplaying false hides them, and Buffering with it true shows them. Error
        // or any other state never shows them.
        val showControls = inline && (videoState == VideoPlayerState.Playing || videoState == VideoPlayerState.Paused || videoState == VideoPlayerState.Idle || videoState == VideoPlayerState.Buffering) && (videoState == VideoPlayerState.Paused || videoState == VideoPlayerState.Idle || isReplaying.value)

        // While the controls are hidden, a full-size click target takes taps to bring them back.
        // When the controls show, it is removed so taps reach the IconButton. If inline is false,
        // a tap still sets isReplaying, but the controls stay hidden.
        if (!showControls) {
            Box(modifier = Modifier
                .fillMaxSize() // Make sure the click area is large enough
                .clickable {
                    isReplaying.value = true
                    resetAutoHideTimer()
                }
            )
        }

        AnimatedVisibility(
            visible = showControls,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Reads props.videoState at click time: Playing pauses, and any other state plays.
                // In the play branch the state is not yet Playing, so resetAutoHideTimer only
                // cancels the old job. The effect above starts the countdown once the state
                // becomes Playing.
                IconButton(
                    onClick = {
                        val wasPlaying = props.videoState == VideoPlayerState.Playing
                        if (wasPlaying) {
                            props.onPause()
                            onPause?.invoke()
                        } else {
                            resetAutoHideTimer()
                            props.onPlay()
                            onPlay?.invoke()
                        }
                    }
                ) {
                    // Checks the same condition as the click handler, so the icon shows the action
                    // a press will take.
                    Icon(
                        imageVector = if (props.videoState == VideoPlayerState.Playing) {
                            Icons.Filled.Pause
                        } else {
                            Icons.Filled.PlayArrow
                        },
                        tint = DesignSystemTheme.colors.palette.white,
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * The generic public component.
 */
@Composable
fun VideoPlayer(
    modifier: Modifier,
    asset: VideoAsset,
    loop: Boolean = true,
    inline: Boolean = true,
    onPlay: (() -> Unit)? = null,
    onPause: (() -> Unit)? = null,
) {
    // In previews no runtime or view model is created. The thumbnail, if any, fills a tertiary
    // background whose size comes only from the caller's modifier.
    if (LocalInspectionMode.current) {
        Box(
            modifier = modifier.background(
                color = DesignSystemTheme.colors.backgroundTertiary,
                shape = RectangleShape
            ),
            contentAlignment = Alignment.Center
        ) {
            asset.thumbnailUrl?.let { thumbnailUrl ->
                SgImage(
                    modifier = Modifier.fillMaxSize(),
                    url = thumbnailUrl,
                    contentScale = ContentScale.Crop,
                    contentDescription = asset.title ?: stringResource(id = R.string.sg_media_video)
                )
            }
        }
        return
    }

    // Nothing is saved, so the first model is always the idle model of this asset. The video is
    // loaded once the player is visible.
    val createInput = IdlePlayerModelProvider(asset, true)
    val onSaveInstanceState = NullPlayerModelMapper

    // rememberSaveable keeps this key unchanged across recreation, so scopingViewModel is always
    // called with the same key.
    val presentationProps = rememberSaveable { VideoPlayerPresentationId() }
    val host = LocalFeatureScopeProvisioning.current
    val featureHost = host.featureHost
    val featureComponentProviders = host.featureComponentProviders

    val presentationHost = LocalViewModelStoreOwner.current
    // Throws IllegalStateException with this message when no owner is provided.
    checkNotNull(presentationHost) { "No ViewModelStoreOwner is associated with the underlying View" }

    val lifecycleOwner = LocalLifecycleOwner.current
    val scopeOwner = remember { LifecycleAndViewModelStoreOwner(lifecycleOwner, presentationHost) }

    // Resolved once per composition. The provider registered for VideoPlayerPresentation is
    // required, and a component without runtime dependencies fails immediately.
    val component = remember {
        // remember has no keys, so the lookup uses the owners and providers of the first
        // composition, and later changes to them are not picked up.
        val featureComponent = scopingViewModel(
            scopeOwner,
            presentationProps,
            VideoPlayerComponentLookup(featureComponentProviders, featureHost),
        ).component
        // The as? check can test only the raw PresentationRuntimeDependencies type. Its generic
        // arguments are not checked at runtime, hence the unchecked suppression.
        @Suppress("UNCHECKED_CAST")
        featureComponent.dependencies as? PresentationRuntimeDependencies<OolongRuntimeHelper<VideoPlayerMessage, VideoPlayerModel, VideoPlayerProps, Nothing>> ?: run {
            error("The component doesn't provide a runtime helper.")
        }
    }

    val uiOwner = LocalLifecycleOwner.current
    val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
    val lifecycleIsRemoving = LocalLifecycleIsRemoving.current

    val runtimeHelper = remember<ProvidedEffectsHelper<*>?> { null }

    // Starts null and is the only handoff from the runtime to the UI. Every effect below reads it
    // and does nothing while it is null.
    val propsState = remember { mutableStateOf<VideoPlayerProps?>(null) }

    // qualifiedName is null for local or anonymous classes; the literal key covers that case.
    val savedStateKey = VideoPlayerPresentation::class.qualifiedName ?: "RuntimeHelperSavedStateBundle"
    val isPreview = LocalFeatureScopeProvisioning.current.isPreview

    // Launched once. Props arrive asynchronously through propsState, and until then the
    // placeholder below is drawn.
    LaunchedEffect(Unit) {
        // Its arguments are captured from the first composition. A later change of lifecycle owner
        // or saved-state owner does not restart it.
        configurePresentation(
            isPreview = isPreview,
            dependencies = component,
            savedStateRegistryOwner = savedStateRegistryOwner,
            onSaveInstanceState = onSaveInstanceState,
            initModel = createInput,
            savedStateKey = savedStateKey,
            lifecycleOwner = uiOwner,
            lifecycleIsRemoving = lifecycleIsRemoving,
            props = propsState,
            providedEffectsHelper = runtimeHelper,
        )
    }

    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    val displayMetrics = LocalContext.current.resources.displayMetrics

    // The height comes from screenHeightDp converted by density, for example 800 dp at density
    // 2.75 gives 2200 px. The width comes straight from displayMetrics.widthPixels, which is read
    // only when the keys change.
    val maxSize = remember(configuration.screenHeightDp, configuration.screenWidthDp, density) {
        val maxHeightPx = with(density) { configuration.screenHeightDp.dp.toPx() }
        val maxWidthPx = displayMetrics.widthPixels.toFloat()
        Pair(maxWidthPx, maxHeightPx)
    }

    // Starts false and is updated only from onGloballyPositioned below, so it stays false until
    // props arrive and the player is laid out.
    val isPlayerVisibleOnScreen = remember { mutableStateOf(false) }

    val observedLifecycleOwner = LocalLifecycleOwner.current
    // The app going to the background (ON_STOP) makes the app context inactive, which pauses the
    // video; ON_START makes it active again. The observer is removed on dispose or when the owner
    // changes.
    DisposableEffect(observedLifecycleOwner) {
        val lifecycleObserver = SgVideoPlayerLifecycleObserver(propsState, 0)
        observedLifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        // A DisposableEffect block must end with its dispose result, so this call comes last.
        RemoveLifecycleObserver(observedLifecycleOwner, lifecycleObserver)
    }

    // Runs on an asset change and on every visibility change. It pauses whenever the player is not
    // fully on screen, and becoming visible does not start playback here.
    LaunchedEffect(asset.url, isPlayerVisibleOnScreen.value) {
        if (!isPlayerVisibleOnScreen.value) {
            propsState.value?.onPause?.invoke()
        }
    }

    // onDispose runs when asset.url changes and when the player leaves composition, pausing
    // through whatever props are current at that moment.
    DisposableEffect(asset.url) {
        onDispose {
            propsState.value?.onPause?.invoke()
        }
    }

    // Releases the player of the current props when the player leaves composition.
    DisposableEffect(Unit) {
        PropsReleaseEffect(propsState)
    }

    // These effects join the composition only once props exist. The first one reruns on each
    // visibility change, using the props captured when it launched.
    propsState.value?.let { props ->
        LaunchedEffect(isPlayerVisibleOnScreen.value) {
            loadVideoIfVisible(isPlayerVisibleOnScreen, propsState)
            reportViewportContext(props, isPlayerVisibleOnScreen)
        }

        LaunchedEffect(loop, props.exoPlayer) {
            // With loop, REPEAT_MODE_ONE repeats the current item; otherwise it plays once. The
            // player is a key, so a new player instance also gets the mode.
            props.exoPlayer?.repeatMode = if (loop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        }
    }

    propsState.value?.let { props ->
        SgVideoPlayer(
            props = props,
            asset = asset,
            modifier = modifier.onGloballyPositioned { coordinates ->
                // Visible only when the whole player lies within the screen
                val bounds = coordinates.boundsInWindow()
                // With a 1080×2200 px screen, a top of -10 fails. boundsInWindow is clipped by
                // parents, so a 1080×608 player clipped to a height of 400 fails because 400 <
                // 608.
                val isVisible = bounds.left >= 0f && bounds.top >= 0f &&
                    bounds.right <= maxSize.first && bounds.bottom <= maxSize.second &&
                    bounds.width.roundToInt() >= coordinates.size.width &&
                    bounds.height.roundToInt() >= coordinates.size.height
                // Writes only on a change, so layout passes with the same result do not restart
                // the visibility-keyed effects.
                if (isPlayerVisibleOnScreen.value != isVisible) {
                    isPlayerVisibleOnScreen.value = isVisible
                }
            },
            inline = inline,
            onPlay = onPlay,
            onPause = onPause,
        )
    } ?: run {
        run {
            // Matches the outer box of SgVideoPlayer in width, ratio and color, so the layout
            // keeps its size when props arrive.
            Box(
                modifier = modifier
                    .fillMaxWidth(1f)
                    .aspectRatio(ratio = asset.aspectRatio ?: (16f / 9f))
                    .background(
                        color = DesignSystemTheme.colors.palette.black,
                        shape = RectangleShape
                    ),
            )
        }
    }
}
