/*
 * Declares an interface with no members and no companion.
 */
package com.galrotro.eventtickets.view.legacy.transfersell

interface TransferCancelAnalytics
