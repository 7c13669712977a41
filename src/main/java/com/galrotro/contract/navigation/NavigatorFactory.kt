/*
 * Declares an empty marker type, with no members, for navigator factories.
 */
package com.galrotro.contract.navigation

public interface NavigatorFactory
