/*
 * A composable content lambda that ignores its invocation arguments and calls Header in the scope
 * of composables. It passes the captured modifier, props, allowClose, closeAction and
 * onUserNavigatedBack values through and never uses a navigation controller.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.galrotro.android.bulkticketsale.presentation.props.BulkPreferencesProps

internal class HeaderContent(
    private val composables: BulkTicketSalePreferencesComposables,
    private val modifier: Modifier,
    private val props: BulkPreferencesProps,
    private val allowClose: Boolean,
    private val closeAction: () -> Unit,
    private val onUserNavigatedBack: () -> Unit,
    private val changed: Int,
    private val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        with(composables) {
            Header(
                modifier = modifier,
                props = props,
                allowClose = allowClose,
                closeAction = closeAction,
                onUserNavigatedBack = onUserNavigatedBack,
            )
        }
    }
}
