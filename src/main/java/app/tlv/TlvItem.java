/*
 * Holds one parsed length-type-value entry and renders it as a debugging string, showing the value
 * as hex pairs or, for types 8 and 9, as characters.
 */
package app.tlv;

import cd.ByteUtils;

/**
 * 这是一个Tlv子项(Item)。用来解析Tlv数组这种形式的数据消息
 */

public class TlvItem {
	public int length;//lenth是包含长度字段下面lenth个字节。
	public int type;
	public byte[] value;//长度 == length - 1:
	/**
	 * 调试用字符串。以十六进制的形式显示；如果类型为0x08或0x09则按字符显示
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Length and type both print as two-digit hex, e.g. length 5 and type 8 give "@Len = 05,
		// @Type = 0x08".
		builder.append(String.format("@Len = %02X, @Type = 0x%02X", length, type));
		String typeStr = "%02X ";
		if (type == 8 || type == 9) {
			typeStr = "%c";
		}
		builder.append(" -> ");
		StringBuilder val = new StringBuilder();

		// If the loop throws, for example on a null value, the whole value is printed by
		// ByteUtils.toHexString instead.
		try {
			for (byte b : value) {
				val.append(String.format(typeStr,b&0xff));
			}
			builder.append(val.toString());
		} catch(Exception e) {
			builder.append(ByteUtils.toHexString(value));
		}

		return builder.toString();
	}
}
