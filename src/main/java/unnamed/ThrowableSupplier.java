package unnamed;

public abstract class ThrowableSupplier {

	public abstract Throwable getError();

}
