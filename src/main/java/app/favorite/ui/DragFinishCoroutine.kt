/*
 * Logs the current video list, then saves its order to the repository once a drag ends.
 */
package app.favorite.ui

import android.util.Log
import com.owen.roadcameramap.ui.favorite.FavoriteMainViewModel

suspend fun dragFinishCoroutine(viewModel: FavoriteMainViewModel) {
    Log.d("FavoriteMainViewModel", "#FavoriteGroupViewModel# FavoriteGroup List: ${viewModel.mVideoList}")
    viewModel.favoriteRepository.refreshFavoriteVideoOrder(viewModel.mVideoList)
}
