/*
 * Supplies a PlacePickerService to Dagger from ObmeNixActivityModule.providesPlacePicker and calls
 * the module anew on each get() through provideInstance and the static proxy. No instance is kept
 * here, so whether calls share one depends on the module.
 */
package com.obmenix.ma.android.dagger.home;

import com.obmenix.ma.android.placepicker.PlacePickerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObmeNixActivityModule_ProvidesPlacePickerFactory implements Factory<PlacePickerService> {
  private final ObmeNixActivityModule module;

  public ObmeNixActivityModule_ProvidesPlacePickerFactory(ObmeNixActivityModule module) {
    this.module = module;
  }

  @Override
  public PlacePickerService get() {
    return provideInstance(module);
  }

  public static PlacePickerService provideInstance(ObmeNixActivityModule module) {
    return proxyProvidesPlacePicker(module);
  }

  public static ObmeNixActivityModule_ProvidesPlacePickerFactory create(
      ObmeNixActivityModule module) {
    return new ObmeNixActivityModule_ProvidesPlacePickerFactory(module);
  }

  /**
   * A null result throws NullPointerException with the message below, so get() never returns null.
   */
  public static PlacePickerService proxyProvidesPlacePicker(ObmeNixActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.providesPlacePicker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
