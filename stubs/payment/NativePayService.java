// Stand-in for the native payment service (billing, not rebuilt): it takes every payment and
// answers unpaid.
package payment;

import com.example.psyc_counse_project.Pigeon.Environment;
import com.example.psyc_counse_project.Pigeon.PaymentRequest;
import com.example.psyc_counse_project.Pigeon.PaymentStatus;

import java.util.function.BiConsumer;

public final class NativePayService {
  private final Environment environment;

  public NativePayService(Environment environment) {
    this.environment = environment;
  }

  /** Answers the payment's status and a message. */
  public void pay(PaymentRequest request, String merchantId, BiConsumer<PaymentStatus, String> answer) {
    answer.accept(PaymentStatus.FAILURE,
      "Payment " + request.getId() + " to " + merchantId + " not paid: no payment service in "
        + environment + ".");
  }
}
