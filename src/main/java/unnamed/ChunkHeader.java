/*
 * Reads one fixed-stride header record from a ChunkReader, using the layout's byte order, start
 * offset and stride to locate it.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ChunkHeader extends Mp4Parser.Box {
    public ChunkHeader( ChunkReader reader, Mp4Parser.Layout layout, long index) throws IOException {
        ByteBuffer byteBuffer = ByteBuffer.allocate(8);
        byteBuffer.order(layout.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Record i starts at offset + i * stride; for example, offset 64, stride 48 and index 2
        // give 160, so the fields are read at 160, 168, 176 and 200.
        long chunkOffset = layout.offset + index * layout.stride;
        this.size = reader.readInt(byteBuffer, chunkOffset);
        this.type = reader.readLong(byteBuffer, chunkOffset + 8);
        this.dataOffset = reader.readLong(byteBuffer, chunkOffset + 16);
        this.dataSize = reader.readLong(byteBuffer, chunkOffset + 40);
    }
}
