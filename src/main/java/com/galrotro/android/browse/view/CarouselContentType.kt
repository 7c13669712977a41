package com.galrotro.android.browse.view

/**
 * A content type per index. Since every item gets the same type, any item composition can be
 * reused at any position.
 */
class CarouselContentType(
    private val contentType: (Any) -> Any,
    private val items: List<Any>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        contentType.invoke(items[index])
        // Every carousel item shares the same content type
        return "browse_content_item"
    }
}
