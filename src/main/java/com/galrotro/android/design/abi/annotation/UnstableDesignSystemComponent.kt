package com.galrotro.android.design.abi.annotation

/**
 * Marks a design-system component whose API is not settled yet and may change.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class UnstableDesignSystemComponent
