/*
 * Ignores its argument and always returns null, used as a content type.
 */
package com.galrotro.android.event.ui.listing.vertical

internal object NullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
