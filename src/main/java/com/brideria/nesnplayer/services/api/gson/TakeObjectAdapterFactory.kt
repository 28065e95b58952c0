/*
 * A Gson factory that wraps the normal adapter for one exact class with a reader that checks the
 * next token first. Writing passes through unchanged.
 */
package com.brideria.nesnplayer.services.api.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import kotlin.reflect.KClass

/**
 * Reads a field of type [T] only when the JSON holds an object there; any other value (an empty
 * array, a string, false...) is skipped and read as null instead of failing the whole response.
 */
open class TakeObjectAdapterFactory<T : Any>(private val kClass: KClass<T>) : TypeAdapterFactory {

    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Only the exact raw class matches, so subclasses and all other types fall back to Gson's
        // other factories.
        if (type.rawType != kClass.java) return null
        // Skipping this factory when looking up the delegate keeps the wrapper from finding itself
        // again.
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<R>() {
            override fun write(out: JsonWriter, value: R?) {
                delegate.write(out, value)
            }

            override fun read(reader: JsonReader): R? {
                if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                    // skipValue consumes the whole value, nested arrays included, so the reader
                    // stays aligned and "video": [] reads as null.
                    reader.skipValue()
                    return null
                }
                return delegate.read(reader)
            }
        }
    }
}
