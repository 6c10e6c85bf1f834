/*
 * Supplies MapHelper objects through one shared factory instance, but each get() call builds a new
 * MapHelper, so nothing is cached.
 */
package com.obmenix.base.map;

import dagger.internal.Factory;

public final class MapHelper_Factory implements Factory<MapHelper> {
  private static final MapHelper_Factory INSTANCE = new MapHelper_Factory();

  @Override
  public MapHelper get() {
    return provideInstance();
  }

  public static MapHelper provideInstance() {
    return new MapHelper();
  }

  public static MapHelper_Factory create() {
    return INSTANCE;
  }

  public static MapHelper newMapHelper() {
    return new MapHelper();
  }
}
