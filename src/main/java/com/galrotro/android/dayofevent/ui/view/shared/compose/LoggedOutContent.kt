/*
 * Lays out the signed-out prompt as a full-screen column that holds no state. The title and the
 * log-in button are centered both ways, and the button only forwards its click.
 */
package com.galrotro.android.dayofevent.ui.view.shared.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.design.compose.component.button.DesignSystemButton
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.abi.theme.DesignSystemTypography

/**
 * My tickets' signed-out state: a prompt to log in, whose button calls [onLogInClick].
 */
@Composable
internal fun LoggedOutContent(onLogInClick: () -> Unit) {
    // fillMaxSize, together with Center arrangement and CenterHorizontally alignment, puts the
    // pair in the middle of whatever space the caller gives.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DesignSystemText(
            text = stringResource(R.string.my_tickets_logged_out_title),
            style = DesignSystemTypography.Style.Text1Strong,
        )
        // No spacing is set between the title and the button, so the button sits directly under
        // the title.
        DesignSystemButton(
            text = stringResource(R.string.sg_logged_out_button_prompt),
            onClick = onLogInClick,
        )
    }
}
