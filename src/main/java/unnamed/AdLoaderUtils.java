package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class AdLoaderUtils {
    /**
     * 快慢指针检测链表是否有环；有环时返回 {快指针结点或慢指针的上一结点, 慢指针结点}，否则返回 null
     *
     * @param head 链表头结点
     * @return AdLoader[] 或 null
     */
    public static AdLoader[] findCycle(AdLoader head) {
        if (head != null && head.getNextLoader() != null) {
            AdLoader oldnode = head;
            AdLoader newnode = head.getNextLoader();
            AdLoader fast = head.getNextLoader().getNextLoader();
            while (fast != null && fast.getNextLoader() != null) {
                if (fast.getNextLoader() == newnode || fast == newnode) {
                    if (fast.getNextLoader() == newnode) {
                        return new AdLoader[]{fast, newnode};
                    }
                    return new AdLoader[]{oldnode, newnode};
                }
                oldnode = newnode;
                newnode = newnode.getNextLoader();
                fast = fast.getNextLoader().getNextLoader();
            }
            return null;
        }
        return null;
    }
}
