package com.galrotro.android.transfers.recipient

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView

@ModelView
internal class TransferRecipientItemView(context: Context) :
  SgComposeView(context, null, 0) {

  @set:ModelProp
  public lateinit var recipient: Recipient

  /**
   * May be null. Clicks are then ignored.
   */
  @set:CallbackProp
  public var clickListener: ((Recipient) -> Unit)? = null
  /**
   * Null until the first bind, so the lateinit recipient is never read before Epoxy sets it.
   */
  public var props: ComposeTransferRecipientItemViewProps? by mutableStateOf(null)

  init {
    setContent {

      props?.also {
        ComposeTransferRecipientItemView(
          recipient = it.recipient,
          clickListener = it.clickListener,
        )
      }
    }
  }

  /**
   * Called after all props are set. Each bind builds new props, which triggers recomposition.
   */
  @AfterPropsSet
  fun setData() {
    props = ComposeTransferRecipientItemViewProps(
      recipient = recipient,
      // Reads the listener at click time so later updates are honoured
      clickListener = { this.clickListener?.invoke(it) },
    )
  }

  /**
   * Forwards a click to the listener set on [view] at click time; a null listener drops it.
   */
  internal class SendClick(private val view: TransferRecipientItemView) : (Recipient) -> Unit {
    override fun invoke(recipient: Recipient) {
      view.clickListener?.invoke(recipient)
    }
  }
}
