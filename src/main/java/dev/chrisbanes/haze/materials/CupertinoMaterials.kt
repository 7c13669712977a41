/*
 * Declares an empty class with no members, so it holds no state.
 */
package dev.chrisbanes.haze.materials

class CupertinoMaterials
