#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes where the class path
# sees them, and compiles the app's resources together with theirs using aapt (v1):
#   target/aar-main/*.aar -> classes into target/classes (compile + test class path), res merged
#   target/aar-test/*.aar -> classes into target/aar-test-classes (surefire additionalClasspathElements)
#   -> target/generated-sources/r/**/R.java (app package + each library package that has resources)
#   -> target/app.ap_ (resources.arsc + binary manifest + res/, read by Robolectric's binary mode)
# Usage: tools/aar-res.sh BASEDIR TARGETDIR FRAMEWORK_RES_APK
set -euo pipefail
base=$1 target=$2 framework=$3
gen="$target/generated-sources/r"
rm -rf "$target/aar" "$gen" "$target/aar-test-classes"
mkdir -p "$target/aar" "$gen" "$target/classes" "$target/aar-test-classes"

unpack() { # AAR-FILE -> prints the folder it was unpacked into
  local d="$target/aar/$(basename "$1" .aar)"
  unzip -qo "$1" -d "$d"
  echo "$d"
}

res=() pkgs=()
for f in "$target"/aar-main/*.aar; do
  [ -e "$f" ] || continue
  d=$(unpack "$f")
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$target/classes"
  done
  [ -d "$d/res" ] || continue
  # aapt v1 predates two things these AARs use: the <id name=".."/> shorthand, and android:lStar
  # (API 31), which framework-res.apk of API 29 does not define. androidx.core still reads
  # R.styleable.ColorStateListItem_android_lStar on API 31+, so the field must exist: a local
  # attr named android_lStar gives a field of that very name (dropping it = NoSuchFieldError).
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
  res+=(-S "$d/res")
  # A library with resources of its own reads them through its own R class (<its package>.R).
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
for f in "$target"/aar-test/*.aar; do  # every AAR of the test class path: skip the main ones
  [ -e "$f" ] && [ ! -e "$target/aar-main/$(basename "$f")" ] || continue
  d=$(unpack "$f")
  unzip -qo "$d/classes.jar" -d "$target/aar-test-classes"
done

extra=()
[ ${#pkgs[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" "${extra[@]}" \
  -I "$framework" -J "$gen" -F "$target/app.ap_"
