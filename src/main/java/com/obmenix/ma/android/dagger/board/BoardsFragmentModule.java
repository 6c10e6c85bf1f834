/*
 * Supplies the board screen's bindings: it contributes BoardsViewModel to the ViewModel map under
 * its class key and builds one BoardsInteractorImpl per fragment scope from five collaborators.
 */
package com.obmenix.ma.android.dagger.board;

import androidx.lifecycle.ViewModel;

import com.obmenix.base.dagger.common.ViewModelKey;
import com.obmenix.base.dagger.common.scopes.PerFragment;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.ma.android.board.domain.BoardsInteractor;
import com.obmenix.ma.android.board.domain.BoardsInteractorImpl;
import com.obmenix.ma.android.board.domain.BoardsViewModel;
import com.obmenix.ma.android.data.board.BoardsRepository;
import com.obmenix.ma.android.providers.BoardSelectionProvider;
import com.obmenix.ma.android.providers.LocalStorageProvider;
import com.obmenix.ma.android.providers.OptionsProvider;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;

@dagger.Module
public interface BoardsFragmentModule {
    /**
     * Adds BoardsViewModel to a multibound map keyed by BoardsViewModel.class; a second binding
     * with the same key in the same graph would be rejected as a duplicate.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BoardsViewModel.class)
    ViewModel bindMyViewModel(BoardsViewModel boardsViewModel);

    /**
     * Static, so the module needs no instance; the arguments reach the constructor in the same
     * order they are declared here.
     */
    @PerFragment
    @Provides
    static BoardsInteractor provideBoardsInteractor(final BoardsRepository boardsRepository,
                                                    final BoardSelectionProvider boardSelectionProvider,
                                                    final PlaceProvider placeProvider,
                                                    final OptionsProvider optionsProvider,
                                                    final LocalStorageProvider storageProvider) {
        return new BoardsInteractorImpl(boardsRepository, boardSelectionProvider, placeProvider, optionsProvider, storageProvider);
    }
}
