package unnamed;

public interface StateListener {
    void setEnabled(boolean enabled);

    void notifyChanged();
}
