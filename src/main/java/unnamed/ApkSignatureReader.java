package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

public final class ApkSignatureReader {

  private ApkSignatureReader() {}

  private static Map<Integer, ByteBuffer> readSignatureBlocks(File apk) {
    RandomAccessFile file = null;
    FileChannel channel = null;
    try {
      file = new RandomAccessFile(apk, "r");
      channel = file.getChannel();
      ByteBuffer sigBlocks = (ByteBuffer) SigningBlockUtil.findSigningBlock(channel).getFirst();

      return SigningBlockUtil.parseIdValues(sigBlocks);
    } catch (IOException ex) {
      // ignored, falls through to null
    } catch (SignatureNotFoundException ex) {
      // ignored, falls through to null
    } finally {
      if (channel != null) {
        try {
          channel.close();
        } catch (IOException ex) {
        }
      }
      if (file != null) {
        try {
          file.close();
        } catch (IOException ex) {
        }
      }
    }
    return null;
  }

  public static String readStringBlock(File apk, int blockId) {
    byte[] bytes = readBlock(apk, blockId);
    if (bytes == null) {
      return null;
    }

    try {
      return new String(bytes, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
      return null;
    }
  }

  public static byte[] readBlock(File apk, int blockId) {
    Map<Integer, ByteBuffer> map = readSignatureBlocks(apk);
    if (map == null) {
      return null;
    }

    ByteBuffer buffer = map.get(blockId);
    if (buffer == null) {
      return null;
    }

    return copyBuffer(buffer);
  }

  private static byte[] copyBuffer(ByteBuffer buffer) {
    return Arrays.copyOfRange(
        buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.arrayOffset() + buffer.limit());
  }
}
