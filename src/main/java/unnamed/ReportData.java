/*
 * Holds one report result: summary, detail, message, score, count, type, origin and a per-key
 * score breakdown. Instances are made through builder(). The with-methods store values, and
 * build() copies them into a new ReportData that exposes only getters. Static helpers test and
 * label the four STATE_ codes.
 */
package unnamed;

import java.util.Map;

public class ReportData {
    public static ReportDataBuilder builder() {
        return new ReportDataBuilder();
    }

    /**
     * Static form of isTypeOne, since STATE_OK is 1.
     */
    public static boolean isOneCode(int type) {
        return type == STATE_OK;
    }

    /**
     * Any code outside 0 to 3 gives an empty string rather than a label.
     */
    public static String describeStatus(int status) {
        if (status == STATE_UNKNOWN) {
            return StringDecoder.decode("");
        } else if (status == STATE_OK) {
            return StringDecoder.decode("");
        } else if (status == STATE_PARTIAL) {
            return StringDecoder.decode("");
        } else if (status == STATE_ERROR) {
            return StringDecoder.decode("");
        }
        return "";
    }

    /**
     * A directly constructed instance has null objects and zero count and type, and type 0 equals
     * STATE_UNKNOWN.
     */
    public ReportData() {
    }

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }

    public boolean isTypeOne() {
        return type == 1;
    }

    /**
     * Both breakdown checks are false unless type is 1. For type 1, exactly one of them is true,
     * and a null map counts as empty.
     */
    public boolean isBreakdownEmpty() {
        return isTypeOne() && (getBreakdown() == null || getBreakdown().size() == 0);
    }

    public boolean hasBreakdown() {
        return isTypeOne() && getBreakdown() != null && getBreakdown().size() != 0;
    }

    public Map<String, Double> getBreakdown() {
        return breakdown;
    }

    public OriginInfo getOrigin() {
        return origin;
    }

    public Double getScore() {
        return score;
    }

    public String getDetail() {
        return detail;
    }

    public String getSummary() {
        return summary;
    }

    public String getMessage() {
        return message;
    }

    /**
     * 状态：未知
     */
    public static final int STATE_UNKNOWN = 0;

    /**
     * 状态：成功
     */
    public static final int STATE_OK = 1;

    /**
     * 状态：降级但成功
     */
    public static final int STATE_PARTIAL = 2;

    /**
     * 状态：异常
     */
    public static final int STATE_ERROR = 3;

    private String summary;

    private String detail;

    private Double score;

    private int count;

    private int type;

    private OriginInfo origin;

    private Map<String, Double> breakdown;

    private String message;

    /**
     * Its constructor is private, so builder() is the only way in. Fields never set stay null or
     * zero in the built object.
     */
    public static final class ReportDataBuilder {
        private String summary;
        private Double score;
        private String message;
        private int type;
        private Map<String, Double> breakdown;
        private int count;
        private String detail;
        private OriginInfo origin;

        private ReportDataBuilder() {
        }

        public ReportDataBuilder withSummary(String summary) {
            this.summary = summary;
            return this;
        }

        public ReportDataBuilder withBreakdown(Map<String, Double> breakdown) {
            this.breakdown = breakdown;
            return this;
        }

        /**
         * Each call makes a new object from the current builder values, so one builder can produce
         * several reports. They all share the same breakdown map by reference.
         */
        public ReportData build() {
            ReportData mReportData = new ReportData();
            mReportData.origin = origin;
            mReportData.score = score;
            mReportData.breakdown = breakdown;
            mReportData.count = count;
            mReportData.detail = detail;
            mReportData.message = message;
            mReportData.summary = summary;
            mReportData.type = type;
            return mReportData;
        }

        public ReportDataBuilder withDetail(String detail) {
            this.detail = detail;
            return this;
        }

        public ReportDataBuilder withOrigin(OriginInfo origin) {
            this.origin = origin;
            return this;
        }

        public ReportDataBuilder withType(int type) {
            this.type = type;
            return this;
        }

        public ReportDataBuilder withMessage(String message) {
            this.message = message;
            return this;
        }

        public ReportDataBuilder withScore(Double score) {
            this.score = score;
            return this;
        }

        public ReportDataBuilder withCount(int count) {
            this.count = count;
            return this;
        }
    }
}
