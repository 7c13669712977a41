/*
 * Declares ToggleEventTracking, an interface carrying no members or functions of its own.
 */
package com.galrotro.tracking.core.domain

interface ToggleEventTracking
