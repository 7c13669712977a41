/*
 * Renders a directions card: a header and title, an optional location-permission prompt, a static
 * map image and an optional ride section below a divider. The map image reports its load progress
 * through callbacks into one state value, and three derived flags read that value to decide
 * whether to show the pulsing loading ring or the directions button. Permission state comes from a
 * fixed all-granted object in preview/inspection mode and from the permissions library otherwise.
 * Once permission is granted and estimates are enabled, the user's location is fetched when that
 * branch first enters composition.
 */
package com.galrotro.rally.view.legacy.widgets.directions.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.galrotro.android.R
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsWidgetCard
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.image.compose.State
import com.galrotro.rally.view.legacy.widgets.directions.MapWidgetViewProps
import kotlinx.collections.immutable.persistentListOf

/**
 * Stateless holder object; all UI state lives inside the composables via remember, so callers only
 * supply the props.
 */
object DirectionsWithLyftWidgetComposables {

    /**
     * Builds the whole card from props; props supply the title, map URL, flags for the ride
     * buttons, the location fetch action and the directions click handler.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    fun DirectionsWidgetBasic(props: MapWidgetViewProps) {
        // Starts Empty and is changed only by the map image's onLoading, onSuccess and onError
        // callbacks below, so it always mirrors the latest reported load state.
        var imageState by remember {
            mutableStateOf<State>(State.Empty)
        }

        // derivedStateOf makes readers recompose only when this Boolean flips, not every time
        // imageState receives a new state object of the same kind.
        val showDirectionsButton by remember {
            derivedStateOf {
                imageState is State.Success
            }
        }

        // True only while the image reports Loading; Empty and Error both leave the ring hidden.
        val isLoading by remember {
            derivedStateOf {
                imageState is State.Loading
            }
        }

        // Same condition as showDirectionsButton, so the map fade-in and the button always appear
        // together on Success.
        val isMapVisible by remember {
            derivedStateOf {
                imageState is State.Success
            }
        }

        // Inspection mode cannot request permissions, so treat them as granted there
        val permissionsState = if (LocalInspectionMode.current) {
            // remember keeps a single object across recompositions, so the click lambda keyed on
            // permissionsState below is not rebuilt every frame.
            remember {
                object : MultiplePermissionsState {
                    override val permissions: List<PermissionState>
                        get() = emptyList()
                    override val revokedPermissions: List<PermissionState>
                        get() = emptyList()
                    override val allPermissionsGranted: Boolean
                        get() = true
                    override val shouldShowRationale: Boolean
                        get() = false
                    override fun launchMultiplePermissionRequest() = Unit
                }
            }
        } else {
            // Requests both coarse and fine location; allPermissionsGranted is true only when
            // every listed permission is granted.
            rememberMultiplePermissionsState(
                persistentListOf(
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION"
                )
            )
        }

        EventTicketsWidgetCard.EventTicketsWidgetCard(
            modifier = Modifier.padding(horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing),
        ) {
            Column(
                modifier = Modifier.background(
                    color = Color.White,
                ),
            ) {
                Row(
                    modifier = Modifier
                        .padding(
                            16.dp
                        )
                        .fillMaxWidth()
                ) {
                    // weight(1f) lets the text column take all width left over after the optional
                    // button, which pushes the button to the row's end.
                    Column(Modifier.weight(1f)) {
                        DesignSystemText(
                            text = stringResource(id = R.string.sg_directions_temp_header),
                            style = DesignSystemTypography.Style.Text4Strong,
                            color = DesignSystemTypography.Color.Tertiary,
                        )

                        DesignSystemText(
                            text = props.title,
                            style = DesignSystemTypography.Style.Text1Strong,
                            color = DesignSystemTypography.Color.Primary,
                        )
                    }

                    // The permission prompt and the location fetch both depend on the estimates
                    // flag; with only the default ride button, location is never requested.
                    if (props.showEstimatesLyftButton) {
                        if (!permissionsState.allPermissionsGranted) {
                            val actionText = stringResource(id = R.string.sg_enable_location)
                            // Keyed on permissionsState so the lambda passed to the button stays
                            // the same instance between recompositions unless the state object
                            // itself changes.
                            val onClick = remember(permissionsState) {
                                {
                                    permissionsState.launchMultiplePermissionRequest()
                                }
                            }
                            DesignSystemTextButton(
                                modifier = Modifier.align(Alignment.CenterVertically),
                                size = DesignSystemButtonSize.Small,
                                style = DesignSystemButtonStyle.Primary,
                                text = actionText,
                                onClick = onClick,
                            )
                        } else {
                            // Keyed on Unit, so the fetch runs once each time this else-branch
                            // enters composition, for example right after permission is granted,
                            // and not on later recompositions.
                            LaunchedEffect(Unit) {
                                props.fetchCurrentUserLocation()
                            }
                        }
                    }
                }

                // aspectRatio(1.7F) sets height from width, for example a 340dp wide box becomes
                // 200dp tall; clip rounds the map corners and everything drawn over it.
                Box(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 16.dp,
                        )
                        .clip(RoundedCornerShape(8.dp))
                        .aspectRatio(1.7F),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // These callbacks are remembered without keys; they only assign to the
                    // imageState delegate, which stays the same across recompositions. On Error,
                    // neither the loading ring nor the directions button is shown.
                    SgImage(
                        modifier = Modifier
                            .fillMaxSize(),
                        url = props.staticMapURL,
                        contentScale = ContentScale.Crop,
                        onLoading = remember { { state: State.Loading -> imageState = state } },
                        onSuccess = remember { { state: State.Success -> imageState = state } },
                        onError = remember { { state: State.Error -> imageState = state } },
                    )

                    // Drawn after the image, so the ring sits on top of it, centred in the box.
                    if (isLoading) {
                        LoadingAnimation(
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }

                    androidx.compose.animation.AnimatedVisibility(
                        visible = isMapVisible,
                        modifier = Modifier.align(Alignment.Center),
                        enter = fadeIn(tween(durationMillis = 1000)),
                    ) {}

                    // Shown only after the map loads successfully, so the directions action never
                    // appears over an empty or failed map.
                    if (showDirectionsButton) {
                        DesignSystemTextButton(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(10.dp),
                            style = DesignSystemButtonStyle.Secondary,
                            text = stringResource(id = R.string.event_info_window_get_directions),
                            onClick = props.onDirectionsButtonClick,
                        )
                    }
                }

                // Either ride flag shows the divider and the ride widget; the widget receives the
                // same props and chooses its own variant from them.
                if (props.showDefaultLyftButton || props.showEstimatesLyftButton) {
                    DesignSystemDivider()
                    LyftWidgetViewComposables.LyftRideDirectionsWidget(props = props, modifier = Modifier)
                }
            }
        }
    }

    /**
     * A red ring that grows from nothing to full size while fading out, then restarts.
     */
    @Composable
    fun LoadingAnimation(
        modifier: Modifier,
    ) {
        val infiniteTransition = rememberInfiniteTransition(
            label = "map_widget_loading_indicator_transition",
        )

        // progress runs from 0 to 1 over 1000 ms and jumps back to 0 with RepeatMode.Restart, so
        // each pulse starts small and opaque rather than shrinking back.
        val progress by infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1000),
                repeatMode = RepeatMode.Restart,
            ),
            label = "map_widget_loading_indicator_progress",
        )

        // scale and alpha come before border, so the 5dp border is scaled and faded too; at
        // progress 0.5 the 60dp ring appears about 30dp wide at half opacity, and at 1 it is full
        // size and invisible.
        Box(
            modifier
                .size(60f.dp)
                .scale(progress)
                .alpha(1f - progress)
                .border(5f.dp, Color.Red, CircleShape),
        )
    }
}
