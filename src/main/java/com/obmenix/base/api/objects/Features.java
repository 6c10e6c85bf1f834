/*
 * Holds one notices flag, which is on unless the constructor is given false.
 */
package com.obmenix.base.api.objects;

public class Features {
  private boolean noticesEnabled = true;

  @SuppressWarnings("UnusedDeclaration")
  public Features() {

  }

  public Features(boolean noticesEnabled) {
    this.noticesEnabled = noticesEnabled;
  }

  public boolean isNoticesEnabled() {
    return noticesEnabled;
  }
}
