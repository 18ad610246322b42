package com.owen.roadcameramap.model.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * order is mutable so a group can be re-sorted in place.
 */
@Entity(tableName = "favorite_group")
data class FavoriteGroup(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    val name: String = "",
    var order: Int = 0
)
