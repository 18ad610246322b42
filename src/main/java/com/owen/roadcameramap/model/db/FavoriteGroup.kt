package com.owen.roadcameramap.model.db

/**
 * order is mutable so a group can be re-sorted in place.
 */
data class FavoriteGroup(
    val id: Int = 0,

    val name: String = "",
    var order: Int = 0
)
