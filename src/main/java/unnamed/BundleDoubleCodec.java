package unnamed;

import android.os.Bundle;

public class BundleDoubleCodec implements BundleCodec {
    @Override
    public Object read(Bundle data) {
        return data.getDouble("leb_ipc_value");
    }

    @Override
    public boolean write(Bundle output, Object data) {
        if (data instanceof Double) {
            output.putDouble("leb_ipc_value", (double) data);
            return true;
        }
        return false;
    }
}
