#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) after the AARs are copied to target/aars and target/test-aars:
# unpacks them, puts their classes in target/classes (target/test-classes for the test ones), makes R for
# the app and every library package with aapt, the resource apk, and the config Robolectric reads.
set -euo pipefail
t=$PWD/target
if [ ! -f "$t/aar/.done" ]; then
    rm -rf "$t/aar"
    for f in "$t"/aars/*.aar "$t"/test-aars/*.aar; do
        d=$t/aar/$(basename "$f" .aar)
        mkdir -p "$d" && unzip -qo "$f" -d "$d"
        case $f in */test-aars/*) c=$t/test-classes ;; *) c=$t/classes ;; esac
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -f "$j" ]; then unzip -qo "$j" -d "$c"; fi
        done
    done
    # aapt v1 rejects a format on android: attrs inside declare-styleables, and "@id/" before the id is declared.
    sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$t"/aar/constraintlayout-*/res/values/values.xml
    sed -i 's/"@id\//"@+id\//g' "$t"/aar/material-*/res/layout*/*.xml
    touch "$t/aar/.done"
fi
m=src/main/AndroidManifest.xml
if [ ! -f "$t/resources.ap_" ] || [ -n "$(find src/main/res $m -newer "$t/resources.ap_" | head -1)" ]; then
    args=() packages=()
    for f in "$t"/aars/*.aar; do
        d=$t/aar/$(basename "$f" .aar)
        [ -d "$d/res" ] && args+=(-S "$d/res")
        packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
    done
    rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r"
    aapt package -f -m --auto-add-overlay --no-crunch -M $m \
        -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${args[@]}" \
        --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_"
fi
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/$m
android_resource_apk=$t/resources.ap_
android_custom_package=wellero.beautytipsbanglabest
END
