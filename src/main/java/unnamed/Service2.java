package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * 基础的类对象
 */
public interface Service2 {

    /**
     * 获取对应的application对象
     *
     * @return application
     */
    Application getApplication();

    /**
     * 初始化数据
     *
     * @param application application
     */
    void init(Application application);


    /**
     * 获取应用上下文
     *
     * @return 上下文
     */
    Context getApplicationContext();
}
