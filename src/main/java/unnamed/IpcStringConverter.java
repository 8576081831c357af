package unnamed;

import android.os.Bundle;

public class IpcStringConverter implements BundleCodec {

    @Override
    public boolean write(Bundle output, Object value) {
        if (value instanceof String) {
            output.putString("leb_ipc_value", (String) value);
            return true;
        }
        return false;
    }

    @Override
    public Object read(Bundle input) {
        return input.getString("leb_ipc_value");
    }
}
