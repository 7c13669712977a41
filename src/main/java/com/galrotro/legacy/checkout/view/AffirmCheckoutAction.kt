/*
 * Builds a one-item Affirm checkout from the interactor's event, quantity and total price, then
 * starts it with the fragment as host. The nullable id passed in becomes the item's SKU.
 */
package com.galrotro.legacy.checkout.view

import com.eldarix.android.Affirm
import com.eldarix.android.model.Checkout
import com.eldarix.android.model.Item
import com.galrotro.domain.common.model.Image

import java.math.BigDecimal

internal class AffirmCheckoutAction(private val fragment: LegacyCheckoutFragment) : (Long?) -> Unit {
    /**
     * totalPrice must be non-null here, or the !! throws before Affirm is started.
     */
    override fun invoke(l: Long?) = with(fragment.checkoutInteractor) {
        val itemBuilder = Item.builder()
        itemBuilder.setDisplayName(initialData.event.title)
        itemBuilder.setQty(purchaseProduct.quantity)
        itemBuilder.setSku(l?.toString() ?: "")
        itemBuilder.setImageUrl(initialData.event.getImage(Image.LandscapeSize.BANNER) ?: "")
        itemBuilder.setUrl(initialData.event.url)
        // Amounts are passed to Affirm in cents
        itemBuilder.setUnitPrice(totalPrice!!.movePointRight(2).toInt())

        val checkoutBuilder = Checkout.builder()
        checkoutBuilder.setItems(mapOf("" to itemBuilder.autoBuild()))
        checkoutBuilder.setShippingAmount(BigDecimal.ZERO.movePointRight(2).toInt())
        checkoutBuilder.setTaxAmount(BigDecimal.ZERO.movePointRight(2).toInt())
        // The total equals the single unit price, with shipping and tax at zero. For example,
        // 49.99 becomes 4999, and toInt drops anything past the cents.
        checkoutBuilder.setTotal(totalPrice!!.movePointRight(2).toInt())
        Affirm.startCheckout(fragment, checkoutBuilder.autoBuild())
    }
}
