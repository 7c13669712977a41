/*
 * Hosts a Compose recipient row inside a view that Epoxy can bind. Epoxy sets recipient and
 * clickListener through the annotated setters, but the drawn content comes only from props, and
 * because props is backed by Compose state, each assignment recomposes the row.
 */
package com.galrotro.android.transfers.recipient

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView

@ModelView
public class TransferRecipientParsedItemView @JvmOverloads constructor(
    context: Context,
) : SgComposeView(context) {
    @set:ModelProp
    public lateinit var recipient: Recipient

    @set:CallbackProp
    public var clickListener: ((Recipient) -> Unit)? = null

    public var props: ComposeTransferRecipientParsedItemProps? by mutableStateOf(null)

    init {
        setContent {
            // While props is null, the content draws nothing.
            props?.let {
                ComposeTransferRecipientParsedItem(
                    it.recipient,
                    it.clickListener,
                )
            }
        }
    }
}
