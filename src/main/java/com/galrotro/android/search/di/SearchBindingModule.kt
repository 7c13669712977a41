package com.galrotro.android.search.di

import dagger.Module

/**
 * We create two dagger modules, [SearchBindingModule] and [SearchModule].
 */
@Module
abstract class SearchBindingModule
