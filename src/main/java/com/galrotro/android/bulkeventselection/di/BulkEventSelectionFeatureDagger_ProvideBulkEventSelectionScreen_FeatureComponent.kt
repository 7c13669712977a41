/*
 * Declares a feature component for the bulk event selection screen. Its FeatureComponent type
 * argument fixes what the screen's presentation receives: an OolongRuntimeHelper typed by the
 * screen's message, model and props with Parcelable as its fourth type argument, paired with
 * BulkEventSelectionProvidedEffects. Callers obtain the component only through the nested Factory.
 */
package com.galrotro.android.bulkeventselection.di

import android.os.Parcelable
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionMessage
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionModel
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionProps
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionProvidedEffects
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

interface BulkEventSelectionFeatureDagger_ProvideBulkEventSelectionScreen_FeatureComponent :
    FeatureComponent<
        PresentationDependencies<
            OolongRuntimeHelper<
                BulkEventSelectionMessage,
                BulkEventSelectionModel,
                BulkEventSelectionProps,
                Parcelable,
            >,
            BulkEventSelectionProvidedEffects,
        >,
    > {
    /**
     * Its single method takes no arguments and returns the component.
     */
    interface Factory {
        fun provideBulkEventSelectionFeatureDagger_ProvideBulkEventSelectionScreen_FeatureComponent():
            BulkEventSelectionFeatureDagger_ProvideBulkEventSelectionScreen_FeatureComponent
    }
}
