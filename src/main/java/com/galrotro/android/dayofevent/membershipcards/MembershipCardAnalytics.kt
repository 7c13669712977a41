/*
 * Interface with no members, so implementing it requires no methods.
 */
package com.galrotro.android.dayofevent.membershipcards

interface MembershipCardAnalytics
