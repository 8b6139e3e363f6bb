/*
 * Checks MainActivity through its channels, as the Dart side sees them. Each test sends encoded
 * messages on the messenger of a freshly set-up activity. It then compares the decoded replies,
 * the log lines, the window flags or what the Dart-side handlers received. It also pins the reply
 * shapes: a list holding only null means success, and a three-element list means a thrown error.
 * No reply comes when no API is set, and channel-error is reported when a Dart handler is missing.
 */
package com.example.psyc_counse_project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import j60.b_2;
import j60.d_2;
import j60.o_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private static final String PREFIX = "dev.flutter.pigeon.psyc_counse_project.";
  /**
   * The reply a void host method sends on success: a list holding only null.
   */
  private static final List<Object> SUCCESS = Collections.singletonList(null);

  private MainActivity activity;
  private d_2 messenger;

  @Before
  public void start() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    messenger = activity.getMessenger();
  }

  private Object send(String channel, j60.j_2<Object> codec, Object message) {
    // The array lets the callback hand its value out. It keeps "no reply" if no answer comes
    // before send returns, and it becomes null when no handler answers.
    Object[] reply = {"no reply"};
    new b_2<>(messenger, PREFIX + channel, codec).g(message, value -> reply[0] = value);
    return reply[0];
  }

  private Object send(String channel, Object message) {
    return send(channel, new o_2(), message);
  }

  /** Registers a Dart-side handler that records each message and answers with the given reply. */
  private List<Object> dartHandler(String channel, Object answer) {
    List<Object> received = new ArrayList<>();
    new b_2<>(messenger, PREFIX + channel, new o_2()).h((message, reply) -> {
      received.add(message);
      reply.a(answer);
    });
    return received;
  }

  private List<String> log() {
    List<String> messages = new ArrayList<>();
    // Robolectric clears the captured log between tests, so each test sees only its own
    // MainActivity lines.
    ShadowLog.getLogsForTag("MainActivity").forEach(entry -> messages.add(entry.msg));
    return messages;
  }

  private boolean secure() {
    return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
  }

  @Test
  public void logEventWritesEventWithOrWithoutParameters() {
    assertEquals(SUCCESS, send("NativeToolApi.logEvent",
      Arrays.asList("opened", Collections.singletonMap("screen", "home"))));
    assertEquals(SUCCESS, send("NativeToolApi.logEvent", Arrays.asList("closed", null)));
    // The second call's null map is logged as {}.
    assertEquals(Arrays.asList("event opened {screen=home}", "event closed {}"), log());
  }

  @Test
  public void logPurchaseWritesRevenueAndCurrency() {
    assertEquals(SUCCESS, send("NativeToolApi.logPurchase", Arrays.asList(9.99, "USD")));
    assertEquals(Collections.singletonList("purchase 9.99 USD"), log());
  }

  @Test
  public void blockRecordingSetsAndClearsSecureFlag() {
    assertEquals(SUCCESS, send("NativeToolApi.blockRecording", Collections.singletonList(true)));
    assertTrue(secure());
    assertEquals(SUCCESS, send("NativeToolApi.blockRecording", Collections.singletonList(false)));
    assertEquals(false, secure());
  }

  @Test
  public void isCapturedWhileShownOnASecondDisplay() {
    // Robolectric starts with one display, so the count is not above 1 and the answer is 0. Adding
    // a second display makes it 1.
    assertEquals(Collections.singletonList(0L), send("NativeToolApi.isCaptured", null));
    ShadowDisplayManager.addDisplay("w320dp-h480dp");
    assertEquals(Collections.singletonList(1L), send("NativeToolApi.isCaptured", null));
  }

  @Test
  public void initNativePayWithDecodesEnvironmentByIndex() {
    // Index 2 picks the third Environment constant. Index 3 is past the last constant, and the
    // exception reaches the caller of send.
    assertEquals(SUCCESS, send("NativePayApi.initNativePayWith", Collections.singletonList(2)));
    assertThrows(ArrayIndexOutOfBoundsException.class,
      () -> send("NativePayApi.initNativePayWith", Collections.singletonList(3)));
  }

  @Test
  public void startPaymentWithSendsUnpaidResultToDart() {
    // Registered first, so the pay result sent during startPaymentWith is captured here.
    List<Object> received = dartHandler("NativePayResponse.onPaymentResponse", SUCCESS);
    send("NativePayApi.initNativePayWith", Collections.singletonList(0));
    Pigeon.PaymentRequest request = new Pigeon.PaymentRequest.PaymentRequestBuilder()
      .setId("order-1").setClientSecret("secret").setCurrency("USD").setCountry("US")
      .setPrice("9.99").build();

    // The request is a custom type, so the pay codec must encode it.
    assertEquals(SUCCESS, send("NativePayApi.startPaymentWith", Pigeon.NativePayCodec.INSTANCE,
      Arrays.asList(request, "merchant.example")));

    // The Dart side gets a list of status and message: status 2 here, with a message that names
    // the order id.
    List<?> response = (List<?>) received.get(0);
    assertEquals(2, response.get(0));
    assertTrue(((String) response.get(1)).contains("order-1"));
  }

  @Test
  public void flutterToolApiReadsSuccessErrorAndMissingHandler() {
    List<Object> systemCalls = dartHandler("FlutterToolApi.onSystemCallEvent", SUCCESS);
    // A three-element reply is read as an error, and its first element, denied, becomes the code.
    dartHandler("FlutterToolApi.onIsCaptured", Arrays.asList("denied", "not now", null));
    dartHandler("FlutterToolApi.onMicUseState", SUCCESS);
    List<Object> results = new ArrayList<>();
    Pigeon.Result<Void> callback = new Pigeon.Result<Void>() {
      @Override
      public void success(Void result) {
        results.add("success");
      }

      @Override
      public void error(Throwable error) {
        results.add(((Pigeon.FlutterError) error).code);
      }
    };
    Pigeon.FlutterToolApi api = new Pigeon.FlutterToolApi(messenger);

    api.onSystemCallEvent(7L, callback);
    api.onIsCaptured(true, callback);
    // onLiveEvent has no handler, so the messenger answers null and the callback gets
    // channel-error.
    api.onLiveEvent(1L, callback);
    api.onMicUseState(false, callback);

    // The Dart side gets the arguments as a list, so 7L arrives as [7].
    assertEquals(Collections.singletonList(Collections.singletonList(7L)), systemCalls);
    assertEquals(Arrays.asList("success", "denied", "channel-error", "success"), results);
  }

  @Test
  public void failingCallIsAnsweredWithWrappedError() {
    // A null argument makes the call throw NullPointerException. The reply is a three-element list
    // whose second element is the exception's class name.
    List<?> reply = (List<?>) send("NativeToolApi.blockRecording", Collections.singletonList(null));
    assertEquals(3, reply.size());
    assertEquals("NullPointerException", reply.get(1));
  }

  @Test
  public void setUpWithNullApiLeavesChannelUnanswered() {
    // A null api clears the channel's handler, so nothing answers and send returns null.
    Pigeon.NativeToolApi.setUp(messenger, null);
    assertNull(send("NativeToolApi.isCaptured", null));
  }

  @Test
  public void paymentRequestBuilderFailsOnFirstUnsetField() {
    // Only id is set, so build names the first unset non-null field, clientSecret.
    Pigeon.PaymentRequest.PaymentRequestBuilder builder =
      new Pigeon.PaymentRequest.PaymentRequestBuilder().setId("order-1");
    IllegalStateException error = assertThrows(IllegalStateException.class, builder::build);
    assertEquals("Nonnull field \"clientSecret\" is null.", error.getMessage());
  }
}
