package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** Splits a wallpaper's tag text ("花海 风景", "a,b") into the tags the detail page shows one by one. */
public class TagParser {

    private TagParser() {
    }

    public static List<String> parse(String tagText) {
        List<String> tags = new ArrayList<>();
        if (TextUtils.isEmpty(tagText)) {
            return tags;
        }
        for (String tag : tagText.split("[\\s,，、|]+")) {
            if (!tag.isEmpty()) {
                tags.add(tag);
            }
        }
        return tags;
    }
}
