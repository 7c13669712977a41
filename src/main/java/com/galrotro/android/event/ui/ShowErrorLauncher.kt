/*
 * Shows this launcher's message as an error on the fragment through FragmentUtils, passing 4000 as
 * the third argument.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.ui.fragments.FragmentUtils

internal class ShowErrorLauncher(
    private val fragment: MapboxUiEventFragment,
    private val message: String
) {

    operator fun invoke() {

        FragmentUtils.showError(
            fragment,
            message,
            4000
        )
    }
}
