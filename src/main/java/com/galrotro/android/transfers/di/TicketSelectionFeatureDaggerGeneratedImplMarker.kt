/*
 * Internal interface that extends TicketSelectionFeatureDagger and adds no members.
 */
package com.galrotro.android.transfers.di

internal interface TicketSelectionFeatureDaggerGeneratedImplMarker : TicketSelectionFeatureDagger
