package com.owen.roadcameramap.model.db

import c1.uBT5UrJL
import app.database.FavoriteGroupDao
import app.database.FavoriteVideoDao
import app.database.VideoDao

/**
 * Abstract: a concrete subclass must supply each DAO accessor below.
 */
abstract class NewsbroadcastDb : uBT5UrJL() {
    abstract fun videoDao(): VideoDao
    abstract fun favoriteGroupDao(): FavoriteGroupDao
    abstract fun favoriteVideoDao(): FavoriteVideoDao
}
