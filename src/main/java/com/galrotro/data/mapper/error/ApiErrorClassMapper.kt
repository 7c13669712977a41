package com.galrotro.data.mapper.error

/**
 * Mapper for API error classes; its Dagger factory builds it with no dependencies.
 */
public class ApiErrorClassMapper
