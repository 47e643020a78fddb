#!/usr/bin/env bash
# Build step (generate-sources): puts each unpacked AAR's classes.jar on the class path (unzipped
# into target/classes), then runs Debian's aapt over the app's, the stubs' and the AARs' resources
# to make the R classes and the resource package that Robolectric loads.
# Argument 1: the app's extra R packages, colon-separated. Argument 2 (the build gives it): the
# folder for the R classes; without it the R classes go to target/generated-sources/r and the
# resource package and Robolectric's config are left as they are (a check of the resources).
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
rdir="${2:-$target/generated-sources/r}"
apk="$target/app.ap_"
[ -n "${2:-}" ] || apk="$target/check.ap_"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$rdir"
res_args=(-S src/main/res)
[ -d stubs/res ] && res_args+=(-S stubs/res)
packages="$1"
for f in "$target"/aar-files/*.aar "$target"/test-aar-files/*.aar; do
  [ -f "$f" ] || continue
  d="${f%/*}"; d="${d%-files}s/$(basename "$f" .aar)"
  [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$f" -d "$d"
    # newer AARs write ids as <id name=".."/>, a form that only aapt2 reads; aapt reads <item type="id">
    [ -d "$d/res/values" ] && sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' "$d"/res/values/*.xml; }
done
for aar in "$target"/aars/*/; do
  if [ -f "$aar/classes.jar" ] && [ ! -f "$aar/.unzipped" ]; then
    jar="$aar/classes.jar"
    # ARouter's API predates AndroidX: its support-library names are rewritten, as jetifier does
    case "$aar" in *com.alibaba.arouter-api/) python3 build/jetify.py "$jar" "$aar/classes-jetified.jar"; jar="$aar/classes-jetified.jar";; esac
    unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*'
    touch "$aar/.unzipped"
  fi
  [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
  pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
for lib in stubs/res-packages.txt; do
  [ -f "$lib" ] && packages="$packages:$(grep -v '^#' "$lib" | tr '\n' ':' | sed 's/:*$//')"
done
# the app's assets and the stubs' assets, merged into one folder
rm -rf "$target/assets" && mkdir -p "$target/assets"
for a in src/main/assets stubs/assets; do [ -d "$a" ] && cp -r "$a"/. "$target/assets"/; done
assets=(-A "$target/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  "${res_args[@]}" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$rdir" -F "$apk" --extra-packages "$packages"
[ -n "${2:-}" ] || exit 0
root=$(pwd)
{
  echo "android_resource_apk=$root/$target/app.ap_"
  echo "android_merged_manifest=$root/src/main/AndroidManifest.xml"
  echo "android_custom_package=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)"
  echo "android_merged_assets=$root/$target/assets"
} > "$target/test-classes/com/android/tools/test_config.properties"
