/*
 * Queries the device media store for videos and images, copies each row into a VideoInfo, and
 * keeps the results in two static lists that the album methods later group into RecordsBean lists.
 * Both load methods are synchronized on the class, so only one load of either kind runs at a time.
 * Each load posts an event with value 1 and runs the optional callback after every batch of rows,
 * then once more when the scan ends. getVideoAlbums and getImageAlbums read the shared lists, so
 * they reflect whatever a running or finished load has added so far. setCancelled clears both
 * lists and stops an image scan between rows.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.utils.VideoInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalMediaScanner {
    /**
     * Filled by the video loader and cleared by it and by setCancelled, each write under this
     * list's own monitor; readers that iterate should hold the same lock, as getVideoAlbums does.
     */
    private static ArrayList<VideoInfo> videoList = new ArrayList<>();
    /**
     * Copy-on-write so the album builder can read while the image loader appends from another
     * thread.
     */
    private static CopyOnWriteArrayList<VideoInfo> imageList = new CopyOnWriteArrayList<>();
    /**
     * Kept in a field so a later load can see whether the previous query's cursor is still open;
     * each load closes it in its finally block.
     */
    private static Cursor videoCursor;
    /**
     * Same role as videoCursor, for the image scan.
     */
    private static Cursor imageCursor;
    /**
     * 取消加载标志，为 true 时图片扫描提前结束
     */
    private static volatile boolean isCancelled = false;

    /**
     * Columns requested from the video table. Each column the loop reads by name must appear here;
     * otherwise the lookup returns -1, the read throws, and the scan ends in the catch block,
     * keeping the items added so far.
     */
    private static final String[] videoProjection = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };
    /**
     * Columns for the per-video thumbnail query; the loop reads the path, kind, width and height
     * by name.
     */
    private static final String[] thumbnailProjection = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };
    /**
     * Columns for the image query, read by name in loadImagesWithCallback.
     */
    private static final String[] imageProjection = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };
    private  static final String[] imageBasicProjection = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")};


    /**
     * Builds one combined list holding a bean for every non-null image, plus one list per album
     * name, so each image bean sits in two lists; album names come from the bucket display name
     * set by the image loader. The map entries are then sorted by list size, largest first.
     * Example: images in albums A, A, A, B give combined 4, A 3, B 1 in that order. The combined
     * list is never smaller than any album, so it comes first unless one album holds every image
     * and the sizes tie.
     */
    public static List<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>> getImageAlbums(){

        // Reads the live shared list rather than a snapshot, so a running image load may still be
        // adding to it during the loop.
        CopyOnWriteArrayList<VideoInfo> imageList=getImageList();
        HashMap<String, ArrayList<WallPaperSourceBean.RecordsBean>> albums = new HashMap<>();

        ArrayList<WallPaperSourceBean.RecordsBean> allAlbum=new ArrayList<>();
        // The combined entry is inserted first, under its own fixed key.
        albums.put(StringDecoder.decode(""),allAlbum);
        for (int i=0;i<imageList.size();i++){
            VideoInfo videoInfo=imageList.get(i);
            if (videoInfo!=null){
                WallPaperSourceBean.RecordsBean bean=new WallPaperSourceBean.RecordsBean();
                // Images get type 2 and use the file path for both the full and the small URL,
                // because no thumbnail is looked up for them.
                bean.setType(2);
                bean.setSourceUrl(videoInfo.data);
                bean.setSourceUrlSmall(videoInfo.data);
                bean.setTitle(videoInfo.displayName);
                bean.setLocationType(true);
                bean.setCategoryName(StringDecoder.decode(""));
                allAlbum.add(bean);
                // HashMap accepts a null key, so images whose album name is null are grouped
                // together under null.
                if (albums.containsKey(videoInfo.album)){
                    albums.get(videoInfo.album).add(bean);
                }else {
                    ArrayList<WallPaperSourceBean.RecordsBean> list=new ArrayList<>();
                    list.add(bean);
                    albums.put(videoInfo.album,list);
                }
            }
        }

        // Sort albums by number of photos in descending order
        List<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>> newEntryList = new ArrayList<>(albums.entrySet());
        Collections.sort(newEntryList, new Comparator<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>() {
            @Override
            public int compare(Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>> o1, Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>> o2) {
                // Arguments are swapped to sort by size descending; equal sizes keep their HashMap
                // iteration order because Collections.sort is stable.
                return Integer.compare(o2.getValue().size(), o1.getValue().size());
            }
        });

        return newEntryList;
    }

    /**
     * Same grouping as getImageAlbums, but for videos. Here the list is first copied under its
     * lock, and videos get type 1 and a duration. The small URL is the thumbnail path when one was
     * found.
     */
    public static List<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>> getVideoAlbums(){

        HashMap<String, ArrayList<WallPaperSourceBean.RecordsBean>> albums = new HashMap<>();
        ArrayList<VideoInfo> videoList;
        // Copying while holding the list's monitor keeps the loader's synchronized adds and clears
        // from changing the list mid-copy; the loop then works on the private copy.
        synchronized (getVideoList()) {
            videoList = new ArrayList<>(getVideoList());
        }
        ArrayList<WallPaperSourceBean.RecordsBean> allVideoAlbum=new ArrayList<>();
        albums.put(StringDecoder.decode(""),allVideoAlbum);
        for (int i=0;i<videoList.size();i++){
            VideoInfo videoInfo=videoList.get(i);
            if (videoInfo!=null){
                WallPaperSourceBean.RecordsBean videoBean=new WallPaperSourceBean.RecordsBean();
                videoBean.setType(1);
                videoBean.setSourceUrl(videoInfo.data);
                // thumbnailData stays null when no thumbnail row matched the video, and the video
                // path itself is used instead.
                videoBean.setSourceUrlSmall(videoInfo.thumbnailData==null?videoInfo.data:videoInfo.thumbnailData);
                videoBean.setTitle(videoInfo.displayName);
                videoBean.setDuration(videoInfo.duration);
                videoBean.setLocationType(true);
                videoBean.setCategoryName(StringDecoder.decode(""));
                allVideoAlbum.add(videoBean);
                if (albums.containsKey(videoInfo.album)){
                    albums.get(videoInfo.album).add(videoBean);
                }else {
                    ArrayList<WallPaperSourceBean.RecordsBean> list=new ArrayList<>();
                    list.add(videoBean);
                    albums.put(videoInfo.album,list);
                }
            }
        }

        // Sort albums by number of videos in descending order
        List<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>> newEntryList = new ArrayList<>(albums.entrySet());
        Collections.sort(newEntryList, new Comparator<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>() {
            @Override
            public int compare(Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>> o1, Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>> o2) {
                return Integer.compare(o2.getValue().size(), o1.getValue().size());
            }
        });

        return newEntryList;
    }
    /**
     * Returns the live shared list, so changes made by the loader or by setCancelled are visible
     * to the caller.
     */
    public static CopyOnWriteArrayList<VideoInfo> getImageList() {
        return imageList;
    }

    /**
     * Runs the whole video query on the calling thread and holds the class lock throughout, so a
     * concurrent loadImagesWithCallback waits until it finishes. For each row it also queries the
     * thumbnail table once, so a scan of n videos issues n+1 queries.
     */
    public synchronized static void loadVideosWithCallback(Context context, Runnable onEveryQuery) {
        // 上一次查询的 Cursor 仍未关闭时直接返回
        if (videoCursor != null && !videoCursor.isClosed()) {
            // Returning here skips the finally block, so no completion event is posted and the
            // callback is not run.
            return;
        }
        synchronized (videoList) {
            // Earlier results are dropped before the new query, so readers see an emptied list
            // until rows arrive.
            videoList.clear();
        }
        try {
            videoCursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoProjection, null, null, StringDecoder.decode(""));
            // moveToFirst is false for an empty result; the loop is then skipped and only the
            // finally block's completion event fires.
            if (videoCursor != null && videoCursor.moveToFirst()) {
                do {
                    VideoInfo videoInfo = new VideoInfo();
                    // Each value is looked up by column name again on every row.
                    int id = videoCursor.getInt(videoCursor.getColumnIndex(StringDecoder.decode("")));
                    String data = videoCursor.getString(videoCursor.getColumnIndex(StringDecoder.decode("")));
                    long size = videoCursor.getLong(videoCursor.getColumnIndex(StringDecoder.decode("")));
                    String displayName = videoCursor.getString(videoCursor.getColumnIndex(StringDecoder.decode("")));
                    String title = videoCursor.getString(videoCursor.getColumnIndex(StringDecoder.decode("")));
                    long dateAdded = videoCursor.getLong(videoCursor.getColumnIndex(StringDecoder.decode("")));
                    long dateModified = videoCursor.getLong(videoCursor.getColumnIndex(StringDecoder.decode("")));
                    String mimeType = videoCursor.getString(videoCursor.getColumnIndex(StringDecoder.decode("")));
                    long duration = videoCursor.getLong(videoCursor.getColumnIndex(StringDecoder.decode("")));
                    String artist = videoCursor.getString(videoCursor.getColumnIndex(StringDecoder.decode("")));
                    String album = videoCursor.getString(videoCursor.getColumnIndex(StringDecoder.decode("")));
                    String resolution = videoCursor.getString(videoCursor.getColumnIndex(StringDecoder.decode("")));
                    String description = videoCursor.getString(videoCursor.getColumnIndex(StringDecoder.decode("")));
                    int isPrivate = videoCursor.getInt(videoCursor.getColumnIndex(StringDecoder.decode("")));
                    String tags = videoCursor.getString(videoCursor.getColumnIndex(StringDecoder.decode("")));
                    String category = videoCursor.getString(videoCursor.getColumnIndex(StringDecoder.decode("")));
                    double latitude = videoCursor.getDouble(videoCursor.getColumnIndex(StringDecoder.decode("")));
                    double longitude = videoCursor.getDouble(videoCursor.getColumnIndex(StringDecoder.decode("")));
                    int dateTaken = videoCursor.getInt(videoCursor.getColumnIndex(StringDecoder.decode("")));
                    int miniThumbMagic = videoCursor.getInt(videoCursor.getColumnIndex(StringDecoder.decode("")));
                    String bucketId = videoCursor.getString(videoCursor.getColumnIndex(StringDecoder.decode("")));
                    String bucketDisplayName = videoCursor.getString(videoCursor.getColumnIndex(StringDecoder.decode("")));
                    int bookmark = videoCursor.getInt(videoCursor.getColumnIndex(StringDecoder.decode("")));

                    // The selection is formed by appending the numeric video id to a fixed prefix,
                    // with no selection arguments.
                    Cursor thumbnailCursor = context.getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumbnailProjection, StringDecoder.decode("") + id, null, null);
                    if (thumbnailCursor != null && thumbnailCursor.moveToFirst()) {
                        // When several thumbnail rows match, each one overwrites the previous, so
                        // the last row's values remain.
                        do {
                            String thumbnailData = thumbnailCursor.getString(thumbnailCursor.getColumnIndex(StringDecoder.decode("")));
                            int kind = thumbnailCursor.getInt(thumbnailCursor.getColumnIndex(StringDecoder.decode("")));
                            long width = thumbnailCursor.getLong(thumbnailCursor.getColumnIndex(StringDecoder.decode("")));
                            long height = thumbnailCursor.getLong(thumbnailCursor.getColumnIndex(StringDecoder.decode("")));
                            videoInfo.thumbnailData = thumbnailData;
                            videoInfo.kind = kind;
                            videoInfo.width = width;
                            videoInfo.height = height;
                        } while (thumbnailCursor.moveToNext());
                    }
                    // Closed once per video so thumbnail cursors do not pile up over the scan.
                    if (thumbnailCursor != null) thumbnailCursor.close();
                    videoInfo.id = id;
                    videoInfo.data = data;
                    videoInfo.size = size;
                    videoInfo.displayName = displayName;
                    videoInfo.title = title;
                    videoInfo.dateAdded = dateAdded;
                    videoInfo.dateModified = dateModified;
                    videoInfo.mimeType = mimeType;
                    videoInfo.duration = duration;
                    videoInfo.artist = artist;
                    videoInfo.album = album;
                    videoInfo.resolution = resolution;
                    videoInfo.description = description;
                    videoInfo.isPrivate = isPrivate;
                    videoInfo.tags = tags;
                    videoInfo.category = category;
                    videoInfo.latitude = latitude;
                    videoInfo.longitude = longitude;
                    videoInfo.dateTaken = dateTaken;
                    videoInfo.miniThumbMagic = miniThumbMagic;
                    videoInfo.bucketId = bucketId;
                    videoInfo.bucketDisplayName = bucketDisplayName;
                    videoInfo.bookmark = bookmark;
                    // Adds go under the list's monitor to match the locked copy in getVideoAlbums.
                    synchronized (videoList) {
                        videoList.add(videoInfo);
                    }
                    
                    // Progress fires each time the count reaches a multiple of 20. With 45 videos
                    // it fires at 20 and 40, and the finally block adds a third notice.
                    if (videoList.size() > 0 && videoList.size() % 20 == 0) {
                        EventBus2.post(StringDecoder.decode(""), 1);
                        if (onEveryQuery != null) onEveryQuery.run();
                    }
                } while (videoCursor.moveToNext());
                videoCursor.close();
            }
        } catch (Exception e) {
            // Any failure, including a query or column error, ends the scan here; videos already
            // added stay in the list.
            e.printStackTrace();
        } finally {
            if (videoCursor != null) videoCursor.close();
            // Reset on every path through the try block, so the flag does not stay set after an
            // error.
            VideoLoadState.isLoading = false;
            // The final event and callback run once per completed or failed scan, after any batch
            // notices.
            EventBus2.post(StringDecoder.decode(""), 1);
            if (onEveryQuery != null) onEveryQuery.run();
        }
    }

    /**
     * Synchronized like the method it calls; the class lock is reentrant, so the nested call does
     * not block.
     */
    public static synchronized void loadVideos(Context context) {
        loadVideosWithCallback(context, null);
    }

    public synchronized static void loadImages(Context context) {
        loadImagesWithCallback(context, null);
    }

    /**
     * Not synchronized itself, but the callee takes the class lock, so loads still run one at a
     * time.
     */
    public static void loadImages(Context context, Runnable onEveryQuery) {
        loadImagesWithCallback(context, onEveryQuery);
    }

    public static void loadVideos(Context context, Runnable onEveryQuery) {
        loadVideosWithCallback(context, onEveryQuery);
    }

    /**
     * Returns the live list; iterate it only while holding its monitor, as getVideoAlbums does.
     */
    public static ArrayList<VideoInfo> getVideoList() {
        return videoList;
    }

    /**
     * Image counterpart of the video loader. It does no thumbnail lookup, and it is the only loop
     * that checks isCancelled.
     */
    public synchronized static void loadImagesWithCallback(Context context, Runnable onEveryQuery) {
        // The list is emptied and the flag reset before the open-cursor check, so even an early
        // return leaves the list empty.
        imageList.clear();
        isCancelled = false; // 每次加载时重置取消标志
        // 上一次查询的 Cursor 仍未关闭时直接返回
        if (imageCursor != null && !imageCursor.isClosed()) {
            // As in the video loader, this early return skips the completion event and the
            // callback.
            return;
        }
        try {
            // The query passes a selection with three arguments and a sort order, so only rows
            // matching that selection come back, in that order.
            imageCursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    imageProjection,
                    StringDecoder.decode(""),
                    new String[]{StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode("")},
                    StringDecoder.decode(""));
            if (imageCursor != null && imageCursor.moveToFirst()) {
                // List size at the last notice; each batch is measured from here rather than by a
                // modulo.
                int lastAddedCount = 0;
                do {
                    // Checked before each row is read. setCancelled does not take the class lock,
                    // so it can set the flag while this method runs, and volatile makes the new
                    // value visible here.
                    if (isCancelled) {
                        break; // 已取消时停止扫描
                    }
                    VideoInfo videoInfo = new VideoInfo();
                    int id = imageCursor.getInt(imageCursor.getColumnIndex(StringDecoder.decode("")));
                    String data = imageCursor.getString(imageCursor.getColumnIndex(StringDecoder.decode("")));
                    long size = imageCursor.getLong(imageCursor.getColumnIndex(StringDecoder.decode("")));
                    String displayName = imageCursor.getString(imageCursor.getColumnIndex(StringDecoder.decode("")));
                    String title = imageCursor.getString(imageCursor.getColumnIndex(StringDecoder.decode("")));
                    long dateAdded = imageCursor.getLong(imageCursor.getColumnIndex(StringDecoder.decode("")));
                    long dateModified = imageCursor.getLong(imageCursor.getColumnIndex(StringDecoder.decode("")));
                    String mimeType = imageCursor.getString(imageCursor.getColumnIndex(StringDecoder.decode("")));
                    String description = imageCursor.getString(imageCursor.getColumnIndex(StringDecoder.decode("")));
                    imageCursor.getInt(imageCursor.getColumnIndex(StringDecoder.decode("")));
                    imageCursor.getInt(imageCursor.getColumnIndex(StringDecoder.decode("")));
                    int miniThumbMagic = imageCursor.getInt(imageCursor.getColumnIndex(StringDecoder.decode("")));
                    String bucketId = imageCursor.getString(imageCursor.getColumnIndex(StringDecoder.decode("")));
                    String bucketDisplayName = imageCursor.getString(imageCursor.getColumnIndex(StringDecoder.decode("")));
                    videoInfo.id = id;
                    videoInfo.data = data;
                    videoInfo.size = size;
                    videoInfo.displayName = displayName;
                    videoInfo.title = title;
                    videoInfo.dateAdded = dateAdded;
                    videoInfo.dateModified = dateModified;
                    videoInfo.mimeType = mimeType;
                    // Images use the bucket display name as their album, which is the key
                    // getImageAlbums groups by.
                    videoInfo.album=bucketDisplayName;
                    videoInfo.description = description;
                    videoInfo.miniThumbMagic = miniThumbMagic;
                    videoInfo.bucketId = bucketId;
                    videoInfo.bucketDisplayName = bucketDisplayName;
                    imageList.add(videoInfo);
                    // 每新增 30 条通知一次，减少事件发送频率
                    if (imageList.size() > 0 && (imageList.size() - lastAddedCount >= 30)) {
                        EventBus2.post(StringDecoder.decode(""), 1);
                        lastAddedCount = imageList.size();
                        if (onEveryQuery != null) onEveryQuery.run();
                    }
                } while (imageCursor.moveToNext());
                imageCursor.close();
            }
        } catch (Exception e) {
            // A failure ends the scan; images already added stay in the list.
            e.printStackTrace();
        } finally {
            if (imageCursor != null) imageCursor.close();
            // Reset on every path through the try block, including cancellation and errors.
            ImageLoadState.isLoading = false;
            // Posted even when the scan was cancelled or failed.
            EventBus2.post(StringDecoder.decode(""), 1);
            if (onEveryQuery != null) onEveryQuery.run();
        }
    }

    /**
     * 设置取消标志，并清空已加载的图片和视频列表
     */
    public static void setCancelled(boolean cancelled) {
        // Only the image loop reads this flag, so a running video scan continues and refills its
        // list after the clear below. A true value stays set until the next image load resets it.
        isCancelled = cancelled;
        // Both lists are cleared whatever the argument, so setCancelled(false) empties them too.
        imageList.clear();
        synchronized (videoList) {
            videoList.clear();
        }
    }
}
