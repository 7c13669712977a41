/*
 * Runs a Compose modal bottom sheet for picking listing packages and reports each package toggle
 * to the filters controller and to analytics. The companion's updatePackagesTitle builds the
 * sheet's props from a set of package view models and writes them into the observable props field,
 * which Content renders. Content keeps the sheet's animation state and props.isVisible in step in
 * both directions, calling the Dependencies callbacks when the sheet settles. dependencies must be
 * assigned before a toggle or a sheet state change, and listener before the button is pressed, or
 * those accesses throw.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import android.content.Context
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.event.analytics.LegacyListingFiltersAnalytics
import com.galrotro.android.event.ui.hybrid.HybridEventAnalytics
import com.galrotro.android.event.ui.hybrid.HybridPackageSelectViewListener
import com.galrotro.domain.common.model.event.Event
import com.galrotro.java.tracker.TsmEventPackageToggle
import com.galrotro.maps.hybrid.HybridListingFiltersController
import com.galrotro.maps.hybrid.PackageViewModel
import com.galrotro.maps.mapbox.hybrid.HybridListingsPackagesController
import io.reactivex.disposables.CompositeDisposable

class ComposePackageSelectController(val context: Context) {

    val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Holds the last value of the all-packages switch, pushed by the allPackagesOnCheckedChange
     * callback set in updatePackagesTitle.
     */
    val allPackagesToggledRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()

    // Applies a toggled package to the filters and tracks the toggle
    val onPackageToggled: OnPackageToggled = object : OnPackageToggled {
        override fun invoke(packageViewModel: PackageViewModel) {
            // The model passed in already has selected flipped by the row callback, so the filters
            // receive the new selection state.
            requireNotNull(dependencies).filtersController.updatePackage(packageViewModel)

            // Any price type outside these four is tracked with a null package type.
            val packageType = when (packageViewModel.listingsPackage.packagePriceType) {
                ListingsPackage.PackagePriceType.Vip -> "vip"
                ListingsPackage.PackagePriceType.VipNonSgo -> "vip_non_sgo"
                ListingsPackage.PackagePriceType.Bundle -> "bundle"
                ListingsPackage.PackagePriceType.Prime -> "prime"
                else -> null
            }

            // Because selected is already the new state, ticking an unselected row records "on".
            val action = if (packageViewModel.selected) "on" else "off"
            val label = packageViewModel.listingsPackage.priceTypeLabel

            val listingFiltersAnalytics = requireNotNull(dependencies).listingFiltersAnalytics

            // Throws if the event relay has not yet received a value.
            val event = TsmEventPackageToggle(dependencies!!.event.value!!.id, packageType, action, label)
            listingFiltersAnalytics.actionTracker.track(event)
        }
    }

    /**
     * Backed by Compose state, so writes from updatePackagesTitle or the sheet effect recompose
     * whatever reads props.
     */
    var props: PackagesBottomSheetComposables.Props by mutableStateOf(PackagesBottomSheetComposables.Props())

    /**
     * Stays null until the caller assigns it; every use goes through requireNotNull or !!, so
     * early use throws.
     */
    var dependencies: Dependencies? = null

    lateinit var listener: HybridPackageSelectViewListener

    fun interface OnPackageToggled {
        operator fun invoke(packageViewModel: PackageViewModel)
    }

    @Composable
    fun Content(props: PackagesBottomSheetComposables.Props) {
        val scrollState = rememberScrollState()
        // Skipping the half-expanded state means the sheet settles only as Hidden or Expanded, the
        // two values the effect below handles.
        val sheetState = rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )

        // Reruns each time the sheet settles in a new state, such as after a user swipe-down to
        // Hidden. It copies the props argument, not the field, and reports the change through
        // onShown or onHidden.
        LaunchedEffect(sheetState.currentValue) {
            if (sheetState.currentValue == ModalBottomSheetValue.Expanded) {
                this@ComposePackageSelectController.props = props.copy(isVisible = true)
                requireNotNull(dependencies).onShown()
            } else if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
                this@ComposePackageSelectController.props = props.copy(isVisible = false)
                requireNotNull(dependencies).onHidden()
            }
        }

        // Drives the sheet from props. When the first effect has just set isVisible from a swipe,
        // this runs hide or show on a sheet already in that state.
        LaunchedEffect(props.isVisible) {
            if (!props.isVisible) {
                sheetState.hide()
            } else {
                // show suspends until the sheet is shown, so the scroll reset runs afterwards.
                sheetState.show()
                // Reset scroll position when the sheet is shown again.
                scrollState.scrollBy(-1 * scrollState.value.toFloat())
            }
        }

        DesignSystemModalBottomSheetLayout(
            state = sheetState,
            sheetContent = {
                PackagesBottomSheetComposables.SheetContent(Modifier, props, scrollState)
            },
        )
    }

    companion object {
        fun updatePackagesTitle(
            controller: ComposePackageSelectController,
            dependencies: Dependencies,
            packageViewModels: Set<PackageViewModel>,
        ) {

            // Prime packages are left out of both the selection count and the listed rows.
            val packagesWithoutPrimeBundle = packageViewModels.filter {
                it.listingsPackage.packagePriceType != ListingsPackage.PackagePriceType.Prime
            }

            // For example, selected Vip, Bundle and Prime packages give a count of 2, since Prime
            // was filtered out.
            val selectedPackageCount = packagesWithoutPrimeBundle.count { it.selected == true }

            val title = if (selectedPackageCount == 0) {
                controller.context.getString(R.string.hybrid_pkg_no_selections)
            } else {
                // The count is passed twice: once to pick the plural form and once as the format
                // argument.
                if (dependencies.packagesController.isInSingleBundleMode) {
                    controller.context.resources.getQuantityString(
                        R.plurals.hybrid_pkg_num_selected_restricted,
                        selectedPackageCount,
                        selectedPackageCount,
                    )
                } else {
                    controller.context.resources.getQuantityString(
                        R.plurals.hybrid_pkg_num_selected,
                        selectedPackageCount,
                        selectedPackageCount,
                    )
                }

            }

            // Each row's callback ignores the checkbox value and inverts selected as captured
            // here, so rows stay correct only if this function runs again after each toggle.
            val packageProps = packagesWithoutPrimeBundle.map { model ->
                PackagesBottomSheetComposables.PackageProps(
                    name = model.listingsPackage.priceTypeLabel,
                    body = model.listingsPackage.priceTypeDescription,
                    selected = model.selected,
                    onCheckedChange = {
                        val updated = model.copy(selected = !model.selected)
                        controller.onPackageToggled(updated)
                    },
                )
            }

            // copy keeps isVisible and any other fields not set here.
            controller.props = controller.props.copy(
                packages = packageProps,
                isInSingleBundleMode = dependencies.packagesController.isInSingleBundleMode,
                buttonText = title,
                buttonCallback = {
                    controller.listener.closeFilter()
                },
                allPackagesOnCheckedChange = { isOn ->
                    controller.allPackagesToggledRelay.accept(isOn)
                },
            )
        }
    }

    /**
     * Groups what the controller needs from outside; it is assigned to the dependencies field.
     */
    data class Dependencies constructor(
        val filtersController: HybridListingFiltersController,
        val packagesController: HybridListingsPackagesController,
        val listingFiltersAnalytics: LegacyListingFiltersAnalytics,
        val event: BehaviorRelay<Event>,
        val eventAnalytics: HybridEventAnalytics,
        val onShown: () -> Unit,
        val onHidden: () -> Unit,

    )
}
