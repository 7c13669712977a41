// Stand-in for Google Play services Analytics (com.google.android.gms.analytics), which no registry here serves: only what the app calls.
package com.google.android.gms.analytics

import android.net.Uri
import com.google.android.gms.analytics.ecommerce.Product
import com.google.android.gms.analytics.ecommerce.ProductAction

/** Builders that turn hit fields into the parameter map a tracker sends. */
public class HitBuilders {

    /** Common hit fields; [T] is the concrete builder, returned from every setter. */
    public open class HitBuilder<T : HitBuilder<T>> {
        private val params = LinkedHashMap<String, String>()
        private val products = ArrayList<Product>()
        private var productAction: ProductAction? = null

        protected fun put(key: String, value: String?): T {
            if (value != null) params[key] = value else params.remove(key)
            @Suppress("UNCHECKED_CAST")
            return this as T
        }

        /** Custom dimension [index] ("&cd<index>"); a null value clears it. */
        public fun setCustomDimension(index: Int, dimension: String?): T = put("&cd", dimension)

        /** Copies the utm_* campaign parameters of [url] into the hit. */
        public fun setCampaignParamsFromUrl(url: String): T {
            val uri = Uri.parse(url)
            val campaignKeys = mapOf(
                "utm_id" to "&ci",
                "utm_campaign" to "&cn",
                "utm_content" to "&cc",
                "utm_medium" to "&cm",
                "utm_source" to "&cs",
                "utm_term" to "&ck",
                "gclid" to "&gclid",
            )
            for ((query, key) in campaignKeys) {
                val value = if (uri.isHierarchical) uri.getQueryParameter(query) else null
                if (value != null) put(key, value)
            }
            @Suppress("UNCHECKED_CAST")
            return this as T
        }

        public fun addProduct(product: Product): T {
            products.add(product)
            @Suppress("UNCHECKED_CAST")
            return this as T
        }

        public fun setProductAction(action: ProductAction): T {
            productAction = action
            @Suppress("UNCHECKED_CAST")
            return this as T
        }

        /** The hit as a parameter map, with products numbered from 1 ("&pr1id", ...). */
        public fun build(): Map<String, String> {
            val result = LinkedHashMap(params)
            productAction?.let { result.putAll(it.toParams()) }
            products.forEachIndexed { i, product -> result.putAll(product.toParams("&pr" + (i + 1))) }
            return result
        }
    }

    /** An event hit: category, action, and an optional label and value. */
    public class EventBuilder(category: String?, action: String?) : HitBuilder<EventBuilder>() {
        init {
            put("&t", "event")
            put("&ec", category)
            put("&ea", action)
        }

        public fun setLabel(label: String?): EventBuilder = put("&el", label)

        public fun setValue(value: Long): EventBuilder = put("&ev", value.toString())
    }

    /** A screen view hit. */
    public class ScreenViewBuilder : HitBuilder<ScreenViewBuilder>() {
        init {
            put("&t", "screenview")
        }
    }
}
