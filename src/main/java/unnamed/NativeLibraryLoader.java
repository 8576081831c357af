package unnamed;

import android.os.Build;

public final class NativeLibraryLoader implements NativeLoader.NativeBridge {
    @Override
    public void loadLibrary(String libName) {
        System.loadLibrary(libName);
    }

    @Override
    public String toBaseName(String libName) {
        return libName.substring(3, libName.length() - 3);
    }

    @Override
    public void loadFromPath(String path) {
        System.load(path);
    }

    @Override
    public String toFileName(String libName) {
        if (!libName.startsWith("lib") || !libName.endsWith(".so")) {
            return System.mapLibraryName(libName);
        }
        return libName;
    }

    @Override
    public String[] getSupportedAbis() {
        String[] abis = null;
        if (Build.VERSION.SDK_INT >= 21) {
            abis = Build.SUPPORTED_ABIS;
            if (abis.length > 0) {
                return abis;
            }
        }
        String cpuAbi2 = Build.CPU_ABI2;
        if (CharSequenceUtils.isNullOrEmpty(cpuAbi2)) {
            return new String[]{Build.CPU_ABI};
        }
        return new String[]{Build.CPU_ABI, cpuAbi2};
    }
}
