/*
 * Declares an empty class with no members and no constructor parameters.
 */
package com.galrotro.android.bulkticketsale.di

class BulkTicketSaleFeatureDaggerKt
