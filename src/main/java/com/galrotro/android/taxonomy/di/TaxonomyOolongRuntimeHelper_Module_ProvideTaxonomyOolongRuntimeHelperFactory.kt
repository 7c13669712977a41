package com.galrotro.android.taxonomy.di

import android.os.Parcelable

import com.galrotro.android.taxonomy.presentation.Message
import com.galrotro.android.taxonomy.presentation.Model
import com.galrotro.android.taxonomy.presentation.TaxonomyStateProps
import com.galrotro.oolong.android.OolongRuntimeHelper

import dagger.internal.Factory

/**
 * Dagger factory for the taxonomy Oolong runtime helper, typed by Message, Model,
 * TaxonomyStateProps and Parcelable.
 */
class TaxonomyOolongRuntimeHelper_Module_ProvideTaxonomyOolongRuntimeHelperFactory : Factory<OolongRuntimeHelper<Message, Model, TaxonomyStateProps, Parcelable>> {

    override fun `get`(): OolongRuntimeHelper<Message, Model, TaxonomyStateProps, Parcelable> {
        throw NullPointerException()
    }

    companion object
}
