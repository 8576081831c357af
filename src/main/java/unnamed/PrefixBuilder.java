package unnamed;

import android.content.SharedPreferences;

public class PrefixBuilder {

    public static StringBuilder newStringBuilder(String prefix){
        return new StringBuilder().append(prefix);
    }

    public static String appendPair(StringBuilder prefix, String str1, String str2){
        prefix.append(str1).append(str2);
        return prefix.toString();
    }

    public static void saveString(SharedPreferences sp, String key, String value){
        sp.edit().putString(key, value).apply();
    }

}
