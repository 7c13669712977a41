/*
 * Turns each filtered listings response into the pill row shown for an event, reading and writing
 * state on the fragment's eventPillController. The resale pill's default first sets primary-only
 * filtering. The previous view models from pillViewModelRelay let a chosen bundle pill survive a
 * response that lacks one. A filters pill is then put first, and every pill is mapped to a view
 * model whose label and selection come from the price, pricing option and access code relays. Both
 * relays are replaced at the end, so the next emission sees this result as its cache.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.R
import com.galrotro.android.event.GalroTroAccessCodeProvider
import com.galrotro.android.event.ui.listing.toolbar.categories.PillViewModel
import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.android.listings.core.ListingsPackagesControllerImpl
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.domain.common.model.listings.Pill
import com.galrotro.android.api.listings.model.PillData
import com.galrotro.android.api.listings.model.Pill as ApiPill
import com.galrotro.domain.common.model.pricing.PricingOption
import java.time.Instant
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

/**
 * Generic only to fit the flow it collects; every value is cast to ListingsResponse, so any other
 * type throws ClassCastException.
 */
class EventPillsCollector<T>(private val fragment: MapboxUiEventFragment, event: Event) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val listingsResponse = value as ListingsResponse
        fragment.eventPillController.apply {
            val apiPills = listingsResponse.pills

            val pillViewModelCache = pillViewModelRelay
            // Only the first ShowOrHideResale pill counts, and its default is applied to the
            // filters controller before any labels are built.
            val vipPill = apiPills.firstOrNull { it.data is PillData.ShowOrHideResale }

            if (vipPill != null) {
                val vipPillData = vipPill.data as PillData.ShowOrHideResale
                (dependencies.listingFiltersController as ListingFiltersControllerImpl).setPrimaryOnly(vipPillData.defaultPrimaryOnly)
            }

            // Read before the relay is replaced below, so it holds the view models from the
            // previous emission, or null on the first one.
            val cachedList = pillViewModelCache.value
            val pills = apiPills.toMutableList()

            if ((dependencies.packagesController as ListingsPackagesControllerImpl).isInSingleBundleMode) {
                // Put the previously chosen package back into the pills while the new response has no package
                val oldSelectedPackage = cachedList?.firstOrNull { it.pill.data is PillData.PackageType.Bundle }
                // Example: a cached [filters, A, bundle] gives indexOf 2, minus 1 is 1, the
                // bundle's old slot; coerceIn keeps the insert index valid when the new list is
                // shorter than the old one.
                val oldSelectedPackageIndex = if (cachedList != null && oldSelectedPackage != null) {
                    // The cached list starts with the filters pill, which pills does not hold yet.
                    (cachedList.indexOf(oldSelectedPackage) - 1).coerceIn(0, pills.size)
                } else {
                    null
                }

                if (oldSelectedPackage != null && oldSelectedPackageIndex != null) {
                    // Restored only when the new response brings no bundle pill of its own, so a
                    // bundle is never added twice.
                    if (pills.none { it.data is PillData.PackageType.Bundle }) {
                        // Rebuilt as a domain Pill from the API pill the view model held, with
                        // null in the slot the API model does not carry.
                        oldSelectedPackage.pill.let { pills.add(oldSelectedPackageIndex, Pill(it.id, it.label, it.icon, null, it.data)) }
                    }
                }
            }

            // Runs after the restore step, so a bundle that was put back also removes the
            // VipAndPrime pill.
            if ((dependencies.packagesController as ListingsPackagesControllerImpl).isInSingleBundleMode && pills.any { it.data is PillData.PackageType.Bundle }) {
                // In bundles mode, The packages pill should always be removed
                pills.removeIf { it.data is PillData.PackageType.VipAndPrime }
            }

            // Add Filters pill at v[0]
            val filterPill = Pill(-1, "", null, null, PillData.FiltersAndAccessibility)

            // Inserted only after the restore, which is why the cached index had to be shifted
            // down by one.
            pills.add(0, filterPill)

            // Post-processes pills for UI state/UX.
            val pillViewModels = pills
                .map { pill ->
                    when (pill.data) {
                        is PillData.ShowOrHideResale -> {
                            // The label names the action: when primary-only is the default, the
                            // pill offers to show resale; otherwise it offers to hide it.
                            val name = if ((pill.data as PillData.ShowOrHideResale).defaultPrimaryOnly) {
                                dependencies.resources.getString(R.string.show_resale)
                            } else {
                                dependencies.resources.getString(R.string.hide_resale)
                            }
                            pill.copy(label = name)
                        }
                        else -> pill
                    }
                }
                .map { pill ->
                    when (pill.data) {
                        is PillData.WithFeesOption -> {
                            val currentPrice = dependencies.lastPriceRelay.value
                            // Selected when the last price filter has a min or max; a null price
                            // counts as not selected.
                            val view = if (currentPrice?.hasMinOrMax() == true) {
                                PillViewModel.State.SELECTED
                            } else {
                                PillViewModel.State.NORMAL
                            }
                            // No chosen option falls back to BASE, which gives the excluding-fees
                            // text; only AIP gives the including-fees text.
                            val selectedPricingOption = pricingOptionRelay.value ?: PricingOption.BASE

                            PillViewModel(
                                pill.toApiPill(),
                                view,
                                dependencies.resources.getString(
                                    R.string.price_pill_label,
                                    if (selectedPricingOption == PricingOption.AIP) {
                                        dependencies.resources.getString(R.string.price_pill_incl_fees)
                                    } else {
                                        dependencies.resources.getString(R.string.price_pill_excl_fees)
                                    },
                                ),
                            )
                        }

                        is PillData.AccessCode -> {
                            PillViewModel(
                                pill = pill.toApiPill(),
                                customLabel = null,
                                state = if ((dependencies.accessCodeProvider as GalroTroAccessCodeProvider).currentAccessCode() == null) {
                                    PillViewModel.State.NORMAL
                                } else {
                                    PillViewModel.State.SELECTED
                                }
                            )
                        }

                        else -> PillViewModel(pill.toApiPill(), PillViewModel.State.NORMAL, null)
                    }
                }

            // The view models become the cache for the next emission; apiPillUpdates gets the
            // pills with the filters pill but without the resale relabel.
            pillViewModelRelay.accept(pillViewModels.toImmutableList())
            apiPillUpdates.accept(pills.toList())
        }
    }
}

/**
 * The same pill in the API model the pill view models hold; the key is not carried over.
 */
private fun Pill.toApiPill(): ApiPill = ApiPill(id, label, icon, data)
