// Stand-in for the obfuscated message codec of the messaging library behind Pigeon.java (served
// by no registry): turns a message into bytes and back.
package j60;

import java.nio.ByteBuffer;

public interface j_2<T> {
  ByteBuffer encodeMessage(T message);

  T decodeMessage(ByteBuffer message);
}
