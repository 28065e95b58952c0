#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml):
#  1. target/java-in: src/main/java less the files that left-out.txt names;
#  2. the classes of every AAR dependency (target/aars) into a fresh target/classes (so that no
#     class of a file since left out stays there), and of the AARs that only the tests use into
#     target/test-classes;
#  3. aapt: R for the app, the player library and every AAR's package, from src/main/res and the
#     AARs' resources, and the resource APK that Robolectric loads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/java-in"
mkdir -p "$T/java-in" "$T/aar-classes" "$T/test-aar-classes" "$T/aar-res" "$T/generated-sources/r"
cp -r src/main/java/. "$T/java-in/"
LEFT_OUT=$(realpath -m "${LEFT_OUT_FILE:-left-out.txt}")   # another list can stand in for a trial build
if [ -f "$LEFT_OUT" ]; then
  (cd "$T/java-in" && grep -v '^[[:space:]]*#' "$LEFT_OUT" | grep -v '^[[:space:]]*$' | tr '\n' '\0' | xargs -0 rm -f --) || true
fi

packages=com.bitmovin.player.core
res_args=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-res/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && unzip -qo "../../../$aar" classes.jar AndroidManifest.xml 'res/*' 2>/dev/null || true)
    if [ -f "$dir/classes.jar" ]; then (cd "$T/aar-classes" && unzip -qo "../../$dir/classes.jar" -x "META-INF/*" >/dev/null 2>&1; unzip -qo "../../$dir/classes.jar" 'META-INF/*.kotlin_module' >/dev/null 2>&1 || true); fi
    [ -d "$dir/res" ] && python3 build/aapt1-res.py "$dir/res"
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages="$packages:$pkg"
  fi
done

# AARs that only the tests use (Robolectric's androidx.test)
for aar in "$T"/test-aars/*.aar; do
  [ -e "$T/aars/$(basename "$aar")" ] && continue
  [ -f "$T/test-aar-classes/.$(basename "$aar")" ] && continue
  (cd "$T/test-aar-classes" && unzip -p "../../$aar" classes.jar > /tmp/test-aar.$$.jar && unzip -qo /tmp/test-aar.$$.jar -x "META-INF/*" >/dev/null 2>&1; unzip -qo /tmp/test-aar.$$.jar 'META-INF/*.kotlin_module' >/dev/null 2>&1 || true)
  touch "$T/test-aar-classes/.$(basename "$aar")"
done
rm -f /tmp/test-aar.$$.jar
rm -rf "$T/classes" "$T/test-classes"
cp -r "$T/aar-classes" "$T/classes"
cp -r "$T/test-aar-classes" "$T/test-classes"

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --extra-packages "$packages" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_"
