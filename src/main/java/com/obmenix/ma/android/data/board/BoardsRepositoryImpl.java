/*
 * Answers board lookups by passing the coordinate straight to the injected service, with no
 * caching or reshaping of the result.
 */
package com.obmenix.ma.android.data.board;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.base.board.BulletinBoard;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV3;

import io.reactivex.Single;

public class BoardsRepositoryImpl implements BoardsRepository {
  private final SCFServiceV3 scfServiceV3;

  public BoardsRepositoryImpl(SCFServiceV3 scfServiceV3) {
    this.scfServiceV3 = scfServiceV3;
  }

  @Override public Single<BulletinBoard[]> loadBoards(LatLng location) {

    // The point is sent as one "latitude,longitude" string, so 35.1 and -90.05 become
    // "35.1,-90.05"; a null location throws NullPointerException before any request is made.
    return scfServiceV3.bulletinBoards(location.latitude + "," + location.longitude);
  }
}
