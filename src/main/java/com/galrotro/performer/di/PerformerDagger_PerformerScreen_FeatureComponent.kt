/*
 * Declares the feature component type for the performer screen as a FeatureComponent over
 * presentation dependencies. Those dependencies pair an Oolong runtime helper with
 * PerformerProvidedEffects. The helper is typed by PerformerMessage and PerformerModel, by
 * AsyncProps combining PerformerScreen with RetriableProps of GalroTroApiFailureProps, and by
 * Parcelable. Its nested factory is a fun interface, so a lambda with no arguments can supply the
 * component.
 */
package com.galrotro.performer.di

import android.os.Parcelable

import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.domain.common.presentation.GalroTroApiFailureProps
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.performer.presentation.effect.PerformerProvidedEffects
import com.galrotro.performer.presentation.logic.PerformerMessage
import com.galrotro.performer.presentation.logic.PerformerModel
import com.galrotro.performer.presentation.props.PerformerScreen
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.RetriableProps

interface PerformerDagger_PerformerScreen_FeatureComponent : FeatureComponent<PresentationDependencies<OolongRuntimeHelper<PerformerMessage, PerformerModel, AsyncProps<PerformerScreen, RetriableProps<GalroTroApiFailureProps>>, Parcelable>, PerformerProvidedEffects>> {
    fun interface Factory {
        fun providePerformerDagger_PerformerScreen_FeatureComponent(): PerformerDagger_PerformerScreen_FeatureComponent
    }
}
