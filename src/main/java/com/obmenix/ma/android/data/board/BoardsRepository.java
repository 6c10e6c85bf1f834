/*
 * Declares how bulletin boards near a map coordinate are fetched, delivered as a single RxJava
 * result.
 */
package com.obmenix.ma.android.data.board;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.base.board.BulletinBoard;

import io.reactivex.Single;

public interface BoardsRepository {
  Single<BulletinBoard[]> loadBoards(LatLng location);
}
