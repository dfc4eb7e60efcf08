/*
 * Wraps a raw byte array and the list of items that ByteReader.parseItems splits from it, with a
 * multi-line dump for debugging. Parsing happens once, in the constructor. The constructor leaves
 * items as a non-null list, which is empty when the input is empty or its first item is malformed.
 */
package app.tlv;

import cd.ByteUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 表示一个完整的Tlv消息。
 * 1.解析成Tlv数组，子项可通过{@link TlvItem}的静态方法解析内容
 */
public class TlvMessage {
	public byte[] data;//待解析的原始数据
	public List<TlvItem> items;//从data解析出来的子项
	public TlvMessage(byte[] data) {
		items = new LinkedList<>();
		// On empty input, data stays null and items stays empty.
		if (ByteUtils.isEmpty(data)) return ;
		data = ByteUtils.copy(data);//拷贝
		this.data = data;

		//解析Items。
		List<TlvItem> itemList = ByteReader.parseItems(data);
		items.addAll(itemList);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(String.format("preParse: %s\npostParse:\n", ByteUtils.toHexString(data)));
		for (int i = 0; i < items.size(); i++) {
			builder.append(items.get(i).toString());
			// A newline goes only between items, so the dump has no trailing newline.
			if (i!=items.size()-1)builder.append("\n");
		}
		return builder.toString();
	}
}
