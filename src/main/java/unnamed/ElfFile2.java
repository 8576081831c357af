package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An ElfFile reader.
 */
public class ElfFile2 implements Closeable, Box {

    private final static int MAGIC = 0x464c457f; // 0x7f 'E' 'L' 'F' read as little-endian

    private final FileChannel channel;

    public ElfFile2(File file) throws FileNotFoundException {
        if (file == null || !file.exists()) throw new IllegalArgumentException("File is null or does not exist");
        this.channel = new FileInputStream(file).getChannel();
    }

    private long vaddrToFileOffset(BoxHeader elfBox, long phdrCount, long vaddr) throws IOException {
        for (long i=0; i < phdrCount; ++i) {
            Segment phdr = elfBox.getSegment(i);
            // loadable segments only
            if (phdr.type != 1) continue;
            if (phdr.vaddr <= vaddr && vaddr <= phdr.vaddr + phdr.memSize) {
                return vaddr-phdr.vaddr+phdr.offset;
            }
        }
        throw new IllegalStateException("Could not map vma to file offset!");
    }

    @Override
    public void close() throws IOException {
        channel.close();
    }

    /**
     * Read the ELF header from the file
     *
     * @return The Box Header
     * @throws IOException if read fails or magic is not found.
     */
    public BoxHeader readHeader() throws IOException {
        channel.position(0);
        ByteBuffer buf = ByteBuffer.allocate(8);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        if (readInt(buf, 0) != MAGIC) {
            throw new IllegalArgumentException("Invalid ELF Magic!");
        }
        short machClass = readByte(buf, 4);
        boolean bigEndian = readByte(buf, 5) == 2;
        switch (machClass) {
            case 1:
                return new Elf32Header(bigEndian, this);
            case 2:
                return new ElfFile(bigEndian, this);
            default:
                throw new IllegalStateException("Invalid class type!");
        }
    }

    public void readFully(ByteBuffer buf, long pos, int len) throws IOException {
        ((Buffer) buf).position(0);
        ((Buffer) buf).limit(len);

        long bytesRead = 0;
        while (bytesRead < len) {
            int read = channel.read(buf, pos+bytesRead);
            if (read == -1) {
                throw new EOFException();
            }
            bytesRead += read;
        }
        ((Buffer) buf).position(0);
    }

    public String readCString(ByteBuffer buf, long pos) throws IOException {
        StringBuilder sb = new StringBuilder();
        while (true) {
            short c = readByte(buf, pos++);
            if (c == 0) {
                return sb.toString();
            }
            sb.append((char) c);
        }
    }

    public long readLong(ByteBuffer buf, long pos) throws IOException {
        readFully(buf, pos, 8);
        return buf.getLong();
    }

    public short readByte(ByteBuffer buf, long pos) throws IOException {
        readFully(buf, pos, 1);
        return (short) (buf.get() & 0xff);
    }

    /**
     * Reads the dynamic strings from the section pointed to by
     * the DYNAMIC segment
     *
     * @return The list of all dynamic strings
     * @throws IOException if read fails.
     */
    public List<String> readStrings() throws IOException {
        channel.position(0);
        List<String> strings = new ArrayList<>();
        BoxHeader elfBox = readHeader();

        ByteBuffer buf = ByteBuffer.allocate(8);
        buf.order(elfBox.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Find the dynamic segment
        long phdrCount = elfBox.segmentCount;
        if (phdrCount == 0xFFFF) {
            phdrCount = elfBox.getSection(0).info;
        }
        long dynamicOffset = 0;
        for (long i=0; i < phdrCount; ++i) {
            Segment phdr = elfBox.getSegment(i);
            // dynamic segment
            if (phdr.type == 2) {
                dynamicOffset = phdr.offset;
                break;
            }
        }
        // Return empty list if there is no segment dynamic
        if (dynamicOffset == 0) return Collections.unmodifiableList(strings);

        List<Long> nameOffsets = new ArrayList<>();
        long stringTableOffset = 0;
        for (int i = 0;; ++i) {
            BoxEntry dyn = elfBox.getDynamicEntry(dynamicOffset, i);
            // 1: needed library name, 5: string table address
            if (dyn.type == 1) {
                nameOffsets.add(dyn.value);
            } else if (dyn.type == 5) {
                stringTableOffset = dyn.value;
            }
            // 0 terminates the dynamic section
            if (dyn.type == 0) {
                break;
            }
        }
        if (stringTableOffset == 0) {
            throw new IllegalStateException("String table offset not found!");
        }

        // String Table offset is in the virtual address space
        stringTableOffset = vaddrToFileOffset(elfBox, phdrCount, stringTableOffset);

        for (long offset : nameOffsets) {
            strings.add(readCString(buf, stringTableOffset+offset));
        }
        return strings;
    }

    public int readShort(ByteBuffer buf, long pos) throws IOException {
        readFully(buf, pos, 2);
        return buf.getShort() & 0xffff;
    }

    public long readInt(ByteBuffer buf, long pos) throws IOException {
        readFully(buf, pos, 4);
        return ((long) buf.getInt() & 0xffffffffL);
    }
}
