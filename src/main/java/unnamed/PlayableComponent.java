package unnamed;

public interface PlayableComponent {

    boolean isPlaying();

    void onResume();

    void onPause();
}
