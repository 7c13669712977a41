package com.galrotro.checkout.view

/**
 * Marks previews to leave out of Jacoco coverage; Jacoco skips code under an annotation whose
 * name holds "Generated" and that is kept in the class files.
 */
@Retention(AnnotationRetention.BINARY)
annotation class ExcludeFromJacocoGeneratedReport
