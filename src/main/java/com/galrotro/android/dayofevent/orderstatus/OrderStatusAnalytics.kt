/*
 * Declares callbacks for showing order details and additional notes, and for clicking a detail
 * item.
 */
package com.galrotro.android.dayofevent.orderstatus

import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import com.galrotro.domain.common.model.content.GenericContent

interface OrderStatusAnalytics {
    fun onOrderDetailsShow(orderId: String?, eventId: String?, status: OrderStatus.Status?)
    fun onAdditionalNotesShown(orderId: String?, eventId: String?, notes: String?)
    /**
     * Every argument is nullable, so implementations must accept a missing action or identifier.
     */
    fun onClickDetailItem(action: GenericContent.Item.ItemAction.Action?, orderId: String?, eventId: String?, itemId: String?)
}
