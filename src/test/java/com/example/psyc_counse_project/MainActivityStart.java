/*
 * Starts the activity under Robolectric and sends encoded messages, the way the Dart side would,
 * for each method MainActivity implements, printing every decoded reply. Dart-side handlers are
 * registered before the calls that reach them. The payment result therefore arrives through the
 * NativePayResponse handler, and the FlutterToolApi calls report to the print callbacks. Log
 * output goes to standard out, so the activity's own log lines appear among the replies.
 */
package com.example.psyc_counse_project;

import android.view.WindowManager;

import j60.b_2;
import j60.d_2;
import j60.o_2;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start: runs MainActivity as the host starts it and plays the Dart side on its
 * messenger, printing every reply, every message the Dart side gets and every callback result.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStart {
  private static final String PREFIX = "dev.flutter.pigeon.psyc_counse_project.";

  private d_2 messenger;

  @Test
  public void run() {
    ShadowLog.stream = System.out;
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    messenger = activity.getMessenger();
    // Registered before the payment call, because the pay result is sent on this channel. With no
    // handler, the messenger answers null.
    dartHandler("NativePayResponse.onPaymentResponse");

    send("NativeToolApi.logEvent", new o_2(),
      Arrays.asList("session_opened", Collections.singletonMap("screen", "home")));
    // A null parameter map is logged as {}.
    send("NativeToolApi.logEvent", new o_2(), Arrays.asList("session_closed", null));
    send("NativeToolApi.logPurchase", new o_2(), Arrays.asList(9.99, "USD"));
    send("NativeToolApi.blockRecording", new o_2(), Collections.singletonList(true));
    System.out.println("secure flag: " + secureFlag(activity));
    send("NativeToolApi.blockRecording", new o_2(), Collections.singletonList(false));
    System.out.println("secure flag: " + secureFlag(activity));
    // isCaptured takes no arguments, so the message is null.
    send("NativeToolApi.isCaptured", new o_2(), null);
    // The environment travels as its enum index, which is how initNativePayWith decodes it.
    send("NativePayApi.initNativePayWith", new o_2(),
      Collections.singletonList(Pigeon.Environment.STAGING.index));
    Pigeon.PaymentRequest request = new Pigeon.PaymentRequest.PaymentRequestBuilder()
      .setId("order-1").setClientSecret("secret").setCurrency("USD").setCountry("US")
      .setPrice("9.99").build();
    // PaymentRequest is neither a list nor a map, so o_2 would throw Unsupported value. The pay
    // codec is needed here instead.
    send("NativePayApi.startPaymentWith", Pigeon.NativePayCodec.INSTANCE,
      Arrays.asList(request, "merchant.example"));

    dartHandler("FlutterToolApi.onSystemCallEvent");
    dartHandler("FlutterToolApi.onLiveEvent");
    // onIsCaptured and onMicUseState get no handler in this run, so their callbacks print the
    // error code for an unanswered channel.
    Pigeon.FlutterToolApi flutterApi = new Pigeon.FlutterToolApi(messenger);
    flutterApi.onSystemCallEvent(1L, print("onSystemCallEvent"));
    flutterApi.onIsCaptured(true, print("onIsCaptured"));
    flutterApi.onLiveEvent(2L, print("onLiveEvent"));
    flutterApi.onMicUseState(false, print("onMicUseState"));
  }

  /**
   * Encodes the message with the given codec and sends it on the prefixed channel. It prints the
   * decoded reply, or null when no handler answers.
   */
  private void send(String channel, j60.j_2<Object> codec, Object message) {
    new b_2<>(messenger, PREFIX + channel, codec)
      .g(message, reply -> System.out.println(channel + " " + message + " -> " + reply));
  }

  /** The Dart side's handler: prints what it gets and answers success. */
  private void dartHandler(String channel) {
    new b_2<>(messenger, PREFIX + channel, new o_2()).h((message, reply) -> {
      System.out.println("Dart got " + channel + " " + message);
      // A one-element list holding null is the reply that FlutterToolApi reads as success.
      reply.a(Collections.singletonList(null));
    });
  }

  private static boolean secureFlag(MainActivity activity) {
    return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
  }

  private static Pigeon.Result<Void> print(String event) {
    return new Pigeon.Result<Void>() {
      @Override
      public void success(Void result) {
        System.out.println(event + " -> success");
      }

      @Override
      public void error(Throwable error) {
        // Prints the error's code, for example channel-error when no Dart handler answered.
        System.out.println(event + " -> " + ((Pigeon.FlutterError) error).code + ": " + error.getMessage());
      }
    };
  }
}
