#!/bin/sh
# Unpacks the AARs that Maven copied into target/aar (and target/test-aar), puts their classes on
# the class path, and links the app's resources with theirs through Debian's aapt, which writes R.
set -e
T="$1"
FW="$2"
rm -rf "$T/aar-x"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
extra=""
resargs=""
for a in "$T"/aar/*.aar "$T"/test-aar/*.aar; do
  [ -f "$a" ] || continue
  n=$(basename "$a" .aar)
  d="$T/aar-x/$(basename "$(dirname "$a")")-$n"
  out="$T/classes"
  case "$a" in "$T"/test-aar/*) out="$T/test-classes" ;; esac
  unzip -q -o "$a" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/*'
  done
  [ "$out" = "$T/classes" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    resargs="$resargs -S $d/res"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ] && [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then
    extra="$extra:$pkg"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $resargs \
  --extra-packages "${extra#:}" -I "$FW" -A src/main/assets \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
