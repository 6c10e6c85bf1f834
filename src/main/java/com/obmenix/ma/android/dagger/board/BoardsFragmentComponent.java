/*
 * Declares a fragment-scoped subcomponent built from BoardsFragmentModule whose inject method
 * fills a BoardsFragment's injected members.
 */
package com.obmenix.ma.android.dagger.board;

import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.board.BoardsFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = BoardsFragmentModule.class)
public interface BoardsFragmentComponent {

    void inject(final BoardsFragment boardsFragment);

}
