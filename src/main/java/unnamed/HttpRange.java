package unnamed;

import java.net.ProtocolException;

public class HttpRange {
  public static final int UNSPECIFIED = -1;

  public final long start;

  public final long end;

  public final long length;

  public final long currentOffset;

  private final boolean empty;

  private final boolean probe;

  private HttpRange() {
    this.start = this.currentOffset = this.end = this.length = 0;
    this.empty = false;
    this.probe = true;
  }

  private HttpRange(long start, long currentOffset, long end, long length) {
    this(start, currentOffset, end, length, false);
  }

  private HttpRange(
          long start, long currentOffset, long end, long length, boolean empty) {
    if ((start != 0 || end != 0) && empty) {
      throw new IllegalArgumentException();
    }

    this.start = start;
    this.currentOffset = currentOffset;
    this.end = end;
    this.length = length;
    this.empty = empty;
    this.probe = false;
  }

  public void applyRange(HttpConnection connection) throws ProtocolException {
    if (empty) {
      return;
    }

    if (probe && SdkSettings.getInstance().debugEnabled) {
      connection.setMethod("HEAD");
    }

    connection.addHeader(
            "Range",
            end == UNSPECIFIED
                    ? DownloadUtils.formatString("bytes=%d-", currentOffset)
                    : DownloadUtils.formatString("bytes=%d-%d", currentOffset, end));
  }

  @Override
  public String toString() {
    return DownloadUtils.formatString("range[%d, %d) current offset[%d]", start, end, currentOffset);
  }

  public static class Factory {

    public static HttpRange of(
            long start, long currentOffset, long end, long length) {
      return new HttpRange(start, currentOffset, end, length);
    }

    public static HttpRange defaultRange() {
      return new HttpRange();
    }

    public static HttpRange withLength(long length) {
      return new HttpRange(0, 0, UNSPECIFIED, length);
    }

    public static HttpRange emptyRange() {
      return new HttpRange(0, 0, 0, 0, true);
    }

    public static HttpRange fromOffset(long start, long currentOffset, long length) {
      return new HttpRange(start, currentOffset, UNSPECIFIED, length);
    }
  }
}
