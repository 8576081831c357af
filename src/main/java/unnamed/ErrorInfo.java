package unnamed;

/** A config value that could not be read, as the ad config cache (ConfigManager3) reports it. */
public class ErrorInfo {
    public String key;
    public String message;
    public String rawValue;
}
