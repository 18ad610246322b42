/*
 * Turns a request object into a form-encoded body. The Gson adapter writes the object as JSON,
 * each top-level JSON field becomes a form field, and three time-derived signature fields are
 * appended. The result is an okhttp3 FormBody rather than a JSON body.
 */
package net.synovel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.OutputStreamWriter;
import java.util.Iterator;

import org.json.JSONObject;

import java.io.IOException;
import okio.Buffer;

import app.util.Hasher;

import okhttp3.FormBody;

import com.google.gson.stream.JsonWriter;

import retrofit2.Converter;

import java.nio.charset.StandardCharsets;

public final class EncryptingRequestBodyConverter<T> implements Converter {

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public EncryptingRequestBodyConverter(final Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object input) throws IOException {

        final Buffer buffer = new Buffer();

        final OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
        final JsonWriter jsonWriter = new JsonWriter(writer);
        // Null fields are left out, so they produce no form field at all.
        jsonWriter.setSerializeNulls(false);

        this.adapter.write(jsonWriter, (T) input);
        // Closing flushes the writer, so the whole JSON text is in the buffer before it is read.
        jsonWriter.close();

        // Builder with its default charset
        FormBody.Builder body = new FormBody.Builder();

        try {
            JSONObject json = new JSONObject(buffer.readUtf8());
            Iterator<String> keys = json.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                // optString turns a nested object or array into its JSON text, so only the top
                // level is flattened into fields.
                String value = json.optString(key);
                body.add(key, value);
            }

        } catch (Exception e) {
            // If the JSON is not an object, the error is only printed and the body carries just
            // the signature fields.
            e.printStackTrace();
        }

        // Time-based request signatures: per day, per half day and per millisecond.
        body.add("check", Hasher.hash(String.valueOf(System.currentTimeMillis() / 86400000)));
        // Example: at 172800000 ms the daily bucket is 2 and the half-day bucket is 4; each line
        // reads the clock separately, so the values can straddle a boundary.
        body.add("verify", Hasher.hash(String.valueOf(System.currentTimeMillis() / 43200000)));
        body.add("hash", Hasher.hash(String.valueOf(System.currentTimeMillis())));

        return body.build();


    }

}
