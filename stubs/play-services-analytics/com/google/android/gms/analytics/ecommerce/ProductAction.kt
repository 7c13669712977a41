// Stand-in for Google Play services Analytics (com.google.android.gms.analytics), which no registry here serves: only what the app calls.
package com.google.android.gms.analytics.ecommerce

/** What was done with the hit's products, such as "purchase", with transaction figures. */
public class ProductAction(action: String) {
    private val fields = linkedMapOf("&pa" to action)

    public fun setTransactionId(id: String): ProductAction = apply { fields["&ti"] = id }
    public fun setTransactionRevenue(revenue: Double): ProductAction = apply { fields["&tr"] = revenue.toString() }
    public fun setTransactionShipping(shipping: Double): ProductAction = apply { fields["&ts"] = shipping.toString() }
    public fun setTransactionTax(tax: Double): ProductAction = apply { fields["&tt"] = tax.toString() }

    internal fun toParams(): Map<String, String> = fields
}
