/*
 * Immutable data class holding one video entry: url, status, comment, road ids, latitude,
 * longitude, city, viewpoint, direction and picture values.
 */
package com.owen.netcore.response

data class ResponseVideo(
    val video_id: String,
    val url: String,
    val status: Int,
    val comment: String,
    val road_id: String,
    val road_start_id: String,
    val road_end_id: String,
    val latitude: Double,
    val longitude: Double,
    val city: Int,
    val viewpoint: Int,
    val viewpoint_comment: String,
    val direction: String,
    val picture: Int
)
