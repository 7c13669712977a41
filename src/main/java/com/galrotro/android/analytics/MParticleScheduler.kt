/*
 * Qualifier annotation: bindings marked with it are matched apart from unqualified bindings of the
 * same type.
 */
package com.galrotro.android.analytics

import javax.inject.Qualifier

@Qualifier
annotation class MParticleScheduler
