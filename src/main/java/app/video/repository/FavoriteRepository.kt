package app.video.repository

import com.owen.roadcameramap.model.db.FavoriteGroup
import com.owen.roadcameramap.model.db.FavoriteVideo

/**
 * The favourite cameras and their groups (FavoriteVideoRepository).
 */
interface FavoriteRepository {

    /** Loads the groups from the database; getGroups gives them afterwards. */
    suspend fun initFavoriteGroup()

    fun getGroups(): Array<FavoriteGroup>?

    suspend fun getVideos(groupId: Int): Array<FavoriteVideo>

    suspend fun renameFavoriteGroup(groupId: Int, newGroupName: String)

    /** Moves the camera to the group (its database id); 0 removes it from the favourites. */
    suspend fun updateVideoGroup(path: String, group: Int)

    /** The group (database id) of the camera, 0 when it is no favourite. */
    suspend fun getGroupOfFavoriteVideo(path: String): Int

    suspend fun deleteFavoriteGroup(favoriteGroup: FavoriteGroup)

    suspend fun refreshFavoriteVideoOrder(sortedList: List<FavoriteVideo>)

    suspend fun refreshFavoriteGroupOrder(sortedList: List<FavoriteGroup>)

    /** Throws IllegalStateException when a group of that name exists. */
    suspend fun addGroup(name: String)
}
