package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public final class JsonParser {

    public static final JsonParser INSTANCE = new JsonParser();

    private JsonParser() {
    }

    public static boolean equalsSafe(Object value, Object other) {
        return value == null ? other == null : value.equals(other);
    }

    // Parses only when the text is not blank once leading and trailing chars <= ' ' are ignored.
    public final Object fromJsonTrimmed(String json, Type clas) {
        if (json != null) {
            try {
                int startIndex = 0;
                int endIndex = json.length() - 1;
                boolean startFound = false;

                while (startIndex <= endIndex) {
                    int match = startFound ? endIndex : startIndex;
                    boolean isBlank = JsonParser.compareInts((int) json.charAt(match), 32) <= 0;
                    if (!startFound) {
                        if (isBlank) {
                            ++startIndex;
                        } else {
                            startFound = true;
                        }
                    } else {
                        if (!isBlank) {
                            break;
                        }

                        --endIndex;
                    }
                }
                CharSequence trimmed = json.subSequence(startIndex, endIndex + 1).toString();
                if (!equalsSafe("", trimmed)) {
                    return new Gson().fromJson(json, clas);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public final String toJson2(Object t) {
        try {
            return new Gson().toJson(t);
        } catch (Exception e) {
            return null;
        }
    }

    public final String toJsonWithType(Object any, Type type) {
        try {
            return new Gson().toJson(any, type);
        } catch (Exception e) {
            return null;
        }
    }

    public final <T> T fromJsonTrimmedAs(String json, Class<T> cls) {
        if (json != null) {
            try {
                int startIndex = 0;
                int endIndex = json.length() - 1;
                boolean startFound = false;

                while (startIndex <= endIndex) {
                    int match = startFound ? endIndex : startIndex;
                    boolean isBlank = JsonParser.compareInts((int) json.charAt(match), 32) <= 0;
                    if (!startFound) {
                        if (isBlank) {
                            ++startIndex;
                        } else {
                            startFound = true;
                        }
                    } else {
                        if (!isBlank) {
                            break;
                        }

                        --endIndex;
                    }
                }
                CharSequence trimmed = json.subSequence(startIndex, endIndex + 1).toString();
                if (!equalsSafe("", trimmed)) {
                    return new Gson().fromJson(json, cls);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public final <T> T fromJsonSafe(String json, Type jsonType) {
        try {
            return (new Gson().fromJson(json, jsonType));
        } catch (Exception e) {
            return null;
        }
    }

    public final Map<String, Object> toMap(String json) {
        try {
            Type type = (new MapTypeToken()).getType();
            return (Map) (new Gson()).fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static final class MapTypeToken extends TypeToken<Map<String, ? extends Object>> {

    }

    public static int compareInts(int value, int other) {
        return value < other ? -1 : (value == other ? 0 : 1);
    }
}
