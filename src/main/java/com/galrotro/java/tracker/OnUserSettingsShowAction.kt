/*
 * Declares an empty interface holding only an empty nested DefaultImpls class.
 */
package com.galrotro.java.tracker

interface OnUserSettingsShowAction {
  class DefaultImpls {
  }
}
