/*
 * Lets Gson handle an app model by way of an API model. The factory answers only for the exact app
 * model type. Its null-safe adapter delegates the JSON work to Gson's own adapter for the API
 * class. It converts with the reader mapper after reading and with the writer mapper before
 * writing. A null mapper disables that direction.
 */
package com.galrotro.android.gson.adapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * TypeAdapterFactory that handles mapping models from one to another.
 */
class ModelMapperTypeAdapterFactory<ApiModel, AppModel>(
    private val reader : com.galrotro.android.gson.adapter.ModelMapper<ApiModel, AppModel>?,
    private val writer: com.galrotro.android.gson.adapter.ModelMapper<AppModel, ApiModel>?,
    private val apiModelClass: Class<ApiModel>,
    appModelClass: Class<AppModel>
) : TypeAdapterFactory {
    private val handledTypeToken: TypeToken<AppModel> = TypeToken.get(appModelClass)

    @Suppress("UNCHECKED_CAST") // appModel matches typeToken, such cast can never fail
    override fun <T : Any> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
        // TypeToken equality is exact, so subclasses or parameterized variants of the app model
        // fall through to other factories.
        return if (typeToken == handledTypeToken) {
            // nullSafe handles JSON null and null values itself, so the mappers only ever receive
            // non-null models.
            MapperTypeAdapter(gson, reader, writer, apiModelClass).nullSafe() as TypeAdapter<T>
        } else {
            //Only handle specified models
            null
        }
    }

    companion object

    class MapperTypeAdapter<ApiModel, AppModel>(
        private val gson: Gson,
        private val mapToAppModel: com.galrotro.android.gson.adapter.ModelMapper<ApiModel, AppModel>?,
        private val mapToApiModel: com.galrotro.android.gson.adapter.ModelMapper<AppModel, ApiModel>?,
        private val apiModelClass: Class<ApiModel>
    ) : TypeAdapter<AppModel>() {
        /**
         * Looked up on first use rather than at construction, so creating the adapter does not yet
         * request the API class adapter from Gson.
         */
        private val delegateTypeAdapter: TypeAdapter<ApiModel> by lazy {
            gson.getAdapter(TypeToken.get(apiModelClass))
        }

        override fun read(jsonReader: JsonReader): AppModel {
            // A missing mapper fails only when that direction is actually used, with an
            // IllegalStateException from error.
            val mapToAppModel = mapToAppModel ?: error("Can't read `$apiModelClass` without a reader")
            val readModel = delegateTypeAdapter.read(jsonReader)
            return mapToAppModel(readModel)
        }

        override fun write(jsonWriter: JsonWriter, to: AppModel) {
            val mapToApiModel = mapToApiModel ?: error("Can't write `$apiModelClass` without a writer")

            delegateTypeAdapter.write(jsonWriter, mapToApiModel(to))
        }
    }
}
