#!/usr/bin/env bash
# Android resource step for the Maven build (run by exec-maven-plugin in generate-sources).
#  - unpacks every AAR that maven-dependency-plugin listed (target/android/*-aars.txt),
#  - puts each AAR's classes.jar (and libs/*.jar) on the class path: main AARs into
#    target/classes, test-only AARs (androidx.test:monitor from Robolectric) into target/test-classes,
#  - compiles src/main/res together with the AARs' res/ with Debian's aapt (v1) against
#    framework-res.apk: binary resources + manifest + assets -> target/android/resources.ap_
#    (read by Robolectric through com/android/tools/test_config.properties), the app's R.java
#    -> target/generated-sources/r, and the full symbol table -> target/android/R.txt,
#  - writes one R.java per AAR package holding only the symbols in that AAR's R.txt, valued from
#    the app's table (as the Android Gradle plugin does; same ids, ~5x less to compile than
#    aapt --extra-packages, which copies every symbol into every package).
set -euo pipefail
basedir=${1:?basedir}; target=${2:?build dir}; framework=${3:-/usr/share/android-framework-res/framework-res.apk}

command -v aapt >/dev/null || { echo "android-res.sh: aapt not found; run .ci/install-android-tools.sh (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$framework" ] || { echo "android-res.sh: $framework missing; run .ci/install-android-tools.sh" >&2; exit 1; }

out=$target/android
gen=$target/generated-sources/r
rm -rf "$out/aar" "$out/rtxt" "$gen"
mkdir -p "$out/aar" "$out/rtxt" "$gen" "$target/classes" "$target/test-classes"

manifest=$basedir/src/main/AndroidManifest.xml
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)
res_args=(-S "$basedir/src/main/res")   # first -S wins: the app overrides its libraries

unpack() { # $1 = list file, $2 = class output dir, $3 = 1 to use resources
  local list=$1 classes=$2 use_res=$3 aar name dir pkg jar
  [ -s "$list" ] || return 0
  mapfile -t aars < <(tr ':' '\n' < "$list")   # build-classpath writes one line, no newline
  for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$out/aar/$name
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    [ "$use_res" = 1 ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    # symbols per library package (two AARs may share one, e.g. android.support.graphics.drawable)
    if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] && [ -f "$dir/R.txt" ]; then cat "$dir/R.txt" >> "$out/rtxt/$pkg"; fi
  done
}
unpack "$out/main-aars.txt" "$target/classes" 1
unpack "$out/test-aars.txt" "$target/test-classes" 0

assets=()
[ -d "$basedir/src/main/assets" ] && assets=(-A "$basedir/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$manifest" "${res_args[@]}" ${assets[@]+"${assets[@]}"} -I "$framework" \
  -J "$gen" --output-text-symbols "$out" \
  -F "$out/resources.ap_"
# aapt writes Manifest.java for the manifest's <permission>; the kept src/main copy is the one compiled.
rm -f "$gen/${app_pkg//.//}/Manifest.java"

# Each library gets an R class with only the symbols of its own R.txt, valued from the app's table.
for rtxt in "$out"/rtxt/*; do
  [ -f "$rtxt" ] || continue
  pkg=$(basename "$rtxt"); dir=$gen/${pkg//.//}
  mkdir -p "$dir"
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; typ[k] = $1; next }
    ($2 " " $3) in val && !seen[$2 " " $3]++ {
      k = $2 " " $3; body[$2] = body[$2] "    public static final " typ[k] " " $3 " = " val[k] ";\n"
    }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (c in body) printf "  public static final class %s {\n%s  }\n", c, body[c]
      print "}"
    }' "$out/R.txt" "$rtxt" > "$dir/R.java"
done
