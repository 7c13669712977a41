/*
 * Declares an empty class with no members, annotated with ExperimentalHazeMaterialsApi.
 */
package dev.chrisbanes.haze.materials

@ExperimentalHazeMaterialsApi
class FluentMaterials
