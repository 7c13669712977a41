package com.galrotro.eventtickets.view.legacy

import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.WindowInsetsControllerCompat
import com.galrotro.android.R
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.ui.bottomsheet.BottomSheetStatusBarScrim
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialog
import com.galrotro.eventtickets.view.compose.GoogleWalletBottomSheetComposables
import com.galrotro.eventtickets.view.compose.GoogleWalletBottomSheetProps

abstract class GoogleWalletOptionsBottomSheetDialog(context: Context) : GalroTroBottomSheetDialog(context) {

    /**
     * Null until setOptions runs; the sheet renders nothing while it is null.
     */
    val props = mutableStateOf<GoogleWalletBottomSheetProps?>(null)
    /**
     * Set by the status bar scrim wiring and passed to the sheet as its top padding.
     */
    val statusBarTopPaddingPx = mutableIntStateOf(0)

    /**
     * Updates the bottom sheet's options and adds an "add all" option at the top when a URL is given.
     *
     * @param options List of wallet actions to display
     * @param addAllUrl When non-null and non-empty, prepends an "add all" option that calls `onAddAllClick`
     *                  with this URL. Otherwise the option is not shown.
     * @param onAddAllClick Callback for the "add all" option.
     */
    fun setOptions(
        options: ArrayList<GoogleWalletBottomSheetProps.Option>,
        addAllUrl: String?,
        onAddAllClick: (url: String) -> Unit
    ) {
        // Null and empty URLs are treated alike: the sheet then shows only the given options.
        val addAllUrlNonEmpty = addAllUrl?.takeIf { it.isNotEmpty() }
        props.value = GoogleWalletBottomSheetProps(
            ArrayList(listOfNotNull(
                addAllUrlNonEmpty?.let {
                    // The add-all option always comes first, ahead of the given options, and
                    // passes the same URL on each click.
                    GoogleWalletBottomSheetProps.Option(
                        "multi_url",
                        context.getString(R.string.sg_google_pay_add_all),
                        { onAddAllClick(it) },
                    )
                },
            ) + options),
        )
    }

    init {
        val composeView = SgComposeView(context).apply {
            // The content reads props and padding state, so changing either recomposes the sheet.
            setContent {
                props.value?.let { value ->
                    GoogleWalletBottomSheetComposables.GoogleWalletBottomSheet(
                        value,
                        statusBarTopPaddingPx.intValue,
                    )
                }
            }
        }
        setContentView(composeView)

        BottomSheetStatusBarScrim.wire(
            this,
            composeView,
            { _, _ ->
                window?.apply {
                    // Navigation bar styling is applied only when window is non-null; otherwise
                    // this step is skipped.
                    setNavigationBarContrastEnforced(true)
                    WindowInsetsControllerCompat(this, decorView).apply {
                        isAppearanceLightNavigationBars = true
                    }
                }
            },
            { statusBarTopPaddingPx.intValue = it },
        )
    }
}
