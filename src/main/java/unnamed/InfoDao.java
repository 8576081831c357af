package unnamed;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.braravel.room.data.DownloadInfo;
import com.braravel.room.data.FavoriteInfo;
import com.braravel.room.data.SettingInfo;
import com.braravel.room.data.WatchVideoInfo;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The wallpaper database's DAO: favourites, downloads, wallpaper settings and watch history.
 * The queries are those of its Room-generated implementation InfoDaoImpl; the default methods
 * are the names its callers use.
 */
@Dao
public interface InfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFavorite(FavoriteInfo favorite);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDownload(DownloadInfo download);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSetting(SettingInfo setting);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWatchVideo(WatchVideoInfo watchVideoInfo);

    @Delete
    void deleteFavorite(FavoriteInfo favorite);

    @Delete
    void deleteDownload(DownloadInfo download);

    @Delete
    void deleteSetting(SettingInfo setting);

    @Delete
    void deleteWatchVideo(WatchVideoInfo watchVideoInfo);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateSetting(SettingInfo setting);

    @Query("SELECT * FROM favorite_info WHERE type= :type order by eid desc")
    List<FavoriteInfo> getFavoritesByType(int type);

    @Query("SELECT * FROM favorite_info WHERE id = :id")
    FavoriteInfo getFavoriteById(long id);

    @Query("SELECT * FROM favorite_info WHERE genId = :genId")
    FavoriteInfo getFavoriteByGenId(String genId);

    @Query("SELECT * FROM download_info WHERE type= :type order by eid desc")
    List<DownloadInfo> getDownloadsByType(int type);

    @Query("SELECT * FROM download_info WHERE genId = :genId")
    DownloadInfo getDownloadByGenId(String genId);

    @Query("SELECT * FROM setting_info WHERE id = :id")
    SettingInfo getSettingById(long id);

    @Query("SELECT count(*) FROM setting_info WHERE type= 1 and wheelState in (:wheelStates)")
    int countSettingsByWheelStates(List<Integer> wheelStates);

    @Query("SELECT * FROM setting_info WHERE genId = :genId and scene =:scene")
    SettingInfo getSettingByGenIdAndScene(String genId, int scene);

    @Query("SELECT * FROM setting_info WHERE type= :type order by eid desc")
    List<SettingInfo> getSettingsByType(int type);

    @Query("SELECT * FROM watch_video_info WHERE type= :type order by eid desc")
    List<WatchVideoInfo> getWatchVideosByType(int type);

    @Query("SELECT * FROM watch_video_info WHERE genId = :genId")
    WatchVideoInfo getWatchVideoByGenId(String genId);

    @Query("SELECT * FROM setting_info WHERE type= 1 and wheelState in (:wheelStates) order by eid desc limit 30")
    Flow<List<SettingInfo>> observeSettingsByWheelStates(List<Integer> wheelStates);

    @Query("SELECT * FROM setting_info WHERE type= 1 and wheelState in (:wheelStates) order by eid desc limit 30")
    List<SettingInfo> getSettingsByWheelStates(List<Integer> wheelStates);

    @Delete
    void deleteDownloads(List<DownloadInfo> downloads);

    @Delete
    void deleteSettings(List<SettingInfo> settings);

    // ---- the names callers use ----

    default FavoriteInfo getById(long id) {
        return getFavoriteById(id);
    }

    default FavoriteInfo findFavorite(long id) {
        return getFavoriteById(id);
    }

    default FavoriteInfo findById(long id) {
        return getFavoriteById(id);
    }

    default void delete(FavoriteInfo favorite) {
        deleteFavorite(favorite);
    }

    default void insert(FavoriteInfo favorite) {
        insertFavorite(favorite);
    }

    default List<FavoriteInfo> queryByType(int type) {
        return getFavoritesByType(type);
    }

    default DownloadInfo findDownload(String genId) {
        return getDownloadByGenId(genId);
    }

    default SettingInfo findSetting(String genId, int scene) {
        return getSettingByGenIdAndScene(genId, scene);
    }

    default SettingInfo findInfo(String genId, int scene) {
        return getSettingByGenIdAndScene(genId, scene);
    }

    default SettingInfo findSettingById(long id) {
        return getSettingById(id);
    }

    default void removeSetting(SettingInfo setting) {
        deleteSetting(setting);
    }

    default List<SettingInfo> queryByScene(int type) {
        return getSettingsByType(type);
    }

    default int countByScenes(List<Integer> wheelStates) {
        return countSettingsByWheelStates(wheelStates);
    }

    default int countByTypes(List<Integer> wheelStates) {
        return countSettingsByWheelStates(wheelStates);
    }

    default List<SettingInfo> getSettingsByTypes(List<Integer> wheelStates) {
        return getSettingsByWheelStates(wheelStates);
    }

    default Flow<List<SettingInfo>> querySettings(List<Integer> wheelStates) {
        return observeSettingsByWheelStates(wheelStates);
    }
}
