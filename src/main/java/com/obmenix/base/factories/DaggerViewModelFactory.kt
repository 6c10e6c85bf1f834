/*
 * Creates ViewModels for ViewModelProvider from a Dagger-injected map of classes to providers. It
 * tries the exact requested class first, then the first registered class assignable to it. If
 * nothing matches, it throws IllegalArgumentException.
 */
package com.obmenix.base.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class DaggerViewModelFactory @Inject constructor(
    private val viewModelsMap: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // first find exact class
        // then fall back to the first registered subclass

        var creator = viewModelsMap[modelClass]

        if (creator == null) {
            // When several registered classes match, the map's iteration order decides which one
            // is used.
            for ((itemClass, itemProvider) in viewModelsMap) {
                if (modelClass.isAssignableFrom(itemClass)) {
                    creator = itemProvider
                    break
                }
            }
        }

        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }

        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
