#!/bin/bash
# Usage: android-res.sh BASEDIR BUILD_DIR. Unpacks the AARs copied to BUILD_DIR/aars/{compile,test},
# puts their jars' classes on the class path, runs aapt (R.java + resources.ap_), writes Robolectric's test_config.
set -euo pipefail
cd "$1"; T=$2; A=$T/aars; FW=/usr/share/android-framework-res/framework-res.apk
[ -f $FW ] && command -v aapt >/dev/null || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
shopt -s nullglob
for a in $A/*/*.aar; do rm -rf "${a%.aar}"; unzip -qo "$a" -d "${a%.aar}"; done
for j in $A/compile/*/classes.jar $A/compile/*/libs/*.jar; do unzip -qo "$j" -d $T/classes; done
for j in $A/test/*/classes.jar $A/test/*/libs/*.jar; do unzip -qo "$j" -d $T/test-classes; done
pkg() { sed -n 's/.*\(^\|[[:space:]]\)package="\([^"]*\)".*/\2/p' "$1" | head -1; }
res=(-S src/main/res); pk=()
for d in $A/compile/*/; do
  [ -n "$(find "$d/res" -type f 2>/dev/null | head -1)" ] || continue
  res+=(-S "$d/res"); pk+=("$(pkg "$d/AndroidManifest.xml")")
done
pk=($(printf '%s\n' "${pk[@]}" | sort -u))
echo "aapt --extra-packages: ${pk[*]}"
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -I $FW \
  -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pk[*]}")" -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" \
  > $T/test-classes/com/android/tools/test_config.properties
