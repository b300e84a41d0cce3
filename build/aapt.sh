#!/usr/bin/env bash
# Build step (run by the pom in generate-sources): unpacks the AARs that maven-dependency-plugin
# copied into target/aars, puts their classes into target/classes, runs Debian's aapt over the
# app's and the libraries' resources, writes R.java for the app and each library package, the
# resource APK, and the test_config.properties that Robolectric reads.
set -euo pipefail
shopt -s nullglob
target=$(cd "$1" && pwd)
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }

mkdir -p "$target/classes" "$target/aar" "$target/generated-sources/r"
res_args=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  if [ ! -f "$dir/done" ]; then
    rm -rf "$dir"; mkdir -p "$dir/unpacked"
    (cd "$dir/unpacked" && jar xf "$aar")
    # classes on the class path
    for j in "$dir"/unpacked/classes.jar "$dir"/unpacked/libs/*.jar; do
      [ -f "$j" ] && (cd "$target/classes" && jar xf "$j" && rm -rf META-INF/*.SF META-INF/*.RSA META-INF/*.DSA)
    done
    # resources aapt 1 can read: no -vNN folders above 29, percent dimens as fractions
    if [ -d "$dir/unpacked/res" ]; then
      mkdir -p "$dir/res"
      for folder in "$dir"/unpacked/res/*; do
        f=$(basename "$folder")
        v=$(sed -n 's/.*-v\([0-9][0-9]*\)$/\1/p' <<<"$f")
        if [ -n "$v" ] && [ "$v" -gt 29 ]; then continue; fi
        cp -r "$folder" "$dir/res/"
      done
      find "$dir/res" -path '*values*' -name '*.xml' -exec \
        sed -i -E -e 's|<dimen name="([^"]+)">([0-9.]+%)</dimen>|<item name="\1" type="fraction">\2</item>|g' \
          -e 's|<id name="([^"]+)"\s*/>|<item type="id" name="\1"/>|g' \
          -e 's|(<attr name="android:[^"]+") format="[^"]*"|\1|g' \
          -e 's|<attr format="[^"]*" (name="android:[^"]+")|<attr \1|g' {} +
      for f in $(grep -rhoP '<item name="\K[^"]+(?=" type="fraction")' "$dir/res" | sort -u); do
        grep -rl "@dimen/$f<" "$dir/res" | xargs -r sed -i "s|@dimen/$f<|@fraction/$f<|g"
      done
      find "$dir/res" -path '*layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
    fi
    touch "$dir/done"
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/unpacked/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$extra"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.lr.stethoscope
PROPS
