package com.galrotro.android.ui.views.tracking.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R

/**
 * The capture-free item bodies of the dashboard list (loading rows, empty texts, dividers), one
 * instance each, kept under the keys the list gave them. The object is not named
 * ComposableSingletons$TrackingDashboardComposablesKt: the Compose compiler makes a class of that
 * name for TrackingDashboardComposables.kt itself.
 */
internal object TrackingDashboardComposableSingletons {
    @JvmField
    val `_lambda$_935528827`: @Composable LazyItemScope.() -> Unit = {
        // key -935528827
        LoadingRow()
    }

    @JvmField
    val `lambda$1630643941`: @Composable LazyItemScope.() -> Unit = {
        // key 1630643941
        EmptyText(text = stringResource(R.string.tracking_empty_venues))
    }

    @JvmField
    val `lambda$1259434863`: @Composable LazyItemScope.() -> Unit = {
        // key 1259434863
        SectionDivider()
    }

    @JvmField
    val `lambda$395069559`: @Composable LazyItemScope.() -> Unit = {
        // key 395069559
        Spacer(modifier = Modifier.height(8.dp))
    }

    @JvmField
    val `lambda$1979748718`: @Composable LazyItemScope.() -> Unit = {
        // key 1979748718
        LoadingRow()
    }

    @JvmField
    val `_lambda$_1534416434`: @Composable LazyItemScope.() -> Unit = {
        // key -1534416434
        EmptyText(text = stringResource(R.string.tracking_empty_events))
    }

    @JvmField
    val `_lambda$_2028462675`: @Composable LazyItemScope.() -> Unit = {
        // key -2028462675
        SectionDivider()
    }

    @JvmField
    val `lambda$335799949`: @Composable LazyItemScope.() -> Unit = {
        // key 335799949
        LoadingRow()
    }

    @JvmField
    val `lambda$1116602093`: @Composable LazyItemScope.() -> Unit = {
        // key 1116602093
        EmptyText(text = stringResource(R.string.tracking_empty_performers))
    }
}
