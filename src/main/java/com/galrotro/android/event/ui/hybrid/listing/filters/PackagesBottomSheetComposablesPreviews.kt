/*
 * Renders the packages bottom sheet content with three sample packages. Their descriptions repeat
 * one sentence once, twice and four times, so the sheet can be checked with short and long text.
 * The two previews differ only in isChecked. The title comes from a string resource, so each
 * lambda has to run inside a composition that can reach the app's resources. The click callbacks
 * are no-ops, so tapping a package does not toggle its check mark, because the checked state is
 * fixed in the props.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.event.ui.hybrid.listing.filters.PackagesBottomSheetComposables.PackageProps
import com.galrotro.android.event.ui.hybrid.listing.filters.PackagesBottomSheetComposables.Props
import com.galrotro.android.event.ui.hybrid.listing.filters.PackagesBottomSheetComposables.SheetContent

internal object PackagesBottomSheetComposablesPreviews {
    /**
     * None of the packages is checked. The unnamed trailing 5 is accepted only because every named
     * argument before it stays in its declared position in Props. Reordering those parameters
     * would stop this call compiling.
     */
    @Suppress("unused")
    val preview: @Composable () -> Unit = {
        SheetContent(
            props = Props(
                packages = listOf(
                    PackageProps(
                        title = "Package 1",
                        description = "Aenean vel velit sapien. ",
                        isChecked = false,
                        onClickPackage = {},
                    ),
                    PackageProps(
                        title = "Package 2",
                        description = "Aenean vel velit sapien. ".repeat(2),
                        isChecked = false,
                        onClickPackage = {},
                    ),
                    PackageProps(
                        title = "Package 3",
                        description = "Aenean vel velit sapien. ".repeat(4),
                        isChecked = false,
                        onClickPackage = {},
                    ),
                ),
                title = stringResource(R.string.packages_with_perks),
                onApplyClicked = {},
                onClearClicked = {},
                5,
            ),
        )
    }

    /**
     * Same packages as the preview above, except that packages 2 and 3 are checked. This shows how
     * the sheet looks when more than one package is selected.
     */
    @Suppress("unused")
    val previewWithSelection: @Composable () -> Unit = {
        SheetContent(
            props = Props(
                packages = listOf(
                    PackageProps(
                        title = "Package 1",
                        description = "Aenean vel velit sapien. ",
                        isChecked = false,
                        onClickPackage = {},
                    ),
                    PackageProps(
                        title = "Package 2",
                        description = "Aenean vel velit sapien. ".repeat(2),
                        isChecked = true,
                        onClickPackage = {},
                    ),
                    PackageProps(
                        title = "Package 3",
                        description = "Aenean vel velit sapien. ".repeat(4),
                        isChecked = true,
                        onClickPackage = {},
                    ),
                ),
                title = stringResource(R.string.packages_with_perks),
                onApplyClicked = {},
                onClearClicked = {},
                5,
            ),
        )
    }
}
