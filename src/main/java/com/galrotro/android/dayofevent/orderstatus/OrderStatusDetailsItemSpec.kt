/*
 * Lists the kinds of row on the order status details screen: a spacer, the header and a generic
 * content block. Each kind returns a constant key, so two rows of the same kind would share a key.
 */
package com.galrotro.android.dayofevent.orderstatus

import com.galrotro.domain.common.model.content.GenericContent
import kotlinx.collections.immutable.ImmutableList

sealed interface OrderStatusDetailsItemSpec {
  val key: String

  data object Space : OrderStatusDetailsItemSpec {
    override val key: String
      get() = "space"
  }

  data class Header(
    val props: OrderStatusHeaderViewProps,
  ) : OrderStatusDetailsItemSpec {
    override val key: String
      get() = "header"
  }

  data class Content(
    val props: ImmutableList<GenericContent.Item>,
    val onClickAction: (GenericContent.Item.ItemAction.Action) -> Unit,
  ) : OrderStatusDetailsItemSpec {
    override val key: String
      get() = "generic-content"
  }
}
