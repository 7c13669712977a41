/*
 * Declares an empty class with no members, annotations or bindings.
 */
package com.galrotro.eventtickets.di

class SnapchatModule
