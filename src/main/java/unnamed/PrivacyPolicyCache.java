package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.xiang.yun.component.beans.PrivacyConfigBean;

import java.util.List;

public class PrivacyPolicyCache {

    public static void cachePrivacyContent(String category) {
        if (AccountManager2.getInstance().isAgreed() || TextUtils.isEmpty(category)) {
            return;
        }
        BackgroundExecutor.execute(() -> {
            String content = ResourceUtils.readAssets2String(StringDecoder.decrypt(""));
            if (content != null) {
                try {
                    List<PrivacyConfigBean> items = JSON.parseArray(content, PrivacyConfigBean.class);
                    for (PrivacyConfigBean item : items) {
                        if (item != null && category.equals(item.categoryIn)) {
                            String fileContent = String.format(StringDecoder.decrypt(""), item.categoryOut, item.content);
                            {
                                KeyValueStore.open(StringDecoder.decrypt(""))
                                        .encode(StringDecoder.decrypt(""), fileContent);
                            }
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
