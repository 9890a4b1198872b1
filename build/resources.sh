#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes on the class path
# (target/classes; androidx.test:monitor on the test class path only), and makes R and resources.ap_ with aapt 1.
set -e
cd "$(dirname "$0")/.."
T=${T:-target}
AARS=${AARS:-target/aars}
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-extra $T/generated-sources/r $T/res
pkgs=()
resdirs=()
for f in $AARS/*.aar; do
  n=$(basename "$f" .aar)
  d=$T/aar/$n
  mkdir -p "$d"
  unzip -q -o "$f" -d "$d"
  out=$T/classes
  case "$n" in monitor-*) out=$T/test-extra ;; esac
  da=$(cd "$d" && pwd)
  if [ -f "$da/classes.jar" ]; then (cd "$out" && unzip -q -o "$da/classes.jar"); fi
  for j in "$da"/libs/*.jar; do [ -f "$j" ] && (cd "$out" && unzip -q -o "$j"); done
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "${n#monitor-}" = "$n" ] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 can't read these forms that newer AAPT2-built AARs use
    find "$d/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#"@id/#"@+id/#g' {} +
    resdirs+=(-S "$d/res")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}"):com.ironsource.adqualitysdk.sdk
aapt package -f -m --auto-add-overlay -I $FW -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -A src/main/assets -J $T/generated-sources/r -F $T/res/resources.ap_ --extra-packages "$extra" 2>&1 | grep -v -i 'warning' || true
test -f $T/res/resources.ap_
rm -f $T/classes/META-INF/MANIFEST.MF $T/test-extra/META-INF/MANIFEST.MF
mkdir -p $T/test-extra/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$T/res/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
  > $T/test-extra/com/android/tools/test_config.properties
