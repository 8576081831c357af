package unnamed;

/** One component of a {@link Transform} (made, unused, by {@link TransformDefaults}). */
public class TransformPart {
    public float value;
}
