package com.galrotro.android.changephone.di

import android.os.Parcelable

import com.galrotro.android.changephone.presentation.ChangePhoneProvidedEffects
import com.galrotro.android.changephone.presentation.Message
import com.galrotro.android.changephone.presentation.Model
import com.galrotro.android.changephone.presentation.Props
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.anvil.feature.FeatureComponent
import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.squareup.anvil.annotations.MergeSubcomponent

import dagger.Subcomponent

/**
 * Feature subcomponent of the change phone screen.
 */
@FeatureScope
@MergeSubcomponent(FeatureScope::class)
@Subcomponent
internal interface ChangePhoneDagger_ChangePhoneScreen_FeatureComponent : FeatureComponent<PresentationDependencies<out OolongRuntimeHelper<Message, Model, Props, Parcelable>, ChangePhoneProvidedEffects>>
