/*
 * Builds the fullscreen parties overview inside a ConstraintLayout scope passed in from outside: a
 * close button, a header and a list area, each placed by its own constraints object. On each
 * composition it writes the tracker state and resets the scope before creating references. The
 * list area shows items and reports shown events only once the manageable items have loaded.
 */
package com.galrotro.parties.view.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButtonIcon
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.domain.view.extensions.ObserveShownEventsForAnalytics
import com.galrotro.parties.presentation.PartiesOverviewProps
import com.galrotro.presentation.props.AsyncProps

/**
 * Called like a composable function; all layout work happens in invoke, against the scope passed
 * in.
 */
internal class PartiesOverviewFullscreenContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val props: PartiesOverviewProps
) {
    @Composable
    operator fun invoke() {
        // Writing the tracker during composition marks this content as recomposed for whatever
        // reads contentTracker.
        contentTracker.value = Unit

        // Old constraint elements and the child counter are cleared first, so createRefs below
        // starts from zero instead of adding to references left from the previous pass.
        scope.containerObject.mElements.clear()
        scope.childId = 0

        with(scope) {
            val (close, header, list) = createRefs()

            DesignSystemNavButton(
                modifier = Modifier
                    .constrainAs(close, PartiesOverviewNavButtonConstraints)
                    .statusBarsPadding()
                    .paddingLayoutMargins(),
                backgroundColor = DesignSystemTheme.colors.backgroundTertiary,
                borderColor = DesignSystemTheme.colors.borderPrimary,
                elevation = 0.dp,
                icon = DesignSystemNavButtonIcon.Close,
                onClick = props.onDismissed
            )

            // Keyed on both references, so the header constraints object is rebuilt only when
            // close or list changes.
            remember(close, list) { PartiesOverviewHeaderConstraints(close, list) }
                .let { Modifier.constrainAs(header, it) }
                .let { PartiesOverviewComposables.PartiesOverviewHeader(it, props) }

            Modifier.constrainAs(list, PartiesOverviewListConstraints)
                .let { modifier ->

                    Box(modifier, contentAlignment = Alignment.TopStart) {

                        // Analytics shown events are observed only in the Success branch, so
                        // nothing is reported until items exist.
                        when (val itemProps = props.manageableItems) {
                            is AsyncProps.Success<PartiesOverviewProps.ManageableItemsProps> -> {
                                // Remembered per props, so a new provider is created only when
                                // props change.
                                ObserveShownEventsForAnalytics(
                                    provider = remember(props) { PartiesOverviewFullscreenShownEvents(props) }
                                )
                                PartiesOverviewComposables.PartiesOverviewListItems(
                                    modifier = null,
                                    props = itemProps.data
                                )
                            }

                            // Nothing is shown while loading or on failure
                            is AsyncProps.Loading,
                            is AsyncProps.Failure -> { }
                        }
                    }
                }

        }
    }
}
