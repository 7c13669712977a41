/*
 * Exposes seven listing filter settings, each as a separate Observable of a nullable value, so
 * callers can watch prices, ticket counts, sort and flags independently.
 */
package com.galrotro.listing

import io.reactivex.Observable

interface LegacyListingFiltersController {
    fun prices(): Observable<PricingRules?>
    fun numTickets(): Observable<NumberSelection?>
    fun eTickets(): Observable<ETicketDisplayString?>
    fun currentSort(): Observable<SortType?>
    fun promoCodeEligibleOnly(): Observable<Boolean?>
    fun isPrimaryOnly(): Observable<Boolean?>
    fun pricingOption(): Observable<ListingsFilterMenu.PricingOption?>
}
