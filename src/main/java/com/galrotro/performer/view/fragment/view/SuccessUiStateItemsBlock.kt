/*
 * Maps an index to a content type by applying contentType to items at that index.
 */
package com.galrotro.performer.view.fragment.view

class SuccessUiStateItemsBlock(items: List<Any?>) : (Int) -> Any? {

    val items: List<Any?> = items

    val contentType: (Any?) -> Any? = SuccessUiStateItemsContentType

    override operator fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
