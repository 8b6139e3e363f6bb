// Stand-in for the obfuscated binary messenger of the messaging library behind Pigeon.java (served
// by no registry): sends bytes on a channel name and holds one handler per channel name.
package j60;

import java.nio.ByteBuffer;

public interface d_2 {
  /** Gets the bytes sent on a channel and answers through the reply. */
  interface BinaryMessageHandler {
    void onMessage(ByteBuffer message, BinaryReply reply);
  }

  /** Gets the reply bytes, or null when nothing answers. */
  interface BinaryReply {
    void reply(ByteBuffer reply);
  }

  void send(String channel, ByteBuffer message, BinaryReply callback);

  /** A null handler removes the channel's handler. */
  void setMessageHandler(String channel, BinaryMessageHandler handler);
}
