// Stands for the moshi-jsonapi library (moe.banana.jsonapi2), which no registry serves:
// the base class of JSON:API resource objects.
package moe.banana.jsonapi2;

/**
 * A JSON:API resource object: its "id" and "type" here, its "attributes" in the fields of the
 * subclass. The fields are transient so Moshi's reflective adapter of a subclass leaves them to
 * {@link ResourceAdapterFactory}.
 */
public abstract class Resource {
    transient String id;
    transient String type;

    public String getId() {
        return id;
    }
}
