package com.galrotro.listingdetail.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.listingdetail.R

/**
 * RowScope receiver means this slot only composes inside a Row; contentDescription gives screen
 * readers a label.
 */
private val sellerNotesMoreInfoIcon: @Composable RowScope.() -> Unit =
    @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_galrotro_more_info),
            contentDescription = stringResource(R.string.listing_detail_venue_notes_more_info),
            tint = DesignSystemTheme.colors.iconPrimary,
        )
    }

/**
 * fillMaxWidth is needed for TextAlign.Center to matter; a wrap-content text has no spare width to
 * center within.
 */
private val sellerNotesMoreInfoText: @Composable RowScope.() -> Unit =
    @Composable {
        DesignSystemText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.listing_detail_notes_more_details),
            style = DesignSystemTypography.Style.Text1Strong,
            textAlign = TextAlign.Center,
        )
    }
