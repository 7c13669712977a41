/*
 * Hosts a Compose generic widget list inside an Epoxy model view. Epoxy sets the props and
 * callbacks, then the after-props hook copies the props into Compose state that the list reads.
 * Clicks are forwarded through whatever callback fields are current, and the list is optionally
 * wrapped in an event tickets card.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsWidgetCard
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentProps
import com.galrotro.rally.view.legacy.widgets.generic.compose.GenericWidgetsComposables
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@ModelView
class GenericContentView @JvmOverloads constructor(
    context: Context
) : SgComposeView(context, null, 0) {

    @set:CallbackProp
    var listener: ((GenericContent.Item.ItemAction.Action) -> Unit)? = null

    @set:CallbackProp
    var onTrackClickListener: ((Long) -> Unit)? = null

    @set:ModelProp
    var isEventTicketsWidget: Boolean = false

    /**
     * Read only in onChanged; the composition uses propsState instead, so rendering never reads
     * this lateinit field before Epoxy binds it.
     */
    @set:ModelProp
    lateinit var props: ImmutableList<GenericContentProps>

    /**
     * Null until the first after-props call; until then the list renders an empty persistent list.
     */
    private var propsState: ImmutableList<GenericContentProps>? by mutableStateOf(null)

    init {
        setContent {
            // The wrappers read the listener fields on each invocation, so a callback Epoxy swaps
            // later takes effect without rebuilding this lambda, and a null listener drops the
            // event.
            val content: @Composable () -> Unit = {
                GenericWidgetsComposables.GenericWidgetListView(
                    props = propsState ?: persistentListOf(),
                    listener = { action -> listener?.invoke(action) },
                    onTrackClickListener = { id -> onTrackClickListener?.invoke(id) }
                )
            }

            // This is a plain field rather than Compose state, so the card wrapper is chosen from
            // the value it holds when this composition runs.
            if (isEventTicketsWidget) {
                EventTicketsWidgetCard.EventTicketsWidgetCard(
                    modifier = Modifier.padding(
                        horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing
                    ),
                    content = { content() }
                )
            } else {
                content()
            }
        }
    }

    // Copies the bound props into compose state so the content recomposes.
    @AfterPropsSet
    fun onChanged() {
        propsState = props
    }
}
