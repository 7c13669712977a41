/*
 * Internal interface that extends TransferSummaryFeatureDagger and adds no members.
 */
package com.galrotro.android.transfers.di

internal interface TransferSummaryFeatureDaggerGeneratedImplMarker : TransferSummaryFeatureDagger
