package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.braravel.room.Db;
import com.braravel.room.data.FavoriteInfo;
import com.wk.wallpaper.bean.WallPaperSourceBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Toggles a wallpaper record as a favourite in the database and reads favourites back by source
 * type. Records are mapped between RecordsBean and FavoriteInfo by copying fields through JSON.
 * One shared instance serves all callers.
 */
public class FavoriteManager {
    public static FavoriteManager instance;

    /**
     * Creates the instance on first use, checking again under the class lock so that threads
     * racing past the first check create only one.
     */
    public static FavoriteManager getInstance() {
        if (instance == null) {
            synchronized (FavoriteManager.class) { //保证异步处理安全操作
                if (instance == null) {
                    instance = new FavoriteManager();
                }
            }
        }
        return instance;
    }

    public void saveFavorite(WallPaperSourceBean.RecordsBean recordsBean, boolean actionStatus, @NotNull BooleanCallback callBack) {  //存储操作
        // Records with no source URL are ignored, and callBack is never called for them.
        if (recordsBean == null || TextUtils.isEmpty(recordsBean.getSourceUrl())) {
            return;
        }
        Db.Companion.runAsync(favoriteDao -> {
            // Lookup is by id, so saving the same id twice removes it: callBack gets true after an
            // insert and false after a delete.
            FavoriteInfo favoriteInfo = favoriteDao.findById(recordsBean.getId());
            if (favoriteInfo == null) {
                // The JSON round trip copies fields whose names match from the bean into the
                // entity.
                favoriteInfo = JSON.parseObject(JSON.toJSONString(recordsBean), FavoriteInfo.class);
                favoriteDao.insert(favoriteInfo);
                callBack.onResult(true);
            } else { //已存在则删除
                favoriteDao.delete(favoriteInfo);
                callBack.onResult(false);
            }
            return favoriteInfo;
        });
    }

    public List<WallPaperSourceBean.RecordsBean> getFavorites(int sourceType) {  //查询操作
        List<WallPaperSourceBean.RecordsBean> recordsBeans;
        List<FavoriteInfo> favoriteInfos = Db.Companion.runSync(favoriteDao -> favoriteDao.queryByType(sourceType));
        // A null or empty query result becomes a new empty list, so callers never get null.
        if (favoriteInfos == null || favoriteInfos.size() == 0) {
            recordsBeans = new ArrayList<>();
        } else {
            recordsBeans = JsonConverter.toList(favoriteInfos, WallPaperSourceBean.RecordsBean.class);
        }
        return recordsBeans;
    }
}
