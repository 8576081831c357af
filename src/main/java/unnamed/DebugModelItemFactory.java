package unnamed;

import com.xiang.yun.debugtools.model.IDebugModelItemSetting;
import com.xiang.yun.debugtools.model.subitem.DebugModelItem;

public abstract class DebugModelItemFactory<T extends IDebugModelItemSetting> {

    /**
     * 创建一个 DebugModelItem
     */
    public DebugModelItem createItem(T setting) {
        DebugModelItem<T> subItem = buildItem(setting);
        subItem.setIDebugModelItemSetting(setting);
        return subItem;
    }

    public abstract DebugModelItem<T> buildItem(T setting);
}
