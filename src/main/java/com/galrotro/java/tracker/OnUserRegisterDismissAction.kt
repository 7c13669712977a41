/*
 * Declares an empty interface whose only member is an empty nested DefaultImpls class.
 */
package com.galrotro.java.tracker

interface OnUserRegisterDismissAction {
  class DefaultImpls {
  }
}
