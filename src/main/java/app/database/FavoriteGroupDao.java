/*
 * Data-access contract for favorite groups: read all groups, one by name or one item, and insert,
 * update, rename or delete groups, or zero every group's order.
 */
package app.database;

import com.owen.roadcameramap.model.db.FavoriteGroup;

/**
 * 收藏分组表DAO
 */
public interface FavoriteGroupDao {
    
    /**
     * 获取所有收藏分组，按权重降序
     */
    FavoriteGroup[] getAll();

    FavoriteGroup findByName(String name);
    
    /**
     * 插入收藏分组
     */
    void insert(FavoriteGroup favoriteGroup);
    
    /**
     * 更新收藏分组
     */
    void update(FavoriteGroup favoriteGroup);

    void updateName(int id, String name);

    void delete(FavoriteGroup favoriteGroup);
    
    /**
     * 重置所有分组的权重为 0
     */
    void resetOrder();

    FavoriteGroup getItem();
}
