/*
 * Drives a Compose modal bottom sheet for choosing ticket packages in the listing filters.
 * subscribe() reads packages from the filters controller, drops Prime packages, builds a title and
 * per-package props, and writes them into the observable props state that Content renders.
 * Toggling one package or all packages writes the change back through the filters controller and
 * records analytics against the event. Content keeps the sheet's own state and props.isVisible in
 * step in both directions and reports shown and hidden through dependency callbacks. Both
 * dependencies and listener must be set before subscribe() runs or any sheet callback fires.
 */
package com.galrotro.android.event.ui.listing.filters

import android.content.Context
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.event.analytics.ListingFiltersAnalytics
import com.galrotro.android.event.ui.EventAnalytics
import com.galrotro.android.event.ui.PackageSelectViewListener
import com.galrotro.android.listings.presentation.ListingFiltersController
import com.galrotro.android.listings.presentation.ListingsPackagesController
import com.galrotro.android.listings.presentation.PackageViewModel
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.ListingsPackage
import com.galrotro.java.tracker.TsmEventPackageToggle
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import kotlinx.collections.immutable.toImmutableSet

internal class ComposePackageSelectController(
    private val context: Context
) {

    /**
     * Read only by the onClose callback; if it is unset when the sheet is closed, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: PackageSelectViewListener

    fun interface OnPackageToggled {
        fun onPackageToggled(viewModel: PackageViewModel)
    }

    private val compositeDisposable = CompositeDisposable()
    /**
     * Carries each select-all choice from the sheet into the second stream in subscribe(), where
     * it is joined with the latest packages and event.
     */
    private val allPackagesToggledRelay = BehaviorRelay.create<Boolean>()

    /**
     * Updates the filters first, then resolves the event Single to send a toggle tracking event
     * carrying the event id, price type name, on/off state and label.
     */
    private val onPackageToggled = OnPackageToggled { viewModel ->
        requireDependencies().filtersController.updatePackage(viewModel)

        // Track Event
        val packageType = viewModel.listingsPackage.packagePriceType.name
        // The caller passes a copy with selected already flipped, so "on" means the package is
        // selected after this toggle.
        val packageState = if (viewModel.selected) "on" else "off"
        val packageListLabel = viewModel.listingsPackage.priceTypeLabel
        requireDependencies().event
            .subscribe(
                /* onSuccess = */ { event ->
                    requireDependencies().listingFiltersAnalytics.actionTracker.track(
                        TsmEventPackageToggle(
                            event.id,
                            packageType,
                            packageState,
                            packageListLabel
                        )
                    )
                },
                /* onError = */ Functions.ON_ERROR_MISSING
            )
    }

    /**
     * Left null until set; requireDependencies() and subscribe() both throw while it is null.
     */
    var dependencies: Dependencies? = null

    /**
     * Compose state: each new copy assigned here, from subscribe() or from Content, makes readers
     * recompose.
     */
    var props by mutableStateOf(value = PackagesBottomSheetComposables.Props())

    @Composable
    fun Content(
        props: PackagesBottomSheetComposables.Props,
        contentPadding: PaddingValues
    ) {
        val scrollState = rememberScrollState()
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )

        // Runs when the sheet settles; with skipHalfExpanded it settles only on Expanded or
        // Hidden, and each case syncs isVisible and fires the matching callback. The copy is taken
        // from the props parameter, not from the field.
        LaunchedEffect(key1 = sheetState.currentValue) {
            if (sheetState.currentValue == ModalBottomSheetValue.Expanded) {
                this@ComposePackageSelectController.props = props.copy(isVisible = true)
                requireDependencies().onShown()
            } else if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
                this@ComposePackageSelectController.props = props.copy(isVisible = false)
                requireDependencies().onHidden()
            }
        }

        // Turns isVisible into sheet animation; on show, scrolling by minus the current offset
        // returns the list to the top, e.g. an offset of 240 scrolls by -240.
        LaunchedEffect(key1 = props.isVisible) {
            if (!props.isVisible) {
                sheetState.hide()
            } else {
                sheetState.show()
                scrollState.scrollBy(0f - scrollState.value)
            }
        }

        DesignSystemModalBottomSheetLayout(sheetState = sheetState) { modifier ->
            PackagesBottomSheetComposables.SheetContent(
                modifier = modifier.padding(contentPadding),
                props = props,
                scrollState = scrollState
            )
        }
    }

    /**
     * Throws IllegalArgumentException when dependencies is null.
     */
    fun requireDependencies() = requireNotNull(dependencies)

    fun subscribe() {
        val dependencies = dependencies ?: error("Dependencies were not set on ${ComposePackageSelectController::class.java.name}")

        // Disposes earlier subscriptions so that calling subscribe() again does not stack
        // duplicate streams.
        compositeDisposable.clear()

        compositeDisposable.add(
            dependencies.filtersController.packages()
                .filter { it.isNotEmpty() }
                .subscribe { packages ->
                    val onlyTicketPackages = packages.filter { it.listingsPackage.packagePriceType != ListingsPackage.PackagePriceType.Prime }
                    // Only non-Prime packages count; with 2 of 4 selected the plural string gets
                    // quantity 2, and with none selected the plain select-button label is used.
                    val selectedPackageCount = onlyTicketPackages.count { it.selected }
                    val title = if (selectedPackageCount == 0) {
                        context.getString(R.string.ticketPackageSelection_selectBtn)
                    } else {
                        // Single-bundle mode picks a different plural resource for the same count.
                        val stringRes = if (dependencies.packagesController.isInSingleBundleMode) {
                            R.plurals.ticketPackageSelection_selectTitleOneBundle
                        } else {
                            R.plurals.ticketPackageSelection_selectTitle
                        }

                        context.resources.getQuantityString(
                            stringRes,
                            selectedPackageCount,
                            selectedPackageCount
                        )
                    }

                    props = props.copy(
                        packages = onlyTicketPackages.map { model ->
                            PackagesBottomSheetComposables.PackageProps(
                                title = model.listingsPackage.priceTypeLabel,
                                description = model.listingsPackage.priceTypeDescription,
                                isSelected = model.selected,
                                onIsSelectedChanged = {
                                    onPackageToggled.onPackageToggled(model.copy(selected = !model.selected))
                                },
                            )
                        },
                        isInSingleBundleMode = dependencies.packagesController.isInSingleBundleMode,
                        title = title,
                        onClose = {
                            listener.closeFilter()
                        },
                        onAllPackagesToggled = {
                            allPackagesToggledRelay.accept(it)
                        },
                    )
                }
        )

        // withLatestFrom emits only when the relay fires, and only after packages and the event
        // have each emitted at least once; toggles before that produce nothing.
        compositeDisposable.add(
            allPackagesToggledRelay.withLatestFrom(dependencies.filtersController.packages(), dependencies.event.toObservable(), ::Triple)
                .subscribe { triple ->
                    val (isSelected, packages, event) = triple

                    dependencies.eventAnalytics.onAllPackagesToggled(event, isSelected)

                    val updatedPackages = packages
                        .map {
                            // Prime packages keep their current selection; every other package
                            // takes the chosen value.
                            if (it.listingsPackage.packagePriceType != ListingsPackage.PackagePriceType.Prime) {
                                it.copy(selected = isSelected)
                            } else {
                                it
                            }
                        }
                        .toImmutableSet()

                    // Writes the whole updated set back in one call rather than one update per
                    // package.
                    dependencies.filtersController.updatePackages(updatedPackages)
                },
        )
    }

    /**
     * Collaborators supplied from outside; the event Single is resolved again on each
     * single-package toggle and turned into an Observable for the select-all stream.
     */
    data class Dependencies(
        val filtersController: ListingFiltersController,
        val packagesController: ListingsPackagesController,
        val listingFiltersAnalytics: ListingFiltersAnalytics,
        val event: Single<Event>,
        val eventAnalytics: EventAnalytics,
        val onShown: () -> Unit,
        val onHidden: () -> Unit,
    )
}
