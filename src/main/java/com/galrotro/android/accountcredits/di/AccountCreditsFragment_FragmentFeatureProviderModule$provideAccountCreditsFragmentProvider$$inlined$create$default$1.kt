/*
 * Holds the name and the two lambdas that satisfy FragmentFeatureProvider for
 * AccountCreditsFragment; it adds no behavior of its own.
 */
package com.galrotro.android.accountcredits.di

import com.galrotro.android.accountcredits.view.AccountCreditsFragment
import com.galrotro.di.feature.FragmentFeatureProvider

/**
 * name comes from the fragment's qualified class name; provideComponent maps the Factory to a
 * component and provideFragment maps that component to the fragment, so getting a fragment takes
 * both, applied in sequence.
 */
public class `AccountCreditsFragment_FragmentFeatureProviderModule$provideAccountCreditsFragmentProvider$$inlined$create$default$1`(
  override val name: String,
  override val provideFragment:
      Function1<
          AccountCreditsFragmentDagger_AccountCreditsFragment_FeatureComponent,
          AccountCreditsFragment,
        >,
  override val provideComponent:
      Function1<
          AccountCreditsFragmentDagger_AccountCreditsFragment_FeatureComponent.Factory,
          AccountCreditsFragmentDagger_AccountCreditsFragment_FeatureComponent,
        >,
) :
    FragmentFeatureProvider<
        AccountCreditsFragment,
        AccountCreditsFragmentDagger_AccountCreditsFragment_FeatureComponent,
        AccountCreditsFragmentDagger_AccountCreditsFragment_FeatureComponent.Factory
    >
