#!/usr/bin/env bash
# Android resources and AARs for the Maven build; run by exec-maven-plugin in
# generate-sources (see pom.xml). Needs Debian's packages aapt (for aapt2) and
# android-framework-res.
#   [MODULE_PACKAGES=a.b:c.d] android-res.sh <basedir> <target dir> <framework-res.apk> [tracked R.java ...]
# Inputs : target/aars-main.txt, target/aars-test.txt (':'-separated .aar paths in
#          Maven's resolution order, written by dependency:build-classpath),
#          src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional),
#          tools/framework-extra (optional: API 35 framework ids missing from
#          framework-res.apk, needed only by newer AndroidX than this build uses).
# Outputs: target/aar/<name>/...               every AAR unpacked
#          target/classes, target/test-classes  AAR classes.jar (+ libs/*.jar) unzipped
#          target/resources.ap_                 resource APK for Robolectric (binary mode)
#          target/generated-sources/aapt        R.java of each library package (not the app's)
#          target/aapt/R.txt                    all symbols with their ids, for checking
#          target/aapt/stable-ids.txt           the ids of the tracked R.java files: aapt2
#                                               gives them to exactly those names and to
#                                               nothing else (even while not in res/ yet)
set -euo pipefail

base=$1 target=$2 framework=$3
shift 3
tracked_r=("$@")
manifest=$base/src/main/AndroidManifest.xml
app_res=$base/src/main/res
assets=$base/src/main/assets
extra_fw=$base/tools/framework-extra
gen=$target/generated-sources/aapt
work=$target/aapt

rm -rf "$target/aar" "$gen" "$work" "$target/resources.ap_"
mkdir -p "$target/aar" "$gen" "$work/flat" "$target/classes" "$target/test-classes"

lib_flats=()   # compiled library resources, in Maven resolution order
packages=()    # library packages that get an R class

# <macro name="m">value</macro> (aapt2 >= Android 12; material >= 1.9) is unknown to
# Debian's aapt2 (Android 10): substitute each @macro/m by its value, drop the macros.
expand_macros() {
  local res=$1 script=$work/macros.sed
  grep -rlq '<macro ' "$res"/values* 2>/dev/null || return 0
  grep -rh '<macro ' "$res"/values* \
    | sed -E 's#.*<macro name="([^"]*)">([^<]*)</macro>.*#s|@macro/\1([<"])|\2\\1|g#' > "$script"
  echo '/<macro /d' >> "$script"
  grep -rlZ -e '@macro/' -e '<macro ' "$res" | xargs -0 sed -i -E -f "$script"
}

# unpack <aar list file> <classes dir> <compile resources: 1|0>
unpack() {
  local list=$1 classes=$2 resources=$3 aar name dir pkg jar
  [ -s "$list" ] || return 0
  for aar in $(tr ':' '\n' < "$list"); do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    rm -f "$classes/META-INF/MANIFEST.MF"
    [ "$resources" = 1 ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      expand_macros "$dir/res"
      aapt2 compile --legacy --dir "$dir/res" -o "$work/flat/$name.zip"
      lib_flats+=("$work/flat/$name.zip")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ] && [ -s "$dir/R.txt" ]; then   # library with resource symbols
      packages+=("$pkg")
    fi
  done
}

unpack "$target/aars-main.txt" "$target/classes" 1
unpack "$target/aars-test.txt" "$target/test-classes" 0

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)
# The app's own modules that have an R class of their own (com.garsafen.base ...), from
# $MODULE_PACKAGES (':'-separated): they get one like the libraries.
IFS=: read -r -a module_packages <<< "${MODULE_PACKAGES:-}"
packages+=("${module_packages[@]}")
extra=$(printf '%s\n' "${packages[@]}" | grep -vx "$app_pkg" | sort -u | paste -sd: -)

includes=(-I "$framework")
if [ -d "$extra_fw/res" ]; then
  aapt2 compile --dir "$extra_fw/res" -o "$work/framework-extra.zip"
  aapt2 link -x --manifest "$extra_fw/AndroidManifest.xml" \
    -o "$work/framework-extra.apk" "$work/framework-extra.zip"
  includes+=(-I "$work/framework-extra.apk")
fi

aapt2 compile --dir "$app_res" -o "$work/flat/app.zip"

# Stable ids from the tracked R.java files. A field name has '_' where the resource
# name may have '.', so take dotted names (styles mostly) from the app's values.
stable=()
if [ ${#tracked_r[@]} -gt 0 ]; then
  { grep -rhoE 'name="[^":]*\.[^":]*"' "$app_res"/values* 2>/dev/null || true; } \
    | sed 's/^name="//; s/"$//' | sort -u > "$work/dotted-names.txt"
  awk -v pkg="$app_pkg" -v dotted="$work/dotted-names.txt" '
    BEGIN { while ((getline n < dotted) > 0) { k = n; gsub(/\./, "_", k); real[k] = n } }
    /static final class [a-z]+/ { match($0, /class [a-z]+/); type = substr($0, RSTART + 6, RLENGTH - 6); next }
    type != "styleable" && /static final int [A-Za-z0-9_]+ *= *[0-9]+;/ {
      match($0, /int [A-Za-z0-9_]+/); name = substr($0, RSTART + 4, RLENGTH - 4)
      match($0, /= *[0-9]+/); id = substr($0, RSTART + 1, RLENGTH - 1) + 0
      if (name in real) name = real[name]
      printf "%s:%s/%s = 0x%08x\n", pkg, type, name, id
    }' "${tracked_r[@]}" > "$work/stable-ids.txt"
  stable=(--stable-ids "$work/stable-ids.txt")
fi

# All inputs are overlays (-R): the last one given wins a conflict, so the
# libraries go in reverse resolution order (dependencies before their users),
# and the app's own resources come last.
overlays=()
for ((i=${#lib_flats[@]}-1; i>=0; i--)); do overlays+=(-R "${lib_flats[$i]}"); done
overlays+=(-R "$work/flat/app.zip")

asset_args=()
[ -d "$assets" ] && asset_args=(-A "$assets")

aapt2 link --auto-add-overlay --no-version-vectors \
  --manifest "$manifest" "${includes[@]}" \
  "${overlays[@]}" "${asset_args[@]}" \
  -o "$target/resources.ap_" \
  --java "$gen" --extra-packages "$extra" \
  --output-text-symbols "$work/R.txt" "${stable[@]}"

# The app's R is tracked in the source tree (fixed ids): drop aapt2's copy.
rm -f "$gen/${app_pkg//.//}/R.java"
