/*
 * Carries everything the order status header draws: the indicator, its texts, an optional details
 * block and a list of items. Each click callback is nullable, and null means no handler. The class
 * is marked @Immutable so Compose can treat it as stable.
 */
package com.galrotro.android.dayofevent.orderstatus

import androidx.compose.runtime.Immutable
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.order.OrderStatus
import kotlinx.collections.immutable.ImmutableList

@Immutable
public data class OrderStatusHeaderViewProps(
  public val onClick: (() -> Unit)?,
  public val indicatorColor: OrderStatus.Status.Color?,
  public val indicatorText: String?,
  public val primaryText: String?,
  public val secondaryText: String?,
  public val itemsToShow: ImmutableList<GenericContent.Item>,
  public val itemsListener: ((GenericContent.Item.ItemAction.Action?) -> Unit)?,
  public val hideBottomKeyline: Boolean,
  public val details: Details?,
) {
  /**
   * Details is the secondary text block under the header; OrderStatusDetailsFragment fills it from
   * the order's title.
   */
  @Immutable
  public data class Details(
    public val primaryText: String?,
    public val secondaryText: String?,
    public val onClick: (() -> Unit)?,
  )
}
