package unnamed;

public final class Uninstantiable {
    private Uninstantiable() {
    }
}
