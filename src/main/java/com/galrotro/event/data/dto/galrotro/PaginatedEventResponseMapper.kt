/*
 * An empty class that GalroTroEventRepository takes as a constructor argument.
 */
package com.galrotro.event.data.dto.galrotro

public class PaginatedEventResponseMapper
