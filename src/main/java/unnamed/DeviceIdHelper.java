/*
 * Looks up an identifier provider class by name through reflection once, when this class is first
 * loaded, and caches one instance of it plus four getter methods that each take a Context. All
 * four public getters go through invokeStringMethod, which returns null whenever the instance or
 * method is missing, the call throws, or the result is null or not a String, so callers only have
 * to check for null. isSupported reports whether the class was found and instantiated.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Method;

public class DeviceIdHelper {

    private static final String TAG = "IdentifierManager";

    /**
     * Stays null if the provider class cannot be found, which also makes isSupported return false.
     */
    private static Class<?> providerClass;

    private static Object providerInstance;
    private static Method oaidMethod;
    private static Method udidMethod;
    private static Method vaidMethod;
    private static Method aaidMethod;

    static {
        try {
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            providerInstance = providerClass.newInstance();
            // Lookups run in this order inside one try, so if one getMethod fails, that method and
            // every later one stay null while earlier ones remain usable.
            udidMethod = providerClass.getMethod("getUDID", Context.class);
            oaidMethod = providerClass.getMethod("getOAID", Context.class);
            vaidMethod = providerClass.getMethod("getVAID", Context.class);
            aaidMethod = providerClass.getMethod("getAAID", Context.class);
        } catch (Exception e) {

        }
    }

    private static String invokeStringMethod(Context c, Method m) {
        if (providerInstance != null && m != null) {
            try {
                Object id = m.invoke(providerInstance, c);
                // The String cast is inside the try, so a non-String result throws
                // ClassCastException, is caught, and the method returns null.
                if (id != null)
                    return (String) id;
            } catch (Exception e) {

            }
        }
        return null;
    }

    public static String getOaid(Context c) {
        return invokeStringMethod(c, oaidMethod);
    }

    public static String getUdid(Context c) {
        return invokeStringMethod(c, udidMethod);
    }

    public static String getVaid(Context c) {
        return invokeStringMethod(c, vaidMethod);
    }

    public static String getAaid(Context c) {
        return invokeStringMethod(c, aaidMethod);
    }

    /**
     * Checks only the class and instance, so it can return true while some getter methods failed
     * to resolve and their getters still return null.
     */
    public static boolean isSupported() {
        return providerClass != null && providerInstance != null;
    }
}
