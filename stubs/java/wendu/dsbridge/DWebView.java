/*
 * Stand-in for DSBridge's DWebView (wendu.dsbridge), which no registry here serves: a WebView that
 * remembers the objects added to it for JavaScript, so checkMethod can tell whether a native method
 * of that name can be called ("name" or "namespace.name").
 */
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javaScriptObjects = new LinkedHashMap<>();

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
        javaScriptObjects.put(name == null ? "" : name, object);
    }

    public boolean checkMethod(String method) {
        if (method == null) {
            return false;
        }
        int dot = method.lastIndexOf('.');
        String namespace = dot < 0 ? null : method.substring(0, dot);
        String name = dot < 0 ? method : method.substring(dot + 1);
        for (Map.Entry<String, Object> entry : javaScriptObjects.entrySet()) {
            if (namespace != null && !namespace.equals(entry.getKey())) {
                continue;
            }
            for (Method m : entry.getValue().getClass().getMethods()) {
                if (m.getName().equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
