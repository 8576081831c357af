package unnamed;

public interface ProgressListener {
    void complete();
    void complete(String pageActionHref);
    void setProgressData(String value);
}
