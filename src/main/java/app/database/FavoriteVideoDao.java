package app.database;

import com.owen.roadcameramap.model.db.FavoriteVideo;

/**
 * 收藏视频表DAO
 */
public interface FavoriteVideoDao {
    
    /**
     * 获取所有收藏视频
     */
    FavoriteVideo[] getAll();
    
    /**
     * 根据分组ID获取视频
     */
    FavoriteVideo[] getByGroupId(int groupId);

    FavoriteVideo findByPath(String videoId);

    /**
     * groupId and maxOrder are written for the favorite matched by videoId.
     */
    int updateGroup(String videoId,int groupId,long maxOrder);
    
    /**
     * 插入收藏视频
     */
    void insert(FavoriteVideo favoriteVideo);
}
