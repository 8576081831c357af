package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetEntry extends Box.BoxEntry {

    public OffsetEntry(ElfFile2 elfFile, Box.BoxHeader header, long currentOffset, int i) throws IOException {
        ByteBuffer bb = ByteBuffer.allocate(4);
        bb.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long offset = currentOffset + i * 8;
        this.low = elfFile.readInt(bb, offset);
        this.high = elfFile.readInt(bb, offset + 4);
    }
}
