#!/usr/bin/env bash
# Run by the build (generate-sources): unpacks the AARs that it copied to target/aars, puts their
# classes on the class path, and makes R.java and the resources package with Debian's aapt from
# src/main/res and the libraries' res. Robolectric finds them through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
res=() pkgs=()
for a in "$t"/aars/*/*.aar; do
    d=$t/aar/$(basename "$a" .aar)
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d"
    case $a in */test/*) out=$t/test-classes ;; *) out=$t/classes ;; esac
    mkdir -p "$out"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$out"; fi
    if [ "$out" = "$t/classes" ]; then
        if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
    fi
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_"
printf '%s\n' "android_merged_manifest=$PWD/src/main/AndroidManifest.xml" \
    "android_resource_apk=$t/resources.ap_" "android_custom_package=com.brireto.vehicledetails" \
    > "$t/test-classes/com/android/tools/test_config.properties"
