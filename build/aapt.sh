#!/usr/bin/env bash
# Unpacks every AAR that Maven copied, puts its classes beside the app's (the test-scoped
# androidx.test ones beside the tests'), then compiles src/main/res with every AAR's res/ in
# one aapt call: R.java for the app, me.goldze.mvvmhabit and each AAR's package, and the resource
# package that Robolectric reads.
# Usage: aapt.sh <dir of .aar files> <classes dir> <test classes dir> <R.java out dir> <resources.ap_ out>
set -euo pipefail
aars=$1 classes=$2 testclasses=$3 gen=$4 out=$5
cd "$(dirname "$0")/.."
res=(-S src/main/res) pkgs=me.goldze.mvvmhabit
mkdir -p "$classes" "$testclasses" "$gen"
for f in "$aars"/*.aar; do
  d=${f%.aar}
  rm -rf "$d" && mkdir -p "$d"
  unzip -q -o "$f" 'classes.jar' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  dest=$classes; [[ $(basename "$d") =~ ^(monitor|espresso-idling-resource)$ ]] && dest=$testclasses
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -x 'META-INF/*' -d "$dest"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs+=":$p"
done
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" -F "$out"
