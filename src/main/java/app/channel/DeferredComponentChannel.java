/*
 * Registers a handler on the "flutter/deferredcomponent" method channel when constructed and keeps
 * a map from names to lists of pending channel results. The handler first asks getManager for a
 * DeferredComponentManager, which is always null here, so each incoming call returns without a
 * success, error or notImplemented reply.
 */
package app.channel;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.deferredcomponents.DeferredComponentManager;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;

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
          // Nothing after this check reads call.method or answers result, so an incoming call gets
          // no reply whatever getManager returns.
          if (getManager() == null) {
            return;
          }
        }
      };

  public DeferredComponentChannel(@NonNull DartExecutor dartExecutor) {
    this.channel =
        new MethodChannel(
            dartExecutor, "flutter/deferredcomponent", StandardMethodCodec.INSTANCE);
    // The handler is set in the constructor, so calls on this channel go to methodCallHandler as
    // soon as the object exists.
    channel.setMethodCallHandler(methodCallHandler);

    FlutterInjector.instance().deferredComponentManager();
    deferredComponents = new HashMap<>();
  }

  // No deferred component manager is available, so this is always null.
  private DeferredComponentManager getManager() {
    return null;
  }
}
