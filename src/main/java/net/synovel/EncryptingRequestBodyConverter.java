package net.synovel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.OutputStreamWriter;
import java.util.Iterator;

import org.json.JSONObject;

import bytestream.BufferOutputStream;
import bytestream.DataBuffer;

import hashing.Hasher;

import http.FormRequestBody;

import jsonstream.JsonStreamWriter;

import rest.BodyConverter;

import text.TextCharsets;

public final class EncryptingRequestBodyConverter<T> implements BodyConverter {

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public EncryptingRequestBodyConverter(final Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object input) {

        final DataBuffer buffer = new DataBuffer();

        final OutputStreamWriter writer = new OutputStreamWriter(new BufferOutputStream(buffer), TextCharsets.DEFAULT);
        final JsonStreamWriter jsonWriter = new JsonStreamWriter(writer);
        jsonWriter.serializeNulls = false;

        this.adapter.ebZ5jVfe(jsonWriter, (T) input);
        jsonWriter.close();

        // Builder with its default charset
        FormRequestBody.Builder body = new FormRequestBody.Builder(null, 1, null);

        try {
            JSONObject json = new JSONObject(buffer.readUtf8());
            Iterator<String> in = json.keys();

            while (in.hasNext()) {
                String key = in.next();
                String value = json.optString(key);
                body.add(key, value);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Time-based request signatures: per day, per half day and per millisecond.
        body.add("check", Hasher.digest(String.valueOf(System.currentTimeMillis() / 86400000)));
        body.add("verify", Hasher.digest(String.valueOf(System.currentTimeMillis() / 43200000)));
        body.add("hash", Hasher.digest(String.valueOf(System.currentTimeMillis())));

        return new FormRequestBody(body.names, body.values);


    }

}
