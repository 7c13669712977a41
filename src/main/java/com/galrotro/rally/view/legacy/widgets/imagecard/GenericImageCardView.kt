/*
 * Displays a generic image card in an Epoxy list by passing Epoxy-set properties into Compose
 * state. Epoxy sets data, listener, rank and widgetData. onChanged then copies data into the
 * observed props, which recomposes the padded card.
 */
package com.galrotro.rally.view.legacy.widgets.imagecard

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsWidgetCard
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetModel

@ModelView
public class GenericImageCardView(
  context: Context
) : SgComposeView(context), WidgetModel {

  @set:ModelProp
  public lateinit var data: GenericImageCardProps

  @set:CallbackProp
  public var listener: ((GenericContent.Item.ItemAction.Action) -> Unit)? = null

  @set:ModelProp
  override var rank: Long = -1L

  @set:ModelProp
  override lateinit var widgetData: WidgetData

  /**
   * Compose-observed copy of data. It stays null until onChanged runs.
   */
  private var props: GenericImageCardProps? by mutableStateOf(null)

  public fun onChanged() {
    props = data
  }

  init {
    setContent {
      // While props is null the content stays empty, so the lateinit data is never read before it
      // is set.
      val props = props ?: return@setContent
      EventTicketsWidgetCard.EventTicketsWidgetCard(
        modifier = Modifier.padding(
          horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing
        ),
      ) {
        // The listener property is read at click time rather than at composition, so a listener
        // replaced later still receives clicks.
        GenericImageCardComposables.GenericImageCard(props = props, onActionClicked = { listener?.invoke(it) })
      }
    }
  }
}
