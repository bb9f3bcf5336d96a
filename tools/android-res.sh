#!/usr/bin/env bash
# Android part of the Maven build (called by antrun in generate-sources).
#  1. unpacks every AAR: classes.jar and libs/*.jar into target/classes (test-only AARs into target/test-classes);
#  2. rewrites the three AAR resource constructs that Debian's aapt1 rejects (see README);
#  3. runs one aapt over src/main/res, every AAR's res and tools/res-stubs: R.java for the app, its
#     library packages and every AAR package, and the resource APK that Robolectric loads;
#  4. writes com/android/tools/test_config.properties for Robolectric.
# Usage: android-res.sh <target dir> <framework-res.apk>
set -euo pipefail
T=$1
FRAMEWORK=$2
BASE=$(cd "$(dirname "$0")/.." && pwd)
EXP=$T/aar/exploded
mkdir -p "$EXP" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/assets"

unpack_classes() { # <exploded aar dir> <dest>
  local d=$1 dest=$2 j
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
  done
  rm -f "$dest/module-info.class" "$dest/META-INF/MANIFEST.MF"
}

# Jetified Glide 3.7.0 (android.support.v4.app -> androidx.fragment.app), as the original build's jetifier did.
unzip -q -o "$T/glide/glide-3.7.0-jetified.jar" -d "$T/classes"
rm -f "$T/classes/META-INF/MANIFEST.MF"

RES_DIRS=()
PACKAGES=()
for aar in "$T"/aar/main/*.aar; do
  name=$(basename "$aar" .aar)
  d=$EXP/$name
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    if [ -d "$d/res" ]; then
      # <id name=".."/> in values -> <item type="id" name=".."/>
      grep -rl '<id name=' "$d/res" --include=*.xml | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' || true
      # format= on an android: attr inside declare-styleable
      grep -rl 'name="android:' "$d/res" --include=*.xml | xargs -r sed -i -E -e 's#(<attr name="android:[A-Za-z]+") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:[A-Za-z]+")#<attr \1#g' || true
      # forward @id references outside values/
      find "$d/res" -path '*/values*' -prune -o -name '*.xml' -print | xargs -r sed -i -E 's#="@id/#="@+id/#g' || true
    fi
  fi
  unpack_classes "$d" "$T/classes"
  [ -d "$d/res" ] && RES_DIRS+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PACKAGES+=("$pkg")
done
for aar in "$T"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  [ -f "$T/aar/main/$name.aar" ] && continue
  d=$EXP/test-$name
  [ -d "$d" ] || { mkdir -p "$d" && unzip -q -o "$aar" -d "$d"; }
  unpack_classes "$d" "$T/test-classes"
done
# Kotlin 1.7 cannot read the module files of the newer Kotlin that androidx.test is built with.
rm -f "$T"/test-classes/META-INF/*.kotlin_module

APP_RES=()
[ -d "$BASE/src/main/res" ] && APP_RES=(-S "$BASE/src/main/res")
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$T/assets/"
EXTRA=$(printf '%s\n' com.mivitra.lib com.mivitra.mapprovider com.mivitra.autoaide "${PACKAGES[@]}" | sort -u | grep -vx com.ralvalix.pegasus | paste -sd: -)
cp "$BASE/src/main/AndroidManifest.xml" "$T/AndroidManifest.xml"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$T/AndroidManifest.xml" "${APP_RES[@]}" "${RES_DIRS[@]}" \
  -A "$T/assets" -I "$FRAMEWORK" \
  --custom-package com.ralvalix.pegasus --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$T/AndroidManifest.xml
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.ralvalix.pegasus
EOF
