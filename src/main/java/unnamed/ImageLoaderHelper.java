package unnamed;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.deque.LIFOLinkedBlockingDeque;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageLoaderHelper {
	private static boolean hasHoneycomb() {
		 return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
   }
	public static DiskCache createFileCache(Context context, StringGenerator fileNameGenerator,
      long diskCacheSize, int diskCacheFileCount) {
		File reserveCacheDir = getImageCacheDir(context);
    if (diskCacheSize > 0 || diskCacheFileCount > 0) {
    	File individualCacheDir = FileCacheUtils.getIndividualCacheDirectory(context);
      try {
        return new DiskLruCache(individualCacheDir, reserveCacheDir, fileNameGenerator, diskCacheSize, diskCacheFileCount);
      } catch (IOException e) {
        ErrorLogger.logError(e);
        // continue and create unlimited cache
      }
    }
    File cacheDir = FileCacheUtils.getDefaultCacheDirectory(context);
    return new UnlimitedDiskCache(cacheDir, reserveCacheDir, fileNameGenerator);
  }

	public static StringGenerator createFileNameGenerator() {
    return new HashKeyGenerator();
  }
	public static BitmapDisplayer createImageDecoder() {
        return new ImageViewDisplayer();
    }

	private static File getImageCacheDir(Context context) {
		File cacheDir = FileCacheUtils.getCacheDirectory(context, false);
    File individualDir = new File(cacheDir, "uil-images");
    if (individualDir.exists()) {
    	return individualDir;
    } else if (individualDir.mkdir()) {
    	return individualDir;
    }

    return cacheDir;
	}
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
  private static int getLargeMemoryClassCompat(ActivityManager am) {
  	return am.getLargeMemoryClass();
  }

	public static BitmapCache2 createMemoryCache(Context context, int memoryCacheSize) {
		if (memoryCacheSize == 0) {
      ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
      int memoryClass = am.getMemoryClass();
      if (hasHoneycomb() && hasLargeHeap(context)) {
        memoryClass = getLargeMemoryClassCompat(am);
      }
      memoryCacheSize = 1024 * 1024 * memoryClass / 8;
    }
    return new LruMemoryCache(memoryCacheSize);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
  private static boolean hasLargeHeap(Context context) {
    int flags = context.getApplicationInfo().flags;
    return (flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
  }

	public static BitmapDecoder createBitmapDisplayer(boolean checkOrientation) {
		return new ExifImageDecoder(checkOrientation);
	}
	public static Executor createTaskExecutor(int maxPoolSize, int threadPriority, QueueProcessingType tasksProcessingType) {
		boolean lifo = tasksProcessingType == QueueProcessingType.LIFO;
	    BlockingQueue<Runnable> taskQueue =
	    		lifo ? new LIFOLinkedBlockingDeque<Runnable>() : new LinkedBlockingQueue<Runnable>();
	    return new ThreadPoolExecutor(maxPoolSize, maxPoolSize, 0L, TimeUnit.MILLISECONDS, taskQueue,
	        createThreadFactory(threadPriority, "uil-pool-"));
	}

	public static ImageDownloader createImageDownloader(Context context) {
		return new BaseImageDownloader(context);
	}
	public static Executor createDiskTaskExecutor() {
    return Executors.newCachedThreadPool(createThreadFactory(5, "uil-pool-d-"));
  }

	private static ThreadFactory createThreadFactory(int threadPriority, String threadNamePrefix) {
    return new NamedThreadFactory(threadPriority, threadNamePrefix);
  }
	public static class NamedThreadFactory implements ThreadFactory {
    private static final AtomicInteger poolNumber = new AtomicInteger(1);
    private final ThreadGroup group;
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final String namePrefix;
    private final int threadPriority;

    public NamedThreadFactory(int threadPriority, String threadNamePrefix) {
      this.threadPriority = threadPriority;
      group = Thread.currentThread().getThreadGroup();
      namePrefix = threadNamePrefix + poolNumber.getAndIncrement() + "-thread-";
    }

    @Override
    public Thread newThread(Runnable r) {
      Thread thread = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
      if (thread.isDaemon()) {
        thread.setDaemon(false);
      }
      thread.setPriority(threadPriority);
      return thread;
    }
  }

}
