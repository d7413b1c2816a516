/*
 * Gson TypeAdapter for String that reads one JSON value per call, choosing how to read it by
 * peeking at the next token.
 */
package com.belbefen.promax.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson's String adapter for the API replies. A JSON null reads as "", because callers call equals
 * on the fields without a null check; numbers and booleans read as their text. A key missing from
 * the reply never reaches the adapter, so its field stays null.
 */
public class StringAdapter extends TypeAdapter<String> {

    @Override
    public String read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            // The null token must be consumed, or the reader would stay on it and the next read
            // would fail.
            in.nextNull();
            return "";
        }
        // nextString does not accept booleans, so they are read and converted here; true becomes
        // "true".
        if (token == JsonToken.BOOLEAN)
            return Boolean.toString(in.nextBoolean());
        // Strings and numbers both pass through nextString, so 42 reads as "42"; an object or
        // array throws IllegalStateException.
        return in.nextString();
    }

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        // Writing is not the mirror of reading: a null String is written as JSON null, but reads
        // back as "".
        out.value(value);
    }
}
