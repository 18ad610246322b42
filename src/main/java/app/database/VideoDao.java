package app.database;

import com.owen.roadcameramap.model.db.Video;

/**
 * Calls that take a continuation deliver their result through it; the rest return directly.
 */
public interface VideoDao {

        void insert(Video video);

        // 根据路径查询
        Video[] getByPath(String path);

        // 获取所有记录
        Video[] getAll();

        // 根据路径查询单条记录（异步）
        Object findByPath(String path, kotlin.coroutines.Continuation<? super Video> continuation);

        /**
         * Clears the whole table.
         */
        void deleteAll();

        // 插入记录
        Object insertVideoRecord(String path, String groupName, int type, String address,
                        double latitude, double longitude, int width, int height,
                        String thumbPath, int size, long timestamp, kotlin.coroutines.Continuation<? super Integer> continuation);

        // 根据类型获取视频列表
        Video[] getByType(int type);

        // 更新视频时间戳
        int updateTimestamp(String path, long timestamp);

        int getCount();

        String[] getAllPaths();

}
