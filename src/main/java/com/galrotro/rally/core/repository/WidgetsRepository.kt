/*
 * Declares no members; the widget lookup is defined on the implementing class.
 */
package com.galrotro.rally.core.repository

public interface WidgetsRepository
