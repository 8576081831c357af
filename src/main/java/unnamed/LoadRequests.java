package unnamed;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Pauses and resumes a fragment's image loads (while its list scrolls). */
public final class LoadRequests {
    private final RequestManager requests;

    private LoadRequests(RequestManager requests) {
        this.requests = requests;
    }

    public static LoadRequests of(Fragment fragment) {
        return new LoadRequests(Glide.with(fragment));
    }

    public void pause() {
        requests.pauseRequests();
    }

    public void resume() {
        requests.resumeRequests();
    }
}
