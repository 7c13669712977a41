/*
 * Provides singleton TracerFactory and Tracer objects that add no members.
 */
package com.galrotro.android.profiling

object NoopTracerFactory : TracerFactory {
  object NoopTracer : TracerFactory.Tracer
}
