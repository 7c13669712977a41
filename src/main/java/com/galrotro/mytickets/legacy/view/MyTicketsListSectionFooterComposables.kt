/*
 * Draws the footer under a ticket list section, choosing its content from the footer state. The
 * footer composable switches on that state: Loading shows only a spinner, Error shows an error
 * icon followed by a button, and LoadMore shows just a button. Both button cases go through
 * Buttons. Buttons draws nothing when the label is null or empty. Otherwise it forwards each click
 * to the listener together with the current state.
 */
package com.galrotro.mytickets.legacy.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.ui.list.ListSectionFooterListener
import com.galrotro.android.ui.list.ListSectionFooterState

object MyTicketsListSectionFooterComposables {

    @Composable
    fun Buttons(
        state: ListSectionFooterState,
        text: String?,
        listener: ListSectionFooterListener
    ) {
        // A missing or empty label suppresses the whole row, so an Error state without button text
        // shows only the icon.
        if (text.isNullOrEmpty()) {
            return
        }

        Row(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            DesignSystemTextButton(
                text = text,
                onClick = remember(state, listener) {
                    { listener.onClickActionOne(state) }
                },
            )
        }
    }

    @Composable
    fun MyTicketsListSectionFooter(
        state: ListSectionFooterState,
        listener: ListSectionFooterListener,
        modifier: Modifier,
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            when (state) {
                is ListSectionFooterState.Loading -> DesignSystemCircularProgressIndicator(
                    modifier = Modifier.size(48.dp),
                )

                is ListSectionFooterState.Error -> {
                    // The icon is decorative, so it has no content description, and its tint comes
                    // from the theme's secondary icon colour.
                    Image(
                        painter = painterResource(R.drawable.sg_ic_error_outline_white_48dp),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(DesignSystemTheme.colors.iconSecondary),
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .size(48.dp),
                    )
                    Buttons(
                        state = state,
                        text = state.buttonTextOne,
                        listener = listener
                    )
                }

                is ListSectionFooterState.LoadMore -> Buttons(
                    state,
                    state.buttonText,
                    listener
                )
            }
        }
    }
}
