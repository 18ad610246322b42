/*
 * Room table row for a favorited video, keyed by its id, with a sort order and a group number that
 * defaults to 1.
 */
package com.owen.roadcameramap.model.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorite_video")
data class FavoriteVideo(
    @PrimaryKey
    val videoId: String = "",

    var comment: String = "",
    var url: String = "",
    var picture: Int = 0,
    val order: Long = 0,

    val group: Int = 1
)
