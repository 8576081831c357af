/*
 * Lazily creates one shared Gson on first request and returns it on every later call.
 */
package com.cf.commonlib.gson;

import com.google.gson.Gson;

/**
 * gson provider
 */
public class GsonProvider {
    private static Gson gson;
    public static Gson getGson(){
        if (gson == null)
            gson = new Gson();
        return gson;
    }
}
