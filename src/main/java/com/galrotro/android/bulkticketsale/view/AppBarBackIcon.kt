package com.galrotro.android.bulkticketsale.view

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.abi.theme.DesignSystemTheme

/**
 * Back button of the bulk sale app bar: the back arrow in the alternate icon colour; a tap calls
 * onClick.
 */
@Composable
internal fun AppBarBackIcon(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = stringResource(id = com.galrotro.android.R.string.ds_app_bar_back_icon_content_description),
            tint = DesignSystemTheme.colors.iconPrimaryAlt
        )
    }
}
