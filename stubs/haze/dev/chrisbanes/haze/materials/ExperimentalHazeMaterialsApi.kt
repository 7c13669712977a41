// Stand-in for Haze (dev.chrisbanes.haze), which no registry here serves: only what the app calls.
package dev.chrisbanes.haze.materials

/** Marks material APIs whose look may still change. */
@RequiresOptIn(message = "Experimental Haze materials API", level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class ExperimentalHazeMaterialsApi
