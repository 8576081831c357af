/*
 * Reads one fixed-size record from a binary table by its index. Four values are read from fixed
 * offsets within the record, with byte order taken from the layout.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FileEntry extends FileFormat.BaseEntry {

  public FileEntry(ByteReader reader, FileFormat.EntryLayout config, long index) throws IOException {
    // One 4-byte buffer is reused for all four reads, so each value is read as a 4-byte unit.
    ByteBuffer buffer1 = ByteBuffer.allocate(4);
    buffer1.order(config.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    // For a start offset of 64, an entry size of 32 and index 2, the record starts at 128.
    long startPosition = config.startOffset + (index * config.entrySize);

    this.firstField = reader.readLong(buffer1, startPosition);
    this.secondField = reader.readLong(buffer1, startPosition + 4);
    this.thirdField = reader.readLong(buffer1, startPosition + 8);
    // The fourth value sits 20 bytes in, so bytes 12 to 19 of the record are skipped; in the
    // example it is read at 148.
    this.fourthField = reader.readLong(buffer1, startPosition + 20);
  }
}
