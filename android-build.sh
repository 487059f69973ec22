#!/usr/bin/env bash
# Puts the AAR dependencies on the class path and generates R: run by Maven at generate-sources.
# Each AAR listed in dependencies.txt is unzipped; its classes.jar and libs/*.jar are expanded into
# classes/ (test-scope AARs into test-classes/); one aapt run over the app's res and every AAR's res
# writes R for the app and for each library package, and resources.ap_ that Robolectric reads.
set -euo pipefail
out=$1
base=$(cd "$(dirname "$0")" && pwd)
aars=$out/aars
mkdir -p "$aars" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
res_args=() packages=()
while read -r line; do
    coords=${line%%:/*} file=/${line#*:/}
    [[ $file == *.aar ]] || continue
    dir=$aars/$(echo "$coords" | cut -d: -f1,2 | tr : _)
    scope=$(echo "$coords" | cut -d: -f5)
    dest=$out/classes; [[ $scope == test ]] && dest=$out/test-classes
    if [[ ! -d $dir ]]; then
        unzip -q -o "$file" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [[ -f $jar ]] && unzip -q -o "$jar" -d "$dest"
        done
    fi
    [[ $scope == test ]] && continue
    [[ -d $dir/res ]] && res_args+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done < <(grep -E ':aar:' "$out/dependencies.txt" | sed 's/^ *//')
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.alsavo.user.home' | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"
rm -f "$out/generated-sources/r/com/alsavo/user/home/Manifest.java"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.alsavo.user.home
PROPS
