package unnamed;

/** Where a {@link ReportData} came from (ReportData.getOrigin / withOrigin). */
public class OriginInfo {
}
