/*
 * Supplies an RxJava Scheduler to Dagger by calling SchedulerModule.provideComputationScheduler on
 * the module passed in at construction. Each get() call goes through provideInstance and the
 * static proxy and reaches the module method again, since nothing is cached here.
 */
package com.obmenix.ma.android.dagger.common.modules;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

public final class SchedulerModule_ProvideComputationSchedulerFactory implements Factory<Scheduler> {
  private final SchedulerModule module;

  public SchedulerModule_ProvideComputationSchedulerFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(SchedulerModule module) {
    return proxyProvideComputationScheduler(module);
  }

  public static SchedulerModule_ProvideComputationSchedulerFactory create(SchedulerModule module) {
    return new SchedulerModule_ProvideComputationSchedulerFactory(module);
  }

  public static Scheduler proxyProvideComputationScheduler(SchedulerModule instance) {
    return instance.provideComputationScheduler();
  }
}
