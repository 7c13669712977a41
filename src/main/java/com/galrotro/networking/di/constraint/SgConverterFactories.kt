package com.galrotro.networking.di.constraint

import retrofit2.Converter

/**
 * Holds the standard API's converter factories under their own type, distinct from a plain list;
 * it reads as that list.
 */
public class SgConverterFactories(
  public val converterFactories: List<Converter.Factory>
) : List<Converter.Factory> by converterFactories
