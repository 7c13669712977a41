// Stand-in for the Optimizely datafile manager of the optimizely experimentation library (not served):
// the type the app's graph provides; it holds no datafile.
package com.galrotro.android.experimentation.optimizely

/**
 * Keeps the Optimizely datafile that OptimizelyFlagging decides from.
 */
class OptimizelyDataFileManager
