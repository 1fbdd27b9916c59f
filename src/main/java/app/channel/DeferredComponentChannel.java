package app.channel;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Method channel for deferred component requests.
public class DeferredComponentChannel {
  @NonNull public final MethodChannel channel;
  @NonNull public Map<String, List<MethodChannel.Result>> deferredComponents;
  @NonNull
  @VisibleForTesting
  public final MethodChannel.MethodCallHandler methodCallHandler =
      new MethodChannel.MethodCallHandler() {
        @Override
        public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
          // getManager always returns null, so every incoming call returns here.
          if (getManager() == null) {
            return;
          }
        }
      };

  /**
   * The handler is registered on "flutter/deferredcomponent" as soon as the channel is
   * constructed.
   */
  public DeferredComponentChannel(@NonNull x9.a_2 dartExecutor) {
    this.channel =
        new MethodChannel(
            dartExecutor, "flutter/deferredcomponent", ia.o_2.b);
    channel.setMethodCallHandler(methodCallHandler);

    t9.a_2.e().a();
    deferredComponents = new HashMap<>();
  }

  // No deferred component manager is available, so this is always null.
  private y9.a_2 getManager() {
    return null;
  }
}
