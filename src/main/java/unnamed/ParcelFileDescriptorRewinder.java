/*
 * Lets a ParcelFileDescriptor be read again from its start: rewind seeks the underlying file
 * descriptor to offset zero with lseek and returns the same descriptor object. The outer class
 * delegates to the nested Rewinder, and RewinderFactory builds one rewinder per descriptor.
 */
package unnamed;

import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;

public final class ParcelFileDescriptorRewinder
    implements DataRewinder<ParcelFileDescriptor> {

  private final Rewinder rewinder;

  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  public ParcelFileDescriptorRewinder(ParcelFileDescriptor parcelFileDescriptor) {
    rewinder = new Rewinder(parcelFileDescriptor);
  }

  /**
   * The constructor and rewind are restricted to API 21 (Lollipop) and above, so callers check
   * this before building a rewinder.
   */
  public static boolean isSupported() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  }

  @Override
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  @NonNull
  public ParcelFileDescriptor rewind() throws IOException {
    return rewinder.rewind();
  }

  /**
   * Leaves the descriptor open; nothing is released here.
   */
  @Override
  public void cleanup() {
    // Do nothing.
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public static final class Rewinder {
    private final ParcelFileDescriptor parcelFileDescriptor;

    public Rewinder(ParcelFileDescriptor parcelFileDescriptor) {
      this.parcelFileDescriptor = parcelFileDescriptor;
    }

    public ParcelFileDescriptor rewind() throws IOException {
      try {
        // ErrnoException is not an IOException, so it is wrapped to fit rewind's signature; a
        // descriptor that cannot seek, such as a pipe, fails here.
        Os.lseek(parcelFileDescriptor.getFileDescriptor(), 0, OsConstants.SEEK_SET);
      } catch (ErrnoException e) {
        throw new IOException(e);
      }
      return parcelFileDescriptor;
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public static final class RewinderFactory
      implements DataRewinder.DataRewinderFactory<ParcelFileDescriptor> {
    @NonNull
    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
      return ParcelFileDescriptor.class;
    }

    @NonNull
    @Override
    public DataRewinder<ParcelFileDescriptor> build(@NonNull ParcelFileDescriptor data) {
      return new ParcelFileDescriptorRewinder(data);
    }
  }
}
