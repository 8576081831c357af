package unnamed;

import android.view.View;

public interface ItemInfo {

    String getKey();

    String getLabel();

    String getImage();

    /** 绑定内容到视图 */
    void bindView(View root);

}
