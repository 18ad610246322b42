package net.synovel;

import com.google.gson.EMpnuyzd;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Nwfylwpg;
import com.owen.netcore.response.ResponseString;

import java.io.StringReader;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.location.Support;

import bytestream.ByteSource;

import closing.TimeDelay;

import collections.ListTools;

import http.HttpResponseBody;

import httputil.HttpUtil;

import jsonstream.JsonStreamReader;

import rest.BodyConverter;

import text.StringTools;
import text.TextCharsets;

public final class AesResponseBodyConverter<T> implements BodyConverter {

    public final Gson gson;
    public final TypeAdapter<T> adapter;
    public final String apiPath;

    public AesResponseBodyConverter(
            final Gson mGson,
            final TypeAdapter<T> adapter,
            final String apiPath
    ) {
        this.gson = mGson;
        this.adapter = adapter;
        this.apiPath = apiPath;
    }

    @Override
    public final Object convert(final Object body) {
        final HttpResponseBody value = (HttpResponseBody) body;
        final ByteSource source = value.source();
        String json = null;
        try {
            json = source.readString(HttpUtil.detectCharset(source, value.charset()));
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                TimeDelay.closeFinally(source, e);
            }
        }
        TimeDelay.closeFinally(source, null);
        Object parsed = null;
        if (json != null) {
            final JsonStreamReader jsonReader = this.gson.CuPEmzjT(new StringReader(json));
            parsed = this.gson.ebZ5jVfe(jsonReader, ResponseString.class);
            Gson.ISyARpnL(parsed, jsonReader);
        }
        final ResponseString info = (ResponseString) Support.boxedType(ResponseString.class).cast(parsed);
        // The key is the first 32 characters of the hash, the IV its last 16.
        final String key = info.getHash().substring(0, 32);
        final String iv = info.getHash().substring(info.getHash().length() - 16);
        final String content = info.getContent();
        String decrypt = "";
        if (key.isEmpty() || content.isEmpty()) {
            decrypt = "";
        } else {
            try {
                final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                final SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(TextCharsets.DEFAULT), "AES");
                final IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(TextCharsets.DEFAULT));
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);
                final byte[] plainText = cipher.doFinal(Nwfylwpg.p34xNjp3(content));
                decrypt = new String(plainText, TextCharsets.DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final List<String> clz = StringTools.split(apiPath, new String[]{"/"});
        String line = ListTools.last(clz) + ": " + decrypt;
        final String strLog = "[API Log] " + line;
        final JsonStreamReader reader = this.gson.CuPEmzjT(new StringReader(decrypt));
        T result = null;
        try {
            result = adapter.Qv6H7VWA(reader);
            // 10 is the end-of-document token.
            if (reader.peekToken() != 10) {
                throw new EMpnuyzd("JSON document was not fully consumed.");
            }
        } finally {
            value.close();
        }
        return result;
    }

}
