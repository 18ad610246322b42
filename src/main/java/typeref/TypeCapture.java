/*
 * Captures a generic type, either from an anonymous subclass's type argument or from a given Type.
 * It stores that type canonicalized by Gson's $Gson$Types, together with its raw class and a hash
 * computed once, and equality compares stored types through $Gson$Types.equals.
 */
package typeref;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeCapture<T> {
    public final Type type;
    public final Class<? super T> rawType;
    public final int hash;

    /**
     * Meant to be called through a subclass: new TypeCapture<List<String>>(){} has the generic
     * superclass TypeCapture<List<String>>, whose first argument List<String> is captured, while a
     * plain new TypeCapture() sees a Class and throws.
     */
    public TypeCapture() {
        Type superclass = getClass().getGenericSuperclass();

        if (superclass instanceof Class)
            throw new RuntimeException("Missing type parameter.");

        type = com.google.gson.internal.$Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        rawType = (Class<? super T>) com.google.gson.internal.$Gson$Types.getRawType(type);
        hash = type.hashCode();
    }

    public TypeCapture(final Type type) {
        super();
        Objects.requireNonNull(type);

        this.type = com.google.gson.internal.$Gson$Types.canonicalize(type);
        rawType = (Class<? super T>) com.google.gson.internal.$Gson$Types.getRawType(this.type);
        hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(final Object obj) {
        return obj instanceof TypeCapture && com.google.gson.internal.$Gson$Types.equals(type, ((TypeCapture) obj).type);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return com.google.gson.internal.$Gson$Types.typeToString(type);
    }
}
