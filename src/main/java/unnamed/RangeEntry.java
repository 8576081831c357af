package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RangeEntry extends Box.BoxEntry {
    public RangeEntry(ElfFile2 elf, Box.BoxHeader head, long start, int id) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(head.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        this.start = elf.readLong(buffer, start + id * 16);
        this.end = elf.readLong(buffer, start + id * 16 + 8);
    }
}
