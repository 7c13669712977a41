/*
 * Declares an internal marker interface that extends SellTransferConfirmationDagger and adds no
 * members.
 */
package com.galrotro.android.selltransferconfirmation.di

internal interface SellTransferConfirmationDaggerGeneratedImplMarker : SellTransferConfirmationDagger
