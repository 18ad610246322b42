/*
 * Data-access contract for video records: insert a record, fetch records by path or by a type
 * flag, fetch all, clear, count and list paths, and change favorite marks or whole record details.
 * findByPath and updateItem are Kotlin suspend functions as seen from Java, which deliver their
 * results through the continuation.
 */
package app.database;

import com.owen.roadcameramap.model.db.Video;

public interface VideoDao {

        void insert(Video video);

        // 根据路径查询
        Video[] getByPath(String roadId);

        // 获取所有记录
        Video[] getAll();

        // 根据路径查询单条记录（异步）
        Object findByPath(String videoId, kotlin.coroutines.Continuation<? super Video> continuation);

        void deleteAll();

        // 更新记录
        Object updateItem(String videoId, String url, int status, String comment,
                        double latitude, double longitude, int city, int viewpoint,
                        String viewpoint_comment, int picture, long modifyTime, kotlin.coroutines.Continuation<? super Integer> continuation);

        // 根据类型获取视频列表
        Video[] getByType(int isFavorite);

        // 更新收藏标记和时间戳
        int editFavorite(String videoId, long modifyTime);

        int getCount();

        String[] getAllPaths();

}
