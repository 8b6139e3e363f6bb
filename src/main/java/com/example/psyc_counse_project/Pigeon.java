/*
 * Defines the messaging layer between Dart code and native Android code for a tool API and a
 * payment API, built on the j60 channel, messenger and codec types. Incoming calls arrive on named
 * channels registered by NativeToolApi.setUp and NativePayApi.setUp. Each handler unpacks a
 * positional argument list, calls the implementation, and replies with either a one-element result
 * list or a three-element error list from wrapError. Outgoing calls through FlutterToolApi and
 * NativePayResponse build a new channel per call, send a positional argument list and map the
 * reply onto a Result callback, treating a non-list reply as a connection error. PaymentRequest
 * crosses NativePayApi's channels as a five-element list tagged with type byte 128 by
 * NativePayCodec.
 */
package com.example.psyc_counse_project;

import android.util.Log;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import j60.o_2;

import java.io.ByteArrayOutputStream;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Nests every channel type, so the shared helpers wrapError and createConnectionError can be
 * reached from all handlers and reply handlers below.
 */
public class Pigeon {

  /**
   * Asynchronous error handling return type for non-nullable API method returns.
   */
  public interface Result<T> {
    /** Success case callback method for handling returns. */
    void success(@NonNull T result);

    /** Failure case callback method for handling errors. */
    void error(@NonNull Throwable error);
  }
  /**
   * Asynchronous error handling return type for nullable API method returns.
   */
  public interface NullableResult<T> {
    /** Success case callback method for handling returns. */
    void success(@Nullable T result);

    /** Failure case callback method for handling errors. */
    void error(@NonNull Throwable error);
  }

  /**
   * Error passed across the Flutter channels, carrying a code and optional details.
   */
  public static class FlutterError extends RuntimeException {

    /** The error code. */
    public final String code;

    /** The error details. */
    public final Object details;

    /**
     * The message goes to RuntimeException, so getMessage returns it. The code and details stay as
     * separate fields so that wrapError can place all three in the error list.
     */
    public FlutterError(@NonNull String code, @Nullable String message, @Nullable Object details) {
      super(message);
      this.code = code;
      this.details = details;
    }
  }

  /**
   * Builds the three-element error list that handlers send back in place of a result. A
   * FlutterError keeps its own code, message and details. Any other throwable becomes its
   * toString, its simple class name and a cause-plus-stack-trace string. For example, an
   * IllegalArgumentException with message bad and no cause yields
   * java.lang.IllegalArgumentException: bad, then IllegalArgumentException, then a string starting
   * Cause: null.
   */
  @NonNull
  public static ArrayList<Object> wrapError(@NonNull Throwable exception) {
    ArrayList<Object> errorList = new ArrayList<>(3);
    if (exception instanceof FlutterError) {
      FlutterError error = (FlutterError) exception;
      errorList.add(error.code);
      errorList.add(error.getMessage());
      errorList.add(error.details);
    } else {
      errorList.add(exception.toString());
      errorList.add(exception.getClass().getSimpleName());
      errorList.add(
        "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
    }
    return errorList;
  }

  /**
   * Reply handlers use this when the reply is not a list. For channel X the message reads Unable
   * to establish connection on channel: X. with code channel-error and an empty-string details
   * value.
   */
  @NonNull
  public static FlutterError createConnectionError(@NonNull String channelName) {
    return new FlutterError("channel-error",  "Unable to establish connection on channel: " + channelName + ".", "");}

  /** Environment the native payment SDK is initialised for. */
  public enum Environment {
    /**
     * Each index matches its declaration order, so handleInitNativePayWith can map an incoming
     * number straight through values(): 0 is DEMO and 2 is PRODUCTION.
     */
    DEMO(0),
    STAGING(1),
    PRODUCTION(2);

    final int index;
    private Environment(final int index) {
      this.index = index;
    }
  }

  /** Outcome of a payment, reported back to Flutter. */
  public enum PaymentStatus {
    SUCCESS(0),
    IN_PROGRESS(1),
    FAILURE(2),
    CANCEL(3);

    /**
     * sendPaymentResponse sends this number instead of the constant, so CANCEL travels as 3 and
     * the receiving side must use the same numbering.
     */
    final int index;
    private PaymentStatus(final int index) {
      this.index = index;
    }
  }

  /**
   * Marks the PaymentRequestBuilder setters. With CLASS retention the marker is kept in class
   * files but cannot be seen through reflection at run time.
   */
  @Target(ElementType.METHOD)
  @Retention(RetentionPolicy.CLASS)
  public @interface BuilderMethod{}

  /**
   * Payment data sent from Flutter to start a native payment.
   */
  public static final class PaymentRequest {
    /**
     * The fields are public and can be assigned directly, which skips the setters' null checks.
     * Both build and fromList go through the setters.
     */
    public @NonNull String id;
    public @NonNull String getId() { return id; }
    public void setId(@NonNull String setterArg) {
      // @NonNull does not stop a null at run time, so the setter rejects it itself. All five
      // setters follow this same rule.
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"id\" is null.");
      }
      this.id = setterArg;
    }

    public @NonNull String clientSecret;
    public @NonNull String getClientSecret() { return clientSecret; }
    public void setClientSecret(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"clientSecret\" is null.");
      }
      this.clientSecret = setterArg;
    }

    public @NonNull String currency;
    public @NonNull String getCurrency() { return currency; }
    public void setCurrency(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"currency\" is null.");
      }
      this.currency = setterArg;
    }

    public @NonNull String country;
    public @NonNull String getCountry() { return country; }
    public void setCountry(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"country\" is null.");
      }
      this.country = setterArg;
    }

    public @NonNull String price;
    public @NonNull String getPrice() { return price; }
    public void setPrice(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"price\" is null.");
      }
      this.price = setterArg;
    }

    /** A convenience builder for creating instances of [PaymentRequest]. */
    public static final class PaymentRequestBuilder {
      /**
       * Builder fields are nullable and are not checked when set. A missing value is detected only
       * in build.
       */
      public @Nullable String id;
      @BuilderMethod
      public @NonNull PaymentRequest.PaymentRequestBuilder setId(@NonNull String setterArg) {
        this.id = setterArg;
        return this;
      }
      public @Nullable String clientSecret;
      @BuilderMethod
      public @NonNull PaymentRequest.PaymentRequestBuilder setClientSecret(@NonNull String setterArg) {
        this.clientSecret = setterArg;
        return this;
      }
      public @Nullable String currency;
      @BuilderMethod
      public @NonNull PaymentRequest.PaymentRequestBuilder setCurrency(@NonNull String setterArg) {
        this.currency = setterArg;
        return this;
      }
      public @Nullable String country;
      @BuilderMethod
      public @NonNull PaymentRequest.PaymentRequestBuilder setCountry(@NonNull String setterArg) {
        this.country = setterArg;
        return this;
      }
      public @Nullable String price;
      @BuilderMethod
      public @NonNull PaymentRequest.PaymentRequestBuilder setPrice(@NonNull String setterArg) {
        this.price = setterArg;
        return this;
      }
      /**
       * Copies the five fields through the checking setters. build therefore throws
       * IllegalStateException naming the first unset field, in the order id, clientSecret,
       * currency, country, price. For example, a builder with only id set fails on clientSecret.
       */
      public @NonNull PaymentRequest build() {
        PaymentRequest pigeonReturn = new PaymentRequest();
        pigeonReturn.setId(id);
        pigeonReturn.setClientSecret(clientSecret);
        pigeonReturn.setCurrency(currency);
        pigeonReturn.setCountry(country);
        pigeonReturn.setPrice(price);
        return pigeonReturn;
      }
    }
    /**
     * This position order is the wire format and must stay in step with fromList: 0 id, 1
     * clientSecret, 2 currency, 3 country, 4 price.
     */
    public @NonNull ArrayList<Object> toList() {
      ArrayList<Object> toListResult = new ArrayList<Object>(5);
      toListResult.add(id);
      toListResult.add(clientSecret);
      toListResult.add(currency);
      toListResult.add(country);
      toListResult.add(price);
      return toListResult;
    }

    /**
     * Reads the same positions that toList writes. A list shorter than five throws
     * IndexOutOfBoundsException, a non-String element throws ClassCastException, and a null
     * element throws IllegalStateException from its setter.
     */
    public static @NonNull PaymentRequest fromList(@NonNull ArrayList<Object> list) {
      PaymentRequest pigeonResult = new PaymentRequest();
      Object id = list.get(0);
      pigeonResult.setId((String) id);
      Object clientSecret = list.get(1);
      pigeonResult.setClientSecret((String) clientSecret);
      Object currency = list.get(2);
      pigeonResult.setCurrency((String) currency);
      Object country = list.get(3);
      pigeonResult.setCountry((String) country);
      Object price = list.get(4);
      pigeonResult.setPrice((String) price);
      return pigeonResult;
    }
  }
  public interface NativeToolApi {

    @NonNull
    static j60.j_2<Object> getCodec() {
      // Builds a new o_2 on each call instead of sharing one, unlike NativePayApi, which returns
      // NativePayCodec.INSTANCE.
      return new o_2();
    }

    void logEvent(@NonNull String messageArg, @Nullable Map<String, String> parametersArg);

    void logPurchase(@NonNull Double revenueArg, @NonNull String currencyArg);

    void blockRecording(@NonNull Boolean shouldBlockArg);

    @NonNull Long isCaptured();

    /**
     * Position 0 holds the message and position 1 the optional parameter map. The casts run before
     * the try block, so only exceptions thrown by api.logEvent become an error list. On success
     * the reply is the one-element list [null].
     */
    static void handleLogEvent(NativeToolApi api, Object message, j60.b_2.e_2 reply) {
      ArrayList<Object>wrapped=new ArrayList<>();
      ArrayList<Object> args=(ArrayList<Object>)message;
      String messageArg=(String)args.get(0);
      Map<String, String> parametersArg=(Map<String, String>)args.get(1);
      try{
        api.logEvent(messageArg,parametersArg);
        wrapped.add(0,null);
      }
      catch (Throwable exception) {
        // The error list replaces the success list entirely, so the reply has three elements
        // instead of one.
        wrapped = wrapError(exception);
      }
      reply.a(wrapped);
    }

    static void handleLogPurchase(NativeToolApi api, Object message, j60.b_2.e_2 reply) {
      ArrayList<Object>wrapped=new ArrayList<>();
      ArrayList<Object> args=(ArrayList<Object>)message;
      // Position 0 holds the revenue as a Double and position 1 the currency, in the same order as
      // logPurchase's parameters.
      Double revenueArg=(Double) args.get(0);
      String currencyArg=(String) args.get(1);
      try{
        api.logPurchase(revenueArg,currencyArg);
        wrapped.add(0,null);
      }
      catch (Throwable exception) {
        wrapped = wrapError(exception);
      }
      reply.a(wrapped);
    }

    static void handleBlockRecording(NativeToolApi api, Object message, j60.b_2.e_2 reply) {
      ArrayList<Object>wrapped=new ArrayList<>();
      ArrayList<Object> args=(ArrayList<Object>)message;
      // The only argument sits at position 0 and must be a Boolean.
      Boolean shouldBlockArg=(Boolean) args.get(0);
      try{
        api.blockRecording(shouldBlockArg);
        wrapped.add(0,null);
      }
      catch (Throwable exception) {
        wrapped = wrapError(exception);
      }
      reply.a(wrapped);
    }

    /**
     * The incoming message is never read, because isCaptured takes no arguments. The returned Long
     * becomes the only element of the success list.
     */
    static void handleIsCaptured(NativeToolApi api, Object message, j60.b_2.e_2 reply) {
      ArrayList<Object>wrapped=new ArrayList<>();
      try{
        wrapped.add(0,api.isCaptured());
      }
      catch (Throwable exception) {
        wrapped = wrapError(exception);
      }
      reply.a(wrapped);
    }

    /** Sets up an instance of `NativeToolApi` to handle messages through the `binaryMessenger`. */
    static void setUp(@NonNull j60.d_2 binaryMessenger, @Nullable NativeToolApi api) {
      {
        // Each API method gets its own channel, named by the fixed prefix followed by the
        // interface and method name. The caller on the other end must use the identical string for
        // its messages to reach this handler.
        j60.b_2<Object> channel =
          new j60.b_2<>(
            binaryMessenger, "dev.flutter.pigeon.psyc_counse_project.NativeToolApi.logEvent"  , getCodec());
        // The lambda captures api, so each message on this channel is routed to handleLogEvent
        // with that instance.
        if (api != null) {
          channel.h((message, reply) -> {
            handleLogEvent(api,message,reply);
          });
        } else {
          // With a null api, null is passed to h instead of a handler lambda. The same choice is
          // made for all four channels in this method.
          channel.h(null);
        }
      }
      {
        j60.b_2<Object> channel =
          new j60.b_2<>(
            binaryMessenger, "dev.flutter.pigeon.psyc_counse_project.NativeToolApi.logPurchase"  , getCodec());
        if (api != null) {
          channel.h((message, reply) -> {
            handleLogPurchase(api,message,reply);
          });
        } else {
          channel.h(null);
        }
      }
      {
        j60.b_2<Object> channel =
          new j60.b_2<>(
            binaryMessenger, "dev.flutter.pigeon.psyc_counse_project.NativeToolApi.blockRecording"  , getCodec());
        if (api != null) {
          channel.h((message, reply) -> {
            handleBlockRecording(api,message,reply);
          });
        } else {
          channel.h(null);
        }
      }
      {
        j60.b_2<Object> channel =
          new j60.b_2<>(
            binaryMessenger, "dev.flutter.pigeon.psyc_counse_project.NativeToolApi.isCaptured"  , getCodec());
        if (api != null) {
          channel.h((message, reply) -> {
            handleIsCaptured(api,message,reply);
          });
        } else {
          channel.h(null);
        }
      }
    }
  }
  /** Flutter-side tool API that Java calls into. */
  public static class FlutterToolApi {
    @NonNull
    public final j60.d_2 binaryMessenger;

    /**
     * Only the messenger is stored; each method below creates its own channel on every call.
     */
    public FlutterToolApi(@NonNull j60.d_2 argBinaryMessenger){
      this.binaryMessenger = argBinaryMessenger;
    }

    /** The codec used by FlutterToolApi. */
    @NonNull
    public static  j60.j_2<Object> getCodec() {
      return new o_2();
    }

    /**
     * eventArg is wrapped as the only list element. The reply given to the lambda goes to
     * handleSystemCallEventResponse, which calls the callback exactly once.
     */
    public void onSystemCallEvent(@NonNull Long eventArg, @NonNull Result<Void> callback) {
      final String channelName = "dev.flutter.pigeon.psyc_counse_project.FlutterToolApi.onSystemCallEvent";
      j60.b_2<Object> channel =
        new j60.b_2<>(binaryMessenger, channelName, getCodec());
      ArrayList<Object> channelArgs = new ArrayList<>(Collections.singletonList(eventArg));
      channel.g(channelArgs, channelReply -> handleSystemCallEventResponse(callback, channelReply));
    }

    public void onIsCaptured(@NonNull Boolean mode, @NonNull Result<Void> callback) {
      final String channelName = "dev.flutter.pigeon.psyc_counse_project.FlutterToolApi.onIsCaptured";
      j60.b_2<Object> channel =
        new j60.b_2<>(binaryMessenger, channelName, getCodec());
      ArrayList<Object> channelArgs = new ArrayList<>(Collections.singletonList(mode));
      channel.g(channelArgs, channelReply -> handleIsCapturedResponse(callback, channelReply));
    }

    /**
     * Follows the same pattern as onSystemCallEvent, with its own channel name and reply handler.
     */
    public void onLiveEvent(@NonNull Long eventArg, @NonNull Result<Void> callback) {
      final String channelName = "dev.flutter.pigeon.psyc_counse_project.FlutterToolApi.onLiveEvent";
      j60.b_2<Object> channel =
        new j60.b_2<>(binaryMessenger, channelName, getCodec());
      ArrayList<Object> channelArgs = new ArrayList<>(Collections.singletonList(eventArg));
      channel.g(channelArgs, channelReply -> handleLiveEventResponse(callback, channelReply));
    }

    public void onMicUseState(@NonNull Boolean mode, @NonNull Result<Void> callback) {
      final String channelName = "dev.flutter.pigeon.psyc_counse_project.FlutterToolApi.onMicUseState";
      j60.b_2<Object> channel =
        new j60.b_2<>(binaryMessenger, channelName, getCodec());
      ArrayList<Object> channelArgs = new ArrayList<>(Collections.singletonList(mode));
      channel.g(channelArgs, channelReply -> handleMicUseStateResponse(callback, channelReply));
    }
    /**
     * Decides the outcome from the shape of the reply. A list longer than one is an error, with
     * code, message and details at positions 0, 1 and 2. A list of zero or one elements counts as
     * success with a null value. Anything else, including null, becomes a channel-error naming
     * this method's channel.
     */
    public static void handleSystemCallEventResponse( Result<Void> callback, Object replyObj) {
      if (replyObj instanceof List) {
        List<Object> listReply = (List<Object>) replyObj;
        if (listReply.size() > 1) {
          callback.error(
            new FlutterError((String) listReply.get(0), (String) listReply.get(1), (String) listReply.get(2)) ); }
        else {
          callback.success(null);
        }
      } else {
        callback.error(createConnectionError("dev.flutter.pigeon.psyc_counse_project.FlutterToolApi.onSystemCallEvent"));} }
    /**
     * Uses the same three-way rule as handleSystemCallEventResponse; only the channel name in the
     * connection error differs, and the same holds for the two handlers below.
     */
    public static void handleIsCapturedResponse( Result<Void> callback, Object replyObj) {
      if (replyObj instanceof List) {
        List<Object> listReply = (List<Object>) replyObj;
        if (listReply.size() > 1) {
          callback.error(
            new FlutterError((String) listReply.get(0), (String) listReply.get(1), (String) listReply.get(2)) ); }
        else {
          callback.success(null);
        }
      } else {
        callback.error(createConnectionError("dev.flutter.pigeon.psyc_counse_project.FlutterToolApi.onIsCaptured"));} }
    public static void handleLiveEventResponse( Result<Void> callback, Object replyObj) {
      if (replyObj instanceof List) {
        List<Object> listReply = (List<Object>) replyObj;
        if (listReply.size() > 1) {
          callback.error(
            new FlutterError((String) listReply.get(0), (String) listReply.get(1), (String) listReply.get(2)) ); }
        else {
          callback.success(null);
        }
      } else {
        callback.error(createConnectionError("dev.flutter.pigeon.psyc_counse_project.FlutterToolApi.onLiveEvent"));} }
    public static void handleMicUseStateResponse( Result<Void> callback, Object replyObj) {
      if (replyObj instanceof List) {
        List<Object> listReply = (List<Object>) replyObj;
        if (listReply.size() > 1) {
          callback.error(
            new FlutterError((String) listReply.get(0), (String) listReply.get(1), (String) listReply.get(2)) ); }
        else {
          callback.success(null);
        }
      } else {
        callback.error(createConnectionError("dev.flutter.pigeon.psyc_counse_project.FlutterToolApi.onMicUseState"));} }
  }
  /** Codec that additionally encodes [PaymentRequest] under type byte 128. */
  public static class NativePayCodec extends o_2 {
    /**
     * A single shared instance, returned by NativePayApi.getCodec, so all NativePayApi channels
     * encode and decode PaymentRequest the same way.
     */
    public static final NativePayCodec INSTANCE = new NativePayCodec();
    @Override
    public Object g(byte type, @NonNull ByteBuffer buffer) {
      switch (type) {
          // stream.write keeps only the low eight bits, so the 128 written in p becomes the byte
          // 0x80. As a signed Java byte that is -128, which equals (byte)128, so the case label
          // needs the cast to match.
          case (byte)128:        
            // The value after the type byte should be the five-element list produced by toList,
            // and fromList rebuilds a PaymentRequest from it.
            return PaymentRequest.fromList((ArrayList<Object>) f(buffer));
        
        default:        
          // Any other type byte is passed on to o_2.
          return super.g(type, buffer);
        
      }
    }
    @Override
    public void p(@NonNull ByteArrayOutputStream stream, Object value) {
      // A PaymentRequest is written as byte 128 followed by its field list, which is the exact
      // form that g reverses.
      if (value instanceof PaymentRequest) {
        stream.write(128);
        // Calling p on the list recurses only once: an ArrayList is not a PaymentRequest, so it
        // falls through to super.p.
        p(stream, ((PaymentRequest) value).toList());
      } else 
{        super.p(stream, value);
      }
    }
  }
  public interface NativePayApi {

    @NonNull
    static j60.j_2<Object> getCodec() {
      // Returning the shared NativePayCodec lets startPaymentWith arguments arrive already decoded
      // as PaymentRequest objects.
      return NativePayCodec.INSTANCE;
    }

    void initNativePayWith(@NonNull Environment enviromentArg);

    void startPaymentWith(@NonNull PaymentRequest paymentRequestArg, @NonNull String applePayMecherIdArg);

    static void handleInitNativePayWith(NativePayApi api, Object message, j60.b_2.e_2 reply) {
      ArrayList<Object>wrapped=new ArrayList<>();
      ArrayList<Object> args=(ArrayList<Object>)message;
      // The environment arrives as its index and is looked up through values(), so 1 maps to
      // STAGING. The cast needs an Integer, and an index outside 0 to 2 throws
      // ArrayIndexOutOfBoundsException before the try block.
      Environment enviromentArg= Environment.values()[(int)args.get(0)];
      try{
        api.initNativePayWith(enviromentArg);
        wrapped.add(0,null);
      }
      catch (Throwable exception) {
        wrapped = wrapError(exception);
      }
      reply.a(wrapped);
    }

    static void handleStartPaymentWith(NativePayApi api, Object message, j60.b_2.e_2 reply) {
      ArrayList<Object>wrapped=new ArrayList<>();
      ArrayList<Object> args=(ArrayList<Object>)message;
      // This cast relies on NativePayCodec having decoded position 0 from its 128-tagged list.
      PaymentRequest paymentRequestArg=(PaymentRequest) args.get(0);
      String applePayMecherIdArg=(String) args.get(1);
      try{
        api.startPaymentWith(paymentRequestArg,applePayMecherIdArg);
        wrapped.add(0,null);
      }
      catch (Throwable exception) {
        wrapped = wrapError(exception);
      }
      reply.a(wrapped);
    }

    /** Sets up an instance of `NativePayApi` to handle messages through the `binaryMessenger`. */
    static void setUp(@NonNull j60.d_2 binaryMessenger, @Nullable NativePayApi api) {
      {
        // getCodec supplies NativePayCodec.INSTANCE here, the codec that the PaymentRequest cast
        // in handleStartPaymentWith depends on.
        j60.b_2<Object> channel =
          new j60.b_2<>(
            binaryMessenger, "dev.flutter.pigeon.psyc_counse_project.NativePayApi.initNativePayWith"  , getCodec());
        if (api != null) {
          channel.h((message, reply) -> {
            handleInitNativePayWith(api,message,reply);
          });
        } else {
          channel.h(null);
        }
      }
      {
        j60.b_2<Object> channel =
          new j60.b_2<>(
            binaryMessenger, "dev.flutter.pigeon.psyc_counse_project.NativePayApi.startPaymentWith"  , getCodec());
        if (api != null) {
          channel.h((message, reply) -> {
            handleStartPaymentWith(api,message,reply);
          });
        } else {
          channel.h(null);
        }
      }
    }
  }
  /** Flutter-side API that receives payment results from Java. */
  public static class NativePayResponse {
    @NonNull
    public final j60.d_2 binaryMessenger;

    public NativePayResponse(@NonNull j60.d_2 argBinaryMessenger){
      this.binaryMessenger = argBinaryMessenger;
    }

    /** The codec used by NativePayResponse. */
    @NonNull
    public static  j60.j_2<Object> getCodec() {
      // Builds a new o_2 per call. This class sends no PaymentRequest, and the status goes as its
      // index.
      return new o_2();
    }

    /**
     * messageArg may be null and is still sent as the second list element, so the receiver always
     * gets two positions.
     */
    public void sendPaymentResponse(@NonNull PaymentStatus paymentStatusArg, @Nullable String messageArg, @NonNull Result<Void> callback) {
      final String channelName = "dev.flutter.pigeon.psyc_counse_project.NativePayResponse.onPaymentResponse";
      j60.b_2<Object> channel =
        new j60.b_2<>(binaryMessenger, channelName, getCodec());
      // The status is sent as its index, not as the enum itself
      ArrayList<Object> channelArgs = new ArrayList<>(Arrays.asList(paymentStatusArg.index, messageArg));
      channel.g(channelArgs, channelReply -> handleResponse(callback, channelReply));
    }
    /**
     * Applies the same reply rule as the FlutterToolApi handlers. Its connection error names the
     * onPaymentResponse channel, even though the Java method is sendPaymentResponse.
     */
    public static void handleResponse( Result<Void> callback, Object replyObj) {
      if (replyObj instanceof List) {
        List<Object> listReply = (List<Object>) replyObj;
        if (listReply.size() > 1) {
          callback.error(
            new FlutterError((String) listReply.get(0), (String) listReply.get(1), (String) listReply.get(2)) ); }
        else {
          callback.success(null);
        }
      } else {
        callback.error(createConnectionError("dev.flutter.pigeon.psyc_counse_project.NativePayResponse.onPaymentResponse"));} }
  }
}
