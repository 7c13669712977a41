package com.galrotro.android.dagger.modules

/**
 * Declares no members, annotations or bindings.
 */
class TransferInitiationModule
