#!/usr/bin/env bash
# Run by the pom in generate-sources, after the AARs are copied to target/aars. Maven puts no AAR
# on a class path, so their classes are unpacked into target/classes (androidx.test's, which only
# the tests need, into target/test-classes). Then Debian's aapt makes R, for the app and for each
# library package that reads its own R, and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar-res
mkdir -p aar-res classes test-classes/com/android/tools generated-sources/r
res=()
packages=()
for aar in aars/*.aar; do
    name=$(basename "$aar" .aar)
    out=classes
    case "$name" in androidx.test.*) out=test-classes ;; esac
    unzip -qo "$aar" classes.jar -d "aar-res/$name"
    unzip -qo "aar-res/$name/classes.jar" -d "$out"
    if unzip -qo "$aar" 'res/*' -d "aar-res/$name" 2>/dev/null; then
        res+=(-S "aar-res/$name/res")
    fi
    if [ -n "$(unzip -p "$aar" R.txt)" ]; then
        packages+=("$(unzip -p "$aar" AndroidManifest.xml | grep -o 'package="[^"]*"' | cut -d'"' -f2)")
    fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S ../src/main/res "${res[@]}" \
    -J generated-sources/r --extra-packages "$extra" -F resources.ap_
cat > test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$(cd .. && pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/resources.ap_
android_custom_package=mediapixdevelopers.com.stickersforallo
EOF
