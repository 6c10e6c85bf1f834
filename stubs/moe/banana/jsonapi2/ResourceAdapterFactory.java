// Stands for the moshi-jsonapi library (moe.banana.jsonapi2), which no registry serves:
// the Moshi adapter factory for the registered Resource classes.
package moe.banana.jsonapi2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Reads and writes JSON:API resource objects ({"type", "id", "attributes"}) of the classes added to
 * its builder. The attributes go through Moshi's own adapter of the class (so {@code @Json} names
 * apply); "relationships", "links" and "meta" of a resource are skipped.
 */
public final class ResourceAdapterFactory implements JsonAdapter.Factory {
    private final Map<Class<?>, String> types;

    private ResourceAdapterFactory(Map<Class<?>, String> types) {
        this.types = types;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        if (!annotations.isEmpty()) {
            return null;
        }
        Class<?> raw = Types.getRawType(type);
        String typeName = types.get(raw);
        if (typeName == null) {
            return null;
        }
        JsonAdapter<Object> attributes = moshi.nextAdapter(this, type, annotations);
        return new ResourceAdapter(typeName, attributes).nullSafe();
    }

    public static final class Builder {
        private final Map<Class<?>, String> types = new LinkedHashMap<>();

        /**
         * Registers a Resource class under the type its {@link JsonApi} annotation names.
         */
        public Builder add(Class<? extends Resource> resourceClass) {
            JsonApi annotation = resourceClass.getAnnotation(JsonApi.class);
            if (annotation == null) {
                throw new IllegalArgumentException(resourceClass.getName() + " has no @JsonApi annotation");
            }
            types.put(resourceClass, annotation.type());
            return this;
        }

        public ResourceAdapterFactory build() {
            return new ResourceAdapterFactory(Collections.unmodifiableMap(new LinkedHashMap<>(types)));
        }
    }

    private static final class ResourceAdapter extends JsonAdapter<Object> {
        private final String typeName;
        private final JsonAdapter<Object> attributes;

        ResourceAdapter(String typeName, JsonAdapter<Object> attributes) {
            this.typeName = typeName;
            this.attributes = attributes;
        }

        @Override
        public Object fromJson(JsonReader reader) throws IOException {
            String id = null;
            String type = null;
            Object attributeValue = null;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "id":
                        id = readString(reader);
                        break;
                    case "type":
                        type = readString(reader);
                        break;
                    case "attributes":
                        attributeValue = reader.readJsonValue();
                        break;
                    // In this stub, "relationships", "links" and "meta" of a resource all land
                    // here and are dropped. moshi-jsonapi itself reads relationships into the
                    // resource's HasOne and HasMany fields.
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            if (type != null && !typeName.equals(type)) {
                throw new JsonDataException("Expected a resource of type " + typeName + " but got " + type
                        + " at " + reader.getPath());
            }
            Resource resource = (Resource) attributes.fromJsonValue(
                    attributeValue != null ? attributeValue : Collections.emptyMap());
            resource.id = id;
            resource.type = type != null ? type : typeName;
            return resource;
        }

        /** Ids are strings in JSON:API, but a number is read as its text as well. */
        private static String readString(JsonReader reader) throws IOException {
            if (reader.peek() == JsonReader.Token.NULL) {
                return reader.nextNull();
            }
            return reader.nextString();
        }

        @Override
        public void toJson(JsonWriter writer, Object value) throws IOException {
            Resource resource = (Resource) value;
            writer.beginObject();
            writer.name("type").value(resource.type != null ? resource.type : typeName);
            if (resource.id != null) {
                writer.name("id").value(resource.id);
            }
            writer.name("attributes");
            attributes.toJson(writer, value);
            writer.endObject();
        }

        @Override
        public String toString() {
            return "ResourceAdapter(" + typeName + ")";
        }
    }
}
