/*
 * Calls the app's GsonConverterFactory directly, with no server. On the response side, envelope
 * builds encrypted answers in the backend's format, and the test checks that a valid envelope
 * decodes and that non-JSON text, a wrong key, empty content and trailing data each fail in their
 * own way. On the request side, request objects become FormBody forms, and the test checks field
 * order, values, the two time-based check fields, the final 64-hex field and the content type.
 */
package com.owen.roadcameramap.network;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.api.ApiService;
import app.util.Hasher;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.owen.netcore.request.RequestCountVideoUpdating;
import com.owen.netcore.request.RequestGetVideoByCity;
import com.owen.netcore.request.RequestSystemConfig;
import com.owen.netcore.response.ResponseSystemConfig;
import java.io.EOFException;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import net.synovel.GsonConverterFactory;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Converter;

/** The app's converters: the AES envelope of every answer and the form fields of every request. */
@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {
    /**
     * 64 hex characters: envelope takes characters 0 to 31 as 32 UTF-8 key bytes (AES-256) and
     * characters 48 to 63 as the 16-byte IV.
     */
    private static final String HASH = "0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef";
    private final GsonConverterFactory factory = new GsonConverterFactory(new Gson());

    @Test
    public void envelopeOpensOrFails() throws Exception {
        // The real getSystemConfig method's annotations are passed so the converter is set up as
        // it would be for that call.
        Annotation[] annotations = ApiService.class.getMethod("getSystemConfig", RequestSystemConfig.class).getAnnotations();
        Converter<ResponseBody, ?> converter = factory.responseBodyConverter(ResponseSystemConfig.class, annotations, null);
        // Round trip: encrypted under HASH and labelled HASH, the body decodes to value "7".
        assertEquals("7", ((ResponseSystemConfig) converter.convert(body(envelope("{\"value\":\"7\"}", HASH, HASH)))).getValue());
        // Not an envelope at all.
        assertThrows(JsonSyntaxException.class, () -> converter.convert(body("<html>busy</html>")));
        // Content under another key fails to decrypt, and says so; empty content is no answer.
        String other = HASH.replace('0', '9');
        // Every '0' becomes '9', so "0123…" turns into "9123…" and the key and IV change while the
        // envelope still names HASH; decryption must fail with a GeneralSecurityException wrapped
        // in an IOException.
        assertTrue(assertThrows(IOException.class, () -> converter.convert(body(envelope("{\"value\":\"7\"}", other, HASH)))).getCause() instanceof GeneralSecurityException);
        assertThrows(EOFException.class, () -> converter.convert(body("{\"content\":\"\",\"hash\":\"" + HASH + "\"}")));
        // An answer with more after its document is refused.
        Exception trailing = assertThrows(Exception.class, () -> converter.convert(body(envelope("{\"value\":\"7\"} {\"value\":\"8\"}", HASH, HASH))));
        // Either exception type is accepted for the second document after the first.
        assertTrue(trailing instanceof IOException || trailing instanceof JsonIOException);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void formCarriesTheRequestFieldsAndSignatures() throws Exception {
        // The factory returns a wildcard converter, so it is cast to accept any request object.
        Converter<Object, RequestBody> converter = (Converter<Object, RequestBody>) factory.requestBodyConverter(
                RequestGetVideoByCity.class, new Annotation[0], new Annotation[0], null);
        // before and after bracket the conversion, so the check fields can match either side of a
        // day or half-day boundary crossed during the call.
        long before = System.currentTimeMillis();
        FormBody form = (FormBody) converter.convert(new RequestGetVideoByCity("abc", 5));
        long after = System.currentTimeMillis();
        // The request's own first field is sent under the name "hash", so that name appears twice,
        // once as the first field and once as the final one.
        assertEquals(Arrays.asList("hash", "city", "check", "verify", "hash"), names(form));
        assertEquals(Arrays.asList("abc", "5"), Arrays.asList(form.value(0), form.value(1)));
        // check hashes whole days since the epoch (86400000 ms): for example, 90000000 ms gives
        // day 1, and a call crossing midnight may use either day.
        assertTrue(form.value(2).equals(Hasher.hash(String.valueOf(before / 86400000))) || form.value(2).equals(Hasher.hash(String.valueOf(after / 86400000))));
        // verify does the same with half-days (43200000 ms), so 90000000 ms gives half-day 2.
        assertTrue(form.value(3).equals(Hasher.hash(String.valueOf(before / 43200000))) || form.value(3).equals(Hasher.hash(String.valueOf(after / 43200000))));
        // Only the shape of the last field is checked: 64 lowercase hex digits.
        assertTrue(form.value(4).matches("[0-9a-f]{64}"));
        assertEquals("application/x-www-form-urlencoded", form.contentType().toString());

        // A null field is left out; the others keep their text.
        FormBody nulls = (FormBody) ((Converter<Object, RequestBody>) factory.requestBodyConverter(RequestCountVideoUpdating.class,
                new Annotation[0], new Annotation[0], null)).convert(new RequestCountVideoUpdating(null, "2024-01-02 03:04:05"));
        // The null first argument drops its field, so the form holds datetime and then the three
        // signature fields.
        assertEquals(Arrays.asList("datetime", "check", "verify", "hash"), names(nulls));
        assertEquals("2024-01-02 03:04:05", nulls.value(0));
    }

    /**
     * Keeps names in form order, duplicates included, so both "hash" fields are seen.
     */
    private static List<String> names(FormBody form) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < form.size(); i++) names.add(form.name(i));
        return names;
    }

    private static ResponseBody body(String text) {
        // A null media type leaves the body with no content type, as a bare answer.
        return ResponseBody.create(null, text);
    }

    /** The backend's envelope: json encrypted with key and IV from keyHash, sent under hash. */
    private static String envelope(String json, String keyHash, String hash) throws Exception {
        // The body is Base64 of the AES/CBC/PKCS5 ciphertext, and hash is written as given, so the
        // envelope can name a different hash from the one that made its key.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyHash.substring(0, 32).getBytes(UTF_8), "AES"),
                new IvParameterSpec(keyHash.substring(48).getBytes(UTF_8)));
        return "{\"content\":\"" + Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(UTF_8))) + "\",\"hash\":\"" + hash + "\"}";
    }
}
