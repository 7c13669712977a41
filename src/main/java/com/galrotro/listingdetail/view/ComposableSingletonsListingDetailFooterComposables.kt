package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import com.galrotro.listingdetail.presentation.props.ListingDetailFooterProps
import kotlinx.collections.immutable.persistentListOf

object `ComposableSingletons$ListingDetailFooterComposablesKt` {
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        ListingDetailFooterComposables.PinnedFooter(ListingDetailFooterProps(1, persistentListOf(1, 2, 3), null, false, { }, { }), {})
    }

    @JvmField
    val lambda_2: @Composable () -> Unit = {
        ListingDetailFooterComposables.PinnedFooter(ListingDetailFooterProps(2, persistentListOf(2), null, false, { }, { }), {})
    }

    /**
     * Only this entry passes a non-null string list and true. The others pass null and false, and
     * every callback here is empty.
     */
    @JvmField
    val lambda_3: @Composable () -> Unit = {
        ListingDetailFooterComposables.PinnedFooter(ListingDetailFooterProps(3, persistentListOf(1, 2, 3, 4, 5, 6), persistentListOf("1", "2", "3"), true, { }, { }), {})
    }
}
