package com.galrotro.performer.view.fragment.view

// Default content type of an item: none.
object SuccessUiStateItemsContentType : (Any?) -> Any? {

    /**
     * Returns null for every item, so all items share one content type.
     */
    override operator fun invoke(item: Any?): Any? {
        return null
    }
}
