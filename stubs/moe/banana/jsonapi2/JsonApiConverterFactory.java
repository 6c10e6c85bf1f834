// Stands for the moshi-jsonapi Retrofit converter (moe.banana.jsonapi2.JsonApiConverterFactory), which no
// registry serves: reads the "data" of a JSON:API document into Resource objects.
package moe.banana.jsonapi2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converts JSON:API response documents for return types that are a Resource class, an array of
 * one, or a List of one. A single resource is read from an object "data" (null for a null
 * "data"), a collection from an array "data" (an object counts as a collection of one). Other
 * members of the document ("included", "links", "meta", "jsonapi") are skipped. Other return types
 * are left to the next converter.
 */
public final class JsonApiConverterFactory extends Converter.Factory {
    private final Moshi moshi;

    private JsonApiConverterFactory(Moshi moshi) {
        this.moshi = moshi;
    }

    public static JsonApiConverterFactory create(Moshi moshi) {
        return new JsonApiConverterFactory(moshi);
    }

    /**
     * Only response bodies are converted; request bodies go to other converters, while the library
     * also writes resources as JSON:API request bodies.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = Types.getRawType(type);
        if (raw.isArray() && Resource.class.isAssignableFrom(raw.getComponentType())) {
            Class<?> element = raw.getComponentType();
            JsonAdapter<?> adapter = moshi.adapter(element);
            return body -> {
                List<Object> list = readCollection(body, adapter);
                Object array = Array.newInstance(element, list.size());
                for (int i = 0; i < list.size(); i++) {
                    Array.set(array, i, list.get(i));
                }
                return array;
            };
        }
        if (List.class.isAssignableFrom(raw) && type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (Resource.class.isAssignableFrom(Types.getRawType(elementType))) {
                JsonAdapter<?> adapter = moshi.adapter(elementType);
                return body -> readCollection(body, adapter);
            }
            return null;
        }
        if (Resource.class.isAssignableFrom(raw)) {
            JsonAdapter<?> adapter = moshi.adapter(type);
            return body -> readSingle(body, adapter);
        }
        return null;
    }

    private static List<Object> readCollection(ResponseBody body, JsonAdapter<?> adapter) throws IOException {
        List<Object> result = new ArrayList<>();
        try (JsonReader reader = JsonReader.of(body.source())) {
            reader.beginObject();
            while (reader.hasNext()) {
                if (!"data".equals(reader.nextName())) {
                    reader.skipValue();
                    continue;
                }
                JsonReader.Token token = reader.peek();
                if (token == JsonReader.Token.BEGIN_ARRAY) {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        result.add(adapter.fromJson(reader));
                    }
                    reader.endArray();
                } else if (token == JsonReader.Token.BEGIN_OBJECT) {
                    result.add(adapter.fromJson(reader));
                } else if (token == JsonReader.Token.NULL) {
                    reader.nextNull();
                } else {
                    throw new JsonDataException("Expected an array or object as data at " + reader.getPath());
                }
            }
            reader.endObject();
        } finally {
            body.close();
        }
        return result;
    }

    private static Object readSingle(ResponseBody body, JsonAdapter<?> adapter) throws IOException {
        Object result = null;
        try (JsonReader reader = JsonReader.of(body.source())) {
            reader.beginObject();
            while (reader.hasNext()) {
                if ("data".equals(reader.nextName())) {
                    result = adapter.fromJson(reader);
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } finally {
            body.close();
        }
        return result;
    }
}
