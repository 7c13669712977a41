/*
 * Forwards a click on a library entry to props.onLibraryClicked, passing the attribution captured
 * at construction.
 */
package com.galrotro.android.about.view

import com.galrotro.android.about.presentation.AboutAttribution
import com.galrotro.android.about.presentation.Props

internal class AboutComposablesLibraryClickAction(
    private val attribution: AboutAttribution,
    private val props: Props,
) : () -> Unit {
    override fun invoke() {
        props.onLibraryClicked.invoke(attribution)
    }
}
