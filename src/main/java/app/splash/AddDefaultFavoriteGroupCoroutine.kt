/*
 * Seeds a default favorite group when none exists: the DAO read and, only if it returns null, the
 * insert of group 1 both run on the IO dispatcher.
 */
package app.splash

import com.owen.roadcameramap.model.db.FavoriteGroup
import com.owen.roadcameramap.ui.splash.SplashViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addDefaultFavoriteGroup(viewModel: SplashViewModel) {

    val favoriteGroup = withContext(Dispatchers.IO) { viewModel.database.favoriteGroupDao().getItem() }
    favoriteGroup ?: run {
        withContext(Dispatchers.IO) {
            viewModel.database.favoriteGroupDao().insert(FavoriteGroup(1, "未定義", 0))
        }
    }
    // Reported whether or not an insert happened.
    viewModel.completeTask("addDefaultFavoriteGroup")
}
