package com.galrotro.android.bulkeventselection.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Suppress(
    "ktlint:standard:no-blank-line-in-list",
    "ktlint:standard:no-consecutive-blank-lines",
    "ktlint:standard:no-empty-first-line-in-class-body",
    "ktlint:standard:no-blank-line-before-rbrace",
)
@Module
@ContributesTo(
    scope = FeatureScope::class,
)
public class BulkEventSelectionOolongRuntimeHelper_Module
