// Stand-in for the obfuscated standard codec of the messaging library behind Pigeon.java (served
// by no registry). Each value is a one-byte type tag below 128, then its bytes; sizes are ints.
package j60;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class o_2 implements j_2<Object> {
  private static final byte NULL = 0;
  private static final byte TRUE = 1;
  private static final byte FALSE = 2;
  private static final byte INT = 3;
  private static final byte LONG = 4;
  private static final byte DOUBLE = 5;
  private static final byte STRING = 6;
  private static final byte LIST = 7;
  private static final byte MAP = 8;

  @Override
  public ByteBuffer encodeMessage(Object message) {
    // A null message is written here as a NULL tag, unlike the library's codec, which returns a
    // null buffer for it.
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    p(stream, message);
    return ByteBuffer.wrap(stream.toByteArray());
  }

  @Override
  public Object decodeMessage(ByteBuffer message) {
    // A null buffer throws here, unlike the library, which returns null; nor is it an error here
    // when bytes are left over after the value.
    return f(message);
  }

  /** Reads one value: its tag, then the value of that type. */
  public Object f(ByteBuffer buffer) {
    return g(buffer.get(), buffer);
  }

  /** Reads the value of the given type tag. */
  public Object g(byte type, ByteBuffer buffer) {
    switch (type) {
      case NULL:
        return null;
      case TRUE:
        return true;
      case FALSE:
        return false;
      case INT:
        return buffer.getInt();
      case LONG:
        return buffer.getLong();
      case DOUBLE:
        return buffer.getDouble();
      case STRING: {
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
      }
      case LIST: {
        int size = buffer.getInt();
        ArrayList<Object> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
          list.add(f(buffer));
        }
        return list;
      }
      case MAP: {
        int size = buffer.getInt();
        Map<Object, Object> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
          map.put(f(buffer), f(buffer));
        }
        return map;
      }
      default:
        throw new IllegalArgumentException("Unknown type tag: " + type);
    }
  }

  /** Writes one value with its tag. */
  public void p(ByteArrayOutputStream stream, Object value) {
    if (value == null) {
      stream.write(NULL);
    } else if (value instanceof Boolean) {
      stream.write((Boolean) value ? TRUE : FALSE);
    } else if (value instanceof Integer) {
      write(stream, INT, ByteBuffer.allocate(4).putInt((Integer) value));
    } else if (value instanceof Long) {
      write(stream, LONG, ByteBuffer.allocate(8).putLong((Long) value));
    } else if (value instanceof Double) {
      write(stream, DOUBLE, ByteBuffer.allocate(8).putDouble((Double) value));
    } else if (value instanceof String) {
      byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
      // Sizes are four-byte big-endian ints here, unlike the library, which writes them in a
      // variable-length form.
      write(stream, STRING, ByteBuffer.allocate(4).putInt(bytes.length));
      stream.write(bytes, 0, bytes.length);
    } else if (value instanceof List) {
      List<?> list = (List<?>) value;
      write(stream, LIST, ByteBuffer.allocate(4).putInt(list.size()));
      for (Object element : list) {
        p(stream, element);
      }
    } else if (value instanceof Map) {
      Map<?, ?> map = (Map<?, ?>) value;
      write(stream, MAP, ByteBuffer.allocate(4).putInt(map.size()));
      for (Map.Entry<?, ?> entry : map.entrySet()) {
        p(stream, entry.getKey());
        p(stream, entry.getValue());
      }
    } else {
      // Byte arrays and typed arrays throw here, unlike in the library's codec.
      throw new IllegalArgumentException("Unsupported value: " + value);
    }
  }

  private static void write(ByteArrayOutputStream stream, byte type, ByteBuffer bytes) {
    stream.write(type);
    stream.write(bytes.array(), 0, bytes.capacity());
  }
}
