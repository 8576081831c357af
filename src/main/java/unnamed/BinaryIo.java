/*
 * Static helpers for binary data: comparing and widening signed primitives as unsigned values,
 * narrowing floating-point values to integer types, formatting unsigned values as text, and thin
 * wrappers over RandomAccessFile and ByteBuffer/IntBuffer reads and writes. The
 * unsigned-to-floating and long-to-text paths all go through one private BigInteger builder. The
 * class keeps no state, so calls need no particular order.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

public final class BinaryIo {
	
	/**
	 * Throwing here stops instantiation even through reflection, since the class has only static
	 * members.
	 */
	private BinaryIo() {
		throw new Error("Do not instantiate");
	}
	
	
	public static final int compareUnsignedBytes(byte a, byte b) {
		return compareUnsignedInts(byteToUnsignedInt(a), byteToUnsignedInt(b));
	}
	
	public static final int compareUnsignedShorts(short a, short b) {
		return compareUnsignedInts(shortToUnsignedInt(a), shortToUnsignedInt(b));
	}
	
	/**
	 * For example a = -1 (unsigned 4294967295) and b = 1 become MAX_VALUE and MIN_VALUE + 1, so
	 * the result is positive and -1 sorts after 1.
	 */
	public static final int compareUnsignedInts(int a, int b) {
		/* Offsetting both values by MIN_VALUE maps unsigned order onto signed order */
		return Integer.compare(a + Integer.MIN_VALUE, b + Integer.MIN_VALUE);
	}
	
	public static final int compareUnsignedLongs(long a, long b) {
		/* Offsetting both values by MIN_VALUE maps unsigned order onto signed order */
		return Long.compare(a + Long.MIN_VALUE, b + Long.MIN_VALUE);
	}
	
	public static final long byteToUnsignedLong(byte value) {
		return Byte.toUnsignedLong(value);
	}
	
	public static final long shortToUnsignedLong(short value) {
		return Short.toUnsignedLong(value);
	}
	
	public static final long intToUnsignedLong(int value) {
		return Integer.toUnsignedLong(value);
	}
	
	/**
	 * Only the low 8 bits of the char survive, so 0x0141 gives 0x41.
	 */
	public static final long charToUnsignedLong(char c) {
		return c & 0xFFL;
	}
	
	public static final int byteToUnsignedInt(byte value) {
		return Byte.toUnsignedInt(value);
	}
	
	public static final int shortToUnsignedInt(short value) {
		return Short.toUnsignedInt(value);
	}
	
	public static final int charToUnsignedInt(char c) {
		return c & 0xFF;
	}
	
	/**
	 * Java casts turn NaN into 0 and clamp out-of-range values to the target's minimum or maximum.
	 */
	public static final long floatToLong(float value) {
		return (long)value;
	}
	
	public static final int floatToInt(float value) {
		return (int)value;
	}
	
	/**
	 * The value is cut to int first and then narrowed, so large values wrap rather than clamp:
	 * 70000.0f becomes 70000, then 4464.
	 */
	public static final short floatToShort(float value) {
		return (short)floatToInt(value);
	}
	
	/**
	 * Same two-step narrowing as the short case, so 300.0f becomes 300, then 44.
	 */
	public static final byte floatToByte(float value) {
		return (byte)floatToInt(value);
	}
	
	public static final int doubleToInt(double value) {
		return (int)value;
	}
	
	public static final long doubleToLong(double value) {
		return (long)value;
	}
	
	/**
	 * Narrowed through int like the float versions, so 70000.0 becomes 4464.
	 */
	public static final short doubleToShort(double value) {
		return (short)doubleToInt(value);
	}
	
	public static final byte doubleToByte(double value) {
		return (byte)doubleToInt(value);
	}
	
	public static final short charToLowByteShort(char c) {
		return (short)(charToUnsignedInt(c) & 0xFF);
	}
	
	public static final short byteToUnsignedShort(byte value) {
		return (short)byteToUnsignedInt(value);
	}
	
	/**
	 * Example: -1 splits into two halves of 4294967295; the high half shifted left 32 plus the low
	 * half gives 18446744073709551615, which is 2^64 - 1.
	 */
	private static final BigInteger unsignedLongToBigInteger(long value) {
		/* A negative value is rebuilt from its two unsigned 32-bit halves */
		if(value >= 0) {
			return BigInteger.valueOf(value);
		}
		else {
			return BigInteger.valueOf(intToUnsignedLong((int)(value >>> 32))).shiftLeft(32)
					.add(BigInteger.valueOf(intToUnsignedLong((int)value)));
		}
	}
	
	/**
	 * The value is widened to a non-negative long before it reaches the BigInteger builder, so
	 * that builder's negative branch runs only for the long overloads.
	 */
	public static final float unsignedShortToFloat(short value) {
		return unsignedLongToBigInteger(shortToUnsignedLong(value)).floatValue();
	}
	
	public static final float unsignedByteToFloat(byte value) {
		return unsignedLongToBigInteger(byteToUnsignedLong(value)).floatValue();
	}
	
	public static final float unsignedIntToFloat(int value) {
		return unsignedLongToBigInteger(intToUnsignedLong(value)).floatValue();
	}
	
	/**
	 * Values above 2^24 can lose precision, because the result is a float.
	 */
	public static final float unsignedLongToFloat(long value) {
		return unsignedLongToBigInteger(value).floatValue();
	}
	
	public static final double unsignedIntToDouble(int value) {
		return unsignedLongToBigInteger(intToUnsignedLong(value)).doubleValue();
	}
	
	public static final double unsignedLongToDouble(long value) {
		return unsignedLongToBigInteger(value).doubleValue();
	}
	
	public static final double unsignedByteToDouble(byte value) {
		return unsignedLongToBigInteger(byteToUnsignedLong(value)).doubleValue();
	}
	
	public static final double unsignedShortToDouble(short value) {
		return unsignedLongToBigInteger(shortToUnsignedLong(value)).doubleValue();
	}
	
	/**
	 * A long holds every unsigned int, so no BigInteger is needed here; only the long version
	 * below needs it.
	 */
	public static final String unsignedIntToDecimalString(int value) {
		return Long.toString(intToUnsignedLong(value));
	}
	
	public static final String unsignedLongToDecimalString(long value) {
		return unsignedLongToBigInteger(value).toString();
	}
	
	public static final String unsignedByteToDecimalString(byte value) {
		return Long.toString(byteToUnsignedLong(value));
	}
	
	public static final String unsignedShortToDecimalString(short value) {
		return Long.toString(shortToUnsignedLong(value));
	}
	
	/**
	 * As with Long.toString, a radix outside 2..36 falls back to 10.
	 */
	public static final String unsignedLongToRadixString(long value, int radix) {
		return unsignedLongToBigInteger(value).toString(radix);
	}
	
	public static final String unsignedIntToRadixString(int value, int radix) {
		return Long.toString(intToUnsignedLong(value), radix);
	}
	
	public static final String unsignedByteToRadixString(byte value, int radix) {
		return Long.toString(byteToUnsignedLong(value), radix);
	}
	
	public static final String unsignedShortToRadixString(short value, int radix) {
		return Long.toString(shortToUnsignedLong(value), radix);
	}
	
	public static final byte readByteFromFile(RandomAccessFile file) throws IOException {
		return file.readByte();
	}
	
	/**
	 * RandomAccessFile reads multi-byte values big-endian and throws EOFException if the file ends
	 * first.
	 */
	public static final short readShortFromFile(RandomAccessFile file) throws IOException {
		return file.readShort();
	}
	
	public static final char readCharFromFile(RandomAccessFile file) throws IOException {
		return file.readChar();
	}

	public static final int readIntFromFile(RandomAccessFile file) throws IOException {
		return file.readInt();
	}
	
	public static final long readLongFromFile(RandomAccessFile file) throws IOException {
		return file.readLong();
	}
	
	/**
	 * May fill fewer than length bytes; the return value is the count read, or -1 at end of file.
	 */
	public static final int readBytesRangeFromFile(RandomAccessFile file, byte[] bytes, int offset, int length) throws IOException {
		return file.read(bytes, offset, length);
	}
	
	/**
	 * Unlike the range read, readFully keeps reading until the whole array is filled or throws
	 * EOFException.
	 */
	public static final void readBytesFromFile(RandomAccessFile file, byte[] bytes) throws IOException {
		file.readFully(bytes);
	}
	
	/**
	 * writeByte keeps only the low 8 bits, so the unsigned widening does not change the byte
	 * written.
	 */
	public static final void writeByteToFile(RandomAccessFile file, byte value) throws IOException {
		file.writeByte(byteToUnsignedInt(value));
	}
	
	public static final void writeUnsignedShortToFile(RandomAccessFile file, short value) throws IOException {
		file.writeShort(shortToUnsignedInt(value));
	}
	
	/**
	 * Only the char's low byte reaches writeChar, which writes two bytes, so the high byte written
	 * is always zero.
	 */
	public static final void writeCharToFile(RandomAccessFile file, char value) throws IOException {
		file.writeChar(charToUnsignedInt(value));
	}
	
	public static final void writeIntToFile(RandomAccessFile file, int value) throws IOException {
		file.writeInt(value);
	}
	
	public static final void writeLongToFile(RandomAccessFile file, long value) throws IOException {
		file.writeLong(value);
	}
	
	public static final void writeBytesRangeToFile(RandomAccessFile file, byte[] bytes, int offset, int length) throws IOException {
		file.write(bytes, offset, length);
	}
	
	
	
	/**
	 * The relative get and put helpers move the buffer's position and throw
	 * BufferUnderflowException or BufferOverflowException when too few bytes remain; multi-byte
	 * values follow the buffer's current byte order.
	 */
	public static final byte getByteFromBuffer(ByteBuffer buffer) {
		return buffer.get();
	}
	
	public static final short getShortFromBuffer(ByteBuffer buffer) {
		return buffer.getShort();
	}
	
	public static final int getIntFromBuffer(ByteBuffer buffer) {
		return buffer.getInt();
	}
	
	/**
	 * Absolute reads and writes leave the position unchanged; an index outside the limit throws
	 * IndexOutOfBoundsException.
	 */
	public static final int getIntAtIndex(IntBuffer buffer, int index) {
		return buffer.get(index);
	}
	
	public static final byte getByteAtIndex(ByteBuffer buffer, int index) {
		return buffer.get(index);
	}
	
	public static final ByteBuffer getBytesRangeFromBuffer(ByteBuffer buffer, byte[] bytes, int offset, int length) {
		return buffer.get(bytes, offset, length);
	}
	
	public static final void getBytesFromBuffer(ByteBuffer buffer, byte[] bytes) {
		buffer.get(bytes);
	}
	
	public static final ByteBuffer putByteToBuffer(ByteBuffer buffer, byte value) {
		return buffer.put(value);
	}
	
	public static final ByteBuffer putShortToBuffer(ByteBuffer buffer, short value) {
		return buffer.putShort(value);
	}
	
	public static final ByteBuffer putIntToBuffer(ByteBuffer buffer, int value) {
		return buffer.putInt(value);
	}
	
	public static final IntBuffer putIntToIntBuffer(IntBuffer buffer, int value) {
		return buffer.put(value);
	}
	
	public static final IntBuffer putIntArrayToBuffer(IntBuffer buffer, int[] values) {
		return buffer.put(values);
	}
	
	public static final IntBuffer putIntRangeToBuffer(IntBuffer buffer, int[] values, int offset, int length) {
		return buffer.put(values, offset, length);
	}
	
	public static final ByteBuffer putByteAtIndex(ByteBuffer buffer, int index, byte value) {
		return buffer.put(index, value);
	}
	
	public static final ByteBuffer putShortAtIndex(ByteBuffer buffer, int index, short value) {
		return buffer.putShort(index, value);
	}
	
	/**
	 * The offset here counts bytes, while the IntBuffer index below counts ints.
	 */
	public static final ByteBuffer putIntAtOffset(ByteBuffer buffer, int offset, int value) {
		return buffer.putInt(offset, value);
	}
	
	public static final IntBuffer putIntAtIndex(IntBuffer buffer, int index, int value) {
		return buffer.put(index, value);
	}
	
	public static final ByteBuffer putLongAtIndex(ByteBuffer buffer, int index, long value) {
		return buffer.putLong(index, value);
	}
	
	/**
	 * The buffer is backed by the array itself, so writes through either side show in the other.
	 */
	public static ByteBuffer wrapByteArray(byte[] bytes) {
		return ByteBuffer.wrap(bytes);
	}
	
	/**
	 * The new buffer starts at position offset with limit offset + length, but its capacity and
	 * backing array still span the whole array.
	 */
	public static ByteBuffer wrapByteArrayRange(byte[] bytes, int offset, int length) {
		return ByteBuffer.wrap(bytes, offset, length);
	}
	
}
