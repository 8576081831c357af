package unnamed;

/** Answer of a yes/no step (the launch gate's protocol dialog: agreed or not). */
public interface BooleanCallback2 {
    void onStateChanged(boolean state);
}
