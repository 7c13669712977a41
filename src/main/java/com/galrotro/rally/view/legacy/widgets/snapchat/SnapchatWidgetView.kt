/*
 * Displays a Snapchat sticker widget in an Epoxy list. onChanged combines the Epoxy-set
 * snapchatInfo, widgetData and click listener into an immutable Props snapshot held in Compose
 * state. Each recomposition maps that snapshot onto the composables' own Props type.
 */
package com.galrotro.rally.view.legacy.widgets.snapchat

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.rally.view.legacy.widgets.snapchat.compose.SnapchatWidgetComposables
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData

@ModelView
public class SnapchatWidgetView(
  context: Context
) : SgComposeView(context) {

  @set:ModelProp
  public lateinit var snapchatInfo: WidgetsResponse.Widget.Snapchat

  @set:ModelProp
  public lateinit var widgetData: WidgetData

  @set:CallbackProp
  public var snapchatClickListener: OnSnapchatUnlockStickerButtonClicked? = null

  @set:ModelProp
  public var rank: Long = -1L

  private var props: Props? by mutableStateOf(null)

  public fun onChanged() {
    // Only the first button is used, and first() throws if the button list is empty. snapchatInfo
    // and widgetData must be set before this call, or the lateinit access throws.
    val button = snapchatInfo.data.buttons.first().value
    // The listener is captured here, so a listener set after onChanged only takes effect on the
    // next call.
    props = Props(
      stickerHeaderTitle = snapchatInfo.data.header,
      stickerButtonText = button.text,
      onClickData = button.meta,
      widgetData = widgetData,
      listener = snapchatClickListener,
    )
  }

  init {
    setContent {
      // props is null until onChanged has run; nothing is drawn until then.
      props?.let {
        SnapchatWidgetComposables.SnapchatWidgetContent(
          SnapchatWidgetComposables.Props(
            it.stickerHeaderTitle, it.stickerButtonText, it.onClickData, it.widgetData ?: widgetData, it.listener,
          ),
          Modifier,
        )
      }
    }
  }

  /**
   * This extends the composables' listener interface, so the view-level listener can be passed
   * straight into SnapchatWidgetComposables.Props.
   */
  public fun interface OnSnapchatUnlockStickerButtonClicked :
    SnapchatWidgetComposables.OnSnapchatUnlockStickerButtonClicked {
    public fun onSnapchatUnlockStickerButtonClicked(
      meta: WidgetsResponse.Widget.Snapchat.Data.Button.Value.Meta,
      widgetData: WidgetData,
    )
  }

  public data class Props(
    val stickerHeaderTitle: String,
    val stickerButtonText: String,
    val onClickData: WidgetsResponse.Widget.Snapchat.Data.Button.Value.Meta?,
    val widgetData: WidgetData?,
    val listener: OnSnapchatUnlockStickerButtonClicked?,
  )
}
