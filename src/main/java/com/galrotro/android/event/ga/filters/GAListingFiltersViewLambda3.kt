/*
 * Bundles many callbacks for one GAListingFiltersView into a single function object, and the byte
 * selector picks which of fifteen branches runs. The branches build switch view models from a
 * listings response, flatten a GAFiltersViewModel into list items, toggle progress visibility,
 * turn an applied-code option into label text, or write updated switch lists back into the view.
 * The view's viewModelRelay is the shared state. Branches 1–5 read its first matching value and
 * hand it to a per-switch callback on the main scheduler. Branches 9, 12 and the default replace
 * one list field of it at a time. The parameter p1 is cast to a type that depends on classId, so
 * passing the wrong argument type for a selector throws ClassCastException.
 */
package com.galrotro.android.event.ga.filters

import android.view.View
import arrow.core.Option
import com.galrotro.android.R.string
import com.galrotro.android.event.ga.filters.GAListingFilterSwitchView.ViewModel
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.domain.common.model.listings.legacy.LegacySeatTypeMeta
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver
import java.util.Objects

/**
 * Shared function object for [GAListingFiltersView]; [classId] selects which of the view's callbacks runs.
 */
class GAListingFiltersViewLambda3(
    private val view: GAListingFiltersView,
    private val classId: Byte
) : Function1<Any?, Any?> {
    /**
     * Side-effect branches return Unit, while the mapping branches (0, 6, 10) return the built
     * value and branches 7, 11 and 13 return whatever the view's own method returns.
     */
    override fun invoke(p1: Any?): Any? {
        val captured = view
        when (classId.toInt()) {
            1 -> {
                // firstElement turns the mapped and filtered relay into a Maybe that takes only
                // the first value passing ViewModelFilter. If no value ever passes, the callback
                // never runs and the observer stays registered until the composite is disposed.
                val observable = captured.viewModelRelay.map(ViewModelMapper()).filter(ViewModelFilter()).firstElement()
                // Functions.ON_ERROR_MISSING supplies no real error handler, so an upstream error
                // goes to RxJava's global error handling rather than to this view.
                val observer = MaybeCallbackObserver(
                    Consumer(InitPrimaryOnlyUpdateDefaultSwitch()::invoke),
                    Functions.ON_ERROR_MISSING
                )
                observable.observeOn(captured.dependencies.rxSched.main()).subscribe(observer)
                // Registering the observer in compositeDisposable ties its lifetime to the view's
                // other subscriptions, so clearing that composite cancels a read that is still
                // waiting.
                captured.compositeDisposable.add(observer)
                return Unit
            }

            0 -> {
                // The LinkedHashSet keeps insertion order, so switches always come out as ETicket,
                // then AllInPricing, then PromoCodes, then ObstructedView. For example, with
                // promoCodesEnabled true and hasObstructedView false, the result is three view
                // models in that order.
                val listingsResponse = p1 as ListingsResponse
                val context = captured.context
                val promoCodesEnabled = listingsResponse.promoCodesEnabled
                val createSetBuilder = LinkedHashSet<GAListingFiltersSwitchType>()
                createSetBuilder.addAll(
                    listOf(
                        GAListingFiltersSwitchType.ETicket(
                            Objects.requireNonNull(
                                context.getString(string.settings_etickets)
                            ) as String
                        ),
                        GAListingFiltersSwitchType.AllInPricing(
                            Objects.requireNonNull(context.getString(string.settings_aip)) as String,
                            Objects.requireNonNull(
                                context.getString(string.listings_filters_all_in_pricing_description)
                            ) as String
                        )
                    )
                )
                // The promo-code switch is offered only when the listings response enables promo
                // codes.
                if (promoCodesEnabled) {
                    createSetBuilder.add(
                        GAListingFiltersSwitchType.PromoCodes(
                            Objects.requireNonNull(
                                context.getString(string.settings_discount_code)
                            ) as String
                        )
                    )
                }
                // The obstructed-view switch is added only when the response reports
                // obstructed-view listings.
                if (listingsResponse.hasObstructedView) {
                    createSetBuilder.add(
                        GAListingFiltersSwitchType.SeatType.ObstructedView(
                            LegacySeatTypeMeta.ObstructedView("", false),
                            Objects.requireNonNull(
                                context.getString(string.sg_filters_exclude_obstructed_view)
                            ) as String
                        )
                    )
                }
                val iterable = createSetBuilder
                val collection = ArrayList<ViewModel>()
                for (item in iterable) {
                    val switchType = item as GAListingFiltersSwitchType
                    // Only AllInPricing has a subtitle, so it alone uses the four-argument
                    // ViewModel constructor. Every switch built here starts with false as its
                    // first argument.
                    if (switchType is GAListingFiltersSwitchType.AllInPricing) {
                        collection.add(
                            ViewModel(
                                false,
                                switchType.title,
                                switchType.subtitle,
                                switchType
                            )
                        )
                    } else {
                        collection.add(
                            ViewModel(
                                false,
                                switchType.title,
                                switchType
                            )
                        )
                    }
                }
                return collection
            }

            2 -> {
                val observable = captured.viewModelRelay.map(ViewModelMapper()).filter(ViewModelFilter()).firstElement()
                // Branches 2 to 5 differ only in which callback receives the relay value. Each
                // passes along the boolean from p1 together with the view.
                val checked = p1 as Boolean
                val observer = MaybeCallbackObserver(
                    Consumer(InitPricingUpdateDefaultSwitch(captured, checked)::invoke),
                    Functions.ON_ERROR_MISSING
                )
                observable.observeOn(captured.dependencies.rxSched.main()).subscribe(observer)
                captured.compositeDisposable.add(observer)
                return Unit
            }

            3 -> {
                val observable = captured.viewModelRelay.map(ViewModelMapper()).filter(ViewModelFilter()).firstElement()
                val checked = p1 as Boolean
                val observer = MaybeCallbackObserver(
                    Consumer(InitETicketsUpdateDefaultSwitch(captured, checked)::invoke),
                    Functions.ON_ERROR_MISSING
                )
                observable.observeOn(captured.dependencies.rxSched.main()).subscribe(observer)
                captured.compositeDisposable.add(observer)
                return Unit
            }

            4 -> {
                val observable = captured.viewModelRelay.map(ViewModelMapper()).filter(ViewModelFilter()).firstElement()
                val checked = p1 as Boolean
                val observer = MaybeCallbackObserver(
                    Consumer(InitObstructedViewUpdateDefaultSwitch(captured, checked)::invoke),
                    Functions.ON_ERROR_MISSING
                )
                observable.observeOn(captured.dependencies.rxSched.main()).subscribe(observer)
                captured.compositeDisposable.add(observer)
                return Unit
            }

            5 -> {
                val observable = captured.viewModelRelay.map(ViewModelMapper()).filter(ViewModelFilter()).firstElement()
                val checked = p1 as Boolean
                val observer = MaybeCallbackObserver(
                    Consumer(InitPromoCodeUpdateDefaultSwitch(captured, checked)::invoke),
                    Functions.ON_ERROR_MISSING
                )
                observable.observeOn(captured.dependencies.rxSched.main()).subscribe(observer)
                captured.compositeDisposable.add(observer)
                return Unit
            }

            6 -> {
                // The item list is built in a fixed section order: default switches, the
                // accessibility header with its switches or a placeholder, a spacer, and then the
                // premium-ticket section.
                val model = p1 as GAFiltersViewModel
                val context = captured.context
                val arrayList = ArrayList<GAListingFilterItem>()
                val packagesOnly = model.isPackagesOnly
                val packageSwitches = model.packageSwitches
                val accessibilitySwitches = model.accessibilitySwitches
                // When isPackagesOnly is true, the whole default and accessibility section is
                // skipped and only the package section can appear. If packageSwitches is also
                // empty, the result is an empty list.
                if (packagesOnly) {
                } else {
                    val iterable = model.defaultSwitches
                    for (item in iterable) {
                        arrayList.add(GAListingFilterItem.Switch(item as ViewModel, false))
                    }
                    arrayList.add(
                        GAListingFilterItem.Header(
                            Objects.requireNonNull(
                                context.getString(string.sg_filters_accessibility_header)
                            ) as String,
                            true,
                            "accessibility_header_view"
                        )
                    )
                    // An empty accessibility list still gets its header, followed by a
                    // NoAccessibleListings row instead of switches.
                    if (accessibilitySwitches.isNotEmpty()) {
                        for (item in accessibilitySwitches) {
                            arrayList.add(GAListingFilterItem.Switch(item as ViewModel, false))
                        }
                    } else {
                        arrayList.add(GAListingFilterItem.NoAccessibleListings)
                    }
                    arrayList.add(GAListingFilterItem.Space("ada_switches_bottom_space"))
                }
                // The premium header's boolean is true only when the default section was also
                // built. Example: packagesOnly false, two default switches, no accessibility
                // switches and one package switch yield eight items: two switches, header,
                // NoAccessibleListings, space, header, one switch, space.
                if (packageSwitches.isNotEmpty()) {
                    arrayList.add(
                        GAListingFilterItem.Header(
                            Objects.requireNonNull(
                                context.getString(string.sg_filters_header_premium_tickets)
                            ) as String,
                            packagesOnly.not(),
                            "filter_header_view"
                        )
                    )
                    for (item in packageSwitches) {
                        // Package switches are the only Switch items created with true as the
                        // second argument.
                        arrayList.add(GAListingFilterItem.Switch(item as ViewModel, true))
                    }
                    arrayList.add(GAListingFilterItem.Space("package_switches_bottom_space"))
                }
                return arrayList
            }

            7 -> {
                return captured.subscribeFilter(p1 as Boolean)
            }

            8 -> {
                val loading = p1 as Boolean
                val binding = captured.binding
                // While loading, the recycler is made INVISIBLE rather than GONE, so it keeps its
                // layout space while the progress indicator shows.
                binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
                binding.filtersRecycler.visibility = if (loading) View.INVISIBLE else View.VISIBLE
                return Unit
            }

            9 -> {
                val cast = p1 as List<ViewModel>
                val viewModelRelay = captured.viewModelRelay
                // With no current relay value, a fresh GAFiltersViewModel is built with only
                // defaultSwitches supplied and the other fields taken from the constructor's
                // defaults.
                var copy = GAFiltersViewModel(
                    defaultSwitches = Objects.requireNonNull(cast) as List<ViewModel>
                )
                if (viewModelRelay.hasValue()) {
                    // When the relay already holds a model, copy keeps its package and
                    // accessibility lists and replaces only defaultSwitches. This way, updates to
                    // one list never drop the others.
                    copy = (viewModelRelay.value as GAFiltersViewModel).copy(defaultSwitches = cast)
                }
                // accept pushes the new model to every relay subscriber, including the
                // firstElement reads set up in branches 1 to 5.
                viewModelRelay.accept(copy)
                return Unit
            }

            10 -> {
                val option = p1 as Option<AppliedCode?>
                // An empty Option shows the apply label. A present Option whose code or element is
                // null yields an empty string, and otherwise the applied code's text is shown.
                val code = if (option.isEmpty()) {
                    captured.context.getString(string.sg_apply)
                } else {
                    val appliedCode = option.orNull()
                    if (appliedCode != null) {
                        appliedCode.code ?: ""
                    } else {
                        ""
                    }
                }
                return code
            }

            11 -> {
                return captured.initAccessCodeResult(p1 as String)
            }

            12 -> {
                val cast = p1 as List<ViewModel>
                val viewModelRelay = captured.viewModelRelay
                // This branch mirrors branch 9 but replaces only packageSwitches, keeping the
                // default and accessibility lists of any existing model.
                var copy = GAFiltersViewModel(
                    packageSwitches = Objects.requireNonNull(cast) as List<ViewModel>
                )
                if (viewModelRelay.hasValue()) {
                    copy = (viewModelRelay.value as GAFiltersViewModel).copy(packageSwitches = cast)
                }
                viewModelRelay.accept(copy)
                return Unit
            }

            13 -> {
                return captured.initSellerTypeSelectorResult(p1 as Boolean)
            }

            else -> {
                // Any selector outside 0–13, including a negative byte, falls into this branch,
                // which replaces only accessibilitySwitches in the relay.
                val cast = p1 as List<ViewModel>
                val viewModelRelay = captured.viewModelRelay
                var copy = GAFiltersViewModel(
                    accessibilitySwitches = Objects.requireNonNull(cast) as List<ViewModel>
                )
                if (viewModelRelay.hasValue()) {
                    copy = (viewModelRelay.value as GAFiltersViewModel).copy(accessibilitySwitches = cast)
                }
                viewModelRelay.accept(copy)
                return Unit
            }
        }
    }
}
