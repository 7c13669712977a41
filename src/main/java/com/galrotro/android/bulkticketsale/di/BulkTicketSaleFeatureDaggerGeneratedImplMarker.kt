/*
 * An internal interface that extends BulkTicketSaleFeatureDagger and adds no members of its own.
 */
package com.galrotro.android.bulkticketsale.di

internal interface BulkTicketSaleFeatureDaggerGeneratedImplMarker :
  BulkTicketSaleFeatureDagger
