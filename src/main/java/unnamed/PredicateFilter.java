package unnamed;

/**
 * 断言过滤
 */
public class PredicateFilter extends DownloadFilter {

    private final Predicate2 predicate;

    public PredicateFilter(Predicate2 predicate) {
        this.predicate = predicate;
    }

    @Override
    public boolean accept(AbstractTask task) {
        return predicate != null && predicate.test(task);
    }

    public interface Predicate2 {
        boolean test(AbstractTask task);
    }
}
