/*
 * Declares EventQualifiers as an empty class with no members or behavior.
 */
package com.galrotro.event.di

public class EventQualifiers
