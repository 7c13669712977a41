/*
 * Pairs a navigation target with its creation time, so two requests for the same route compare
 * unequal unless they are created in the same millisecond.
 */
package com.galrotro.android.auth.presentation.smsauth

data class SmsAuthNavigationRequest(
    val route: SmsAuthNavRoute,
    val timestamp: Long,
) {
    companion object {
        fun newInstance(route: SmsAuthNavRoute): SmsAuthNavigationRequest {
            return SmsAuthNavigationRequest(
                route = route,
                timestamp = System.currentTimeMillis(),
            )
        }
    }
}
