/*
 * Declares an abstract Dagger module that currently contributes no bindings.
 */
package com.galrotro.android.listing.di

import dagger.Module

@Module
internal abstract class ListingModule
