/*
 * Declares a memberless repository type that other interfaces, such as the legacy adapter, extend.
 */
package com.galrotro.event.core.repository

public interface EventListingsRepository
