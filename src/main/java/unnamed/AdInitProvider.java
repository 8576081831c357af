package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 广告初始化服务提供接口
 */
public interface AdInitProvider extends IProvider {
    /**
     * 准备广告初始化
     */
    void prepare(Context application);
}
