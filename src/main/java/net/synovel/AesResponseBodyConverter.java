/*
 * Turns a Retrofit response body into a typed value. It reads the whole body as JSON into a
 * ResponseString, AES/CBC-decrypts the Base64 content with a key and IV cut from the hash, and
 * parses the plaintext with the Gson type adapter. The factory supplies the Gson instance, the
 * adapter for the call's return type and the endpoint path, which feeds only a log string.
 */
package net.synovel;

import android.util.Base64;
import com.google.gson.JsonIOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.owen.netcore.response.ResponseString;

import java.io.StringReader;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import java.io.IOException;

import com.google.gson.stream.JsonToken;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import java.nio.charset.StandardCharsets;

import com.google.gson.stream.JsonReader;

import retrofit2.Converter;

public final class AesResponseBodyConverter<T> implements Converter {

    public final Gson gson;
    public final TypeAdapter<T> adapter;
    public final String apiPath;

    public AesResponseBodyConverter(
            final Gson gson,
            final TypeAdapter<T> adapter,
            final String apiPath
    ) {
        this.gson = gson;
        this.adapter = adapter;
        this.apiPath = apiPath;
    }

    @Override
    public final Object convert(final Object body) throws IOException {
        final ResponseBody responseBody = (ResponseBody) body;
        final String json = responseBody.string();
        final ResponseString info = this.gson.fromJson(json, ResponseString.class);
        // The key is the first 32 characters of the hash, the IV its last 16.
        final String key = info.getHash().substring(0, 32);
        // The hash must hold at least 32 characters or substring throws; with ASCII text the
        // 32-character key gives 32 bytes, selecting AES-256, and the 16-character IV matches the
        // AES block size.
        final String iv = info.getHash().substring(info.getHash().length() - 16);
        final String content = info.getContent();
        String decrypted = "";
        // Empty content skips decryption and leaves the empty string for the parser.
        if (key.isEmpty() || content.isEmpty()) {
            decrypted = "";
        } else {
            try {
                final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                final SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
                final IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);
                final byte[] plainText = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
                decrypted = new String(plainText, StandardCharsets.UTF_8);
            } catch (Exception e) {
                // Wrapping every decrypt failure, including bad Base64 or bad padding, keeps
                // convert inside its declared IOException contract.
                throw new IOException(e);
            }
        }
        // Example: apiPath "api/book/list" splits into three segments, and the last one, "list",
        // prefixes the decrypted text; an empty path yields one empty segment.
        final List<String> pathSegments = StringsKt.split(apiPath, new String[]{"/"}, false, 0);
        String line = CollectionsKt.last(pathSegments) + ": " + decrypted;
        final String strLog = "[API Log] " + line;
        final JsonReader reader = this.gson.newJsonReader(new StringReader(decrypted));
        T result = null;
        try {
            result = adapter.read(reader);
            // Trailing tokens after the first value fail the conversion instead of being ignored.
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed whether parsing succeeds or throws.
            responseBody.close();
        }
        return result;
    }

}
