/*
 * Tells Retrofit how to turn protected strings and access tokens into request parameter strings;
 * for any other type it returns null, which leaves the parameter to other converter factories.
 */
package com.galrotro.retrofit

import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.auth.AccessToken

import java.lang.reflect.Type

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.Header

internal class GalroTroSecureParameterConverterFactory : Converter.Factory() {

  companion object {
    private val protectedStringConverter = Converter<ProtectedString, String> { it.value }
    /**
     * The header form adds a Bearer prefix, so a token value abc is sent as "Bearer abc".
     */
    private val accessTokenHeaderConverter = Converter<AccessToken, String> { "Bearer ${it.value.value}" }
    private val accessTokenFieldConverter = Converter<AccessToken, String> { it.value.value }
  }

  override fun stringConverter(
    type: Type,
    annotations: Array<Annotation>,
    retrofit: Retrofit
  ): Converter<*, String>? = when {
    type == ProtectedString::class.java -> protectedStringConverter
    // An access token is converted only on a Header or Field parameter; Header is checked first,
    // so a parameter carrying both gets the Bearer form, and any other annotation yields null.
    type == AccessToken::class.java -> {
      when {
        annotations
          .map { it.annotationClass }
          .contains(Header::class) -> accessTokenHeaderConverter
        annotations
          .map { it.annotationClass }
          .contains(Field::class) -> accessTokenFieldConverter
        else -> null
      }
    }
    else -> null
  }
}
