/*
 * A Dagger factory for an OolongRuntimeHelper typed over PerformerMessage, PerformerModel,
 * AsyncProps of PerformerScreen with RetriableProps of GalroTroApiFailureProps, and Parcelable.
 */
package com.galrotro.performer.di

import android.os.Parcelable

import com.galrotro.domain.common.presentation.GalroTroApiFailureProps
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.performer.presentation.logic.PerformerMessage
import com.galrotro.performer.presentation.logic.PerformerModel
import com.galrotro.performer.presentation.props.PerformerScreen
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.RetriableProps

import dagger.internal.Factory

/**
 * The four type arguments must match the requested helper type exactly, because Dagger keys
 * bindings by the full generic type.
 */
public class PerformerOolongRuntimeHelper_Module_ProvidePerformerOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<PerformerMessage, PerformerModel,
            AsyncProps<PerformerScreen, RetriableProps<GalroTroApiFailureProps>>, Parcelable>> {
    override fun `get`(): OolongRuntimeHelper<PerformerMessage, PerformerModel,
            AsyncProps<PerformerScreen, RetriableProps<GalroTroApiFailureProps>>, Parcelable> = throw
            NullPointerException()

    public companion object
}
