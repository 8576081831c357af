package unnamed;

import java.util.HashMap;

public interface StringMapProvider {
    HashMap<String, String> getStringMap();
}
