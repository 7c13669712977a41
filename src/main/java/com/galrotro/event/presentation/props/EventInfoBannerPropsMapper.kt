/*
 * Declares an empty public class with no members or constructor parameters.
 */
package com.galrotro.event.presentation.props

public class EventInfoBannerPropsMapper
