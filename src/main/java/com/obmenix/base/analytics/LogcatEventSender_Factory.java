/*
 * Dagger factory for LogcatEventSender, which needs no dependencies, so one shared factory
 * instance serves all callers. Every get, provideInstance or newLogcatEventSender call still
 * builds a new sender.
 */
package com.obmenix.base.analytics;

import dagger.internal.Factory;

public final class LogcatEventSender_Factory implements Factory<LogcatEventSender> {
  /**
   * Created once when the class loads and returned by every create call.
   */
  private static final LogcatEventSender_Factory INSTANCE = new LogcatEventSender_Factory();

  @Override
  public LogcatEventSender get() {
    return provideInstance();
  }

  public static LogcatEventSender provideInstance() {
    return new LogcatEventSender();
  }

  public static LogcatEventSender_Factory create() {
    return INSTANCE;
  }

  public static LogcatEventSender newLogcatEventSender() {
    return new LogcatEventSender();
  }
}
