package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter hizmet arabirimi
 */
public interface CacheProvider extends IProvider {
    /**
     * başlat
     */
    void initialize(Context context, boolean init);

    /**
     * temizle
     */
    void clear();
}
