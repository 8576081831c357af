package unnamed;

public class AdapterHolder implements AdInfoProvider {

    private static final AdapterHolder instance = new AdapterHolder();

    public static String version = "1.6.99";
    private static final String adapterClassName = AndroidLoggerFactory.class.getName();

    private final AdMetadata adapter;

    private AdapterHolder() {
        adapter = new AndroidLoggerFactory();
    }

    public static AdapterHolder getInstance() {
        return instance;
    }

    @Override
    public String getAdId() {
        return adapterClassName;
    }

    @Override
    public AdMetadata getAdMetadata() {
        return adapter;
    }
}
