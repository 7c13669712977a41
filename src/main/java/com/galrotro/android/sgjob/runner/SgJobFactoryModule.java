/*
 * An empty module type; the provider factories in this package take an instance of it.
 */
package com.galrotro.android.sgjob.runner;

public final class SgJobFactoryModule {}
