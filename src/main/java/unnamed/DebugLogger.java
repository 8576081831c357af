package unnamed;

public final class DebugLogger {
  public static final DebugLogger INSTANCE = new DebugLogger();
  private DebugLogger(){}

  public static final void logMessage(String message) {}
}
