/*
 * Hosts the logo overlay composable in a classic View, so it can be placed in XML layouts. Content
 * stays empty until setData supplies props.
 */
package com.galrotro.performer.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.galrotro.android.compose.view.core.SgComposeView

public class PerformerLogoOverlayView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
) : SgComposeView(context, attrs, 0) {

  /**
   * Compose state, so the setContent lambda recomposes whenever setData assigns new props.
   */
  private var props by mutableStateOf<PerformerLogoOverlayView?>(null)

  public data class PerformerLogoOverlayView(
    val officialLogo: String?,
    val officialTeamDarkColor: Int?,
  )

  init {
    setContent {
      props?.let {
        PerformerLogoOverlayComposables.PerformerLogoOverlay(it)
      }
    }
  }

  public fun setData(props: PerformerLogoOverlayView) {
    this.props = props
  }
}
