#!/usr/bin/env bash
# Build step for the Android parts Maven can't handle: expands the AARs that the dependency plugin copied
# to target/aar (their classes into target/classes, their res/ for aapt2), then links the app's resources
# with Debian's aapt2 into target/app.apk (with assets) and writes R.java for the app and every library package.
# Usage: android-prepare.sh <project dir> <android-all jar> <build dir>
set -euo pipefail
base=$1; android_all=$2; t=$3
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aar-x" "$t/aapt" "$t/classes" "$t/generated-sources/r"

# 1. AARs: unzip once each; classes.jar and libs/*.jar into target/classes.
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar); dir=$t/aar-x/$name
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$t/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' > /dev/null 2>&1
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$t/aapt/lib-$name.zip"
  fi
  touch "$dir/.done"
done

# 2. A small resource package named "android" with the names newer than framework-res (API 29) that the
#    libraries use, at their real ids read from android-all.
extra=$t/aapt/android-extra.apk
if [ ! -f "$extra" ]; then
  x=$t/aapt/android-extra; rm -rf "$x"; mkdir -p "$x/res/values"
  {
    echo '<?xml version="1.0" encoding="utf-8"?><resources>'
    javap -constants -cp "$android_all" 'android.R$attr' | grep -E ' lStar ' |
      sed -E 's/.* ([A-Za-z_0-9]+) = (-?[0-9]+);/\1 \2/' |
      while read -r n v; do printf '<public type="attr" name="%s" id="0x%08x"/><attr name="%s" format="float"/>\n' "$n" "$v" "$n"; done
    javap -constants -cp "$android_all" 'android.R$color' | grep -E ' system_' |
      sed -E 's/.* ([A-Za-z_0-9]+) = (-?[0-9]+);/\1 \2/' |
      while read -r n v; do printf '<public type="color" name="%s" id="0x%08x"/><color name="%s">#000000</color>\n' "$n" "$v" "$n"; done
    echo '</resources>'
  } > "$x/res/values/public.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$x/AndroidManifest.xml"
  aapt2 compile --dir "$x/res" -o "$x/res.zip"
  aapt2 link -o "$extra" -I "$fw" --manifest "$x/AndroidManifest.xml" "$x/res.zip"
fi

# 3. The app's resources, linked over the libraries'.
libs=(); pkgs=()
for z in "$t"/aapt/lib-*.zip; do libs+=(-R "$z"); done
for m in "$t"/aar-x/*/AndroidManifest.xml; do
  d=$(dirname "$m")
  [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] || continue
  pkgs+=("$(grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2)")
done
rm -f "$t/aapt/app.zip"
if [ -d "$base/src/main/res" ]; then
  aapt2 compile --dir "$base/src/main/res" -o "$t/aapt/app.zip"
fi
app=(); [ -f "$t/aapt/app.zip" ] && app=(-R "$t/aapt/app.zip")
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
aapt2 link -o "$t/app.apk" -I "$fw" -I "$extra" --manifest "$base/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${libs[@]}" "${app[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" --java "$t/generated-sources/r" --no-version-vectors
