/*
 * Hosts the Compose helpful-links view inside a view that Epoxy can build from a model. What is
 * drawn comes only from `props`, so callers change the screen by assigning it.
 */
package com.galrotro.eventtickets.view.legacy

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.eventtickets.view.compose.EventTicketsHelpfulLinksComposables.EventTicketsHelpfulLinksView
import com.galrotro.eventtickets.view.compose.EventTicketsHelpfulLinksViewProps
import com.galrotro.eventtickets.view.compose.EventTicketsHelpfulLinksViewProps.EventTicketsHelpfulLinksAction

@ModelView
public class EventTicketsHelpfulLinksView(context: Context) : SgComposeView(context) {
  /**
   * Compose state, so assigning a new value recomposes the content; while null nothing is drawn.
   */
  public var props: EventTicketsHelpfulLinksViewProps? by mutableStateOf(null)

  @set:ModelProp
  public lateinit var actions: List<EventTicketsHelpfulLinksAction>

  @set:ModelProp
  public lateinit var colors: Colors

  @set:ModelProp
  public var passesAction: EventTicketsHelpfulLinksAction? = null

  /**
   * The content lambda reads `props`, so Compose redraws it whenever that value changes.
   */
  init {
    setContent {
      props?.let {
        EventTicketsHelpfulLinksView(it)
      }
    }
  }

  /**
   * Declares no members.
   */
  @Suppress("unused")
  public interface Listener
}
