// Stands for the moshi-jsonapi library (moe.banana.jsonapi2), which no registry serves:
// the annotation naming the JSON:API resource type of a Resource class.
package moe.banana.jsonapi2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a {@link Resource} subclass with its JSON:API "type", for example "bulletin_boards".
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JsonApi {
    String type();
}
