/*
 * Holds a Compose-observed scroll flag, so composables reading it recompose when it changes.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class SuccessOverallState {

    /**
     * Starts true before anything changes it.
     */
    var isScrolledToTop by mutableStateOf(true)
}
