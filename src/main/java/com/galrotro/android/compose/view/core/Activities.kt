/*
 * Sets an activity's SgComposeView content with no image loader. The composable is wrapped in a
 * feature scope built from the provisioning and this activity.
 */
package com.galrotro.android.compose.view.core

import androidx.compose.runtime.Composable

import com.galrotro.android.ui.activities.BaseFragmentActivity
import com.galrotro.di.compose.FeatureScopeProvisioning
import com.galrotro.di.compose.ProvideFeatureScope

fun BaseFragmentActivity<*, *>.setContent(
    view: SgComposeView,
    provisioning: FeatureScopeProvisioning,
    content: @Composable () -> Unit
) {
    view.setContent(
        initImageLoader = null,
        content = {
            ProvideFeatureScope(provisioning, this@setContent, content)
        }
    )
}
