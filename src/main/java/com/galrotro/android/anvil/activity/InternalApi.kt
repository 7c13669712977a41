/*
 * Private javax.inject qualifier, kept in class files but not visible through reflection.
 */
package com.galrotro.android.anvil.activity

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
private annotation class InternalApi
