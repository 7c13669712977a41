/*
 * Renders a header row with up to two secondary text buttons, sell and add, inside an
 * Epoxy-managed Compose view. Epoxy sets the two model flags and then calls onChanged, which
 * copies them into one Compose state object. The composable reads only that state, so
 * recomposition follows each onChanged call. Button clicks go to the optional listener.
 */
package com.galrotro.mytickets.legacy.view

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonIconSpec
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.mytickets.legacy.MyTicketsEpoxyTransformer

/**
 * Epoxy generates a model for this view and lays it out at full width with wrap-content height.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
public class MyTicketsBuzzfeedListHeaderButtonsView
@JvmOverloads
public constructor(context: Context) : SgComposeView(context, null, 0) {
    // Setting this alone does not update the UI; the change reaches the composable only when
    // onChanged runs after props are set.
    @ModelProp
    public var shouldShowSellButton: Boolean = false

    @ModelProp
    public var shouldShowAddButton: Boolean = false

    // Nullable, so a click with no listener attached is ignored through the safe call.
    @CallbackProp
    public var listener: MyTicketsEpoxyTransformer.Listener? = null

    init {
        setContent {
            MyTicketsBuzzfeedListHeaderButtons()
        }
    }

    @Composable
    private fun MyTicketsBuzzfeedListHeaderButtons() {
        // With both flags false nothing is emitted, so the view wraps to zero content height.
        if (!props.shouldShowAddButton && !props.shouldShowSellButton) {
            return
        }

        // Sell is always placed before add, with the theme's horizontal spacing between them when
        // both show.
        Row(
            modifier = Modifier.padding(0.5.dp),
            horizontalArrangement = Arrangement.spacedBy(GalroTroTheme.dimensions.contentHorizontalSpacing),
            verticalAlignment = Alignment.Top
        ) {
            if (props.shouldShowSellButton) {
                DesignSystemTextButton(
                    text = stringResource(id = R.string.sg_ticket_selling),
                    spec = DesignSystemButtonIconSpec.DefaultTint(painter = painterResource(id = R.drawable.sg_my_tickets_sell)),
                    style = DesignSystemButtonStyle.Secondary,
                    onClick = { listener?.onSellTicketsClicked() }
                )
            }

            if (props.shouldShowAddButton) {
                DesignSystemTextButton(
                    text = stringResource(id = R.string.sg_add),
                    spec = DesignSystemButtonIconSpec.DefaultTint(painter = painterResource(id = R.drawable.sg_my_tickets_add)),
                    style = DesignSystemButtonStyle.Secondary,
                    onClick = { listener?.onAddTicketsClicked() }
                )
            }
        }
    }

    public data class Props(
        val shouldShowSellButton: Boolean,
        val shouldShowAddButton: Boolean
    )

    // Backed by snapshot state with the default structural equality, so assigning a Props equal to
    // the current one (same two flags) does not trigger recomposition.
    private var props: Props by mutableStateOf(
        Props(
            shouldShowSellButton = false,
            shouldShowAddButton = false
        )
    )

    // Publishes the latest model props to the composable state.
    @AfterPropsSet
    public fun onChanged() {
        /**
         * Both flags are replaced in one assignment, so the composable never sees one flag updated
         * without the other.
         */
        props = Props(
            shouldShowSellButton = shouldShowSellButton,
            shouldShowAddButton = shouldShowAddButton
        )
    }
}
