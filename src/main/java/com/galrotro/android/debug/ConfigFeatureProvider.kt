package com.galrotro.android.debug

import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.config.ConfigActivity

/**
 * One feature of the debug drawer: it adds its views to the page of its [group].
 */
interface ConfigFeatureProvider {
    val group: ConfigFeatureGroup

    /**
     * By default the page shows the provider's [Content].
     */
    fun addFeature(context: ConfigActivity, parent: LinearLayout) {
        parent.addView(SgComposeView(context).apply { setContent { Content(context) } })
    }

    @Composable
    fun Content(activity: ConfigActivity) {
    }
}
