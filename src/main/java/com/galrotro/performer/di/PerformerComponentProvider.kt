/*
 * Interface for objects that can supply a PerformerComponent.
 */
package com.galrotro.performer.di

interface PerformerComponentProvider {
    fun providePerformerComponent(): PerformerComponent
}
