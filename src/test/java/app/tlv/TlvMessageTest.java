package app.tlv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * TlvMessage: a message of length/type/value items is split into its items.
 */
public class TlvMessageTest {

    @Test
    public void parsesItemsOfBuiltMessage() {
        // [len=3 type=0x01 value 10 20] [len=4 type=0x08 value "abc"]
        byte[] data = {3, 0x01, 0x10, 0x20, 4, 0x08, 'a', 'b', 'c'};
        TlvMessage message = new TlvMessage(data);

        assertEquals(2, message.items.size());
        TlvItem first = message.items.get(0);
        assertEquals(1, first.type);
        assertEquals(3, first.length);
        assertArrayEquals(new byte[]{0x10, 0x20}, first.value);
        TlvItem second = message.items.get(1);
        assertEquals(8, second.type);
        assertArrayEquals(new byte[]{'a', 'b', 'c'}, second.value);
        // 类型 8/9 按字符显示
        assertTrue(second.toString().endsWith("-> abc"));

        // the message keeps its own copy of the data
        data[2] = 0x7F;
        assertEquals(0x10, message.items.get(0).value[0]);
        assertEquals(0x10, message.data[2]);
    }

    @Test
    public void emptyTruncatedAndZeroLengthData() {
        assertTrue(new TlvMessage(null).items.isEmpty());
        assertTrue(new TlvMessage(new byte[0]).items.isEmpty());
        assertNull(new TlvMessage(new byte[0]).data);

        // the value is clamped to the end of the array
        TlvMessage truncated = new TlvMessage(new byte[]{5, 0x02, (byte) 0xAA});
        assertEquals(1, truncated.items.size());
        assertArrayEquals(new byte[]{(byte) 0xAA}, truncated.items.get(0).value);

        // a length of 0 stops the parsing; a lone length and type has no item
        assertEquals(1, new TlvMessage(new byte[]{2, 0x01, 0x33, 0, 0x05, 0x01}).items.size());
        assertNull(ByteReader.parseItem(new byte[]{2, 0x01}, 0));
    }
}
