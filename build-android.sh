#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the classes of the AAR dependencies (copied to
# target/aars in initialize) into target/classes, then builds the resource table target/app.apk
# and the libraries' R classes with aapt. The app's own R.java is committed and keeps its ids.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r"
res=()
pkgs=()
for aar in "$T"/aars/*.aar; do
  d="$T/aar-x/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ] && [ -s "$d/R.txt" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
rm -f "$T/classes/META-INF/MANIFEST.MF"
# aapt v1 rejects some of the libraries' values syntax, and android:lStar is newer than its framework.
find "$T/aar-x" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e '/<attr name="android:lStar"[[:space:]]*\/>/d' \
  -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
  -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
mapfile -t pkgs < <(printf '%s\n' "${pkgs[@]}" | sort -u)
extra=$(IFS=:; echo "${pkgs[*]:1}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --custom-package "${pkgs[0]}" --extra-packages "$extra" -F "$T/app.apk"
# core reads ColorStateListItem_android_lStar: point it at the lStar index, which aapt keeps.
find "$T/generated-sources/r" -name R.java -exec grep -l 'ColorStateListItem_lStar' {} + | xargs -r sed -i -E \
  's#^(\s*)public static final int ColorStateListItem_lStar\s*=\s*([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#'
# The tests' resource table also carries the tests' assets (src/test/assets), which the app does not ship.
cp "$T/app.apk" "$T/test-app.apk"
(cd src/test && aapt add ../../"$T/test-app.apk" assets/* >/dev/null)
