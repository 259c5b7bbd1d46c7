#!/usr/bin/env bash
# Unpacks the AAR dependencies (copied to OUT/aar by maven-dependency-plugin) into the class output
# folder, and runs Debian's aapt once: R for the app and every library package, and the resource
# apk with the test_config.properties that Robolectric reads.
set -euo pipefail
OUT=$1
TOP=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# Classes only: its resources clash with androidx core in aapt.
CLASSES_ONLY="support-compat-"

mkdir -p "$OUT/classes" "$OUT/unpacked" "$OUT/generated-sources/r" "$OUT/test-classes/com/android/tools"
res_args=()
packages=()
for aar in "$OUT"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$OUT/unpacked/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$OUT/classes" -x "META-INF/*" > /dev/null 2>&1
    done
  fi
  case "$name" in "$CLASSES_ONLY"*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -J "$OUT/generated-sources/r" \
  -M "$TOP/src/main/AndroidManifest.xml" \
  -S "$TOP/src/main/res" "${res_args[@]}" \
  -A "$TOP/src/main/assets" \
  -I "$FRAMEWORK" \
  --extra-packages "$extra" \
  -F "$OUT/resources.ap_"

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$TOP/src/main/AndroidManifest.xml
android_merged_assets=$TOP/src/main/assets
android_custom_package=com.allelia.melbournemtc
PROPS
