/*
 * Empty interface with no members, implemented by ClientIdImpl.
 */
package com.galrotro.android

public interface ClientId
