/*
 * Non-instantiable holder whose empty companion object declares no navigation actions.
 */
package com.galrotro.performer.view.fragment

class PerformerFragmentDirections private constructor() {
  public companion object
}
