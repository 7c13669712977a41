package com.galrotro.android.auth.di

import com.squareup.anvil.annotations.ContributesTo

/**
 * Lets the parent graph create AuthFragment_Component.
 */
@ContributesTo
interface AuthFragment_ComponentProvider {
    fun provideAuthFragment_Component(): AuthFragment_Component
}
