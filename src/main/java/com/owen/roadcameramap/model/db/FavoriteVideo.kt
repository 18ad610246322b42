package com.owen.roadcameramap.model.db

/**
 * A favorite falls into group 1 unless another group is given.
 */
data class FavoriteVideo(
    val videoId: String = "",

    var comment: String = "",
    var url: String = "",
    var picture: Int = 0,
    val order: Long = 0,

    val group: Int = 1
)
