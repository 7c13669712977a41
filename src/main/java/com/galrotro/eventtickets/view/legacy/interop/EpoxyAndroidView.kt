/*
 * Embeds an Epoxy model's view in Compose. AndroidView's factory builds the view once under a
 * FrameLayout, and each update pass binds the model to that child. The post-bind hook runs only
 * when the model is a generated one.
 */
package com.galrotro.eventtickets.view.legacy.interop

import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec

/**
 * Hosts the view of an Epoxy model inside a [FrameLayout] and binds the model on every update.
 */
@Composable
internal fun EpoxyAndroidView(
    spec: ComposeRallyItemSpec.Epoxy,
    modifier: Modifier,
) {
    val model = spec.model
    AndroidView(
        factory = { context ->
            FrameLayout(context).apply {
                // The built view is the container's only child, which is why the update step
                // fetches it at index 0.
                addView(model.buildView(this))
            }
        },
        modifier = modifier,
        update = { container ->
            val view = container.getChildAt(0)
            @Suppress("UNCHECKED_CAST")
            (model as EpoxyModel<View>).bind(view)
            @Suppress("UNCHECKED_CAST")
            (model as? GeneratedModel<View>)?.handlePostBind(view, 0)
        },
    )
}
