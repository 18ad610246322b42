/*
 * Keeps favourite videos and their groups in NewsbroadcastDb, running every DAO call on the IO
 * dispatcher. Groups are cached in memory by initFavoriteGroup, and both getGroups and addGroup
 * read that cache. It is therefore null until initFavoriteGroup has run, and it is not refreshed
 * by rename, delete or reorder. Videos move between groups by path, and a video's order column
 * holds a timestamp while a group's order holds a descending rank.
 */
package app.video.repository

import util.UrlCipher
import app.util.Hasher
import com.owen.roadcameramap.model.db.FavoriteGroup
import com.owen.roadcameramap.model.db.FavoriteVideo
import com.owen.roadcameramap.model.db.NewsbroadcastDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteVideoRepository(private val mDatabase: NewsbroadcastDb) : FavoriteRepository {

    /**
     * Only initFavoriteGroup writes this cache, and addGroup calls it after inserting.
     */
    private var groups: Array<FavoriteGroup>? = null

    override suspend fun initFavoriteGroup() {
        withContext(Dispatchers.IO) {
            groups = withContext(Dispatchers.IO) {
                mDatabase.favoriteGroupDao().getAll()
            }
        }
    }

    override fun getGroups(): Array<FavoriteGroup>? {
        return groups
    }

    override suspend fun getVideos(groupId: Int): Array<FavoriteVideo> {
        return withContext(Dispatchers.IO) {
            // A null result from the DAO becomes an empty array, so callers never get null.
            mDatabase.favoriteVideoDao().getByGroupId(groupId) ?: emptyArray()
        }
    }

    override suspend fun renameFavoriteGroup(groupId: Int, newGroupName: String) {
        withContext(Dispatchers.IO) {
            mDatabase.favoriteGroupDao().updateName(groupId, newGroupName)
        }
    }

    /**
     * If the path is already a favourite, only its group and order change. Otherwise the video row
     * is copied in, with its URL decrypted using the first 32 characters of the hash of its video
     * id. A path found in neither table is ignored.
     */
    override suspend fun updateVideoGroup(path: String, group: Int) {
        withContext<Unit>(Dispatchers.IO) {
            val favoriteVideo = mDatabase.favoriteVideoDao().findByPath(path)
            if (favoriteVideo != null) {
                mDatabase.favoriteVideoDao().updateGroup(path, group, System.currentTimeMillis())
            } else {
                val video = mDatabase.videoDao().findByPath(path)
                if (video != null) {
                    mDatabase.favoriteVideoDao().insert(
                        FavoriteVideo(
                            videoId = video.video_id,
                            comment = video.comment,
                            url = UrlCipher.decrypt(Hasher.hash(video.video_id).substring(0, 32), video.url),
                            picture = video.picture,
                            order = System.currentTimeMillis(),
                            group = group,
                        )
                    )
                }
            }
        }
    }

    override suspend fun getGroupOfFavoriteVideo(path: String): Int {
        return withContext(Dispatchers.IO) {
            // Returns 0 when the path is not a favourite.
            mDatabase.favoriteVideoDao().findByPath(path)?.group ?: 0
        }
    }

    override suspend fun deleteFavoriteGroup(favoriteGroup: FavoriteGroup) {
        withContext(Dispatchers.IO) {
            val list = mDatabase.favoriteVideoDao().getByGroupId(favoriteGroup.id)
            list?.forEach {
                // The group's cameras leave the favourites (group 0) before the group row
                // is deleted.
                mDatabase.favoriteVideoDao().updateGroup(it.videoId, 0, System.currentTimeMillis())
            }
            mDatabase.favoriteGroupDao().delete(favoriteGroup)
        }
    }

    override suspend fun refreshFavoriteVideoOrder(sortedList: List<FavoriteVideo>) {
        withContext(Dispatchers.IO) {
            // Each later position gets a timestamp 5 seconds older, so the order is kept
            for (index in 0 until sortedList.size) {
                sortedList.getOrNull(index)?.let {
                    mDatabase.favoriteVideoDao().updateGroup(
                        it.videoId,
                        it.group,
                        System.currentTimeMillis() - index * 5000L
                    )
                }
            }
        }
    }

    override suspend fun refreshFavoriteGroupOrder(sortedList: List<FavoriteGroup>) {
        withContext(Dispatchers.IO) {
            // Every order is reset first, so insert writes the whole list back with the new
            // orders.
            mDatabase.favoriteGroupDao().resetOrder()
            val size = sortedList.size
            for (index in 0 until size) {
                // This mutates the caller's objects. For three groups the orders are 3, 2 and 1,
                // so the first item gets the highest value.
                sortedList[index].order = sortedList.size - index
            }
            for (group in sortedList) {
                mDatabase.favoriteGroupDao().insert(group)
            }
        }
    }

    override suspend fun addGroup(name: String) {
        withContext(Dispatchers.IO) {
            // A blank name is ignored without any error.
            if (name.isNotBlank()) {
                mDatabase.favoriteGroupDao().findByName(name)?.let {
                    // A duplicate name aborts the call, and the exception reaches the caller.
                    throw IllegalStateException(
                        "已經有『${name}』群組了"
                    )
                }
                mDatabase.favoriteGroupDao().insert(
                    FavoriteGroup(
                        name = name,
                        order = (groups?.maxByOrNull { it.order }?.order ?: 0) + 1,
                    )
                )
                initFavoriteGroup() // 重新加載
            }
        }
    }
}
