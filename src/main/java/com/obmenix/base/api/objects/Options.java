/*
 * Carries display options parsed from elsewhere: help HTML plus flags for the outside-zones
 * notice, ratings prompt, onboarding and place search. Only place search has a public setter;
 * outside this package the other values are read-only.
 */
package com.obmenix.base.api.objects;

public class Options {
  private String helpHtml;
  private boolean outsideZonesNotice;
  private boolean ratingsPrompt;
  private boolean showOnboarding;
  /**
   * Boxed so it can be null when no value was set; callers must check for null before unboxing.
   */
  private Boolean placeSearchEnabled;

  public boolean showOutsideZonesNotice() {
    return outsideZonesNotice;
  }

  void setOutsideZonesNotice(boolean showOutsideZonesNotice) {
    this.outsideZonesNotice = showOutsideZonesNotice;
  }

  void setRatingsPrompt(boolean show) {
    this.ratingsPrompt = show;
  }

  void setShowOnboarding(boolean showOnboarding) {
    this.showOnboarding = showOnboarding;
  }

  public void setPlaceSearchEnabled(Boolean placeSearchEnabled) {
    this.placeSearchEnabled = placeSearchEnabled;
  }

  public Boolean isPlaceSearchEnabled() {
    return placeSearchEnabled;
  }

  public String getHelpHtml() { return helpHtml; }

  public boolean isRatingsPrompt() {
    return ratingsPrompt;
  }

  public boolean showOnboarding() {
    return showOnboarding;
  }
}
