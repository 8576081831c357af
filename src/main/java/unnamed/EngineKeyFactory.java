package unnamed;

import java.util.Map;

public class EngineKeyFactory {
    public EngineKey buildKey(Object obj, CharsetHolder charsetHolder, int i, int i2, Map<Class<?>, Transformation2<?>> map, Class<?> cls, Class<?> cls2, LoadOptions loadOptions) {
        return new EngineKey(obj, charsetHolder, i, i2, map, cls, cls2, loadOptions);
    }
}
