#!/usr/bin/env bash
# Build step, run by Maven in generate-sources (pom.xml). Maven puts no AAR on a class path, so this
# unpacks the AARs that maven-dependency-plugin copied to target/aars, puts each one's classes.jar
# into target/classes, and runs Debian's aapt over the app's resources and the libraries' res/:
# R.java for the app and for each library package, and the packed resources (target/app.ap_) with
# the manifest and assets, which Robolectric reads through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

res=() packages=(com.weldano.hxyxt.core)
while read -r aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] || { mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"; }
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes"
  done
  # Each library keeps its R (its classes read it), also where its res/ is left out below.
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
  case $aar in
    # aapt v1 holds one resource table: androidx appcompat, core and coordinatorlayout stand for these.
    */com/android/support/appcompat-v7/*|*/com/android/support/support-compat/*|*/com/android/support/coordinatorlayout/*) continue ;;
  esac
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
done < <(find "$t/aars" -name '*.aar' | sort)

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/app.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$t/app.ap_
android_custom_package=com.weldano.hxyxt
PROPS
