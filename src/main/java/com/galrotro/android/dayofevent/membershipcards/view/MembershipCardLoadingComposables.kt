/*
 * Shows a stateless loading placeholder: a circular progress indicator centered horizontally in a
 * full-width box. The caller's modifier is applied before fillMaxWidth.
 */
package com.galrotro.android.dayofevent.membershipcards.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator

object MembershipCardLoadingComposables {

    @Composable
    fun MembershipCardLoading(
        modifier: Modifier,
    ) {
        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The box wraps its content height, so this 48dp top and bottom padding sets the
            // placeholder's height: the indicator plus 96dp.
            DesignSystemCircularProgressIndicator(modifier = Modifier.padding(vertical = 48.dp))
        }
    }
}
