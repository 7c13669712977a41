/*
 * Defines a one-argument function object holding a NavHostController. Its id byte decides whether
 * the argument is a navigation target or a NavOptionsBuilder to configure. A target can be ticket
 * ids, a media string or a gallery scroll destination. Every branch returns Unit.
 */
package com.galrotro.android.transfers.view

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute
import com.galrotro.listingdetail.presentation.AssetGalleryScrollDestination
import com.galrotro.listingdetail.presentation.ListingDetailDestination

class TransfersNavigationLambda35(
    private val governor: NavHostController,
    private val id: Byte
): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when(id) {
            0.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as List<String>
                // The selected ticket ids become part of the TransferRecipientSelection route
                // pushed on top of the current screen.
                governor.navigate(route = DayOfEventNavRoute.TransferRecipientSelection(p1))
                return Unit
            }
            1.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as NavOptionsBuilder
                // Ids 1 and 2 set the same options: pop up to and including the graph itself. This
                // empties the back stack before the next destination is added.
                p1.popUpTo(governor.graph.id) { inclusive = true }
                return Unit
            }
            2.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as NavOptionsBuilder
                p1.popUpTo(governor.graph.id) { inclusive = true }
                return Unit
            }
            3.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as String
                // Ids 3 and 5 both open FullscreenVideo with the given string, while id 4 opens
                // Spotlight instead.
                governor.navigate(route = ListingDetailDestination.FullscreenVideo(p1))
                return Unit
            }
            4.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as String
                governor.navigate(route = ListingDetailDestination.Spotlight(p1))
                return Unit
            }
            5.toByte() -> {
                @Suppress("UNCHECKED_CAST") val p1 = p1 as String
                governor.navigate(route = ListingDetailDestination.FullscreenVideo(p1))
                return Unit
            }
            else -> {
                // Any other id expects an AssetGalleryScrollDestination and opens AssetGallery
                // with it.
                @Suppress("UNCHECKED_CAST") val p1 = p1 as AssetGalleryScrollDestination
                governor.navigate(route = ListingDetailDestination.AssetGallery(p1))
                return Unit
            }
        }
    }
}
