/*
 * Describes an organization: its id and name, links for canned messages, geographies, issues and
 * memberships, and two GeoJSON points. The annotated fields take their values from snake_case JSON
 * keys through Gson. The default location fields carry no annotation, so their keys match the
 * field names as written. currentOrgLocation turns the location point into a map LatLng.
 */
package com.obmenix.base.api.objects;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public class Organization {
  private long id;
  private String name;
  @SerializedName("canned_messages_url")
  private String cannedMessagesUrl;
  @SerializedName("geographies_url")
  private String geographiesUrl;
  @SerializedName("issues_url")
  private String issueUrl;
  @SerializedName("memberships_url")
  private String membershipsUrl;
  @SerializedName("location_point")
  private GeoJsonPoint locationPoint;
  private String defaultLocation;
  private GeoJsonPoint defaultLocationPoint;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDefaultLocation() {
    return defaultLocation;
  }

  public void setDefaultLocation(String defaultLocation) {
    this.defaultLocation = defaultLocation;
  }

  public GeoJsonPoint getDefaultLocationPoint() {
    return defaultLocationPoint;
  }

  public void setDefaultLocationPoint(GeoJsonPoint defaultLocationPoint) {
    this.defaultLocationPoint = defaultLocationPoint;
  }

  public GeoJsonPoint getLocationPoint() {
    return locationPoint;
  }

  public String getIssueUrl() {
    return issueUrl;
  }

  public String getMembershipsUrl() {
    return membershipsUrl;
  }

  public String getGeographiesUrl() {
    return geographiesUrl;
  }

  public String getCannedMessagesUrl() {
    return cannedMessagesUrl;
  }

  /**
   * Returns a LatLng only when the location point has exactly two coordinates, otherwise null. For
   * example, a three-entry list gives null. Expects locationPoint to be set.
   */
  public LatLng currentOrgLocation() {
    LatLng currentOrgLocation;
    if (locationPoint.getCoordinates() != null &&
        locationPoint.getCoordinates().size() == 2) {
      currentOrgLocation = new LatLng(locationPoint.getLatitude(),
          locationPoint.getLongitude());
    } else {
      currentOrgLocation = null;
    }
    return currentOrgLocation;
  }

  public void setLocationPoint(GeoJsonPoint locationPoint) {
    this.locationPoint = locationPoint;
  }
}
