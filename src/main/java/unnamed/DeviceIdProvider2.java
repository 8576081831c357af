package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceIdProvider2 {

    public static Task<String> cdidProvider = new Task<String>() {

        @Override
        public String run(Object... values) {
            SharedPreferences sharedPreferences = (SharedPreferences) values[0];
            String id = sharedPreferences.getString("cdid", "");
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
                PrefixBuilder.saveString(sharedPreferences, "cdid", id);
            }
            return id;
        }

    };

}
