/*
 * Supplies a NavComponent through a single factory function on demand.
 */
package com.galrotro.navigation.di

interface NavComponentProvider {
    fun provideNavHostComponent(): NavComponent
}
