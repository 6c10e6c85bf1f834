package com.obmenix.base.dagger.common.modules;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifies the global analytics attribute map (String values) that every event sender adds to each event.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface GlobalAttributes {
}
