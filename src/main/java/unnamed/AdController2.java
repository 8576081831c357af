package unnamed;

import androidx.appcompat.app.AppCompatActivity;

public interface AdController2 {
    void loadAd();
    void show();
    void dismiss();
    void destroy();
    void pause();
    void resume();
    boolean isLoaded();
    void setMuted(boolean muted);
    void setListener(BooleanCallback2 callback);
    void attach(AppCompatActivity context);
}
