/*
 * Lets an enum expose the string the API uses for each constant.
 */
package com.galrotro.api.contract;

@SuppressWarnings("rawtypes")
public interface ApiEnum<T extends Enum> {
    String getApiValue();
}
