package unnamed;

import java.util.HashMap;

public interface CacheCallback {

    void onResults(HashMap<Integer, AdEntry> map);

}
