package com.galrotro.experimentation.di

/**
 * Scope marker for the experimentation bindings that live as long as the application.
 */
public abstract class SgExperimentationApplicationScope private constructor()
