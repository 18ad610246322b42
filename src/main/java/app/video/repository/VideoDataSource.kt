package app.video.repository

import com.owen.roadcameramap.model.db.Video

/**
 * The cameras: fetched from the backend city by city into the database, and read back grouped by
 * road (VideoRepository).
 */
interface VideoDataSource {

    /** How many cameras the backend changed since the saved update time. */
    suspend fun getCountVideoUpdating(): Int

    /** Fetches every city's cameras anew; false when any city fails. */
    suspend fun updateAllVideo(): Boolean

    /** How many cameras the database holds. */
    suspend fun getVideoCount(): Int

    /** The cameras by road id, their URLs ready to open; null when there are none. */
    suspend fun getAllVideo(): HashMap<String, Array<Video>>?

    suspend fun clearDatabase()
}
