/*
 * Supplies two auth-flow screens: one that shows an empty tagged box and calls the props' finish
 * callback once on entering composition, and one that centers a progress spinner over the full
 * space.
 */
package com.galrotro.android.auth.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.galrotro.android.auth.presentation.AuthProps
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator

@Suppress("FunctionNaming")
object LoadingComposables {

    @Composable
    internal fun Finish(props: AuthProps) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.testTag("Auth_Finished"),
        ) {
            // Keyed on Unit, so recomposition never repeats onFinished; it runs again only if
            // Finish leaves and re-enters composition.
            LaunchedEffect(Unit) {
                props.onFinished()
            }
        }
    }

    @Composable
    internal fun Loading() {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxSize()
        ) {
            DesignSystemCircularProgressIndicator(
                modifier = Modifier.testTag("AuthLoading_LoadingIndicator"),
            )
        }
    }
}
