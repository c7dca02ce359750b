/*
 * Builds the Gson used to parse and write API payloads. A shared builder sets naming, leniency and
 * custom adapters for numbers, doubles, dates and strings. makeGsonForRealm adds Realm-aware field
 * exclusion and a factory that wraps the adapter picked for each type. The adapters absorb loose
 * server data, such as numbers sent as empty strings or dates sent as epoch seconds or
 * milliseconds. Each makeGsonForRealm call builds a fresh Gson with the full setup.
 */
package com.dalnovex.majorcineplex.provider

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.dalnovex.majorcineplex.utils.FormatUtils
import io.realm.RealmObject
import java.io.IOException
import java.lang.reflect.Type
import java.util.Date

class GsonProvider {
    companion object {
        private fun makeDefaultGsonBuilder(): GsonBuilder {
            return GsonBuilder().apply {
                // Kotlin field names map to snake case in JSON, so transNumber reads and writes
                // "trans_number".
                setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                // Number and both boxed and primitive Int go through IntegerTypeAdapter, which
                // turns an empty string into 0.
                registerTypeAdapter(Number::class.java, IntegerTypeAdapter())
                registerTypeAdapter(Int::class.javaObjectType, IntegerTypeAdapter())
                registerTypeAdapter(Int::class.java, IntegerTypeAdapter())
                registerTypeAdapter(Double::class.java, DoubleTypeAdapter())
                registerTypeAdapter(Date::class.java, DateTypeAdatper())
                registerTypeAdapter(Date::class.java, ShortDateDeserializer())
                registerTypeAdapter(Date::class.java, DateDeserializer())
                registerTypeAdapter(String::class.java, StringSerializer())
                disableHtmlEscaping()
                // serializeNulls writes null fields as explicit JSON nulls instead of dropping
                // them, and setLenient lets the reader accept relaxed JSON.
                serializeNulls()
                setPrettyPrinting()
                setLenient()
            }
        }

        fun makeGsonForRealm(): Gson {
            return makeDefaultGsonBuilder().apply {
                setExclusionStrategies(object : ExclusionStrategy {
                    override fun shouldSkipField(f: FieldAttributes?): Boolean {
                        // Only fields declared on RealmObject itself are skipped; fields of its
                        // subclasses are still serialized.
                        return f?.declaringClass?.equals(RealmObject::class.java) ?: false
                    }

                    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
                        return false
                    }
                })
                // The factory wraps the adapter Gson resolves for each type, so an IOException
                // during a read becomes null.
                registerTypeAdapterFactory(ProcessableFactory())
            }.create()
        }

        private class ShortDateDeserializer : JsonDeserializer<Date> {
            override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date? {
                // Parses day/month/year text through FormatUtils.toDate with the pattern
                // "dd/MM/yyyy".
                return FormatUtils.toDate(json?.asString, "dd/MM/yyyy")
            }
        }

        private class DateDeserializer : JsonDeserializer<Date> {
            override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date? {
                // Accepts only all-digit strings of 10 to 13 characters; anything else, including
                // formatted dates, yields null.
                if ((json?.asString)?.matches("[0-9]+".toRegex()) == true && (json.asString.length >= 10 && json.asString.length <= 13)) {
                    return try {
                        val value = json.asLong

                        // Ten digits or fewer count as epoch seconds, so "1500000000" becomes
                        // 1500000000000 ms. A 13-digit value is used as milliseconds unchanged.
                        Date(if (json.asString.length <= 10) value * 1000 else value) // seconds * 1000 = millis
                    } catch (e: Exception) {
                        e.printStackTrace()

                        null
                    }
                }

                return null
            }
        }

        private class StringSerializer : JsonSerializer<String>, JsonDeserializer<String> {
            override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): String? {
                // A JSON object or array here makes asJsonPrimitive throw, so only primitive
                // values deserialize as strings.
                return json?.asJsonPrimitive?.asString
            }

            override fun serialize(src: String?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
                // A null string is written as "" rather than as JSON null.
                return if (src == null) JsonPrimitive("") else JsonPrimitive(src)
            }
        }

        class ProcessableFactory : TypeAdapterFactory {
            /**
             * Holds the TypeToken from the most recent create call; it is overwritten for every
             * type Gson resolves through this factory.
             */
            var mType: Any? = null

            override fun <T> create(gson: Gson, type: TypeToken<T>?): TypeAdapter<T> {
                mType = type
                // getDelegateAdapter skips past this factory, so the wrapper calls the next
                // matching adapter instead of recursing into itself.
                val delegateAdapter = gson.getDelegateAdapter(this, type)

                return object : TypeAdapter<T>() {
                    override fun write(out: JsonWriter?, value: T?) {
                        if (value == null) {
                            out?.nullValue()
                        } else {
                            delegateAdapter?.write(out, value)
                        }
                    }

                    override fun read(input: JsonReader?): T? {
                        if (input?.peek() == JsonToken.NULL) {
                            input.nextNull()

                            return null
                        }

                        return try {
                            // An IOException from the delegate becomes null for that value. Other
                            // exceptions, such as JsonSyntaxException, still propagate.
                            delegateAdapter.read(input)
                        } catch (ex: IOException) {
                            null
                        }
                    }
                }
            }
        }

        /**
         * Adapter to handle date conversion of timestamps
         */
        private class DateTypeAdatper : TypeAdapter<Date>() {
            override fun write(out: JsonWriter?, value: Date?) {
                if (value == null) {
                    out?.nullValue()
                } else {
                    // Integer division drops the sub-second part, so 1500 ms is written as 1.
                    out?.value(value.time / 1000) // millis / 1000 = seconds
                }
            }

            override fun read(input: JsonReader?): Date? {
                return if (input == null) {
                    null
                } else {
                    // Expects a numeric token holding epoch seconds, so 2 is read as 2000 ms.
                    Date(input.nextLong() * 1000) // seconds * 1000 == millis
                }
            }
        }

        /**
         * Adapter for converting integers that would sometimes be returned as empty strings
         */
        class IntegerTypeAdapter : TypeAdapter<Number>() {

            override fun write(jsonWriter: JsonWriter, number: Number?) {
                if (number == null) {
                    jsonWriter.nullValue()
                    return
                }
                jsonWriter.value(number)
            }

            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): Number? {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull()

                    return null
                }

                try {
                    // nextString also accepts numeric tokens, so both 42 and "42" arrive here as
                    // the text "42".
                    val stringValue = jsonReader.nextString()

                    return if ("" == stringValue) {
                        // An empty string becomes 0, not null. "4.5" or a value beyond the Int
                        // range fails parseInt and surfaces as JsonSyntaxException.
                        0
                    } else Integer.parseInt(stringValue)

                } catch (e: NumberFormatException) {
                    throw JsonSyntaxException(e)
                }

            }
        }

        /**
         * Adapter for converting Doubles that would sometimes be returned as empty strings to null
         */
        private class DoubleTypeAdapter : TypeAdapter<Double>() {

            override fun write(out: JsonWriter?, value: Double?) {
                if (value == null) {
                    out?.nullValue()
                    return
                }
                out?.value(value)
            }

            @Throws(IOException::class)
            override fun read(input: JsonReader?): Double? {
                if (input?.peek() == JsonToken.NULL) {
                    input.nextNull()

                    return null
                }

                return input?.nextString()?.toDoubleOrNull()
            }
        }
    }
}
