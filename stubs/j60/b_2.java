// Stand-in for the obfuscated message channel of the messaging library behind Pigeon.java (served
// by no registry): a named channel on a messenger whose messages go through a codec.
package j60;

public final class b_2<T> {
  /** Gets a decoded reply. */
  public interface e_2<T> {
    void a(T reply);
  }

  /** Gets a decoded message and answers it through the reply. */
  public interface c_2<T> {
    void a(T message, e_2<T> reply);
  }

  private final d_2 messenger;
  private final String name;
  private final j_2<T> codec;

  public b_2(d_2 messenger, String name, j_2<T> codec) {
    this.messenger = messenger;
    this.name = name;
    this.codec = codec;
  }

  /** Sends the message; the callback gets the decoded reply, or null when nothing answers. */
  public void g(T message, e_2<T> callback) {
    messenger.send(name, codec.encodeMessage(message),
      reply -> callback.a(reply == null ? null : codec.decodeMessage(reply)));
  }

  /** Sets the channel's handler, or removes it when null. */
  public void h(c_2<T> handler) {
    messenger.setMessageHandler(name, handler == null ? null : (message, reply) ->
      handler.a(codec.decodeMessage(message), value -> reply.reply(codec.encodeMessage(value))));
  }
}
