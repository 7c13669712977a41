package com.galrotro.third_party_deeplink_resolver.feature.di

/**
 * Scope key of the component that exposes this feature's dependency graph component.
 */
abstract class FeatureComponentParent private constructor()
