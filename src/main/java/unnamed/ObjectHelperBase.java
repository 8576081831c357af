package unnamed;

/** The base of {@link ObjectHelper} (as Guava's Objects has one): it adds no members on this platform. */
abstract class ObjectHelperBase {
}
