/*
 * Supplies the taxonomy Oolong runtime helper to Dagger. Each get pulls the presentation and three
 * coroutine dispatchers from their providers and passes them to a static builder. The builder
 * pairs the single-threaded computation dispatcher with the runtime, the main dispatcher with
 * rendering and the IO dispatcher with effects. The factory itself holds no state and caches
 * nothing.
 */
package com.galrotro.android.taxonomy.di

import android.os.Parcelable

import com.galrotro.android.taxonomy.presentation.Message
import com.galrotro.android.taxonomy.presentation.Model
import com.galrotro.android.taxonomy.presentation.TaxonomyPresentation
import com.galrotro.android.taxonomy.presentation.TaxonomyStateProps
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.coroutines.core.NoParallelismComputationDispatcher
import com.galrotro.oolong.android.OolongRuntimeHelper

import dagger.internal.Factory

import javax.inject.Provider

/**
 * Dagger factory for the taxonomy Oolong runtime helper, typed by Message, Model,
 * TaxonomyStateProps and Parcelable.
 */
class TaxonomyOolongRuntimeHelper_Module_ProvideTaxonomyOolongRuntimeHelperFactory(
    private val presentation: Provider<TaxonomyPresentation>,
    private val runtimeContext: Provider<NoParallelismComputationDispatcher>,
    private val renderContext: Provider<MainDispatcher>,
    private val effectContext: Provider<IoDispatcher>,
) : Factory<OolongRuntimeHelper<Message, Model, TaxonomyStateProps, Parcelable>> {

    /**
     * Reads every provider on each call, so whether the presentation and dispatchers are shared
     * across helpers depends on how those bindings are scoped, not on this factory.
     */
    override fun `get`(): OolongRuntimeHelper<Message, Model, TaxonomyStateProps, Parcelable> =
        provideTaxonomyOolongRuntimeHelper(presentation.get(), runtimeContext.get(), renderContext.get(), effectContext.get())

    /**
     * The static builder can be called without a factory instance; the arguments must keep the
     * order runtime, render, effect, because all three are dispatchers.
     */
    companion object {

        // A new helper on every call, built like its siblings' runtime helpers from the presentation
        // and the three dispatchers.
        @JvmStatic
        fun provideTaxonomyOolongRuntimeHelper(
            presentation: TaxonomyPresentation,
            runtimeContext: NoParallelismComputationDispatcher,
            renderContext: MainDispatcher,
            effectContext: IoDispatcher,
        ): OolongRuntimeHelper<Message, Model, TaxonomyStateProps, Parcelable> =
            OolongRuntimeHelper(presentation, runtimeContext, renderContext, effectContext)
    }
}
