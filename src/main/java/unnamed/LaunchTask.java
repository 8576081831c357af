package unnamed;

import android.content.Context;

public class LaunchTask implements Startable {
    private final Context context;

    public LaunchTask(Context context){
        this.context = context;
    }

    @Override
    public void start() {
        new ManufacturerSettingsHelper(context).openSettings();
    }
}
