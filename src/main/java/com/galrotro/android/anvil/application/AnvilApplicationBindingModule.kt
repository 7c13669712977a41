package com.galrotro.android.anvil.application

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * Abstract and empty, so merging it adds no bindings of its own.
 */
@ContributesTo
@Module
abstract class AnvilApplicationBindingModule
