// Stand-in for the engine that runs the app's Dart side (not rebuilt): on create it makes an
// in-process messenger, hands it to configure, and lets a run play the Dart side on it.
package engine;

import android.app.Activity;
import android.os.Bundle;

import j60.d_2;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class EngineActivity extends Activity {
  private final InProcessMessenger messenger = new InProcessMessenger();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    configure(messenger);
  }

  /** Overridden to register the app's channels on the messenger. */
  protected void configure(d_2 messenger) {}

  public d_2 getMessenger() {
    return messenger;
  }

  /** One handler per channel name; bytes sent on a name go to its handler, or get null back. */
  static final class InProcessMessenger implements d_2 {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
      BinaryMessageHandler handler = handlers.get(channel);
      if (handler == null) {
        callback.reply(null);
      } else {
        handler.onMessage(message, callback);
      }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
      if (handler == null) {
        handlers.remove(channel);
      } else {
        handlers.put(channel, handler);
      }
    }
  }
}
