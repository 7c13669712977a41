/*
 * Internal interface that extends RecipientSelectionFeatureDagger and adds no members.
 */
package com.galrotro.android.transfers.di

internal interface RecipientSelectionFeatureDaggerGeneratedImplMarker : RecipientSelectionFeatureDagger
