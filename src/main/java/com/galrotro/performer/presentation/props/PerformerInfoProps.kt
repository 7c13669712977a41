/*
 * Holds the state and callbacks that the performer info section renders from. The header is one of
 * two layouts, and both layouts share the same toolbar actions. Tracking status is wrapped in
 * AsyncProps.
 */
package com.galrotro.performer.presentation.props

import com.galrotro.tracking.core.model.TrackingStatus

import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.ui.ColorRgb
import com.galrotro.presentation.props.AsyncProps
import kotlinx.collections.immutable.ImmutableList

data class PerformerInfoProps(
    val performer: Performer,
    val header: Header,
    val trackingStatus: AsyncProps<TrackingStatus, *>,
    val callouts: ImmutableList<CalloutProps>,
    val performerName: String,
    val darkBackgroundImageUrl: String?,
    val whiteBackgroundImageUrl: String?,
) {

    /**
     * Every subclass must supply toolbarActions, so callers can reach back, share and tracking
     * controls without matching on the variant.
     */
    sealed class Header {
        abstract val toolbarActions: ToolbarActions

        data class ToolbarActions(
            val navigateBack: () -> Unit,
            val trackingStatus: AsyncProps<TrackingStatus, *>,
            val share: () -> Unit,
        )

        data class Traditional(
            val imageHeader: ImageHeader,
            val title: String,
            override val toolbarActions: ToolbarActions,
        ) : Header() {
            /**
             * None shows no image, Logo pairs a URL string with a background color to paint behind
             * it, and Background holds an Image rather than a plain URL.
             */
            sealed class ImageHeader {
                data object None : ImageHeader()
                data class Logo(
                    val url: String,
                    val backgroundColor: ColorRgb,
                ) : ImageHeader()
                data class Background(
                    val url: Image,
                ) : ImageHeader()
            }
        }

        data class Agenda(
            val logoUrl: String?,
            val logoBackgroundColor: ColorRgb?,
            val backgroundColorBase: ColorRgb,
            val title: String,
            val callout: CalloutProps?,
            val isIntlSoccer: Boolean,
            override val toolbarActions: ToolbarActions,
        ) : Header()
    }

    /**
     * Each state carries only the callback that leaves it, so a tracked performer offers untrack
     * but never track.
     */
    sealed class TrackingStatus {
        data class Untracked(
            val track: () -> Unit,
        ) : TrackingStatus()

        data class Tracked(
            val untrack: () -> Unit,
        ) : TrackingStatus()
    }
}
