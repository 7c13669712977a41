// Stand-in for Google Play services Analytics (com.google.android.gms.analytics), which no registry here serves: only what the app calls.
package com.google.android.gms.analytics.ecommerce

/** A product in an e-commerce hit. */
public class Product {
    private val fields = LinkedHashMap<String, String>()

    private fun put(key: String, value: String?): Product = apply {
        if (value != null) fields[key] = value else fields.remove(key)
    }

    public fun setId(id: String?): Product = put("id", id)
    public fun setName(name: String?): Product = put("nm", name)
    public fun setBrand(brand: String?): Product = put("br", brand)
    public fun setCategory(category: String?): Product = put("ca", category)
    public fun setVariant(variant: String?): Product = put("va", variant)
    public fun setPrice(price: Double): Product = put("pr", price.toString())
    public fun setQuantity(quantity: Int): Product = put("qt", quantity.toString())

    internal fun toParams(prefix: String): Map<String, String> = fields.mapKeys { prefix + it.key }
}
