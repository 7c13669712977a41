/*
 * Data for a callout item: an icon from a URL or resource id, a message from text or a resource
 * id, and a nullable click callback.
 */
package com.galrotro.performer.view.fragment.view

data class CalloutItemProps(
    val icon: Icon,
    val message: Message,
    val onClick: (() -> Unit)?,
) {
    sealed class Icon {
        data class Url(val url: String) : Icon()
        data class Resource(val resId: Int) : Icon()
    }

    sealed class Message {
        data class Text(val text: String) : Message()
        data class Resource(val resId: Int) : Message()
    }
}
