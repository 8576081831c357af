package unnamed;

public class SensorsConfig {

    public static final String SERVER_URL = "https://analytics.example/sa?project=games";

    public static final String DEFAULT_SERVER_URL = "https://analytics.example/sa?project=games";
}
