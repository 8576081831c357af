package unnamed;

/** An {@link AdListener} whose callers override only the callbacks they need. */
public abstract class AdLoadListener2 implements AdListener {
}
