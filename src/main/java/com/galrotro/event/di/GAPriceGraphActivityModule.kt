package com.galrotro.event.di

import dagger.Module

/**
 * Plain Dagger module with an empty body; unlike its neighbors, it carries no ContributesTo
 * annotation.
 */
@Module
public class GAPriceGraphActivityModule
