package com.galrotro.di.feature

/**
 * A marker interface that is passed to features in order to provide their dependencies.
 */
interface FeatureComponentProvider
