/*
 * Hosts a Compose carousel inside an Epoxy-managed view. The composition reads only props, a
 * Compose state holder that pairs the carousel data with its click callback. Assigning props
 * therefore recomposes the carousel, and while props is null the box stays empty.
 */
package com.galrotro.android.dayofevent.generic.content.view.carousel

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dayofevent.generic.content.GenericContentProps
import com.galrotro.android.dayofevent.generic.content.compose.GenericContentCarousel
import com.galrotro.domain.common.model.content.GenericContent

@ModelView
class GenericContentCarouselView(context: Context) : SgComposeView(context, null, 0) {

    @set:ModelProp
    var model: GenericContentProps.Carousel? = null

    @set:CallbackProp
    var listener: ((GenericContent.Item.ItemAction.Action) -> Unit)? = null

    /**
     * Backed by mutableStateOf with its default structural equality, so assigning an equal
     * PropsWithCallback does not recompose, while a different one does.
     */
    var props: PropsWithCallback? by mutableStateOf(null)

    init {
        setContent(null, null) {
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // Inside run, props and listener resolve to members of the PropsWithCallback
                // receiver, not the view's fields, so clicks go to the callback stored with the
                // props.
                props?.run {
                    GenericContentCarousel(
                        props = props,
                        onActionClick = { listener?.invoke(it) },
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(start = 16.dp, top = 10.dp, bottom = 10.dp)
                    )
                }
            }
        }
    }

    /**
     * Keeping the props and the callback in one data class lets both change as a single state
     * value, compared field by field.
     */
    data class PropsWithCallback(
        val props: GenericContentProps.Carousel,
        val listener: ((GenericContent.Item.ItemAction.Action) -> Unit)? = null
    )
}
