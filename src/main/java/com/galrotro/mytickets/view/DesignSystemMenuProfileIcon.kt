package com.galrotro.mytickets.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme

/**
 * Profile icon of the My Tickets toolbar menu; the surrounding IconButton handles the click.
 */
@Composable
internal fun DesignSystemMenuProfileIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_profile_bold),
        contentDescription = stringResource(R.string.sg_my_tickets_profile),
        tint = DesignSystemTheme.colors.iconPrimary,
    )
}
