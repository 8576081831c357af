package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

public class ThemeManager2 {

    private static volatile ThemeManager2 instance = null;

    public static ThemeManager2 getInstance() {
        if (instance == null) {
            synchronized (ThemeManager2.class) {
                if (instance == null) {
                    instance = new ThemeManager2();
                }
            }
        }
        return instance;
    }

    
    private HashMap<String, IProvider> providers = new HashMap<>();

    @Nullable
    public ItemStyler getServiceA() {
        return getProvider(StringDecoder.decrypt(""));
    }

    @Nullable
    public ItemStyler getItemStyler() {
        return getServiceA();
    }

    @Nullable
    public ThemeApplier getThemeApplier() {
        return getProvider(StringDecoder.decrypt(""));
    }

    @Nullable
    public WallpaperMiddleProvider getServiceB() {
        return getProvider(StringDecoder.decrypt(""));
    }

    @Nullable
    public ModuleServiceC getServiceC() {
        return getProvider(StringDecoder.decrypt(""));
    }

    public <T extends IProvider> T getProvider(String providerKey) {
        if (TextUtils.isEmpty(providerKey)) {
            return null;
        }
        
        if (providers.containsKey(providerKey)) {
            return (T)providers.get(providerKey);
        }

        T provider = null;
        try {
            provider = (T)ARouter.getInstance().build(providerKey).navigation();
            providers.put(providerKey, provider);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return provider;
    }

    @Nullable
    public ModuleServiceD getServiceD() {
        return getProvider(StringDecoder.decrypt(""));
    }

    @Nullable
    public ModuleServiceE getServiceE() {
        return getProvider(StringDecoder.decrypt(""));
    }

    /** The skin module's host of the detail page's control buttons; null when no skin is registered. */
    @Nullable
    public ControlHost getHost() {
        IProvider provider = getServiceD();
        return provider instanceof ControlHost ? (ControlHost) provider : null;
    }

    /** The skin module's styler of the home page; null when no skin is registered. */
    @Nullable
    public ModuleServiceE currentTheme() {
        return getServiceE();
    }

}
