/*
 * Returns the same content type for every item, null included.
 */
package com.galrotro.android.browse.view

class TrackedContentType(
    private val contentType: String,
) : Function1<Any?, Any> {
    override fun invoke(item: Any?): Any = contentType
}
