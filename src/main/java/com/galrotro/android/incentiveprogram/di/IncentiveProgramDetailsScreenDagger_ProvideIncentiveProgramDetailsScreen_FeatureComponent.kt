/*
 * Declares the details screen's FeatureComponent, whose dependencies are
 * PresentationRuntimeOnlyDependencies wrapping an OolongRuntimeHelper typed on the screen's
 * message, model, props and Parcelable. Its Factory creates the component, and it is the Factory
 * that the Compose discovery module's provideComponent lambda calls.
 */
package com.galrotro.android.incentiveprogram.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationRuntimeOnlyDependencies
import com.galrotro.android.incentiveprogram.presentation.details.IncentiveProgramDetailsMessage
import com.galrotro.android.incentiveprogram.presentation.details.IncentiveProgramDetailsModel
import com.galrotro.android.incentiveprogram.presentation.details.IncentiveProgramDetailsScreenProps
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

interface IncentiveProgramDetailsScreenDagger_ProvideIncentiveProgramDetailsScreen_FeatureComponent :
  FeatureComponent<PresentationRuntimeOnlyDependencies<OolongRuntimeHelper<IncentiveProgramDetailsMessage, IncentiveProgramDetailsModel, IncentiveProgramDetailsScreenProps, Parcelable>>> {

  interface Factory {
    fun provideIncentiveProgramDetailsScreenDagger_ProvideIncentiveProgramDetailsScreen_FeatureComponent(): IncentiveProgramDetailsScreenDagger_ProvideIncentiveProgramDetailsScreen_FeatureComponent
  }
}
