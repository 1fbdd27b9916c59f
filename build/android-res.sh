#!/usr/bin/env bash
# Called by the pom (generate-sources): puts the classes of each AAR on the class path, then runs
# Debian's aapt over the app's res and the AARs' res to make R.java for every R package and the
# resource apk that Robolectric loads in its default (binary) mode.
#   $1 = target dir, $2 = framework-res.apk
set -euo pipefail
T=$1
FW=$2
APP_PACKAGES="com.ixririo.yyds.room:com.ixririo.yyds.core:com.ixririo.yyds.resouce"

unpack() { # aar, class output dir
  local aar=$1 out=$2 name dir sum
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  sum=$(md5sum < "$aar")
  if [ "$(cat "$dir/.done" 2>/dev/null)" != "$sum" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt1 rejects a format on a redeclared android: attribute
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -print0 |
        xargs -0 -r sed -i -E 's/(<attr [^>]*name="android:[^"]*"[^>]*) format="[^"]*"/\1/g; s/(<attr) format="[^"]*"( name="android:)/\1\2/g'
    fi
    echo "$sum" > "$dir/.done"
  fi
  mkdir -p "$out"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*' 'module-info.class'
  done
  return 0
}

for aar in "$T"/aars/main/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/aars/all/*.aar; do
  [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done

res_args=(-S src/main/res)
packages=$APP_PACKAGES
for aar in "$T"/aars/main/*.aar; do
  dir="$T/aar/$(basename "$aar" .aar)"
  # the old support library (ARouter starts activities through its ActivityCompat) adds classes
  # only: androidx.core declares the same resources
  case "$aar" in */com.android.support.*) continue ;; esac
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)

mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FW" "${res_args[@]}" "${asset_args[@]}" \
  --extra-packages "$packages" -J "$T/generated-sources/r" -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.ixririo.yyds
EOF
