/*
 * Retrofit converter factory that sends every request and response body through the two converters
 * above. Requests are flattened into signed form bodies, and responses are decrypted and then
 * parsed. Both methods look up the Gson adapter for the declared type and never return null, so
 * this factory claims every body type Retrofit asks about.
 */
package net.synovel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.http.POST;
import retrofit2.http.GET;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.google.gson.reflect.TypeToken;

public final class GsonConverterFactory extends Converter.Factory {

    public final Gson gson;

    public GsonConverterFactory(final Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(final Type type, final Annotation[] parameterAnnotations, final Annotation[] methodAnnotations, final Retrofit retrofit) {
        final TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        return new EncryptingRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(final Type type, final Annotation[] annotations, final Retrofit retrofit) {
        final TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        // The path of the first endpoint annotation names the call in the log line.
        String apiPath = "";
        // Example: a method annotated @POST("api/book/list") yields that path, and one with
        // neither annotation keeps the empty string; the loop stops at the first match even when
        // its value is null.
        for (final Annotation annotation : annotations) {
            if (annotation instanceof POST || annotation instanceof GET) {
                final String path = annotation instanceof POST ? ((POST) annotation).value() : ((GET) annotation).value();
                if (path != null) {
                    apiPath = path;
                }
                break;
            }
        }
        return new AesResponseBodyConverter<>(this.gson, adapter, apiPath);
    }

}
