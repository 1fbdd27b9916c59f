package app.channel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;

import java.util.HashMap;
import java.util.Map;

/** Channel between the system and Flutter for keyboard messages. */
public class KeyboardChannel {
  public final MethodChannel channel;
  /**
   * Null until setStateProvider is called. While it is null, every call, whatever its method, gets
   * the cached state.
   */
  @Nullable public KeyboardStateProvider stateProvider;

  /** Supplies the keyboard state that is sent back over the channel. */
  public interface KeyboardStateProvider {
    /** Returns the current keyboard state. */
    Map<Long, Long> getState();
  }

  public KeyboardChannel(@NonNull BinaryMessenger messenger) {
    channel = new MethodChannel(messenger, "flutter/keyboard", StandardMethodCodec.INSTANCE);
    channel.setMethodCallHandler(methodCallHandler);
  }

  /**
   * Sets the {@link KeyboardStateProvider} queried when handling "getKeyboardState" calls.
   */
  public void setStateProvider(@Nullable KeyboardStateProvider provider) {
    stateProvider = provider;
  }

  @NonNull
  public final MethodChannel.MethodCallHandler methodCallHandler =
      new MethodChannel.MethodCallHandler() {
        // Starts empty. It keeps the last state that was read, which is returned while no provider
        // is set.
        public Map<Long, Long> state = new HashMap<Long, Long>();

        @Override
        public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
          if (stateProvider == null) {
            // stateProvider hasn't been set yet.
            result.success(state);
            return;
          }

          switch (call.method) {
            case "getKeyboardState":
              try {
                // A successful read replaces the cache, so the value survives if the provider is
                // later cleared.
                state = stateProvider.getState();
              } catch (IllegalStateException exception) {
                result.error("error", exception.getMessage(), null);
                break;
              }
              result.success(state);
              break;
            default:
              // Unknown method names get this reply only while a provider is set.
              result.notImplemented();
          }
        }
      };
}
