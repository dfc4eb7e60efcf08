/*
 * Parses length-type-value items from a byte array and reads little-endian unsigned values. The
 * static parsers split a whole array into TlvItem objects. An instance wraps one array, or one
 * item's value, in a ByteBuffer whose position advances with each read and can be moved with seek.
 */
package app.tlv;

import cd.ByteUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * A set of reader methods.
 */

public class ByteReader {
	public byte[] bytes;

	public ByteBuffer buffer;

	/**
	 * 构建解析器
	 */
	public ByteReader(TlvItem item) {this(item.value);}
	/**
	 * The buffer wraps the same array held in bytes, so both share content; reads start at
	 * position 0 in little-endian order.
	 */
	public ByteReader(byte[] data) {bytes = data; buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);}

	/**
	 * 解析数组的某一个item
	 */
	public static TlvItem parseItem(byte[] data, int offset) {
		// At least the length and type bytes are needed; the length byte is signed, so values from
		// 0x80 up read as negative and are rejected along with zero.
		if (data.length-offset < 2) return null;
		byte length = data[offset];
		if (length<=0) return null;
		byte type = data[offset+1];
		offset += 2;//偏移到值起始处
		if (offset >= data.length) return null;

		// create  new Item
		TlvItem item = new TlvItem();

		// Example: length 4 at offset 0 of a 4-byte array gives value start 2 and to = 4, which is
		// clamped to the last index, 3.
		int to = offset + length - 2;
		if (to >= data.length) to = data.length - 1;

		item.type = type & 0xff;// make unsigned
		item.length = length;
		item.value = ByteUtils.subBytes(data, offset, to);

		return item;
	}
	public static List<TlvItem> parseItems(byte[] data) {
		List<TlvItem> items = new ArrayList<TlvItem>();
		for (int i = 0 ; i < data.length; ) {//从第一个解析出每一项来
			TlvItem item = parseItem(data, i);
			// The first malformed item ends parsing, so empty input or a zero length byte yields
			// whatever was collected so far.
			if (item == null) break;
			items.add(item);
			i += item.length + 1;
		}
		return items;
	}


	/**
	 * 判断value的第index位是否为1。index从0开始
	 */
	public boolean testBit(int value, int index){
    // Index 0 is the least significant bit, so testBit(5, 2) is true; Java masks the shift count,
    // so index 32 tests bit 0 again.
    return (value & (0x01 << index)) != 0;
	}

	public int readUnsignedByte() {
		int value = (int)buffer.get();
		return value & 0xff;
	}

	public int readUnsignedShort() {
		// Bytes 0x34 then 0x12 give 0x1234, with no sign extension.
		return buffer.getShort() & 0xffff;
	}

	public void seek(int pos) {
		((Buffer) buffer).position(pos);
	}
}
