package unnamed;

import com.xiang.yun.common.base.common.ad.XYAdPath;

/**
 * 广告数据源路径选择监听器.
 */
public interface AdPathListener {

    void onResult(XYAdPath path, boolean finished);

}
