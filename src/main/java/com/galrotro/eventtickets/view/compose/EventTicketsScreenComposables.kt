package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.view.legacy.EventTicketsListener
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsViewModel
import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext

/**
 * The event tickets screen's shared pieces.
 */
object EventTicketsScreenComposables {

  /**
   * Everything the screen draws from: the presentation props, the legacy presenter's view model
   * and listener, and the event's widgets.
   */
  data class CombinedProps(
    val props: EventTicketsPresentation.Props,
    val legacyViewModel: EventTicketsViewModel?,
    val legacyListener: EventTicketsListener? = null,
    val legacyOnGenericListRowItemTrackClick: (GenericContentContext, Int) -> Unit = { _, _ -> },
    val widgets: List<WidgetsResponse.Widget>? = null,
  )

  /**
   * One row of the ticket list: its spec and the background drawn behind it.
   */
  data class RootItemProps(
    val spec: ComposeRallyItemSpec,
    val backgroundType: BackgroundType,
  ) {
    enum class BackgroundType {
      None,
    }
  }

  /**
   * The visible index range now and at the previous check.
   */
  data class VisibleItemIndices(
    val current: IntRange,
    val previous: IntRange,
  )

  /**
   * What visibility tracking reads: the root items, the list's item count, the hash of the visible
   * item keys and the visible index range.
   */
  data class VisibilityTrackingProps(
    val rootItemsProps: kotlinx.collections.immutable.ImmutableList<RootItemProps>,
    val listStateItemsCount: Int,
    val hashedVisibleItemKeys: Int,
    val currentVisibleItemIndices: IntRange,
  )

  /**
   * A spinner centered in the space the caller gives it, with the standard vertical spacing
   * around it; shown in place of content that is still loading.
   */
  @Composable
  fun Loading(modifier: Modifier = Modifier) {
    Box(
      modifier = modifier.padding(vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
      contentAlignment = Alignment.Center,
    ) {
      DesignSystemCircularProgressIndicator()
    }
  }
}

/**
 * Private, so no code outside this file can call it.
 */
@Preview
@Composable
private fun PreviewEventTicketsLoading() {
  SgPreview {
    EventTicketsScreenComposables.Loading()
  }
}

@Preview
@Composable
private fun PreviewEventTicketsErrorStateView() {
  SgPreview {
  }
}
