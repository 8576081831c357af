package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf32Header extends Box.BoxHeader {

    private final ElfFile2 reader;

    public Elf32Header(boolean bigEndian, ElfFile2 reader) throws IOException {
        this.bigEndian = bigEndian;
        this.reader = reader;
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        this.type = reader.readShort(buffer, 16L);
        this.phoff = reader.readInt(buffer, 28L);
        this.shoff = reader.readInt(buffer, 32L);
        this.phentsize = reader.readShort(buffer, 42L);
        this.phnum = reader.readShort(buffer, 44L);
        this.shentsize = reader.readShort(buffer, 46L);
        this.shnum = reader.readShort(buffer, 48L);
        this.shstrndx = reader.readShort(buffer, 50L);
    }

    @Override
    public Box.BoxEntry newSegmentAt(long offset, int index) throws IOException {
        return new OffsetEntry(this.reader, this, offset, index);
    }

    @Override
    public Box.BoxSection newSectionAt(long offset) throws IOException {
        return new FileEntry(this.reader, this, offset);
    }

    @Override
    public Box.BoxBase newDynamicAt(int index) throws IOException {
        return new IntFieldReader(this.reader, this, index);
    }
}
