package com.galrotro.android.debug

import android.widget.LinearLayout
import com.galrotro.android.config.ConfigActivity

/**
 * One feature of the debug drawer: it adds its views to the page of its [group].
 */
interface ConfigFeatureProvider {
    val group: ConfigFeatureGroup

    fun addFeature(context: ConfigActivity, parent: LinearLayout)
}
