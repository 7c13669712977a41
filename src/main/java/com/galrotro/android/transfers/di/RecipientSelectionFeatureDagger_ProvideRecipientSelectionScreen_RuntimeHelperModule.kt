/*
 * Empty Dagger module that Anvil contributes to RecipientSelectionFeatureDagger; it holds no
 * provider methods of its own.
 */
package com.galrotro.android.transfers.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(RecipientSelectionFeatureDagger::class)
public class RecipientSelectionFeatureDagger_ProvideRecipientSelectionScreen_RuntimeHelperModule
