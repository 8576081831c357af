package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

/**
 * 创建的线程具备自定义名称和优先级控制能力，适用于活跃资源清理等后台任务调度。
 */
public class ActiveThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(@NonNull final Runnable runnable) {
        return new Thread(
                new PriorityRunnable(this, runnable),
                "glide-active-resources");
    }
}
