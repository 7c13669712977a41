/*
 * Declares an empty tracking repository interface with no members to implement.
 */
package com.galrotro.tracking.core.repository

interface TrackingRepository
