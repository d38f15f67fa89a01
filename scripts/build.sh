#!/usr/bin/env bash
# Android side of the Maven build, run by exec-maven-plugin at generate-sources (see pom.xml).
# Reads target/aars.txt (g:a:aar:v:scope:/path, dependents first, written by dependency:list), then
#  - unpacks each AAR's classes into target/classes (test scope: target/test-classes),
#  - rewrites material-calendarview to AndroidX with jetifier (class path in $1, see Jetify.java),
#  - runs aapt 1 once over the app's and the AARs' resources: R.java of com.lanlero and of each
#    library into target/generated-sources/r, the linked resources into target/resources.ap_,
#  - writes Robolectric's test_config.properties.
set -euo pipefail
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
T=$PWD/target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=() pkgs=()
while IFS=: read -r group name type version scope path; do
  [ "$type" = aar ] || continue
  path=${path%% *}
  if [ "$name" = material-calendarview ]; then
    if [ ! -f "$T/jetified-$name.aar" ]; then
      java -cp "$1" scripts/Jetify.java "$path" "$T/jetified.tmp" && mv "$T/jetified.tmp" "$T/jetified-$name.aar"
    fi
    path=$T/jetified-$name.aar
  fi
  dir=$T/aar/$group-$name
  unzip -qo "$path" -d "$dir"
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
  done
  if [ "$scope" = test ]; then continue; fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # me.dm7.barcodescanner.zxing's R.java is part of the sources, its ids pinned by res/values/public.xml.
  if [ -s "$dir/R.txt" ] && [ "$pkg" != me.dm7.barcodescanner.zxing ]; then pkgs+=("$pkg"); fi
done < <(sed 's/^ *//' "$T/aars.txt")

# aapt's warnings (many "nothing matches overlay file") go to target/aapt.log. "First type is not attr!"
# means a resource type without its line in src/main/res/values/public.xml.
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" > "$T/aapt.log" 2>&1 || { cat "$T/aapt.log"; exit 1; }

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.lanlero
PROPS
