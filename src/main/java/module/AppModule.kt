package module

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * App-wide values for AppComponent: the Room migrations of NewsbroadcastDb (version 4) and the
 * installed version code that the splash compares with the server's app version.
 */
class AppModule {

    /**
     * Version 2 adds the favourite groups; a video's is_favorite holds the id of its group from
     * then on, so the favourites of version 1 (is_favorite = 1) land in group 1.
     */
    val migration1: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `favorite_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL)")
        }
    }

    /**
     * Version 3 adds the camera's direction, which the backend may leave out.
     */
    val migration2: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `videos` ADD COLUMN `direction` TEXT")
        }
    }

    /**
     * Version 4 keeps the favourites in a table of their own; the splash moves the old ones out of
     * videos (updateFavoriteVideo).
     */
    val migration3: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `favorite_video` (`videoId` TEXT NOT NULL, `comment` TEXT NOT NULL, `url` TEXT NOT NULL, `picture` INTEGER NOT NULL, `order` INTEGER NOT NULL, `group` INTEGER NOT NULL, PRIMARY KEY(`videoId`))")
        }
    }

    /**
     * The installed version code; a higher app version from the server means this one is out of
     * date.
     */
    fun provideVersionCode(context: Context): Long {
        return PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfo(context.packageName, 0)
        )
    }
}
