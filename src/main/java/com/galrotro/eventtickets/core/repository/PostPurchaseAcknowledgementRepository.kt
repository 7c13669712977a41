/*
 * Declares an empty interface with no members.
 */
package com.galrotro.eventtickets.core.repository

interface PostPurchaseAcknowledgementRepository
