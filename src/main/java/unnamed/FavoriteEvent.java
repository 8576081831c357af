package unnamed;

public class FavoriteEvent {
    public boolean value;

    public FavoriteEvent(boolean value) {
        this.value = value;
    }
}
