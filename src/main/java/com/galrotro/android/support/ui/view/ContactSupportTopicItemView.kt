/*
 * Hosts a Compose topic row inside a classic view. Callers set title, subtitle, background and
 * listener, then call onChanged, which applies the background and publishes new props to Compose
 * state that setContent reads. Clicks are debounced and forwarded to the listener.
 */
package com.galrotro.android.support.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.ui.utilities.setDebounceOnClickListener

internal class ContactSupportTopicItemView(
    context: Context
) : SgComposeView(context, null, 0) {

    lateinit var title: String
    var subtitle: String? = null
    var index: Int = -1
    /**
     * Compose state, so assigning it in onChanged recomposes the content.
     */
    private var props: ContactSupportTopicItemProps? by mutableStateOf(null)
    @DrawableRes
    var background: Int? = null
    var listener: Listener? = null

    init {
        setDebounceOnClickListener {
            listener?.onTopicClicked()
        }

        setContent {
            // Until onChanged first runs, props is null and nothing is drawn.
            props?.let { props ->
                ContactSupportTopicItemContent(props)
            }
        }
    }

    /**
     * Title must be set before this call, or the lateinit read throws.
     */
    fun onChanged() {

        if (background != null) {
            setBackgroundResource(background!!)
        } else {
            setBackground(null as Drawable?)
        }

        this.props = ContactSupportTopicItemProps(
            title = title,
            subtitle = subtitle
        )
    }

    interface Listener {
        fun onTopicClicked()
    }
}
