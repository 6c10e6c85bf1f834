/*
 * Pairs a string resource id with format arguments so the text can be built later by a Resolver
 * that has access to resources.
 */
package com.obmenix.base.util;

import java9.util.Optional;

public class StringRef {

    private int resourceId;
    private String[] args;

    public StringRef(int resourceId, String... args) {
        this.resourceId = resourceId;
        this.args = args;
    }

    public int getResourceId() { return resourceId; }

    public Object[] getArgs() {
        return args;
    }

    public interface Resolver {

        String resolve(Optional<StringRef> stringRef, String defaultText);

        String resolve(Optional<StringRef> stringRef);

    }

}
