/*
 * Calls props.onLicenseClicked with the captured attribution; a null license makes the click a
 * no-op, an empty one still fires.
 */
package com.galrotro.android.about.view

import com.galrotro.android.about.presentation.AboutAttribution
import com.galrotro.android.about.presentation.Props

internal class AboutComposablesLicenseClickAction(
    private val attribution: AboutAttribution,
    private val props: Props,
) : () -> Unit {
    override fun invoke() {
        if (attribution.license != null) {
            props.onLicenseClicked.invoke(attribution)
        }
    }
}
