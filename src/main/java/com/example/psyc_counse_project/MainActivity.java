/*
 * Answers the Dart side's native calls. configure registers this activity as the handler of both
 * host APIs on the engine's messenger, and builds the payResponse sender on that same messenger.
 * Tool calls write to the log, set or clear the window's secure flag, or count displays.
 * initNativePayWith must run before startPaymentWith, because startPaymentWith pays through the
 * service that initNativePayWith builds. The pay result then goes back to the Dart side through
 * payResponse.
 */
package com.example.psyc_counse_project;

import android.hardware.display.DisplayManager;
import android.util.Log;
import android.view.WindowManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import engine.EngineActivity;

import java.util.Map;

import payment.NativePayService;

/** The activity the engine starts: it answers the Dart side's host APIs. */
public class MainActivity extends EngineActivity implements Pigeon.NativeToolApi, Pigeon.NativePayApi {
  private static final String TAG = "MainActivity";

  private NativePayService payService;
  /**
   * Made in configure. It sends each pay result over the messenger to the Dart side's handler.
   */
  private Pigeon.NativePayResponse payResponse;

  @Override
  protected void configure(@NonNull j60.d_2 messenger) {
    Pigeon.NativeToolApi.setUp(messenger, this);
    Pigeon.NativePayApi.setUp(messenger, this);
    payResponse = new Pigeon.NativePayResponse(messenger);
  }

  @Override
  public void logEvent(@NonNull String messageArg, @Nullable Map<String, String> parametersArg) {
    // android.util.Log stands in for the analytics service the app reports to.
    Log.i(TAG, "event " + messageArg + " " + (parametersArg == null ? "{}" : parametersArg));
  }

  @Override
  public void logPurchase(@NonNull Double revenueArg, @NonNull String currencyArg) {
    Log.i(TAG, "purchase " + revenueArg + " " + currencyArg);
  }

  @Override
  public void blockRecording(@NonNull Boolean shouldBlockArg) {
    if (shouldBlockArg) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    } else {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
  }

  /** 1 while the screen is shown on more than one display (mirrored or recorded), else 0. */
  @Override
  public @NonNull Long isCaptured() {
    DisplayManager displayManager = (DisplayManager) getSystemService(DISPLAY_SERVICE);
    // Example: with only the built-in display the answer is 0, and once a second display is added
    // it is 1.
    return displayManager.getDisplays().length > 1 ? 1L : 0L;
  }

  @Override
  public void initNativePayWith(@NonNull Pigeon.Environment enviromentArg) {
    payService = new NativePayService(enviromentArg);
  }

  @Override
  public void startPaymentWith(@NonNull Pigeon.PaymentRequest paymentRequestArg, @NonNull String applePayMecherIdArg) {
    // The callback's status and message go straight to the Dart side. Whether they were delivered
    // is only logged and changes nothing else.
    payService.pay(paymentRequestArg, applePayMecherIdArg, (status, message) ->
      payResponse.sendPaymentResponse(status, message, new Pigeon.Result<Void>() {
        @Override
        public void success(@NonNull Void result) {
          Log.i(TAG, "payment response delivered");
        }

        @Override
        public void error(@NonNull Throwable error) {
          Log.w(TAG, "payment response not delivered", error);
        }
      }));
  }
}
