/*
 * Returns its Boolean argument unchanged, with no other effect.
 */
package com.galrotro.eventtickets.view

fun passThrough(value:Boolean):Boolean {
  return value
}
