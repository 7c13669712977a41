/*
 * Hosts a Compose sheet inside a bottom sheet dialog and drives it through the observable props
 * state. The compose content is set once at construction, and it shows nothing until setData runs.
 * setData turns each of the data's delist, edit and list actions into a styled button. Each
 * button's click calls the caller's onClick with that data and its action.
 */
package com.galrotro.eventtickets.view.legacy.transfersell

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialog
import com.galrotro.domain.common.model.tickets.ListingTransferData
import com.galrotro.eventtickets.view.compose.EventTicketsTransferSellSheet
import com.galrotro.eventtickets.view.compose.EventTicketsTransferSellSheetProps

internal class EventTicketsTransferSellBottomSheetDialog(context: Context) :
    GalroTroBottomSheetDialog(context) {

    /**
     * Starts null, so the sheet renders nothing; because this is Compose state, each new value
     * assigned by setData recomposes the sheet.
     */
    val props: MutableState<EventTicketsTransferSellSheetProps?> = mutableStateOf(null)
    /**
     * The most recent data given to setData; it is a plain field, so changing it alone does not
     * redraw the sheet.
     */
    var data: ListingTransferData? = null

    init {
        val composeView: SgComposeView = SgComposeView(context).apply {
            setContent(null) {
                // Reading props.value inside the content lambda is what makes the sheet recompose
                // when setData replaces it.
                props.value?.let { EventTicketsTransferSellSheet(it) }
            }
        }
        setContentView(composeView)
    }

    /**
     * Binds the delist, edit and list buttons to the matching action, which may be null. When
     * actions is null, no button is bound. Cancel starts as not pending.
     */
    fun setData(
        data: ListingTransferData,
        onClick: (ListingTransferData, ListingTransferData.Action) -> Unit,
    ) {
        this.data = data
        val actions = data.actions
        // The arguments go in the order delist, edit, list; find takes only the first action of
        // each type, so duplicates of a type are ignored.
        props.value = EventTicketsTransferSellSheetProps(
            setDataToButton(actions?.find { it.type == ListingTransferData.Action.Type.DELIST }, onClick, data),
            setDataToButton(actions?.find { it.type == ListingTransferData.Action.Type.EDIT }, onClick, data),
            setDataToButton(actions?.find { it.type == ListingTransferData.Action.Type.LIST }, onClick, data),
            false,
        )
    }

    private companion object {
        fun setDataToButton(
            origin: ListingTransferData.Action?,
            cancelClicked: (ListingTransferData, ListingTransferData.Action) -> Unit,
            data: ListingTransferData,
        ): EventTicketsTransferSellSheetProps.Button? {
            // A null action yields a null button, so the sheet gets no button of that type.
            return origin?.let { action ->
                val text = action.text ?: ""
                val meta = action.meta

                // Missing meta or buttonType falls back to LIGHT; for example, an action with null
                // meta gets DesignSystemButtonStyle.Secondary, and one marked PRIMARY gets
                // Primary.
                val buttonType = meta?.buttonType ?: ListingTransferData.Action.Meta.ButtonType.LIGHT
                val style = when (buttonType) {
                    ListingTransferData.Action.Meta.ButtonType.LIGHT -> DesignSystemButtonStyle.Secondary
                    ListingTransferData.Action.Meta.ButtonType.PRIMARY -> DesignSystemButtonStyle.Primary
                }

                // The click lambda captures the same data and action, so the callback receives
                // exactly what setData was given.
                return EventTicketsTransferSellSheetProps.Button(
                    text,
                    style,
                )
                { cancelClicked(data, action) }
            }
        }
    }
}
