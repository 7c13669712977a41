/*
 * Marker type for transfer accept and decline analytics. It declares no members.
 */
package com.galrotro.mytickets.legacy

interface TransferAcceptDeclineAnalytics {
}
