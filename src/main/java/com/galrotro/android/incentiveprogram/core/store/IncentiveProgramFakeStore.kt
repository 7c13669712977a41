package com.galrotro.android.incentiveprogram.core.store

/**
 * Holds the response the fake incentive program API should answer with.
 */
interface IncentiveProgramFakeStore {
    fun getResponse(): IncentiveProgramFakeResponse
}
