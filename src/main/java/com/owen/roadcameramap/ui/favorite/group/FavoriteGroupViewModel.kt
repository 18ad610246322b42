/*
 * Loads the favourite groups into mGroupList and publishes them through groups, which the activity
 * observes via outputs. The reorder, delete and rename extensions work on the same list and
 * repository.
 */
package com.owen.roadcameramap.ui.favorite.group

import androidx.lifecycle.viewModelScope
import app.base2.AppViewModel
import app.base2.ErrorHandler
import app.base2.SingleLiveEvent
import com.owen.roadcameramap.model.db.FavoriteGroup
import kotlinx.coroutines.launch
import app.video.repository.FavoriteRepository
import util.L

class FavoriteGroupViewModel(val favoriteRepository: FavoriteRepository) : AppViewModel() {
    val groups = SingleLiveEvent<List<FavoriteGroup>>()
    val outputs = GroupList()

    fun initFavoriteGroup() {
        viewModelScope.launch(ErrorHandler(this, null)) {
            favoriteRepository.initFavoriteGroup()
            // A null result from getGroups becomes an empty list, so mGroupList is always set
            // before the list is published.
            mGroupList = favoriteRepository.getGroups()?.toList() ?: emptyList()
            L.v("#FavoriteGroupViewModel# FavoriteGroup List: $mGroupList")
            groups.value = mGroupList
        }
    }

    // Exposes the observable group list to the view
    inner class GroupList {
        val groups: SingleLiveEvent<List<FavoriteGroup>>
            get() = this@FavoriteGroupViewModel.groups
    }

    /**
     * This is assigned only inside the load coroutine, so reading it before the first load
     * finishes throws UninitializedPropertyAccessException.
     */
    lateinit var mGroupList: List<FavoriteGroup>
}
