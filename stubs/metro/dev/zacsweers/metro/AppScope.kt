// Stand-in for Metro (dev.zacsweers.metro), which no registry here serves: only what the app calls.
package dev.zacsweers.metro

/** Marker for the application-wide scope; only used as `AppScope::class`. */
public abstract class AppScope private constructor()
