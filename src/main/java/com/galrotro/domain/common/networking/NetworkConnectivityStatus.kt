/*
 * Sealed set of network connectivity states; NotConnected is a stateless singleton case.
 */
package com.galrotro.domain.common.networking

sealed interface NetworkConnectivityStatus {
  data object NotConnected : NetworkConnectivityStatus
}
