/*
 * Turns an optional StringRef into text through the injected Context, formatting the resource with
 * the reference's arguments. An empty Optional yields the default text, and the one-argument form
 * uses an empty string as that default.
 */
package com.obmenix.base.util;

import android.content.Context;

import java9.util.Optional;

import javax.inject.Inject;

public class StringRefResolver implements StringRef.Resolver {

    private Context context;

    @Inject
    public StringRefResolver(Context context) {
        this.context = context;
    }

    @Override
    public String resolve(Optional<StringRef> stringRef, String defaultText) {
        return stringRef.map(s -> context.getString(s.getResourceId(), s.getArgs()))
                .orElse(defaultText);
    }

    @Override
    public String resolve(Optional<StringRef> stringRef) {
        return resolve(stringRef, "");
    }

}
