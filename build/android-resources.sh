#!/usr/bin/env bash
# Unpacks each AAR of the closure: its classes.jar into target/classes (on every class path), its res/
# into the aapt link. aapt makes R for the app and each AAR's package, and the resource APK that
# Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
aars=$1 target=$2
classes=$target/classes gen=$target/generated-sources/r unpacked=$target/aar-unpacked
mkdir -p "$classes" "$gen" "$unpacked" "$target/test-classes/com/android/tools"
res=() packages=()
for aar in "$aars"/*.aar; do
  dir=$unpacked/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
    # Debian's aapt reads no <id name="x"/>: write each as <item type="id" name="x"/>.
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" --extra-packages "$extra" \
  -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.owen.roadcameramap
PROPS
