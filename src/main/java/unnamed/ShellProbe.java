package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class ShellProbe {
    private static boolean matched = false;

    // Runs a command and remembers whether its first output line matches the expected value
    public static void runProbe() {
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(Runtime.getRuntime().exec(StringCipher.decode("")).getInputStream());
            if (StringCipher.decode("").equals(new BufferedReader(inputStreamReader).readLine())) {
                matched = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isAvailable(Context context) {
        return !matched && DeviceIdProvider.isSecureFlagOn(context) && DeviceIdProvider.isSecureSettingOn(context);
    }
}
