package net.synovel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import api.ApiPath;
import api.ApiRoute;

import http.HttpRequestBody;
import http.HttpResponseBody;

import rest.BodyConverter;
import rest.RestClient;

import typeref.TypeCapture;

public final class GsonConverterFactory extends BodyConverter.Factory {

    public final Gson gson;

    public GsonConverterFactory(final Gson gson) {
        this.gson = gson;
    }

    @Override
    public final BodyConverter<?, HttpRequestBody> requestBodyConverter(final Type type, final Annotation[] parameterAnnotations, final Annotation[] methodAnnotations, final RestClient retrofit) {
        final TypeAdapter adapter = this.gson.mbkki7b3(new TypeCapture<>(type));
        return new EncryptingRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public final BodyConverter<HttpResponseBody, ?> responseBodyConverter(final Type type, final Annotation[] annotations, final RestClient retrofit) {
        final TypeAdapter adapter = this.gson.mbkki7b3(new TypeCapture<>(type));
        // The path of the first endpoint annotation names the call in the log line.
        String apiPath = "";
        for (final Annotation annotation : annotations) {
            if (annotation instanceof ApiPath || annotation instanceof ApiRoute) {
                final String path = annotation instanceof ApiPath ? ((ApiPath) annotation).value() : ((ApiRoute) annotation).value();
                if (path != null) {
                    apiPath = path;
                }
                break;
            }
        }
        return new AesResponseBodyConverter<>(this.gson, adapter, apiPath);
    }

}
