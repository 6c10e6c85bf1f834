package com.obmenix.ma.android.notices;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The renderer of each push message class.
 */
public class PushMessageRenderers {
    private final Map<Class<? extends PushMessage>, PushMessageRenderer<? extends PushMessage>> renderers =
            new HashMap<>();

    /**
     * A later renderer for the same class replaces the earlier one.
     */
    public <T extends PushMessage> void addRenderer(Class<T> messageClass, PushMessageRenderer<T> renderer) {
        // Lookup is by exact class, so a subclass needs its own entry.
        renderers.put(messageClass, renderer);
    }

    public Map<Class<? extends PushMessage>, PushMessageRenderer<? extends PushMessage>> getRenderers() {
        // A read-only view. Later addRenderer calls still show through it, but holders can't
        // change the map.
        return Collections.unmodifiableMap(renderers);
    }
}
