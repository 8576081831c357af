package unnamed;

import java.util.Collections;
import java.util.Map;

public interface Headers {
    @Deprecated
    Headers NONE = new Headers() {
        @Override
        public Map<String, String> getHeaders() {
            return Collections.emptyMap();
        }
    };
    Headers DEFAULT = new ImageConfig.Builder().build();

    Map<String, String> getHeaders();
}
