package unnamed;

public abstract class DownloadFilter {
    public abstract boolean accept(AbstractTask goal);
}
